/*
 * Lets the user search for a place by keyword and returns the chosen PoiItem, with coordinates, to
 * the caller through setResult. Each edit of the search box runs doSearch, which asks the view
 * model for input tips. The tips come back through LiveData into onTipsResult, and the first tip
 * with a poi id becomes the centre for paged nearby searches, whose pages arrive in
 * onSearchPoiFinish. A picked item is geocoded if it has no coordinates, then saved to a history
 * of at most five entries stored as JSON in MMKV. doSearch and searchPoiNearby use the view model
 * assigned in initData, so they must not run before it.
 */
package com.rendazo.sscm.ui.surroundings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivitySerachSurroudingLocationBinding
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.help.LoadMoreHelper
import com.rendazo.sscm.ui.adapter.SurroundingSearchHistoryPoiAdapter
import com.rendazo.sscm.ui.adapter.SurroundingSearchPoiAdapter
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.tencent.mmkv.MMKV
import app.common.ui.JsonHelper
import listener.ViewClickListener
import app.ext.ErrorReporter

/**
 * 附近位置搜索poi
 */
class SearchSurroundingLocationActivity : BaseViewBindingActivity<ActivitySerachSurroudingLocationBinding>(), ViewClickListener {
    private val binding get() = mBinding

    /**
     * MMKV key for the history JSON, kept newest first; an empty string stands for a cleared
     * history.
     */
    private val HISTORY_KEY = "search_surrounding_location_history"

