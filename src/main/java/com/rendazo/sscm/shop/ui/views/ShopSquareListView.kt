/*
 * Shows a shop square page section: a four-slot filter grid above a list of recommended shops with
 * an adviser block inserted among them. Construction inflates the layout, sets up the list, gets a
 * ViewModel keyed by shop type from the top activity, observes the selected location and the shop
 * results, and starts a first load. The host applies filter choices through updateFilter, which
 * relabels the chosen slot, collapses it, passes the filter to the ViewModel and reloads.
 * ResponseObserver turns each result into list rows and asks the host, which must implement
 * FilterListener, to resize the page.
 */
package com.rendazo.sscm.shop.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.shop.data.ShopSquareDataV3
import com.rendazo.sscm.shop.data.ShopStaffData
import com.rendazo.sscm.shop.data.ShopType
import com.rendazo.sscm.shop.data.SquareFilterData
import com.rendazo.sscm.shop.data.SquareShopDataV3
import com.rendazo.sscm.shop.ui.square.adapter.SquareFilterAdapter
import com.rendazo.sscm.shop.ui.square.adapter.SquareShopStaffAdapter
import com.rendazo.sscm.shop.ui.square.filters.AreaFilter
import com.rendazo.sscm.shop.ui.square.filters.FilterData2
import com.rendazo.sscm.shop.ui.square.filters.RentFilter
import com.rendazo.sscm.shop.ui.square.filters.SectionFilterData2
import com.rendazo.sscm.shop.ui.square.filters.TextFilterData
import com.rendazo.sscm.shop.ui.square.vm.ShopSquareV3ViewModel
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.location.bus.LinkBus
import app.res4.LayoutIds
import app.res4.ViewIds
import app.shop.binding.SquareItemBinding
import analytics.EventTracker
import ralreno.SpacingItemDecoration

/**
 * 商铺广场列表：顶部筛选栏 + 推荐店铺列表
 */
@SuppressLint("ViewConstructor")
class ShopSquareListView(context: Context, shopType: Int) : FrameLayout(context) {

    /**
     * Keys the ViewModel and is compared with SHOP_SELECTION.type to pick the pay tag and the type
     * passed to loads.
     */
    var mShopType: Int = shopType

    private var binding: SquareItemBinding

    private val trackPage = ""

    /**
     * Set in bindViewModel; members that read it before that assignment throw.
     */
    private lateinit var viewModel: ShopSquareV3ViewModel

    /**
     * 推荐店铺列表
     */
    private val recommendShopAdapter by lazy {
        SquareShopStaffAdapter(mShopType)
    }

    /**
     * 筛选适配器
     */
    private val squareFilterAdapter by lazy {
        SquareFilterAdapter()
    }

    /**
     * The hosting Context must implement FilterListener, or construction fails with a
     * ClassCastException.
     */
    private var filterListener: FilterListener = context as FilterListener

    /**
     * Order matters: bindViewModel must run before initFilterList, which reads viewModel.cityName
     * when no location is selected yet.
     */
    init {
        binding = SquareItemBinding.inflate(LayoutInflater.from(context), this, false)
        initRecommendList()
        bindViewModel()
        initFilterList()
        addView(binding.root)
    }

    private fun bindViewModel() {
        val activity = ActivityUtils.getTopActivity() as? ComponentActivity ?: return
        // The key is the shop type, so views of the same type in one activity share a ViewModel
        // and views of different types get separate ones.
        viewModel = ViewModelProvider(activity).get(
            mShopType.toString(),
            ShopSquareV3ViewModel::class.java
        )
        val locationLiveData = LocationManager.selectedLocation
        // Null locations are ignored; the stored location is what ResponseObserver compares
        // against the city slot label.
        locationLiveData.observe(activity) { onLocationChanged(it ?: return@observe) }
        val shopLiveData = viewModel.shopDataLiveData
        // The observer is given the LiveData itself because it reads liveData.value rather than
        // the value passed to onChanged.
        shopLiveData.observe(activity, ResponseObserver(shopLiveData, this))
        getShopData()
    }

    private fun onLocationChanged(location: MapCityLocation) {
        viewModel.location = location
    }

    /**
     * 初始化筛选条件列表
     */
    private fun initFilterList() {
        val margin = dpToPx(5)
        binding.rv_filter.addItemDecoration(
            SpacingItemDecoration(
                right = margin,
                zeroLastItem = true
            )
        )
        binding.rv_filter.isNestedScrollingEnabled = false
        // Four columns hold the four filter slots in one row.
        binding.rv_filter.layoutManager = GridLayoutManager(context, 4)
        binding.rv_filter.adapter = squareFilterAdapter
        squareFilterAdapter.setOnItemClickListener { adapter, view, position ->
            onFilterItemClick(adapter, view, position)
        }
        val selectedLocation = LocationManager.selectedLocation.value
        // The city slot shows the selected location's city, else the ViewModel's cityName.
        val city = selectedLocation?.city ?: viewModel.cityName
        //当前城市
        val cityFilter = SquareFilterData(name = city, type = FilterFrameLayout.TYPE_SELECT_CITY)
        //面积
        val area = SquareFilterData(name = "", value = "", type = FilterFrameLayout.TYPE_SHOP_AREA)
        //租金
        val rent = SquareFilterData(name = "", value = "", type = FilterFrameLayout.TYPE_SHOP_RENT)
        //状态
        val other = SquareFilterData(name = "", type = FilterFrameLayout.TYPE_STATUS)
        // This order fixes the slot indexes updateFilter relies on: 0 city, 1 area, 2 rent, 3
        // status.
        squareFilterAdapter.setList(listOf(cityFilter, area, rent, other))
    }

