/*
 * Shows a map screen of shop areas with a draggable bottom sheet that holds a filter row, a shop
 * list, service shortcuts and horizontally paged adviser cards. Location fixes, map drags, the
 * location button and city picks all end in a camera move and set shouldRecenter, so that
 * onCameraChangeFinished reloads the shop list, map markers and advisers around the new camera
 * target. Four LiveData observers set up in initData then fill the adapters and redraw markers
 * through updateMarkers, which keeps markerMap matched to the latest point list. Filter changes
 * reload only the shop list, using the filter panel's current data. When a fix is missing or
 * invalid, the map starts at defaultLatLng and a panel asks for location permission or GPS.
 */
package com.rendazo.sscm.shop.ui.square

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.tencent.tencentmap.mapsdk.maps.TencentMap as AMap
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.agconnect.apms.instrument.AppInstrumentation
import com.huawei.agconnect.apms.instrument.Instrumented
import com.huawei.agconnect.apms.instrument.TraceManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.GpsUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.CityData
import com.rendazo.sscm.shop.data.ShopSquareParam
import com.rendazo.sscm.shop.data.SquareFilterData
import com.rendazo.sscm.shop.data.SquareMapData
import com.rendazo.sscm.shop.data.SquareMarkerData
import com.rendazo.sscm.shop.data.SquareServiceData
import com.rendazo.sscm.shop.data.SquareShopData
import com.rendazo.sscm.shop.data.TopServiceData
import com.rendazo.sscm.shop.ui.square.adapter.AdviserCardDecoration
import com.rendazo.sscm.shop.ui.square.adapter.ShopSquareAdviserAdapter
import com.rendazo.sscm.shop.ui.square.adapter.ShopSquareTopServiceAdapter
import com.rendazo.sscm.shop.ui.square.adapter.SquareFilterAdapter
import com.rendazo.sscm.shop.ui.square.adapter.SquareShopAdapter
import com.rendazo.sscm.shop.ui.square.filters.AreaFilter
import com.rendazo.sscm.shop.ui.square.filters.RentFilter
import com.rendazo.sscm.shop.ui.square.filters.FilterData2
import com.rendazo.sscm.shop.ui.square.filters.SectionFilterData2
import com.rendazo.sscm.shop.ui.square.filters.TextFilterData
import com.rendazo.sscm.shop.ui.square.vm.ShopSquareStateViewModel
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout
import com.rendazo.sscm.shop.ui.views.MapPoiCardUtil
import com.rendazo.sscm.shop.utils.getCityName
import com.rendazo.sscm.shop.utils.getLastLocation
import com.rendazo.sscm.shop.utils.openLink
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import databinding.ShopActivitySquareV2Binding
import databinding.ShopMarkerInfoBinding
import com.rendazo.library.map.locate.TencentLocationSource
import decoration.GridSpacingDecoration
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import listener.OnViewClickListener
import location.LocationHelper
import resources.ShopResourceId
import resources.ShopResourceIds
import resources.ShopResourceLayout
import analytics.EventTracker
import com.rendazo.sscm.help.LinkTracker
import utils.DensityUtils as DensityUtil
import app.ext.ErrorReporter

/**
 * Activity that implements the map's load, camera and my-location callbacks itself; initMap
 * registers this instance for all three, so those overrides below receive the map events.
 */
