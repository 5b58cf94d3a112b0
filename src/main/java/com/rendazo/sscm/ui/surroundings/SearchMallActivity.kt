/*
 * Shows a searchable, filterable, paged list of malls and turns a tapped mall into a report
 * request. Startup runs initData, then startInitialLoad, then the view model's page data, then
 * bindPageData. That fills the header, hint, option panel and tab titles, then requests page 1.
 * Each search result goes to LoadMoreHelper, which also asks for later pages through loadPage. The
 * search box, the sort and condition callbacks and the city picker share conditionJson, sortJson
 * and selectedCity; each resets paging before reloading page 1, so the query body is always
 * rebuilt from that shared state. Tapping a mall calls generateReport, whose result routes on
 * after a delay, shows a used-up dialog or shows a toast.
 */
package com.rendazo.sscm.ui.surroundings

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.agconnect.apms.instrument.AppInstrumentation
import com.huawei.agconnect.apms.instrument.Instrumented
import com.huawei.agconnect.apms.instrument.TraceManager
import com.rendazo.android.common.WebUrls
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.DensityUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MallData
import com.rendazo.sscm.data.MallSearchOptionAdapterData
import com.rendazo.sscm.data.MallSearchPageData
import com.rendazo.sscm.help.LoadMoreHelper
import com.rendazo.sscm.manager.router.RouterManager
import com.rendazo.sscm.ui.adapter.surrouding.MallAdapter
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.view.surrounding.MallOptionsView
import app.ext.ErrorReporter
import databinding.SearchMallBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnItemChildClickListener
import listener.OnViewClickListener
import org.json.JSONObject
import app.common.ui.JsonHelper
import app.permission.ColorResolver as ResUtils
import com.rendazo.sscm.AppHelper

@Instrumented
class SearchMallActivity : BaseViewBindingActivity<SearchMallBinding>(), OnViewClickListener {

    /**
     * Tab title colours read in init; switchOption and collapseOptionsPopup paint the titles with
     * them, so they must be loaded before any tab is clicked.
     */
    private var selectedColor: Int = 0
    private var normalColor: Int = 0
    private lateinit var searchMallViewModel: SearchMallViewModel
    private lateinit var mallAdapter: MallAdapter
    private lateinit var loadMoreHelper: LoadMoreHelper<MallData>

    private var searchPageData: MallSearchPageData? = null

    /**
     * JSON object strings sent as the "condition" and "sort" fields of each page request; while
     * null, loadPage leaves those keys out, because org.json's put removes a key whose value is
     * null.
     */
    private var conditionJson: String? = null
    private var sortJson: String? = null

    /**
     * Both callbacks close the popup first, then replace their JSON string and reload from page 1.
     */
    private val optionsCallback = object : MallOptionsView.Callback {
        override fun onSortSelected(selected: MallSearchOptionAdapterData?) {
            LogUtils.debug("onSortingRuleSelect with rule=${JsonHelper.toJsonSafely(selected)}")
            collapseOptionsPopup()
            selected ?: return
            val sort = JSONObject()
            // The sort object holds only the one chosen header/value pair, so a new choice fully
            // replaces the old sort rather than adding to it.
            sort.put(selected.headerValue?.value, selected.nameValue.value)
            sortJson = sort.toString()
            loadMoreHelper.resetPaging()
            loadPage(1)
        }

        override fun onConditionsSelected(selected: List<MallSearchOptionAdapterData>?) {
            LogUtils.debug("onSortingRuleSelect with conditions=${selected}")
            collapseOptionsPopup()
            // A null or empty selection returns after closing the popup, so the previous
            // conditionJson stays in force and no reload happens.
            if (selected.isNullOrEmpty()) return
            val condition = JSONObject()
            // Options sharing a header value write the same key, so the last one in the list wins.
            for (data in selected) {
                condition.put(data.headerValue?.value, data.nameValue.value)
            }
            conditionJson = condition.toString()
            loadMoreHelper.resetPaging()
            loadPage(1)
        }
    }

    /**
     * Default city value; loadPage sends a "city" field only when the selection differs from it.
     */
    private var selectedCity = "全国"

