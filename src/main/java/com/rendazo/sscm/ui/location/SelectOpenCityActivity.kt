/*
 * Shows a pickable list of cities and returns the chosen one to the caller. The list has a
 * location row at position 0, an optional hot-city row, then one row per city grouped under
 * section words; a side bar jumps to those groups. init registers the binders and adds the
 * location row, and initData then creates the view model and starts the load. bindCityData appends
 * the loaded rows and records each group's adapter position. Taps on any row, or on a search
 * result, go through selectCity, which builds the result intent, posts the matching city on an
 * event bus and finishes.
 */
package com.rendazo.sscm.ui.location

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.utils.AmapLocationUtil
import com.rendazo.sscm.R
import com.rendazo.sscm.data.HotOpenCityData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.entity.HotOpenCityEntity
import com.rendazo.sscm.entity.OpenCitySectionEntity
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.ui.adapter.HotOpenCityBinder
import com.rendazo.sscm.ui.adapter.LocationItemBinder
import com.rendazo.sscm.ui.adapter.OpenCitySectionBinder
import com.rendazo.sscm.ui.adapter.open_city.OpenCitySearchAdapter
import com.rendazo.sscm.ui.view.SideBar
import databinding.SelectOpenCityBinding
import listener.OnItemClickListener2
import listener.ViewClickListener

class SelectOpenCityActivity : BaseViewBindingActivity<SelectOpenCityBinding>(),ViewClickListener{

    /**
     * KEY_SELECTED_CITY is read from the launching intent to preselect a row, and is also written
     * into the result intent.
     */
    companion object {
        const val KEY_SELECTED_CITY = "key_selected_city"
        const val KEY_SELECTED_CITY_CODE = "key_selected_city_code"
        const val KEY_SELECTED_CITY_LNG = "key_selected_city_lng"
        const val KEY_SELECTED_CITY_LAT = "key_selected_city_lat"
        const val KEY_INCLUDE_NATIONWIDE = "key_nationwide"
    }

    private lateinit var viewModel: SelectOpenCityViewModel
    /**
     * Compared against each loaded city name so that the matching row is marked as selected.
     */
    private var selectedCityName: String? = null
    /**
     * Only decides whether the location row shows its clear button.
     */
    private var includeNationwide = false
    
    private lateinit var openCityBinder: OpenCitySectionBinder
    private lateinit var locateItemBinder: LocationItemBinder
    private lateinit var hotCityBinder: HotOpenCityBinder
    /**
     * Stays null until the first successful load, so a search run before then passes null word
     * lists to the view model.
     */
    private var hotOpenCityData:HotOpenCityData? = null
    private lateinit var searchAdapter: OpenCitySearchAdapter

    // adapter position of the first city section item (after the location and hot city rows)
    private var positionOffset = 1

    private val adapter = BaseBinderAdapter()

    /**
     * Maps a side bar letter to an adapter position. The map keeps insertion order, so the side
     * bar lists "#", then the hot key, then section words as they arrive; a repeated word takes
     * the later position but keeps its first slot.
     */
    private val headerPositionMap = mutableMapOf<String, Int>()

    /**
     * Keyed by city name, so with duplicate names the last entry wins; selectCity reads it to fill
     * in a missing code and to pick the event payload.
     */
    private val cityMap = HashMap<String, MultiLevelData>()
    /**
     * Returns null for a null name or for a name that no loaded city has.
     */
    private fun findCityCode(cityName: String?): String? {
        return cityMap[cityName]?.code
    }