    /**
     * 点击筛选条件item
     */
    private fun onFilterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val filterData = adapter.getItem(position) as SquareFilterData
        //打开对应的筛选面板
        expandFilter(position)
        filterListener.onFilterClick(position, filterData)
    }

    /**
     * 初始化recommendRecycler
     */
    private fun initRecommendList() {
        // The pay tag appears only for the SHOP_SELECTION type.
        binding.img_pay_tag.visibility = if (mShopType == ShopType.SHOP_SELECTION.type) VISIBLE else GONE
        recommendShopAdapter.setOnItemClickListener { adapter, view, position ->
            onRecommendItemClick(adapter, view, position)
        }
        //顾问点击
        recommendShopAdapter.itemClickListener = { position, item ->
            item.link?.let {
                LinkBus.postLink(it)
            }
            EventTracker.track(trackPage, "${item.name}-${item.userID}", "", "")
        }
        binding.rv_recommend_shop.hasFixedSize()
        binding.rv_recommend_shop.adapter = recommendShopAdapter
        binding.rv_recommend_shop.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rv_recommend_shop.addItemDecoration(
            SpacingItemDecoration(
                bottom = dpToPx(5)
            )
        )
    }

    /**
     * 单个店铺点击事件处理
     */
    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Shop rows and adviser rows both post their link if present; other row types do nothing.
        when (val item = adapter.getItem(position)) {
            is SquareShopDataV3 -> {
                EventTracker.track(trackPage, item.shopId.toString(), "", "")
                item.link?.let {
                    LinkBus.postLink(it)
                }
            }
            is AdviserData -> {
                EventTracker.track(trackPage, item.userID, "", "")
                item.link?.let {
                    LinkBus.postLink(it)
                }
            }
        }
    }

    /**
     * 重置推荐列表
     */
    private fun resetRecommendList() {
        // The empty view is inflated once and kept; setting an empty list then makes the adapter
        // show it.
        if (recommendShopAdapter.emptyLayout == null) {
            val emptyView =
                LayoutInflater.from(context).inflate(LayoutIds.shop_empty_view, null, false)

            recommendShopAdapter.setEmptyView(emptyView)
        }
        recommendShopAdapter.setNewInstance(ArrayList())
    }

    /**
     * 获取商铺数据
     */
    fun getShopData() {
        // With no region filter the load goes by POI with true as its first argument; otherwise by
        // region. Only SHOP_SELECTION passes its type, others pass null.
        if (!viewModel.hasRegionFilter()) {
            //商铺列表
            viewModel.loadShopDataByPoi(
                true,
                if (mShopType == ShopType.SHOP_SELECTION.type) mShopType else null
            )
        } else {
            viewModel.loadShopData(if (mShopType == ShopType.SHOP_SELECTION.type) mShopType else null)
        }
    }

    /**
     * 更新筛选条件
     */
    fun updateFilter(type: Int, hasCondition: Boolean, filterData: FilterData2) {
        // Each branch rewrites the label and selected flag of its fixed slot and yields that slot
        // index for collapsing below.
        val filterList = squareFilterAdapter.data
        val position = when (type) {
            FilterFrameLayout.TYPE_SELECT_CITY -> {
                val positionData = filterList[0]
                val cityFilterData = filterData.selectCityFilterData
                // Label fallback: subRegion, then region; e.g. hasCondition false, region null,
                // city "A" gives "" then "" then "A".
                var valueData: String? = if (hasCondition) {
                    cityFilterData?.subRegion ?: cityFilterData?.region
                } else {
                    ""
                }
                if (valueData == "") {
                    valueData = cityFilterData?.region ?: ""
                }
                if (valueData == "" && cityFilterData != null) {
                    valueData = cityFilterData.city ?: valueData
                }
                positionData.name = valueData
                positionData.selected = hasCondition
                EventTracker.track(trackPage, "0", "", "")
                0
            }

            FilterFrameLayout.TYPE_SHOP_AREA -> {
                val positionData = filterList[1]
                val valueData: String = if (hasCondition) {
                    // The area filter data must be a SectionFilterData2; AreaFilter.format builds
                    // the label.
                    AreaFilter.format(filterData.areaFilterData as SectionFilterData2)
                } else {
                    ""
                }
                positionData.name = valueData
                positionData.selected = hasCondition
                EventTracker.track(trackPage, "1", "", "")
                1
            }

            FilterFrameLayout.TYPE_SHOP_RENT -> {
                val positionData = filterList[2]
                val valueData: String = if (hasCondition) {
                    RentFilter.format(filterData.rentFilterData as SectionFilterData2)
                } else {
                    ""
                }
                positionData.name = valueData
                positionData.selected = hasCondition
                EventTracker.track(trackPage, "2", "", "")
                2
            }

            FilterFrameLayout.TYPE_STATUS -> {
                val positionData = filterList[3]
                // Only the first status entry's condition is shown.
                val valueData: String? = if (hasCondition) {
                    (filterData.statusFilterData?.get(0) as TextFilterData?)?.condition
                } else {
                    ""
                }
                positionData.name = valueData
                positionData.selected = hasCondition

                EventTracker.track(trackPage, "3", "", "")
                3
            }

            else -> 0
        }
        // Collapses the panel of the slot just updated; an unmatched type collapses slot 0.
        val item = squareFilterAdapter.data[position]
        item.expanded = false
        squareFilterAdapter.notifyItemChanged(position)

        KeyboardUtils.hideSoftInput(this)
        //重置列表
        viewModel.applyFilter(filterData)
        getShopData()
    }

    /**
     * 打开某个筛选面板
     */
    fun expandFilter(position: Int) {
        // Keeps at most one panel open: the currently expanded slot is closed before the requested
        // one opens.
        if (position >= squareFilterAdapter.data.size) {
            return
        }
        //关闭之前打开的筛选面板
        var index = squareFilterAdapter.data.indexOfFirst {
            it.expanded
        }
        if (index != -1 && index < squareFilterAdapter.data.size) {
            squareFilterAdapter.data[index].expanded = false
            squareFilterAdapter.notifyItemChanged(index)
        }
        //打开新的筛选面板
        if (position in 0..squareFilterAdapter.data.size) {
            squareFilterAdapter.data[position].expanded = true
            squareFilterAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Reads the latest Result2 from the LiveData; any failed cast or null inside the body ends in
     * the catch, which shows a timeout toast and reports the error.
     */
    private class ResponseObserver(
        private val liveData: LiveData<*>,
        private val view: ShopSquareListView
    ) : Observer<Any?> {

        @Suppress("UNCHECKED_CAST")
        override fun onChanged(t: Any?) {
            try {
                //登录过期
                if ((liveData.value as Result2.Success<*>).code == 401) {
                    LiveEventBus.get<Any>("http-user-expired").post(1)
                    return
                }
                val success = liveData.value!! as Result2.Success<*>
                val filterList = view.squareFilterAdapter.data
                // While no region filter is set, the city slot follows the ViewModel location,
                // then the last map location, then keeps its label.
                if (filterList.isNotEmpty() && !view.viewModel.hasRegionFilter()) {
                    if (filterList[0].name != view.viewModel.location?.city) {
                        view.squareFilterAdapter.data[0].name = view.viewModel.location?.city
                            ?: MapLocationUtil.lastLocation?.city
                                    ?: filterList[0].name
                        view.squareFilterAdapter.notifyItemChanged(0)
                    }
                }
                // Only code 0 rebuilds the list; other codes go straight to the page height reset.
                if (success.code == 0) {
                    val result = success.data as ShopStaffData?
                    val shopList = result?.shopList
                    // An empty shop list shows the empty view and returns before
                    // onResetPageHeight.
                    if (shopList?.isEmpty() == true) {
                        view.resetRecommendList()
                        return
                    }
                    shopList!!.forEach {
                        // itemType 0 marks shop rows; the adviser block is wrapped as type 1.
                        it.itemType = 0
                    }
                    val list = ArrayList<MultiItemEntity>()
                    // Rows are the first three shops, the adviser block if any, then shops from
                    // index 3 up to pageSize; e.g. 10 shops and pageSize 8 give 3 + block + 5
                    // rows.
                    if (shopList.size >= 3) {
                        list.addAll(shopList.subList(0, 3))
                    } else {
                        list.addAll(shopList)
                    }
                    val staffList = (success.data as ShopStaffData?)?.shopStaffList
                    if (staffList?.isNotEmpty() == true) {
                        list.add(MultiEntityWrapper(staffList, 1))
                    }
                    if (shopList.size > 3) {
                        list.addAll(shopList.subList(3, shopList.size.coerceAtMost(view.viewModel.pageSize)))
                    }
                    view.recommendShopAdapter.setNewInstance(list)
                    //修改标题
                    val titleView = view.binding.root.findViewById<TextView?>(ViewIds.tv_staff_title)
                    titleView?.text =
                        ((view.viewModel.pageDataLiveData.value as Result2.Success<*>?)?.data as ShopSquareDataV3?)?.title2
                }
                // Lets the host re-measure the page after the list content changed.
                view.filterListener.onResetPageHeight()
            } catch (e: Throwable) {
                ToastUtils2.show("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        }
    }

    /**
     * Implemented by the hosting Context; onFilterClick follows a slot click after its panel
     * opens, onResetPageHeight follows each handled response except 401 and empty lists.
     */
    interface FilterListener {

        /**
         * 点击筛选面板
         */
        fun onFilterClick(position: Int, filterData: SquareFilterData)

        /**
         * 重新设置列表高度
         */
        fun onResetPageHeight()

    }

}