    /**
     * Popup state is read from the options view's visibility alone; expand and collapse always
     * toggle it together with popupContainer.
     */
    private val isOptionsPopupShown: Boolean
        get() = mBinding.optionsView.isVisible

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; results arrive in onCityResult.
     */
    private val cityPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onCityResult
    )

    /**
     * Also used by the reload button; clears any error state before showing the loading state,
     * then waits for pageResult.
     */
    private fun startInitialLoad() {
        setErrorState(false, -1)
        setLoadingState(true)
        searchMallViewModel.getPageData()
    }

    private fun initListViews() {
        mBinding.swipeRefresh.setColorSchemeColors(
            ResUtils.getColor(this@SearchMallActivity.applicationContext, R.color.colorPrimary)
        )
        // Pull-to-refresh stays disabled; loadPage enables it only to show the spinner for a
        // first-page load, and the searchResult observer disables it again.
        mBinding.swipeRefresh.isEnabled = false

        mallAdapter = MallAdapter()
        mallAdapter.setOnItemClickListener({ _, _, i ->
            submitMallSelection(mallAdapter.getItem(i))
        })
        mBinding.recyclerView.adapter = mallAdapter

        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Branches are checked in order, so with a single item (position 0 is also
                // itemCount - 1) the last-item case wins: 5dp on top, 10dp below. With three items
                // the offsets are 10dp, 5dp, then 5dp plus 10dp below.
                when (parent.getChildAdapterPosition(view)) {
                    mallAdapter.itemCount - 1 -> {
                        outRect.set(0, DensityUtils.dp(5), 0, DensityUtils.dp(10))
                    }

                    0 -> {
                        outRect.set(0, DensityUtils.dp(10), 0, 0)
                    }

                    else -> {
                        outRect.set(0, DensityUtils.dp(5), 0, 0)
                    }
                }
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this@SearchMallActivity.applicationContext)
        mallAdapter.setEmptyView(R.layout.view_mall_search_empty_image)

        loadMoreHelper = LoadMoreHelper(mallAdapter)
        // The helper calls loadPage with the next page number when more items are needed.
        loadMoreHelper.setOnLoadMoreListener(::loadPage)
    }

    private fun onCityResult(result: ActivityResult) {
        // A cancelled picker returns no data, so nothing changes; a null or empty city is ignored
        // as well.
        val intent = result.data ?: return
        try {
            intent.getStringExtra("key_selected_city").takeIf { !it.isNullOrEmpty() }?.let { city ->
                mBinding.cityView.text = city
                selectedCity = city
                loadMoreHelper.resetPaging()
                loadPage(1)
            }
        } catch (e: Throwable) {
            ToastUtils.showRes(2131821993)
            ErrorReporter.report(Throwable("Select city error", e))
        }
    }

    /**
     * Keeps the page data so submitMallSelection can later read goodsId, and triggers the first
     * list request only after the options view has been bound.
     */
    private fun bindPageData(l: MallSearchPageData) {
        searchPageData = l
        mBinding.headerView.setTitle(l.head)
        mBinding.searchEdit.hint = l.hint
        mBinding.optionsView.bindData(l)
        mBinding.searchTitle.text = l.search?.title
        mBinding.orderTitle.text = l.order?.title
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        // Only a first-page request shows the refresh spinner; later pages rely on the load-more
        // footer.
        if (page <= 1) {
            mBinding.swipeRefresh.isEnabled = true
            mBinding.swipeRefresh.isRefreshing = true
        }
        // Example body for page 2 searching "abc" with no filters and the default city:
        // {"size":10,"current":2,"name":"abc"}; condition and sort appear only once set.
        val paged = JSONObject()
        paged.put("size", 10)
        paged.put("current", page)
        paged.put("condition", conditionJson)
        paged.put("sort", sortJson)
        paged.put("name", mBinding.searchEdit.text.toString())
        if (selectedCity != "全国") {
            paged.put("city", selectedCity)
        }
        searchMallViewModel.getSearchData(paged.toString())
    }

    /**
     * errorCode -9999 selects the no-network state and every other code the load-failed state; the
     * code is ignored when isError is false.
     */
    private fun setErrorState(isError: Boolean, errorCode: Int) {
        if (isError) {
            if (errorCode == -9999) {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Example payload: {"goodsId":…,"market":{"code":data.code,"text":data.name}}; goodsId is left
     * out while searchPageData is still null. The loading dialog stays up until the reportResult
     * observer dismisses it.
     */
    private fun submitMallSelection(data: MallData) {
        showLoading(R.string.app_tip_submit_check)
        val payload = JSONObject()
        payload.put("goodsId", searchPageData?.goodsId)
        val marketStr = JSONObject()
        marketStr.put("code", data.code)
        marketStr.put("text", data.name)
        payload.put("market", marketStr)
        searchMallViewModel.generateReport(payload.toString())
    }

    /**
     * Option index 0 is the search panel and 1 the sort panel. Tapping the tab already selected
     * toggles the popup; tapping the other tab switches the panel and opens it if hidden. Example:
     * sort panel open, tap search, and the index becomes 0 while the popup stays open.
     */
    private fun switchOption(tabId: Int) {
        var option = 1
        if (tabId == mBinding.searchTabView.id) {
            mBinding.searchTitle.setTextColor(selectedColor)
            mBinding.orderTitle.setTextColor(normalColor)
            mBinding.searchArrow.setImageResource(R.drawable.ic_surrounding_arrow_up)
            mBinding.sortArrow.setImageResource(R.drawable.ic_surrounding_arrow_down)
            option = 0
        } else if (tabId == mBinding.sortTabView.id) {
            mBinding.searchTitle.setTextColor(normalColor)
            mBinding.orderTitle.setTextColor(selectedColor)
            mBinding.searchArrow.setImageResource(R.drawable.ic_surrounding_arrow_down)
            mBinding.sortArrow.setImageResource(R.drawable.ic_surrounding_arrow_up)
            option = 1
        }
        if (option == mBinding.optionsView.index) {
            // If this collapses the popup, collapseOptionsPopup resets both titles and arrows to
            // the normal look, overriding the colours just set.
            toggleOptionsPopup()
        } else {
            mBinding.optionsView.index = option
            if (!isOptionsPopupShown) {
                expandOptionsPopup()
            }
        }
    }

    private fun toggleOptionsPopup() {
        if (isOptionsPopupShown) {
            collapseOptionsPopup()
        } else {
            expandOptionsPopup()
        }
    }

    private fun collapseOptionsPopup() {
        LogUtils.debug("setOptionsPopupCollapsed")
        // Returns early when already hidden, so repeated collapses do no work beyond the log line.
        isOptionsPopupShown || return
        mBinding.popupContainer.visibility = View.GONE
        mBinding.searchTitle.setTextColor(normalColor)
        mBinding.orderTitle.setTextColor(normalColor)
        mBinding.searchArrow.setImageResource(R.drawable.ic_surrounding_arrow_down)
        mBinding.sortArrow.setImageResource(R.drawable.ic_surrounding_arrow_down)
        mBinding.optionsView.visibility = View.GONE
    }

    private fun expandOptionsPopup() {
        // Returns early when already shown, so the visibility is not set twice.
        isOptionsPopupShown && return
        mBinding.popupContainer.visibility = View.VISIBLE
        mBinding.optionsView.visibility = View.VISIBLE
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch is passed to the keyboard helper with the search field before normal
        // dispatch, and the default dispatch result is always returned.
        KeyboardUtils.hideOnTouchOutside(this@SearchMallActivity, ev, mBinding.searchEdit)
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutId(): Int = R.layout.search_mall

    override fun getViewBinding(): (LayoutInflater) -> SearchMallBinding = SearchMallBinding::inflate

    override fun init() {
        super.init()
        selectedColor = ResUtils.getColor(this@SearchMallActivity, R.color.colorPrimary)
        normalColor = ResUtils.getColor(this@SearchMallActivity, com.qiyukf.unicorn.R.color.main_text_color)

        mBinding.headerView.setOnViewClickListener(this@SearchMallActivity)

        mBinding.optionsView.setOnCallback(optionsCallback)
        mBinding.optionsView.setOnClickListener(this@SearchMallActivity)
        mBinding.cityView.setOnClickListener(this@SearchMallActivity)
        mBinding.popupContainer.setOnClickListener(this@SearchMallActivity)
        mBinding.maskView.setOnClickListener(this@SearchMallActivity)
        mBinding.searchTabView.setOnClickListener(this@SearchMallActivity)
        mBinding.sortTabView.setOnClickListener(this@SearchMallActivity)

        initListViews()
        mBinding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                startInitialLoad()
            }
        })
        // Only the IME search action is consumed; it hides the keyboard and restarts the list from
        // page 1 with the current text, while other actions fall through to default handling.
        mBinding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mBinding.searchEdit)
                loadMoreHelper.resetPaging()
                loadPage(1)
                true
            } else false
        }
    }

    override fun initData() {
        super.initData()
        searchMallViewModel = ViewModelProviders.of(this).get(SearchMallViewModel::class.java)

        // Loading is cleared first in every branch. A code of 0 with null data still counts as a
        // failure; because 0 is not -9999, it shows the load-failed state.
        searchMallViewModel.pageResult.observe(this) { result ->
            setLoadingState(false)
            if (result.code == 0) {
                if (result.data != null) {
                    setErrorState(false, -1)
                    bindPageData(result.data!!)
                } else {
                    setErrorState(true, result.code)
                    ToastUtils.show(getString(R.string.app_tip_common_data_error))
                }
            } else {
                setErrorState(true, result.code)
                ToastUtils.show(result.msg)
            }
        }
        searchMallViewModel.searchResult.observe(this) { result ->
            mBinding.swipeRefresh.setRefreshing(false)
            mBinding.swipeRefresh.setEnabled(false)
            if (result.code == 0) {
                val filtered = result.data?.data ?: ArrayList()
                loadMoreHelper.onDataLoaded(filtered)
            } else {
                loadMoreHelper.onDataLoaded(ArrayList())
                ToastUtils.show(result.msg)
            }
        }
        searchMallViewModel.reportResult.observe(this) { result ->
            if (result.code == 0) {
                if (result.data == null) {
                    dismissLoading()
                    ToastUtils.show(getString(R.string.app_tip_common_data_error))
                } else {
                    // The wait comes from the response and defaults to 1 second; waitTime 3 gives
                    // a 3000 ms delay before the loading dialog closes and the page opens.
                    // lifecycleScope cancels this if the activity is destroyed first, so no
                    // navigation then happens.
                    lifecycleScope.launch {
                        val waitTime = result.data?.waitTime ?: 1
                        delay((waitTime * 1000).toLong())
                        dismissLoading()
                        RouterManager.openPage(this@SearchMallActivity, result.data)
                    }
                }
            } else if (result.code == 201022) {
                dismissLoading()
                AppHelper.showUsedUpDialog(this@SearchMallActivity, result.msg, LinkData(6, url = WebUrls.Vip.getUrl() + "?source=mall_out"))
            } else {
                dismissLoading()
                ToastUtils.show(result.msg)
            }
        }

        startInitialLoad()
    }

    override fun onClick(view: View) {
        super.onClick(view)
    }

    // APM tracing hooks
    override fun onCreate(savedInstanceState: Bundle?) {
        TraceManager.startActivityTrace(SearchMallActivity::class.java.name)
        super.onCreate(savedInstanceState)
        AppInstrumentation.onActivityCreateEnd()
    }

    override fun onRestart() {
        AppInstrumentation.onActivityRestartBegin(SearchMallActivity::class.java.name)
        super.onRestart()
        AppInstrumentation.onActivityRestartEnd()
    }

    override fun onResume() {
        AppInstrumentation.onActivityResumeBegin(SearchMallActivity::class.java.name)
        super.onResume()
        AppInstrumentation.onActivityResumeEnd()
    }

    override fun onStart() {
        AppInstrumentation.onActivityStartBegin(SearchMallActivity::class.java.name)
        super.onStart()
        AppInstrumentation.onActivityStartEnd()
    }

    /**
     * Routes clicks by view id: both tabs go to switchOption, and the mask, options view and popup
     * container all close the popup.
     */
    override fun onViewClick(v: View) {
        val viewId = v.id
        if (viewId == mBinding.searchTabView.id) {
            switchOption(v.id)
        } else if (viewId == mBinding.sortTabView.id) {
            switchOption(v.id)
        } else if (viewId == mBinding.maskView.id || viewId == mBinding.optionsView.id || viewId == mBinding.popupContainer.id) {
            collapseOptionsPopup()
        } else if (viewId == mBinding.cityView.id) {
            // The picker gets the current city and a nationwide flag; its answer comes back
            // through cityPickerLauncher to onCityResult.
            val i = Intent(this, SelectOpenCityActivity::class.java)
            i.putExtra("key_selected_city", selectedCity)
            i.putExtra("key_nationwide", true)
            cityPickerLauncher.launch(i)
        }
    }

    /**
     * Adapts a lambda to OnItemChildClickListener by forwarding adapter, view and position
     * unchanged.
     */
    class ItemClickListener(private val action: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemChildClickListener {
        override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            action(adapter, view, position)
        }
    }

}