@Instrumented
class ShopSquareV2Activity :
    BaseViewBindingActivity<ShopActivitySquareV2Binding>(),
    AMap.OnMapLoadedCallback,
    AMap.OnCameraChangeListener,
    AMap.OnMyLocationChangeListener {

    private lateinit var uiSettings: UiSettings

    /**
     * Reads through aMapLazy, so the first access pulls the map out of the view binding; it must
     * not be used before mBinding exists.
     */
    private val aMap: AMap
        get() = aMapLazy

    private lateinit var locationCircle: Circle

    /**
     * Latest valid live fix. Null means no fix yet or the last report failed; onMyLocationChange
     * recenters only while it is null, and the location button refuses to move when it is null.
     */
    private var lastLatLng: LatLng? = null

    /**
     * City label shown in the title bar and passed to the city picker and to the shop map screen;
     * it comes from the cached location, a reverse lookup, or the picker result.
     */
    private var cityName: String? = null

    /**
     * One-shot flag: set just before a camera move that should trigger a data reload, and cleared
     * in onCameraChangeFinished, which does the reload.
     */
    private var shouldRecenter = false

    private lateinit var squareBehavior: BottomSheetBehavior<View>

    private lateinit var viewModel: ShopSquareStateViewModel

    private val myLocationStyle = MyLocationStyle()

    companion object {
        // Fallback camera center, used only by the first call to checkLocationPermission when no
        // valid fix has arrived.
        private val defaultLatLng by lazy { LatLng(22.519265, 113.929840) }
    }

    private val aMapLazy by lazy {
        mBinding.mapView.map
    }

    /**
     * Starts at the same 17.5 used by the initial moveCamera calls and is refreshed from each
     * finished camera change; it is sent with every shop list and map request.
     */
    private var zoomLevel = 17.5f

    /**
     * Markers on the map keyed by SquareMarkerData.key (null keys allowed); updateMarkers reuses,
     * adds and removes entries so each key has at most one marker.
     */
    private val markerMap = HashMap<String?, Marker>()

    private val mutex = Mutex()

    /**
     * Makes the default-center fallback in checkLocationPermission happen only once per activity
     * instance, even though failed fixes can call it many times.
     */
    private var isFirstLocate = true

    private val shopAdapter: SquareShopAdapter by lazy {
        SquareShopAdapter()
    }

    private val adviserAdapter: ShopSquareAdviserAdapter by lazy {
        ShopSquareAdviserAdapter()
    }

    private val serviceAdapter: ShopSquareTopServiceAdapter by lazy {
        ShopSquareTopServiceAdapter()
    }

    private val filterAdapter: SquareFilterAdapter by lazy {
        SquareFilterAdapter()
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED; results go to onCitySelected.
     */
    private val cityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCitySelected(it)
        }

    /**
     * 创建地图上的店铺标记视图
     */
    @SuppressLint("SetTextI18n")
    private fun createMarkerView(shopMarkerData: SquareMarkerData): View {
        // Builds a fresh view per call; the view model passes it to addMarker, so each marker
        // shows a separate inflated view.
        val bind = ShopMarkerInfoBinding.inflate(layoutInflater)
        bind.tvName.text = shopMarkerData.aoiName ?: shopMarkerData.thirdPartyName
        // Count text joins whichever counts are present, e.g. zyCount 3 and czCount 2 give both
        // labels separated by " | ", czCount alone gives only the second label, and neither gives
        // empty text.
        val content = StringBuilder()
        shopMarkerData.zyCount?.let {
            content.append("在营店铺 $it")
        }
        shopMarkerData.czCount?.let {
            if (shopMarkerData.zyCount != null) {
                content.append(" | ")
            }
            content.append("出租店铺 $it")
        }
        bind.tvCount.text = content
        // A czCount above zero picks the first color, while null or 0 picks the second; a non-null
        // color from the data overrides both.
        val cardColor = shopMarkerData.czCount.takeIf {
            (it ?: 0) > 0
        }?.run { "#F0FF6E47" } ?: "#F0347FFF"
        val background = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor(shopMarkerData.color ?: cardColor))
            .setCornersRadius(DensityUtil.dp2pxFloat(19.5))
            .build()
        bind.root.background = background
        return bind.root
    }

    /**
     * Always uses a fresh FilterData2() for the list request, so the filter panel's selections are
     * not sent here; the map request uses the visible region and the adviser request uses the
     * camera target.
     */
    private fun loadSquareData(lng: Double, lat: Double) {
        viewModel.loadShopList(lng, lat, zoomLevel, FilterData2())
        viewModel.loadShopMap(zoomLevel, aMap.projection.visibleRegion)
        viewModel.fetchShopStaff(aMap.cameraPosition.target)
    }

    private fun openCitySelect() {
        // Passes the current city so the picker can mark it, and false for the nationwide extra;
        // the choice comes back through cityLauncher.
        val intent = Intent(this, SelectOpenCityActivity::class.java)
        intent.putExtra("key_selected_city", cityName)
        intent.putExtra("key_nationwide", false)
        cityLauncher.launch(intent)
    }

    private fun initAdviserCard() {
        mBinding.rvAdviser.hasFixedSize()
        mBinding.rvAdviser.addItemDecoration(AdviserCardDecoration())
        mBinding.rvAdviser.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // With a horizontal layout, PagerSnapHelper makes each fling settle on one adviser card.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mBinding.rvAdviser)
        mBinding.rvAdviser.adapter = adviserAdapter
        // Only iv_contact is registered as a child click view, so the when in onAdviserChildClick
        // has just that branch; a tap elsewhere on the card goes to onAdviserItemClick.
        adviserAdapter.addChildClickViewIds(ShopResourceId.iv_contact)
        adviserAdapter.setOnItemChildClickListener { adapter, view, position ->
            onAdviserChildClick(adapter, view, position)
        }
        adviserAdapter.setOnItemClickListener { adapter, view, position ->
            onAdviserItemClick(adapter, view, position)
        }
    }

    private fun onAdviserChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as AdviserData
        when (view.id) {
            ShopResourceId.iv_contact -> {
                MapPoiCardUtil.startChat(data)
            }
        }
    }

    /**
     * Tracks the tap with the adviser's userID and then opens the same chat as the contact icon.
     */
    private fun onAdviserItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as AdviserData
        EventTracker.track(
            "10234",
            data.userID,
            "2340800",
            "2340802",
        )
        MapPoiCardUtil.startChat(data)
    }

    private fun initShopList() {
        initFilterLayout()

        // Sets shouldRecenter before animating so the finished camera move reloads data around the
        // user's last live fix.
        mBinding.llLocation.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                val tmpLastLatLng = lastLatLng
                if (tmpLastLatLng == null) {
                    ToastUtils.showTip("定位失败，请检查是否开启定位权限！")
                } else {
                    shouldRecenter = true
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(tmpLastLatLng))
                }
            }
        })
        // The empty view is shown by the adapter whenever the shop list it holds is empty.
        val noDataView =
            LayoutInflater.from(this).inflate(ShopResourceLayout.shop_no_shop_data, null, false)
        shopAdapter.setEmptyView(noDataView)
        shopAdapter.setOnItemClickListener { adapter, view, position ->
            onShopItemClick(adapter, view, position)
        }
        mBinding.rvShop.hasFixedSize()
        mBinding.rvShop.adapter = shopAdapter
        mBinding.rvShop.layoutManager = LinearLayoutManager(this)
        // Posted so that clContent has been measured; setupBottomSheet sizes the sheet from
        // clContent.height, which would still be 0 before layout.
        mBinding.clBottom.post {
            setupBottomSheet()
        }
    }

    /**
     * Shops without a link only record the tap and open nothing.
     */
    private fun onShopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as SquareShopData
        EventTracker.track(
            "10234",
            data.code,
            "143000",
            "143006",
        )
        data.link?.let {
            openLink(it)
        }
    }

    private fun setupBottomSheet() {
        // squareBehavior is assigned only here, so code that reads it, such as onFilterItemClick,
        // relies on this posted call having run.
        squareBehavior = BottomSheetBehavior.from(mBinding.clBottom)
        // The sheet fills the content area, and the inner content area is that height minus the
        // peek height, e.g. 1600 - 300 = 1300.
        mBinding.clBottom.layoutParams.height = mBinding.clContent.height
        mBinding.layoutSheetContent.layoutParams.height =
            mBinding.clContent.height - squareBehavior.peekHeight
        squareBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The view model maps sheet states to tracking codes; a state with no entry is not
                // tracked.
                viewModel.sheetStateTrackCodes()[newState]?.let {
                    EventTracker.track(
                        "10234",
                        null,
                        "pgc16007",
                        it
                    )
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                try {
                    adjustBottomSheetHeight()
                    // Margin grows with the drag, e.g. a sheet height of 1000, peek 200 and
                    // slideOffset 0.5 give a bottom margin of 400 under the adviser cards, lifting
                    // them with the sheet.
                    val baseHeight = mBinding.clBottom.height - squareBehavior.peekHeight
                    val currentHeight = (baseHeight * slideOffset)
                    (mBinding.rvAdviser.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // slideOffset is negative between collapsed and hidden, so max keeps the
                        // margin at or above dp2px(0).
                        bottomMargin = max(
                            currentHeight.toInt(),
                            DensityUtil.dp2px(0)
                        )
                    }.let {
                        mBinding.rvAdviser.layoutParams = it
                    }
                    mBinding.rvAdviser.requestLayout()
                } catch (e: Throwable) {
                    ErrorReporter.report(
                        Throwable("mSquareBehavior onSlide failed", e)
                    )
                }
            }
        })
        // Starts collapsed so only the peek height shows over the map.
        squareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun initFilterLayout() {
        // Four grid columns with 5dp spacing hold the four filter chips set below.
        mBinding.rvFilter.addItemDecoration(
            GridSpacingDecoration(4, DensityUtil.dp2px(5), 0)
        )
        mBinding.rvFilter.isNestedScrollingEnabled = false
        mBinding.rvFilter.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvFilter.adapter = filterAdapter
        filterAdapter.setOnItemClickListener { adapter, view, position ->
            onFilterItemClick(adapter, view, position)
        }
        // Each change updates the matching chip and returns its index, which must follow the order
        // of the list passed to setList: 0 city, 1 area, 2 rent, 3 status.
        mBinding.filterLayout.setOnConditionChangedCallBack { type, selected ->
            val filterItemList = filterAdapter.data
            val filterData = mBinding.filterLayout.getFilterData()
            val index = when (type) {
                FilterFrameLayout.TYPE_AREA -> {
                    // When a range is selected the chip shows the formatted range; clearing it
                    // restores the default label.
                    val data = filterItemList[1]
                    data.name = if (selected) {
                        AreaFilter.format(filterData.areaFilterData as SectionFilterData2)
                    } else {
                        "面积"
                    }
                    data.selected = selected
                    1
                }

                FilterFrameLayout.TYPE_SIGNING_RENT -> {
                    val data = filterItemList[2]
                    data.name = if (selected) {
                        RentFilter.format(filterData.rentFilterData as SectionFilterData2)
                    } else {
                        "租金"
                    }
                    data.selected = selected
                    2
                }

                FilterFrameLayout.TYPE_STATUS -> {
                    val data = filterItemList[3]
                    // The status chip shows the first selected status's condition text, or null if
                    // the panel holds no status data.
                    data.name = if (selected) {
                        (filterData.statusFilterData?.get(0) as TextFilterData?)?.condition
                    } else {
                        "状态"
                    }
                    data.selected = selected
                    3
                }

                FilterFrameLayout.TYPE_SELECT_CITY -> {
                    val data = filterItemList[0]
                    // Prefers the sub-region over the region; if the result is the 不限 entry, the
                    // chip falls back to the region or the whole-city label, e.g. region A with
                    // sub-region 不限 shows A.
                    val regionName = mBinding.filterLayout.getFilterData().selectCityFilterData
                    data.name = if (selected) {
                        regionName?.subRegion ?: regionName?.region
                    } else {
                        "全市"
                    }.let {
                        if (it == "不限") {
                            regionName?.region ?: "全市"
                        } else {
                            it
                        }
                    }
                    data.selected = selected
                    0
                }

                else -> 0
            }
            // Only the changed chip is redrawn; an unknown type returns 0 and redraws the city
            // chip.
            filterAdapter.notifyItemChanged(index)
            KeyboardUtils.hideSoftInput(this@ShopSquareV2Activity)
            val targetLatLng = aMap.cameraPosition.target
            // Only the shop list is reloaded here, at the current camera target, with the panel's
            // full filter data; markers and advisers stay as they are.
            viewModel.loadShopList(
                targetLatLng.longitude,
                targetLatLng.latitude,
                zoomLevel,
                mBinding.filterLayout.getFilterData()
            )
        }
        // Types here route clicks to panels in onFilterItemClick; traceId is set for the area and
        // rent chips only.
        filterAdapter.setList(
            listOf(
                SquareFilterData(name = "全市", type = FilterFrameLayout.TYPE_SELECT_CITY),
                SquareFilterData(name = "面积", traceId = "137002", type = FilterFrameLayout.TYPE_AREA),
                SquareFilterData(name = "租金", traceId = "137003", type = FilterFrameLayout.TYPE_SIGNING_RENT),
                SquareFilterData(name = "状态", type = FilterFrameLayout.TYPE_STATUS),
            )
        )
    }

    private fun onFilterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as SquareFilterData
        // A chip without a type opens panel 0.
        mBinding.filterLayout.showPanel(
            data.type ?: 0
        )
        // Expands a collapsed sheet so the opened panel has room; other states are left unchanged.
        if (squareBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            squareBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The map view must receive onCreate here and the later resume, pause and destroy calls,
        // which the lifecycle overrides forward.
        mBinding.mapView.onCreate(savedInstanceState)
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(ShopResourceIds.map_icon_my))
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeWidth(0)
        // The location marker uses a custom centered icon with no stroke and a fully transparent
        // fill.
        myLocationStyle.fillColor(Color.argb(0, 0, 0, 0))
        // The follow-without-centering type is used because camera moves on a fix are handled in
        // onMyLocationChange.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER)
        aMap.setMyLocationStyle(myLocationStyle)
        uiSettings = aMap.uiSettings
        // Zoom buttons and gestures and tilt gestures are off, so changes of zoomLevel come only
        // from camera updates.
        uiSettings.setGestureScaleByMapCenter(true)
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isZoomGesturesEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        aMap.setMyLocationStyle(myLocationStyle)
        // The location source and the three listeners must be set before location is enabled and
        // events start arriving.
        aMap.setLocationSource(TencentLocationSource(this))
        aMap.isMyLocationEnabled = true
        aMap.setOnMapLoadedCallback(this)
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMyLocationChangeListener(this)
        aMap.showBuilding(false)
        aMap.isTrafficEnabled = false
        // A filled circle with radius 1000.0 and no stroke is added once and kept in
        // locationCircle.
        locationCircle = aMap.addCircle(
            CircleOptions()
                .radius(1000.0)
                .strokeWidth(0f)
                .fillColor(
                    Color.parseColor("#2B347FFF")
                )
        )
        // After the user drags the map, the next finished camera change reloads data around the
        // new center.
        mBinding.mapView.setMoveEndListener {
            EventTracker.track(
                "10234",
                null,
                "2340700",
                "2340702",
            )
            shouldRecenter = true
        }
        mBinding.mapView.setTouchDownListener {
            // ignore
        }
        // Any map tap opens the full shop map screen; the tapped point is not used.
        aMap.setOnMapClickListener { onMapClick(it) }
        aMap.setOnMarkerClickListener {
            onMarkerClick(it)
        }
    }

    private fun onMapClick(lng: LatLng) {
        EventTracker.track(
            "10234",
            null,
            "2340700",
            "2340701",
        )
        openShopMap()
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        openShopMap()
        // Returning true marks the marker click as handled, after opening the shop map.
        return true
    }

    private fun initTitleBar() {
        mBinding.tvTitle.text = "商铺广场"
        mBinding.mapTv.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                EventTracker.track(
                    "10234",
                    null,
                    "2340500",
                    "2340501",
                )
                openCitySelect()
            }
        })
        mBinding.ivBack.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                finish()
            }
        })
        (mBinding.layoutTitleBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Pushes the title bar below the status bar by that bar's height.
            topMargin = BarUtils.getStatusBarHeight()
        }.let {
            mBinding.layoutTitleBar.layoutParams = it
        }
    }

    private fun initServiceList() {
        mBinding.rvService.hasFixedSize()
        // The service grid starts empty with five columns; the topService observer fills it.
        val footList = mutableListOf<SquareServiceData>()
        mBinding.rvService.layoutManager = GridLayoutManager(this, 5)
        mBinding.rvService.adapter = serviceAdapter
        serviceAdapter.setOnItemClickListener { adapter, view, position ->
            onServiceItemClick(adapter, view, position)
        }
        serviceAdapter.setList(footList)
        mBinding.ivFindMap.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                openShopMap()
            }
        })
    }

    private fun onServiceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as SquareServiceData
        LinkTracker.upload(
            "10234",
            linkData = data.link
        )
        data.link?.let {
            openLink(it)
        }
    }

    private fun onCitySelected(activityResult: ActivityResult) {
        // Nothing happens if the picker returned no data or an empty city name.
        activityResult.data?.let { intent ->
            try {
                val newCityStr = intent.getStringExtra("key_selected_city")
                val cityCode =
                    intent.getStringExtra("key_selected_city_code")
                newCityStr?.let {
                    if (it.isNotEmpty()) {
                        mBinding.mapTv.text = it
                        cityName = it
                        // Posts the city code and name for other observers of communityLiveData.
                        viewModel.communityLiveData.postValue(CityData(cityCode, newCityStr))
                        // Missing coordinates fall back to the last live fix, or to 0.0 when there
                        // is none.
                        val dstLng = intent.getDoubleExtra(
                            "key_selected_city_lng",
                            lastLatLng?.longitude ?: 0.0
                        )
                        val dstLat = intent.getDoubleExtra(
                            "key_selected_city_lat",
                            lastLatLng?.latitude ?: 0.0
                        )
                        // Flagged before the camera move so the new city's data loads once the
                        // animation finishes.
                        shouldRecenter = true
                        aMap.animateCamera(
                            CameraUpdateFactory.newLatLng(
                                LatLng(dstLat, dstLng)
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                ToastUtils.showTip("切换城市失败")
                ErrorReporter.report(Throwable("select city error", e))
            }
        }
    }

    private fun openShopMap() {
        val intent = Intent(this, ShopMapActivity::class.java)
        intent.putExtra("city", cityName)
        // Sends the current camera target, not the user's location, so the shop map opens where
        // this map is looking.
        intent.putExtra("latlng", aMap.cameraPosition.target)
        startActivity(intent)
    }

    override fun getViewBinding(): (LayoutInflater) -> ShopActivitySquareV2Binding =
        ShopActivitySquareV2Binding::inflate

    /**
     * The map is set up before the lists and the bottom sheet, which read aMap and the binding.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initParams()
        initMap(savedInstanceState)
        initTitleBar()
        initServiceList()
        initAdviserCard()
        initShopList()
    }

    override fun onMapLoaded() {
    }

    override fun initData() {
        super.initData()
        // viewModel is assigned here; the listeners and callbacks above use it when they fire.
        viewModel = getActivityViewModel(ShopSquareStateViewModel::class.java)
        viewModel.shopListLiveData().observe(this) {
            try {
                // Each observer casts to Result2.Success; a value of any other type throws and
                // lands in the catch branch, which shows the timeout message and reports the
                // error.
                val responseCode = (it as Result2.Success<*>).code
                if (responseCode == 401) {
                    // A 401 code posts on the user-expired bus event and skips the list update.
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                } else {
                    with(it as Result2.Success<*>) {
                        if (this.code == 0) {
                            // Code 0 replaces the shop list with the response data; other codes
                            // show the server message.
                            shopAdapter.setList(this.data as Collection<SquareShopData>?)
                        } else {
                            ToastUtils.showMessage(this.msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                ToastUtils.showMessage("网络连接超时")
                ErrorReporter.report(
                    Throwable("observerResponse failed", e)
                )
            }
        }
        viewModel.topServiceLiveData().observe(this) {
            try {
                val responseCode = (it as Result2.Success<*>).code
                if (responseCode == 401) {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                } else {
                    with(it as Result2.Success<*>) {
                        if (this.code == 0) {
                            // Service shortcuts come from the response's columnList.
                            serviceAdapter.setList((this.data as TopServiceData?)?.columnList)
                        } else {
                            ToastUtils.showMessage(this.msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                ToastUtils.showMessage("网络连接超时")
                ErrorReporter.report(
                    Throwable("observerResponse failed", e)
                )
            }
        }
        viewModel.shopStaff.observe(this) {
            try {
                val responseCode = (it as Result2.Success<*>).code
                if (responseCode == 401) {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                } else {
                    with(it as Result2.Success<*>) {
                        if (this.code == 0) {
                            (this.data as List<AdviserData?>?).let { list ->
                                if (!list.isNullOrEmpty()) {
                                    EventTracker.track(
                                        "10234",
                                        list.firstOrNull()?.userID,
                                        "2340800",
                                        "2340801",
                                    )
                                }
                                adviserAdapter.setList(list as Collection<AdviserData>?)
                            }
                        } else {
                            ToastUtils.showMessage(this.msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                ToastUtils.showMessage("网络连接超时")
                ErrorReporter.report(
                    Throwable("observerResponse failed", e)
                )
            }
        }
        viewModel.shopMapData.observe(this) {
            try {
                val responseCode = (it as Result2.Success<*>).code
                if (responseCode == 401) {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                } else {
                    with(it as Result2.Success<*>) {
                        if (this.code == 0) {
                            // Map points go to updateMarkers; a null or empty list removes every
                            // marker.
                            updateMarkers((this.data as SquareMapData?)?.mapPoi)
                        } else {
                            ToastUtils.showMessage(this.msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                ToastUtils.showMessage("网络连接超时")
                ErrorReporter.report(
                    Throwable("observerResponse failed", e)
                )
            }
        }
        // Triggers the first loads once all four observers are attached, so no response is missed.
        viewModel.loadInitialData()
    }

    override fun onCameraChange(position: CameraPosition?) {
        // ignore
    }

    override fun onCameraChangeFinished(position: CameraPosition?) {
        // A null position is ignored and keeps the old zoomLevel.
        position ?: return
        zoomLevel = position.zoom
        // Clearing the flag before loading makes each flagged move reload exactly once, while
        // plain camera changes only update zoomLevel.
        if (shouldRecenter) {
            shouldRecenter = false
            loadSquareData(
                aMap.cameraPosition.target.longitude,
                aMap.cameraPosition.target.latitude
            )
        }
    }

    /**
     * A null location, or one with a zero latitude or longitude, is treated as a failed fix.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location == null) {
            checkLocationPermission()
        } else {
            if (location.latitude == 0.0 || location.longitude == 0.0) {
                checkLocationPermission()
                return
            }
            val currLatLng =
                LatLng(location.latitude, location.longitude)
            // Only the first valid fix after start or after a failure moves the camera, so later
            // fixes do not pull the map away from where the user dragged it.
            if (lastLatLng == null) {
                // When the cached location is to be used, the camera goes to the cached point,
                // with 0.0 for a missing coordinate, while lastLatLng still stores the live fix.
                val dstLatLng = if (LocationHelper.useCachedLocation()) {
                    LatLng(
                        getLastLocation()
                            ?.latitude ?: 0.0,
                        getLastLocation()
                            ?.longitude ?: 0.0
                    )
                } else {
                    currLatLng
                }
                shouldRecenter = true
                // Jumps without animation to zoom 17.5; the flag set before it makes the finished
                // move load data.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(dstLatLng, 17.5f))
                if (LocationHelper.useCachedLocation()) {
                    cityName = getLastLocation()?.city
                    mBinding.mapTv.text = cityName ?: "定位失败"
                } else {
                    // The city name is looked up in a coroutine tied to the activity lifecycle,
                    // and the title shows the failure label if no name is found.
                    lifecycleScope.launch {
                        cityName = getCityName(location.longitude, location.latitude)
                        mBinding.mapTv.text = cityName ?: "定位失败"
                    }
                }
            }
            lastLatLng = currLatLng
            // A valid fix hides the permission or GPS panel.
            hideLocationError()
        }
    }

    private fun checkLocationPermission() {
        // Clearing lastLatLng makes the next valid fix recenter and fetch the city name again.
        lastLatLng = null
        mBinding.mapTv.text = "定位失败"

        // Only the first failure moves to the default center, at zoom 17.5, and loads data there
        // directly without using shouldRecenter.
        if (isFirstLocate) {
            isFirstLocate = false
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 17.5f))
            loadSquareData(defaultLatLng.longitude, defaultLatLng.latitude)
        }
        when {
            // A missing location permission takes priority over GPS being off; if both are fine
            // the panel is left as it is.
            !PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) -> {
                showLocationError("定位权限未开启", "开启保证使用体验", "去开启", true)
            }

            !GpsUtils.isGpsEnabled() -> {
                showLocationError("GPS未开启", "开启保证使用体验", "去开启", false)
            }
        }
    }

    /**
     * Errors while hiding the panel are reported and not rethrown.
     */
    private fun hideLocationError() {
        try {
            mBinding.layoutGpsOrPermissionException.root.visibility = View.GONE
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onLocationSuccess error", e))
        }
    }

    /**
     * Fills the shared error panel; openAppSettings chooses whether its button opens this app's
     * settings page or the GPS settings.
     */
    private fun showLocationError(
        title: String,
        message: String,
        action: String,
        openAppSettings: Boolean
    ) {
        try {
            mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
            mBinding.layoutGpsOrPermissionException.tvTitle.text = title
            mBinding.layoutGpsOrPermissionException.tvDesc.text = message
            mBinding.layoutGpsOrPermissionException.btToAsk.text = action
            mBinding.layoutGpsOrPermissionException.btToAsk.setOnClickListener(object : OnViewClickListener {
                override fun onViewClick(v: View) {
                    if (openAppSettings) {
                        try {
                            // Failure to start the settings screen is swallowed.
                            startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(packageName))
                        } catch (ignored: Throwable) {
                        }
                    } else {
                        GpsUtils.openGpsSettings()
                    }
                }
            })
        } catch (e: Throwable) {
            ErrorReporter.report(
                Throwable("onShowGPSOrPermissionException error", e)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace starts before super.onCreate so it also covers the base activity's setup.
        TraceManager.startActivityTrace(javaClass.name)
        super.onCreate(savedInstanceState)
        AppInstrumentation.onActivityCreateEnd()
    }

    override fun onResume() {
        AppInstrumentation.onActivityResumeBegin(javaClass.name)
        super.onResume()
        // Forwarded after super so the map view resumes with the activity.
        mBinding.mapView.onResume()
        AppInstrumentation.onActivityResumeEnd()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onStart() {
        AppInstrumentation.onActivityStartBegin(javaClass.name)
        super.onStart()
        AppInstrumentation.onActivityStartEnd()
    }

    override fun onRestart() {
        AppInstrumentation.onActivityRestartBegin(javaClass.name)
        super.onRestart()
        AppInstrumentation.onActivityRestartEnd()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    /**
     * Syncs markers by key, e.g. markers {A, B} and new data [B, C] keep B with its tag set to the
     * new data, add C, remove A, and leave markerMap as {B, C}.
     */
    fun updateMarkers(dataList: List<SquareMarkerData>?) {
        if (dataList.isNullOrEmpty()) {
            markerMap.values.forEach {
                it.remove()
            }
            markerMap.clear()
            return
        }
        val newMarkerMap = HashMap<String?, Marker>()
        dataList.forEach {
            // An existing marker for the key is reused and given the latest data as its tag; for a
            // duplicate key the last item's data wins.
            val oldMarker = markerMap[it.key]
            if (oldMarker != null) {
                oldMarker.tag = it
                newMarkerMap[it.key] = oldMarker
            } else {
                // For a duplicate key with no old marker, only the first item gets a marker; if
                // addMarker returns null, that key gets no entry.
                if (newMarkerMap[it.key] == null) {
                    val markerView = createMarkerView(it)
                    viewModel.addMarker(aMap, it.longitude, it.latitude, markerView)
                        ?.let { marker ->
                            marker.tag = it
                            newMarkerMap[it.key] = marker
                        }
                }
            }
        }
        // Old markers whose keys are missing from the new data are removed from the map before the
        // map contents are replaced.
        markerMap.forEach {
            if (newMarkerMap[it.key] == null) {
                it.value.remove()
            }
        }
        markerMap.clear()
        markerMap.putAll(newMarkerMap)
    }

    private fun initParams() {
        try {
            val input = intent?.getStringExtra("key_input")
            input?.let {
                val param = GsonUtils.getGson().fromJson(it, ShopSquareParam::class.java)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * When the shop list is exactly the peek height but not at the top of its parent, it is
     * stretched to fill the content below its top edge, e.g. content 1600 and top 120 give 1480.
     */
    private fun adjustBottomSheetHeight() {
        val listViewHeight = mBinding.rvShop.height
        if (listViewHeight == squareBehavior.peekHeight) {
            if (mBinding.rvShop.top != 0) {
                mBinding.rvShop.layoutParams.height = mBinding.clContent.height - mBinding.rvShop.top
                mBinding.rvShop.requestLayout()
            }
        }
    }
}
