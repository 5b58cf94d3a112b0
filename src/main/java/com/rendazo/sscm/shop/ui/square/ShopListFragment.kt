/*
 * Shows a paged shop list under a row of four filter chips, plus a one-time intention card that
 * slides in at the bottom. onCreateView reads the launch JSON into the view model's location and
 * into shopType. initData wires the filter grid and the list, and initView registers the
 * observers, requests page 1 and commits the intention. Every refresh resets the
 * LoadMoreController and requests page 1; later pages come from its load-more callback, and
 * responses from allShopDataLiveData are handed back to it. A change in a filter panel relabels
 * its chip, passes the filter data to the view model and refreshes.
 */
package com.rendazo.sscm.shop.ui.square

import com.rendazo.sscm.shop.data.AllShopStaffData
import com.rendazo.sscm.shop.ui.square.filters.TextFilterData
import com.rendazo.sscm.shop.ui.square.filters.SectionFilterData2
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.ShopType
import com.rendazo.sscm.shop.data.SquareFilterData
import com.rendazo.sscm.shop.data.SquareShopDataV3
import com.rendazo.sscm.shop.data.UserIntentionCommitData
import com.rendazo.sscm.shop.ui.square.adapter.SquareFilterAdapter
import com.rendazo.sscm.shop.ui.square.adapter.SquareShopV3Adapter
import com.rendazo.sscm.shop.ui.square.filters.AreaFilter
import com.rendazo.sscm.shop.ui.square.filters.RentFilter
import com.rendazo.sscm.shop.ui.square.filters.SectionFilterData
import com.rendazo.sscm.shop.ui.square.vm.ShopSquareV3ViewModel
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout
import com.rendazo.sscm.sku.data.MultiLevelData
import app.shop.binding.BottomLayoutBinding
import databinding.FragmentShopListBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import ext.getColor
import app.common.ui.JsonHelper
import app.location.bus.LinkBus
import listeners.OnItemClickListener2
import app.common.ui.LoadMoreController
import org.json.JSONObject
import ralreno.SpacingItemDecoration
import analytics.EventTracker
import java.util.concurrent.atomic.AtomicBoolean

class ShopListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in createView; every method that touches the views assumes createView has already
     * run.
     */
    private lateinit var binding: FragmentShopListBinding

    /**
     * Passed as the first argument to every EventTracker.trackClick call in this class.
     */
    private val pageId = "10565"

    /**
     * Set after the first response with non-null data; from then on showPageState ignores every
     * call, so later failures never cover the loaded list.
     */
    private var dataLoaded = false

    /**
     * Filled from the launch JSON "type" key, falling back to SHOP_HOT when the key is absent;
     * only SHOP_SELECTION is forwarded to requests.
     */
    private var shopType: Int? = null

    /**
     * Scoped to this fragment, so onCreateView can write location into it before any view exists.
     */
    private val viewModel: ShopSquareV3ViewModel by lazy {
        ViewModelProvider(this)[ShopSquareV3ViewModel::class.java]
    }

    private var intentionCommitData: UserIntentionCommitData? = null

    private val filterAdapter: SquareFilterAdapter by lazy {
        SquareFilterAdapter()
    }
    private val shopAdapter: SquareShopV3Adapter by lazy {
        SquareShopV3Adapter()
    }

    /**
     * Holds paging state for shopAdapter: onRefresh resets it, responses are appended through
     * onDataLoaded, and its listener supplies the next page number.
     */
    private val loadMoreHelper: LoadMoreController<SquareShopDataV3> by lazy {
        LoadMoreController(shopAdapter)
    }

    private val pageSize = 10

    /**
     * Set once the card is shown and never cleared, so the card appears at most once per fragment
     * instance, even after it is closed.
     */
    private val intentionShown = AtomicBoolean(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any parse failure is swallowed and leaves location and shopType untouched; for example,
        // {"type":2} sets shopType to 2, and a missing "type" gives SHOP_HOT.type.
        try {
            arguments?.getString("key_input")?.let {
                val json = JSONObject(it)
                viewModel.location =
                    JsonHelper.instance.parseObjectSafely(
                        json.optString("location"),
                        MapCityLocation::class.java
                    )
                shopType = json.optInt("type", ShopType.SHOP_HOT.type)
            }
        } catch (_: Throwable) {
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return -1
    }

    private fun initEvent() {
        binding.stateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                onRefresh()
            }
        })
        // Load-more pages use the same type and region logic as a refresh.
        loadMoreHelper.setOnLoadMoreListener { nextPageNo ->
            requestShopPage(nextPageNo)
        }
        val shopLiveData = viewModel.allShopDataLiveData
        // A 401 posts the expired-login event and returns early, so the refresh spinner is not
        // stopped for that response.
        shopLiveData.observe(viewLifecycleOwner) {
            try {
                // 401：登录失效
                if ((shopLiveData.value as Result2.Success<*>).code == 401) {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                    return@observe
                }
                val result = shopLiveData.value!!
                // Stops the spinner for every non-401 response, both pull-to-refresh and
                // load-more.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }
                // Code 0 with data hides the state page and appends the page, treating a null list
                // as empty; code 0 with null data shows LOAD_FAILED; any other code shows the
                // error state, toasts the message and passes an empty list to the controller.
                if (result.code == 0) {
                    val data = result.data as AllShopStaffData?
                    if (data != null) {
                        showPageState(false, -1)
                        loadMoreHelper.onDataLoaded(data.data ?: arrayListOf())
                        dataLoaded = true
                    } else {
                        showPageState(true, result.code)
                    }
                } else {
                    showPageState(true, result.code)
                    ToastUtils2.show(result.msg)
                    loadMoreHelper.onDataLoaded(arrayListOf())
                }
            } catch (e: Throwable) {
                ToastUtils2.show("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        }
        // Observed with the fragment itself as owner rather than viewLifecycleOwner, unlike the
        // shop observer above.
        viewModel.intentionCommitResult.observe(this) { result ->
            handleIntentionResult(result as Result2.Success<UserIntentionCommitData?>)
        }
    }

    /**
     * Clears the view model's page size, then loads by POI when no region filter is set and
     * through loadAllShops otherwise, both with this class's page size of 10.
     */
    private fun requestShopPage(pageNo: Int) {
        viewModel.setPageSize(null)
        val type = if (shopType == ShopType.SHOP_SELECTION.type) {
            shopType
        } else {
            null
        }
        if (!viewModel.hasRegionFilter()) {
            viewModel.loadAllShopDataByPoi(false, pageNo, pageSize, type)
            return
        }
        viewModel.loadAllShops(pageNo, pageSize, type)
    }

    /**
     * Only code 0 stores the data; other codes keep whatever intention data was stored before.
     */
    private fun handleIntentionResult(result: Result2.Success<out UserIntentionCommitData?>) {
        if (result.code == 0) {
            intentionCommitData = result.data
        }
    }

    /**
     * Shows the loading state before the first request; the intention result that comes back later
     * is what allows the bottom card to appear.
     */
    override fun initView() {
        initEvent()
        binding.stateLayout.setLoading(true)
        onRefresh()
        viewModel.commitIntention()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.refreshLayout.setColorSchemeColors(R.color.colorPrimary.getColor())
        binding.refreshLayout.setOnRefreshListener(this)
        initFilterRecycler()
        initShopList()
    }

    /**
     * Four columns, so the four chips fit in one row; nested scrolling is off.
     */
    private fun initFilterRecycler() {
        binding.rvFilter.addItemDecoration(
            SpacingItemDecoration(
                right = 5.dpToPx(),
            )
        )
        binding.rvFilter.run {
            isNestedScrollingEnabled = false
            layoutManager =
                GridLayoutManager(
                    this@ShopListFragment.context,
                    4,
                )
            adapter = filterAdapter
        }
        // When the launch location has a city code, the city panel is preset to that code and city
        // name.
        val locCode = viewModel.location?.cityCode
        if (locCode != null) {
            binding.filterLayout.setCityDefaultValue(
                MultiLevelData(
                    locCode,
                    viewModel.location?.city,
                )
            )
        }
        filterAdapter.setOnItemClickListener { adapter, view, position ->
            onFilterItemClick(adapter, view, position)
        }
        // Closing a panel collapses the expanded chip without expanding another, because -1 only
        // clears.
        binding.filterLayout.setOnDismissCallBack {
            expandFilter(-1)
        }
        // hasCondition becomes the item's selected flag and picks the chosen value over the
        // default label.
        binding.filterLayout.setOnConditionChangedCallBack { type, hasCondition ->
            var position = 0
            val datas = filterAdapter.data
            val filterData = binding.filterLayout.getFilterData()
            // type：4 区域，5 面积，6 月租金，3 转让费
            when (type) {
                FilterFrameLayout.TYPE_SELECT_CITY -> {
                    position = 0
                    val data = datas[position]
                    val regionData = binding.filterLayout.getFilterData().selectCityFilterData
                    // Prefers subRegion over region; "不限" falls back to region, and "全市" falls
                    // back to the selected city. For example, region "A" with subRegion "不限" gives
                    // "A".
                    var name = if (hasCondition) {
                        regionData?.subRegion ?: regionData?.region
                    } else {
                        "全市"
                    }
                    if (name == "不限") {
                        name = regionData?.region ?: "全市"
                    }
                    if (name == "全市" && regionData != null) {
                        name = regionData.city ?: name
                    }
                    data.name = name
                    data.selected = hasCondition
                    EventTracker.instance.trackClick(pageId, "${position}", "5570300", "5570301")
                }

                FilterFrameLayout.TYPE_SHOP_AREA -> {
                    position = 1
                    val data = datas[position]
                    // The area and rent labels are formatted from SectionFilterData2 when a
                    // condition is set; otherwise the chip shows its default label.
                    val name =
                        if (hasCondition) AreaFilter.format(
                            filterData.areaFilterData as SectionFilterData2
                        ) else "面积"
                    data.name = name
                    data.selected = hasCondition
                    EventTracker.instance.trackClick(pageId, "${position}", "5570300", "5570301")
                }

                FilterFrameLayout.TYPE_SHOP_RENT -> {
                    position = 2
                    val data = datas[position]
                    val name =
                        if (hasCondition) RentFilter.format(
                            filterData.rentFilterData as SectionFilterData2
                        ) else "月租金"
                    data.name = name
                    data.selected = hasCondition
                    EventTracker.instance.trackClick(pageId, "${position}", "5570300", "5570301")
                }

                FilterFrameLayout.TYPE_STATUS -> {
                    position = 3
                    val data = datas[position]
                    val name =
                        if (hasCondition) (filterData.statusFilterData?.get(0) as TextFilterData?)?.condition else "转让费"
                    data.name = name
                    data.selected = hasCondition
                    EventTracker.instance.trackClick(pageId, "${position}", "5570300", "5570301")
                }
            }
            // If type matches none of the four cases, position stays 0, so chip 0 is collapsed and
            // redrawn. The new filter is then applied and the list reloads from page 1.
            datas[position].expanded = false
            filterAdapter.notifyItemChanged(position)
            KeyboardUtils.hideSoftInput(activity)
            viewModel.applyFilter(filterData)
            onRefresh()
        }
        // The chip order must match the fixed positions 0 to 3 used in the condition callback
        // above.
        val list = arrayListOf<SquareFilterData>()
        list.add(
            SquareFilterData(
                type = FilterFrameLayout.TYPE_SELECT_CITY,
                name = viewModel.location?.city ?: viewModel.cityName,
            )
        )
        list.add(
            SquareFilterData(
                type = FilterFrameLayout.TYPE_SHOP_AREA,
                name = "面积",
                traceId = "137002",
            )
        )
        list.add(
            SquareFilterData(
                type = FilterFrameLayout.TYPE_SHOP_RENT,
                name = "月租金",
                traceId = "137003",
            )
        )
        list.add(
            SquareFilterData(
                type = FilterFrameLayout.TYPE_STATUS,
                name = "转让费",
            )
        )
        filterAdapter.setList(list)
    }

    /**
     * Opens the panel for the chip's type, using 0 when the type is null, and marks that chip as
     * expanded.
     */
    private fun onFilterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as SquareFilterData
        binding.filterLayout.showPanel(data.type ?: 0)
        expandFilter(position)
    }

    /**
     * Keeps at most one chip expanded: the old one is cleared before the new one is set. A
     * position at or beyond the list size does nothing, and -1 only clears.
     */
    private fun expandFilter(position: Int) {
        if (position < filterAdapter.data.size) {
            val index = filterAdapter.data.indexOfFirst { it.expanded }
            if (index != -1 && index < filterAdapter.data.size) {
                filterAdapter.data[index].expanded = false
                filterAdapter.notifyItemChanged(index)
            }
            if (position >= 0) {
                filterAdapter.data[position].expanded = true
                filterAdapter.notifyItemChanged(position)
            }
        }
    }

    private fun initShopList() {
        binding.rvShop.layoutManager = LinearLayoutManager(context)
        binding.rvShop.adapter = shopAdapter
        // The adapter shows this view while the list has no items.
        val empty = LayoutInflater.from(context).inflate(R.layout.shop_empty_view, null, false)
        shopAdapter.setEmptyView(empty)
        // Guards against adding the bottom spacing twice if this runs again on the same
        // RecyclerView.
        if (binding.rvShop.itemDecorationCount == 0) {
            binding.rvShop.addItemDecoration(
                SpacingItemDecoration(
                    bottom = 10.dpToPx()
                )
            )
        }
        shopAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tracks the clicked shop id, then posts the shop's link when it has one.
                val data = adapter.data[position] as SquareShopDataV3
                EventTracker.instance.trackClick(pageId, "${data.shopId}", "5570400", "5570401")
                data.link?.let {
                    LinkBus.postLink(it)
                }
            }
        })
        // The intention card is checked each time scrolling comes to rest.
        binding.rvShop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showIntentionCard()
                }
            }
        })
    }

    private fun showIntentionCard() {
        // Returns when there is no intention data, when it is already committed, or when the card
        // has been shown before.
        val data = intentionCommitData ?: return
        if (data.isCommit == true || intentionShown.get()) {
            return
        }
        // 防止重复添加
        binding.bottomContainer.removeAllViews()

        val bottomBinding = BottomLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        binding.bottomContainer.addView(bottomBinding.root)
        bottomBinding.tvTitle.text = data.title
        bottomBinding.tvDes.text = data.desc
        bottomBinding.tvClose.setOnClickListener { onIntentionClose(it) }
        bottomBinding.tvTry.setOnClickListener { onIntentionAction(data, it) }
        intentionShown.set(true)

        // 创建动画（从屏幕底部滑入）
        ObjectAnimator.ofFloat(
            bottomBinding.root,
            "translationY",
            resources.displayMetrics.heightPixels.toFloat(),
            0f
        ).apply {
            duration = 500
            start()
        }
    }

    /**
     * Only removes the card; intentionShown stays true, so it does not come back.
     */
    private fun onIntentionClose(view: View) {
        binding.bottomContainer.removeAllViews()
    }

    private fun onIntentionAction(
        data: UserIntentionCommitData,
        view: View
    ) {
        // Removes the card first, then posts the intention link if there is one.
        binding.bottomContainer.removeAllViews()
        data.link?.let {
            LinkBus.postLink(it)
        }
    }

    /**
     * Error or empty states are only shown before the first data load, because of the dataLoaded
     * check.
     */
    private fun showPageState(show: Boolean, errorCode: Int) {
        if (dataLoaded) {
            return
        }
        if (show) {
            // Code -9999 selects NO_NET; every other code selects LOAD_FAILED.
            if (errorCode == -9999) {
                binding.stateLayout.setState(PageStateLayout.Companion.State.NO_NET)
            } else {
                binding.stateLayout.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            binding.stateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, so the returned root can be attached by the caller.
        binding = FragmentShopListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Shared by pull-to-refresh, the reload button, filter changes and initView; it always
     * restarts paging before requesting page 1.
     */
    override fun onRefresh() {
        loadMoreHelper.resetPage()
        requestShopPage(1)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    companion object {
        /**
         * The bundle becomes the arguments, and onCreateView reads its "key_input" JSON string.
         */
        fun newInstance(bundle: Bundle?): ShopListFragment {
            return ShopListFragment().apply {
                arguments = bundle
            }
        }
    }
}