    /**
     * Held in a field so that onDestroy can remove this exact instance.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            filterCities()
        }
    }

    /**
     * Filtering runs on every text change and again on the keyboard search action, which also
     * hides the keyboard; other actions return false and get default handling.
     */
    private fun setupSearchView() {
        mBinding.searchInput.addTextChangedListener(searchWatcher)
        mBinding.searchInput.setOnEditorActionListener(object:TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mBinding.searchInput)
                    filterCities()
                    return true
                }
                return false
            }
        })
        searchAdapter = OpenCitySearchAdapter()
        mBinding.searchResultLayout.rvSearchResult.also {
            it.layoutManager = LinearLayoutManager(applicationContext)
            it.adapter = searchAdapter
            searchAdapter.setEmptyView(R.layout.layout_search_empty)
            searchAdapter.setOnItemClickListener(object: OnItemClickListener2{
                override fun onItemClicked(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // getItem may return null, and selectCity ignores a null item.
                    selectCity(searchAdapter.getItem(position))
                }
            })
        }
    }
    
    /**
     * The loading state is cleared by the openCityResult observer in initData; the reload button
     * also comes back through here.
     */
    private fun loadData() {
        setLoading(true)
        viewModel.getOpenCity()
    }
    
    /**
     * Must run after init, because the location row at position 0 and the value of positionOffset
     * depend on it.
     */
    private fun bindCityData(cityData:HotOpenCityData) {
        hotOpenCityData = cityData
        if (!cityData.hostCities.isNullOrEmpty()) {
            val locationData = HotOpenCityEntity(cityData.hostCities)
            adapter.addData(locationData)
            // The hot row always lands at position 1, since init already added the location row at
            // 0.
            headerPositionMap["热"] = 1
            positionOffset++
        }
        val openCityList = cityData.openCityWordList
        if (!openCityList.isNullOrEmpty()) {
            cityMap.clear()
            var index = 0
            var positionToSelect = -1
            openCityList.forEach {
                // A section with no word or no cities is skipped whole and gets no side bar
                // letter.
                if (!it.list.isNullOrEmpty() && !it.word.isNullOrEmpty()){
                    var isFirstItem = true
                    it.list.forEach { cityItem ->
                        if (!cityItem.name.isNullOrEmpty()) {
                            cityMap[cityItem.name] = cityItem
                            val data = OpenCitySectionEntity(isFirstItem,it.word,cityItem)
                            if (isFirstItem) {
                                // Example: with a hot row, positionOffset is 2, so the first city
                                // of the first section is at position 2, and a second section
                                // after three cities starts at 5.
                                headerPositionMap[it.word] = index + positionOffset
                                isFirstItem = false
                            }
                            if (cityItem.name == selectedCityName) {
                                positionToSelect = index + positionOffset
                            }
                            // Cities with an empty name are skipped and do not advance the index,
                            // so positions match the rows actually added.
                            index++
                            adapter.data.add(data)
                        }
                    }
                }
            }
            // Stays -1 when no city matches selectedCityName.
            openCityBinder.setSelectedPosition(positionToSelect)
            mBinding.sideBar.isVisible = true
            mBinding.sideBar.setLetters(headerPositionMap.keys.toList())
            // Rows were added straight to the data list without notifying, so this single call
            // refreshes them all.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * An empty input hides the result overlay and sends no request.
     */
    private fun filterCities() {
        val keyword = mBinding.searchInput.text.toString()
        if (keyword.isEmpty()) {
            mBinding.searchResultLayout.root.visibility = View.INVISIBLE
            return
        }
        mBinding.searchResultLayout.root.visibility = View.VISIBLE
        viewModel.searchKeyword(keyword,hotOpenCityData?.openCityWordList)
    }

    /**
     * For the code, an empty code with a non-empty name is resolved through cityMap. Otherwise the
     * entry's own code is passed through, even when it is null or empty.
     */
    private fun selectCity(data: MultiLevelData?) {
        if (data == null) {
            return
        }
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_SELECTED_CITY, data.name)
        resultIntent.putExtra(KEY_SELECTED_CITY_LNG, data.lng)
        resultIntent.putExtra(KEY_SELECTED_CITY_LAT, data.lat)
        if (data.code.isNullOrEmpty()) {
            if (!data.name.isNullOrEmpty()) {
                resultIntent.putExtra(KEY_SELECTED_CITY_CODE, cityMap[data.name ?: ""]?.code)
            } else {
                resultIntent.putExtra(KEY_SELECTED_CITY_CODE, data.code)
            }
        } else {
            resultIntent.putExtra(KEY_SELECTED_CITY_CODE, data.code)
        }
        setResult(RESULT_OK, resultIntent)
        // The event is posted only when the name is a loaded city; a location entry with no match
        // still sets the result and finishes.
        cityMap[data.name]?.let {
            LiveEventBus.get<Any>("select_city").post(it)
        }
        finish()
    }

    /**
     * Any non-zero code other than the one handled below shows the generic load-failed state.
     */
    private fun showLoadError(visible: Boolean, code: Int) {
        if (visible) {
            // -9999: no network connection
            if (code == -9999) {
                mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Lets the keyboard helper react to touches outside the search input before the normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardUtils.hideOnTouchOutside(this, ev, mBinding.searchInput)
        return super.dispatchTouchEvent(ev)
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.select_open_city
    }

    override fun getViewBinding(): (LayoutInflater) -> SelectOpenCityBinding {
        return SelectOpenCityBinding::inflate
    }

    /**
     * The location row is added here, before any data loads, so that it always sits at position 0.
     */
    override fun init() {
        super.init()
        mBinding.customTopBar.setBackAction(this).setTitle(getString(R.string.ssc_select_city))
        selectedCityName = intent?.getStringExtra(KEY_SELECTED_CITY)
        includeNationwide = intent?.getBooleanExtra(KEY_INCLUDE_NATIONWIDE, false) ?: false
        
        mBinding.cityRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.cityRecyclerView.adapter = adapter
        
        locateItemBinder = LocationItemBinder()
        locateItemBinder.showClearButton = includeNationwide
        locateItemBinder.listener = object : LocationItemBinder.ItemActionListener {
            override fun onKeywordSelected(name: String?, keyword: String) {
                // Taps whose keyword equals this fixed literal are ignored.
                if(keyword == "定位失败") return
                val location = AmapLocationUtil.lastLocation
                // When the last located city equals the tapped keyword, the entry uses the code
                // found by name in cityMap plus the last location's coordinates. Otherwise it is
                // built from the listener's name and keyword only.
                if (location?.city == keyword) {
                    //选择市级定位城市
                    selectCity(MultiLevelData(findCityCode(keyword),keyword, location?.longitude, location?.latitude))
                }else {
                    selectCity(MultiLevelData(name, keyword))
                }
            }
        }
        adapter.addItemBinder(String::class.java, locateItemBinder)
        // "#" on the side bar jumps to the location row.
        headerPositionMap["#"] = 0
        adapter.addData(AmapLocationUtil.lastLocation?.city ?: getString(R.string.locate_failed))

        hotCityBinder = HotOpenCityBinder()
        hotCityBinder.setListener(object : HotOpenCityBinder.OnCityClickListener {
            override fun onCityClick(data: MultiLevelData) {
                selectCity(data)
            }
        })
        adapter.addItemBinder(HotOpenCityEntity::class.java, hotCityBinder)

        openCityBinder = object : OpenCitySectionBinder() {
            override fun onClick(holder: BaseViewHolder, view: View, data: OpenCitySectionEntity, position: Int) {
                val openCity = data.openCity
                if (openCity != null) {
                    selectCity(openCity)
                }
            }
        }
        adapter.addItemBinder(OpenCitySectionEntity::class.java,openCityBinder)
        
        mBinding.sideBar.setOnSideBarTouchListener(object: SideBar.OnSideBarTouchListener{
            override fun onTouchStateChanged(isTouching: Boolean) {
                
            }

            override fun onLetterSelected(letter: String?, positionType: Int, y: Float) {
                val position = headerPositionMap[letter]
                if (position != null) {
                    // The second call scrolls the group's first row to the very top, not just into
                    // view.
                    mBinding.cityRecyclerView.scrollToPosition(position)
                    val layoutManager =
                        mBinding.cityRecyclerView.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

        })

        mBinding.pageState.setOnReloadButtonClickListener(object: PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadData()
            }
        })
        setupSearchView()
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(SelectOpenCityViewModel::class.java)
        // A zero code with null data only shows a toast; the page state is already cleared and the
        // list stays as it was.
        AppHelper.observeSafely(viewModel.openCityResult, this) {
            setLoading(false)
            if(it.code == 0){
                if(it.data!=null) bindCityData(it.data!!) else ToastHelper.showErrorToast(getString(R.string.ssc_system_error_msg))
            }else {
                showLoadError(true, it.code)
                ToastHelper.showErrorToast(it.msg)
            }
        }
        viewModel.searchResult.observe(this){
            // Results that arrive after the input was cleared are dropped, so they cannot reopen
            // the overlay.
            if (mBinding.searchInput.text.isNullOrEmpty()) return@observe
            mBinding.searchResultLayout.root.visibility = View.VISIBLE
            searchAdapter.data.clear()
            searchAdapter.data.addAll(it)
            searchAdapter.notifyDataSetChanged()
        }
        loadData()
    }

    /**
     * Any exception from removing the watcher is ignored, so destruction goes on.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mBinding.searchInput.removeTextChangedListener(searchWatcher)
        } catch (e: Throwable) {}
    }

    override fun onViewClick(v: View) {
        when(v.id) {
            
        }
    }
}