    companion object {
        const val KEY_LOCATION = "location"
        /**
         * Read as the start city, and also written to the result with the picked item's city.
         */
        const val KEY_CITY = "city"

        /** Opens the search for a place around latLng in city; the pick comes back as key_select_location. */
        fun start(activity: Activity, city: String?, latLng: com.tencent.tencentmap.mapsdk.maps.model.LatLng?, requestCode: Int) {
            val intent = Intent(activity, SearchSurroundingLocationActivity::class.java)
            intent.putExtra(KEY_CITY, city)
            // The caller passes a Tencent LatLng but init reads an AMap LatLng parcelable, so the
            // point is copied across. A null latLng leaves the extra absent.
            latLng?.let { intent.putExtra(KEY_LOCATION, LatLng(it.latitude, it.longitude)) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val historyAdapter: SurroundingSearchHistoryPoiAdapter by lazy {
        SurroundingSearchHistoryPoiAdapter(R.layout.item_surrounding_search_history_poi)
    }
    private val searchAdapter: SurroundingSearchPoiAdapter by lazy {
        SurroundingSearchPoiAdapter(R.layout.item_surrounding_search_poi)
    }
    /**
     * Tracks paging for searchAdapter: the tips result fills the first page and each load-more
     * request asks for the next page index.
     */
    private val loadMoreHelper: LoadMoreHelper<PoiItem> by lazy {
        LoadMoreHelper(searchAdapter)
    }

    private lateinit var mSearchSurroundingViewModel: SearchSurroundingViewModel
    /**
     * The first tip with a non-empty poiID from the latest tip result, used as the centre of
     * load-more searches. doSearch clears it.
     */
    private var selectedTip: Tip? = null
    /**
     * Starts at (0,0) and stays there when the intent has no location extra.
     */
    private var location = LatLng(0.0, 0.0)
    /**
     * Sent with every tip request and copied into picked items that have no city of their own.
     */
    private var selectedCity: String? = null

    override fun getViewBinding(): (LayoutInflater) -> ActivitySerachSurroudingLocationBinding =
        ActivitySerachSurroudingLocationBinding::inflate

    override fun getLayoutId(): Int {
        return R.layout.activity_serach_surrouding_location
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity is started.
     */
    private val cityPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCitySelected(it)
        }

    override fun init() {
        super.init()
        if (intent.hasExtra(KEY_LOCATION)) {
            val latLng = intent.getParcelableExtra<LatLng>(KEY_LOCATION)
            // A missing or null parcelable falls back to 0.0 for each coordinate.
            location = LatLng(latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0)
        }
        selectedCity = intent.getStringExtra(KEY_CITY)
        binding.titleBar.setTitle(getString(R.string.surrounding_select_location_title))
        binding.titleBar.setBackAction(this)
        binding.ivClear.setOnClickListener(this)
        binding.tvCity.setOnClickListener(this)
        binding.etSearch.addTextChangedListener(searchTextWatcher)
        binding.tvCity.text = selectedCity
        binding.rvSearchResult.layoutManager = LinearLayoutManager(applicationContext)
        binding.rvSearchResult.adapter = searchAdapter
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            onSearchItemClick(adapter, view, position)
        }

        loadMoreHelper.setOnLoadMoreListener { page ->
            if (selectedTip != null) {
                // With a tip, searches around the tip's point using its name as the keyword and a
                // range of 10 * 1000 = 10000. A tip with a null point searches around (0,0).
                searchPoiNearby(
                    LatLng(
                        selectedTip?.point?.latitude ?: 0.0,
                        selectedTip?.point?.longitude ?: 0.0
                    ),
                    selectedTip?.name,
                    page,
                    10 * 1000
                )
            } else {
                // Without a tip, there is no centre, the keyword is empty and the range is 1000.
                searchPoiNearby(null, "", page, 1000)
            }
        }
        binding.rvHistory.layoutManager = LinearLayoutManager(applicationContext)
        binding.rvHistory.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            onHistoryItemClick(adapter, view, position)
        }

        // Shows any stored history before the user has typed.
        refreshHistoryView()
        // Posted to the search box's queue with a 300 ms delay instead of being called directly.
        binding.etSearch.postDelayed({
            showKeyboard()
        }, 300)
    }

    override fun initData() {
        super.initData()
        // The view model is scoped to this activity, and both observers stop with its lifecycle.
        mSearchSurroundingViewModel = ViewModelProviders.of(this).get(SearchSurroundingViewModel::class.java)
        mSearchSurroundingViewModel.getTips().observe(this) {
            onTipsObserved(it)
        }
        mSearchSurroundingViewModel.getPoiItems().observe(this) {
            onSearchPoiObserved(it)
        }
    }

    private fun onTipsObserved(result: List<Tip>) {
        onTipsResult(result)
    }

    private fun onSearchPoiObserved(result: List<PoiItem>) {
        onSearchPoiFinish(result)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hides the keyboard on touches outside the search box, then lets the event reach its
        // target as usual.
        com.rendazo.android.common.utils.KeyboardUtils.hideIfTouchOutside(this, ev, binding.etSearch)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        try {
            // Errors while removing the watcher are ignored so that super.onDestroy still runs.
            binding.etSearch.removeTextChangedListener(searchTextWatcher)
        } catch (ignored: Throwable) {
        }
        super.onDestroy()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            binding.tvCity.id -> {
                val intent = Intent(this, SelectOpenCityActivity::class.java)
                // Sends the current city under the same key that onCitySelected reads back.
                intent.putExtra("key_selected_city", selectedCity)
                cityPickerLauncher.launch(intent)
            }
            // Clearing the text fires afterTextChanged, which runs a new search with an empty
            // keyword.
            binding.ivClear.id -> binding.etSearch.setText("")
        }
    }

    //region Business

    private fun doSearch() {
        val keyword = binding.etSearch.text.toString()
        // The adapter keeps the keyword so it can be shown for the rows.
        searchAdapter.keyword = keyword
        // Clearing the tip and the paging first means a load-more during the new request cannot
        // page through the previous keyword's results.
        selectedTip = null
        loadMoreHelper.resetPaging()
        mSearchSurroundingViewModel.requestInputTips(applicationContext, keyword, selectedCity)
    }

    private fun onCitySelected(result: ActivityResult) {
        val data = result.data
        // A null result intent or an empty city returns without changes, so the current city and
        // list stay as they are.
        if (data != null) {
            try {
                val selectedCity = data.getStringExtra("key_selected_city")
                if (!selectedCity.isNullOrEmpty()) {
                    this.selectedCity = selectedCity
                    binding.tvCity.text = this.selectedCity ?: getString(R.string.empty_hint)
                    // A new city makes the same keyword give different tips, so the search runs
                    // again.
                    doSearch()
                }
            } catch (e: Throwable) {
                ToastHelper.showRes(R.string.surrounding_select_location_failed)
                ErrorReporter.report(Throwable("Select city error", e))
            }
        }
    }

    private fun onPoiItemClicked(poiItem: PoiItem) {
        val latLonPoint = poiItem.latLonPoint
        // Tips may have no coordinates; the view model geocodes the item and the first address
        // found is used.
        if (latLonPoint == null) { //解析key从中获取经纬度
            mSearchSurroundingViewModel.geocodePoiItem(poiItem) { result, _ ->
                try {
                    // An empty address list makes get(0) throw; the catch below then shows the
                    // same no-result toast as a missing point.
                    val point = result?.geocodeAddressList?.get(0)?.latLonPoint
                    if (point != null) {
                        // Builds a new item from the geocoded point, keeping the original id,
                        // title and snippet.
                        returnPoiResult(PoiItem(poiItem.poiId, point, poiItem.title, poiItem.snippet))
                    } else {
                        ToastHelper.show("无搜索结果！")
                    }
                } catch (e: Throwable) {
                    ToastHelper.show("无搜索结果！")
                    ErrorReporter.report(Throwable("onPoiItemClicked error", e))
                }
            }
        } else {
            returnPoiResult(poiItem)
        }
    }

    private fun returnPoiResult(poiItem: PoiItem) {
        val point = poiItem.latLonPoint
        // Checked again because history items go straight to this method without geocoding.
        if (point == null) {
            ToastHelper.show("无搜索结果！")
            return
        }
        // History is saved before the activity finishes, so the next search screen lists this pick
        // first.
        insertHistory(poiItem)
        val data = Intent()
        data.putExtra("key_select_location", poiItem)
        data.putExtra(KEY_CITY, poiItem.cityName)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Keeps at most five entries, newest first. Example: with [A,B,C,D,E], picking F removes
     * nothing, drops E and gives [F,A,B,C,D]. Picking C instead removes C, leaving four, so
     * nothing is dropped and the result is [C,A,B,D,E]. Duplicate removal relies on
     * PoiItem.equals.
     */
    private fun insertHistory(poiItem: PoiItem) {
        try {
            var list = getHistory()
            if (list == null || list.isEmpty()) {
                list = ArrayList()
            } else {
                list.remove(poiItem)
                if (list.size >= 5) {
                    list.removeAt(list.size - 1)
                }
            }
            list.add(0, poiItem)
            MMKV.defaultMMKV().putString(HISTORY_KEY, JsonHelper.toJson(list))
        } catch (e: Throwable) {
            // Failures are only reported, so a failed save still lets the pick be returned.
            ErrorReporter.report(Throwable("insertHistory with poiItem=$poiItem", e))
        }
    }

    /**
     * Returns null when nothing is stored, when the stored value is the empty string left by
     * clearHistory, or when parsing fails. The TypeToken supplies the generic list type for Gson.
     */
    private fun getHistory(): MutableList<PoiItem>? {
        try {
            val json = MMKV.defaultMMKV().decodeString(HISTORY_KEY)
            if (!json.isNullOrEmpty()) {
                val type = object : TypeToken<MutableList<PoiItem>>() {}.type
                return JsonHelper.fromJson<MutableList<PoiItem>>(json, type)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getHistory failed", e))
        }
        return null
    }

    private fun clearHistory() {
        // Writes an empty string, which getHistory reads as no history, so the refresh hides the
        // history panel.
        MMKV.defaultMMKV().putString(HISTORY_KEY, "")
        refreshHistoryView()
    }

    private fun showKeyboard() {
        try {
            KeyboardUtils.showSoftInput(binding.etSearch)
        } catch (ignored: Throwable) {
        }
    }

    private fun searchPoiNearby(
        location: LatLng?,
        searchKey: String?,
        pageIndex: Int,
        searchRange: Int
    ) {
        mSearchSurroundingViewModel.searchPoisNearby(location, searchKey, pageIndex, searchRange)
    }
    //endregion


    //region Callback

    private fun onSearchPoiFinish(result: List<PoiItem>) {
        // Pages from nearby searches are handed to loadMoreHelper; the list scrolls to the top
        // when it reports a next page.
        loadMoreHelper.onDataLoaded(result)
        if (loadMoreHelper.hasNextPage()) {
            binding.rvSearchResult.scrollToPosition(0)
        }
        LogUtils.debug("onSearchPoiFinish totalSize=${searchAdapter.data.size},isFirstPage=${loadMoreHelper.hasNextPage()}")
    }

    private fun onTipsResult(result: List<Tip>) {
        // Hides the result list when no tips come back. In that case loadMoreHelper is not fed,
        // and the adapter is only cleared and redrawn.
        binding.rvSearchResult.visibility = if (result.isEmpty()) View.INVISIBLE else View.VISIBLE
        searchAdapter.data.clear()
        if (result.isNotEmpty()) {
            selectedTip = null
            val mapList = ArrayList<PoiItem>()
            // Example: tips X (poiID ""), Y ("p1") and Z ("p2") give selectedTip = Y and rows [Y,
            // Z].
            result.forEach { data ->// 过滤poiId为空的数据，第一条有效数据作为周边搜索的中心
                if (!data.poiID.isNullOrEmpty()) {
                    selectedTip = selectedTip ?: data
                    // The snippet is the district followed directly by the address.
                    mapList.add(PoiItem(data.poiID, data.point, data.name, data.district + data.address))
                }
            }
            loadMoreHelper.onDataLoaded(mapList)
        }
        searchAdapter.notifyDataSetChanged()
        if (loadMoreHelper.hasNextPage()) {
            binding.rvSearchResult.scrollToPosition(0)
        }
    }

    private fun onSearchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val poiItem = searchAdapter.data[position]
        // Fills a missing city on the adapter's own item, so the city goes back to the caller
        // under KEY_CITY.
        if (poiItem.cityName.isNullOrEmpty()) {
            poiItem.cityName = selectedCity
        }
        onPoiItemClicked(poiItem)
    }

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // History items go through the same path, so items without coordinates are geocoded here
        // as well.
        onPoiItemClicked(historyAdapter.data[position] as PoiItem)
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            sequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Shows the clear button only while there is text.
            binding.ivClear.visibility =
                if (TextUtils.isEmpty(sequence)) View.INVISIBLE else View.VISIBLE
        }

        override fun afterTextChanged(sequence: Editable?) {
            // Runs after onTextChanged, so empty text leaves the button GONE instead of INVISIBLE.
            // Every edit starts a search right away, with no delay between keystrokes.
            binding.ivClear.visibility = if (sequence.toString().isEmpty()) View.GONE else View.VISIBLE
            doSearch()
        }
    }

    private fun refreshHistoryView() {
        val list = getHistory()

        // The list is rebuilt from storage each time, so it always matches what MMKV holds.
        historyAdapter.data.clear()
        if (!list.isNullOrEmpty()) {
            binding.layoutHistory.visibility = View.VISIBLE

            historyAdapter.data.addAll(list)

            // Inflated without a parent and added as a footer; tapping it asks for confirmation
            // before clearing.
            val clearHistoryView = layoutInflater.inflate(R.layout.layout_surrounding_search_history, null)
            clearHistoryView.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    val alertDialog = DialogHelper.showConfirmDialog(
                        this@SearchSurroundingLocationActivity,
                        "清空历史记录？",
                        "取消",
                        "立即清空",
                        object : DialogHelper.ConfirmDialogListener {
                            override fun onLeftClicked(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onRightClicked(dialog: Dialog) {
                                dialog.dismiss()
                                clearHistory()
                            }
                        })
                    // The helper may return null, in which case no dialog is shown.
                    alertDialog?.show()
                }
            })
            historyAdapter.addFooterView(clearHistoryView)
        } else {
            // INVISIBLE keeps the panel's space in the layout.
            binding.layoutHistory.visibility = View.INVISIBLE
        }

        historyAdapter.notifyDataSetChanged()
    }
    //endregion

}
