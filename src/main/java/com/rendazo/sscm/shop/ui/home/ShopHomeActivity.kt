/*
 * Shows a Tencent map with the user's location, a bottom sheet of places near the camera centre,
 * and a collapsible list of shops drawn as markers. Camera moves set pendingPoiRefresh, and
 * onCameraChangeFinished then reverse-geocodes the camera target through the view model, which
 * refills the place list. Choosing a place or the collect button leads to finishWithResult, which
 * either returns a StructAddressData to the caller or asks the view model whether the user is an
 * agent and then opens collection or a survey dialog. A saved link requests the shop list, whose
 * markers are rebuilt under markerMutex, and the first shop is selected once per load while
 * isLoadingShops is true. selectedPoiIndex, pendingPoiRefresh, isLoadingShops and selectedMarker
 * are shared by these paths.
 */
package com.rendazo.sscm.shop.ui.home

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.ShopData
import com.rendazo.sscm.shop.data.StructAddressData
import com.rendazo.sscm.shop.ui.collect.StartCollectActivity
import com.rendazo.sscm.shop.ui.collect.dialog.StartSurveyDialog
import com.rendazo.sscm.shop.ui.home.adapter.HomeShopListAdapter
import com.rendazo.sscm.shop.ui.home.adapter.PoiAdapter
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import app.shop.binding.MapScreenBinding
import app.common.ui.MapPickerHelper
import app.common.ui.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import listener.OnItemClickListener2
import listener.ViewClickListener
import org.json.JSONObject
import app.ext.ErrorReporter
import com.rendazo.android.common.utils.ScreenUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as its own map-loaded, camera-change and click listener, and onViewClick dispatches on the
 * clicked view's id.
 */
class ShopHomeActivity : CommonBaseActivity(), TencentMap.OnMapLoadedCallback, TencentMap.OnCameraChangeListener,
    ViewClickListener {

    companion object {
        /**
         * Key under which finishWithResult puts the StructAddressData returned to the caller.
         */
        const val EXTRA_DATA = "data"
        /**
         * Request code for StartCollectActivity, matched in onActivityResult to read back the
         * saved LinkData.
         */
        const val REQUEST_CODE_AGENT_START_COLLECT = 1
    }

    /**
     * Bound to R.id.cl_root in init, so every view access below needs init to have run first.
     */
    private lateinit var binding: MapScreenBinding

    private lateinit var uiSettings: UiSettings

    private val locationStyle = MyLocationStyle()
    /**
     * Lazy, so the map is fetched from the map view only after binding is assigned.
     */
    private val tencentMap by lazy { binding.mv_map.map }

    /**
     * Created in initMap with radius 1000.0 and recentred on every location fix.
     */
    private lateinit var accuracyCircle: Circle
    /**
     * Most recent fix delivered by the locate controller.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Makes only the first fix move and zoom the camera; later fixes only move the circle and hide
     * the hint.
     */
    private var locatedOnce = false

    /**
     * Taken from the first place in each new place list and passed to the search picker.
     */
    private var cityName: String? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var viewModel: ShopHomeViewModel

    // 需要对地图做位移动画，因此延后刷新POI
    private var pendingPoiRefresh = false

    /**
     * Auto-locates only while location permission is held, and a failure reloads places at the
     * camera target and shows the permission or GPS hint.
     */
    private val locateController by lazy {
        MapPageLocateController(
            activity = this,
            pageKey = ShopHomeActivity::class.java.name,
            canAutoLocate = { PermissionHelper.hasLocationPermission(this) },
            onStart = {},
            onSuccess = { _, latLng ->
                lastLatLng = latLng
                accuracyCircle.setCenter(latLng)
                if (!locatedOnce) {
                    // The first fix zooms to level 14 and sets pendingPoiRefresh, so places load
                    // for the user's spot when that camera move finishes.
                    locatedOnce = true
                    pendingPoiRefresh = true
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14F))
                }
                onLocationSuccess()
            },
            onFailure = {
                checkLocationPermission()
            }
        )
    }

    private val poiAdapter by lazy { PoiAdapter() }

    /**
     * Its rows and the shopMarkers map are kept in step by setShopListData and renderShopMarkers.
     */
    val shopListAdapter by lazy { HomeShopListAdapter() }
    private val shopListLayout by lazy { findViewById<View>(R.id.layout_shop_list) }
    private val shopRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_shop) }
    /**
     * Expanded height of the shop list, half the screen: a 2000 px screen gives 1000. It is also
     * the value compared to decide whether the list is fully shown.
     */
    private val shopListMaxHeight by lazy { (ScreenUtils.getScreenHeight(this) * 0.5f).toInt() }
    /**
     * Separates picker results from the agent-collect result, which uses 1.
     */
    private val searchRequestCode = 1000

    /**
     * Markers keyed by shopId, so a list click can find its marker. Shops without an id or
     * coordinates have no entry.
     */
    private val shopMarkers = ConcurrentHashMap<Long, Marker>()
    /**
     * Marker currently drawn with the selected icon, reset when another is chosen or markers are
     * rebuilt.
     */
    private var selectedMarker: Marker? = null
    /**
     * Once set, the automatic first-shop selection also moves the camera.
     */
    private var pendingLinkData: LinkData? = null
    /**
     * Serialises marker rebuilds when several renderShopMarkers coroutines overlap.
     */
    private val markerMutex = Mutex()
    /**
     * True from onLinkSelected until a marker is selected, and gates the automatic selection of
     * the first shop.
     */
    private val isLoadingShops = AtomicBoolean(false)
    /**
     * Index into the place list, or -1 to use the camera centre. The place adapter's listener sets
     * it and the collect button resets it.
     */
    private var selectedPoiIndex = -1

    /**
     * Running show/hide animation. It is checked to drop overlapping requests and to delay list
     * scrolling.
     */
    private var listAnimator: ValueAnimator? = null

    override fun getLayoutId(): Int {
        return R.layout.shop_activity_home
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding = MapScreenBinding.bind(findViewById(R.id.cl_root))

        // initMap runs first because it creates accuracyCircle, which the locate controller's
        // success callback recentres.
        initMap(savedInstanceState)
        initBottomSheet()
        initPoiList()
        initShopList()

        binding.view_trigger.setOnClickListener(this)
        binding.ll_location.setOnClickListener(this)
        binding.iv_back.setOnClickListener(this)
        binding.iv_menu.setOnClickListener(this)
        binding.cl_search.setOnClickListener(this)
        binding.btn_collect.setOnClickListener(this)
        // The lookup can return null, so the collapse listener is attached only when the layout
        // has that view.
        findViewById<View>(R.id.ll_shop_list_collapse)?.setOnClickListener(this)
        // Bound last, after the map and the circle exist.
        locateController.bindLifecycle(lifecycle)
    }

    override fun initData() {
        viewModel = ViewModelProviders.of(this).get(ShopHomeViewModel::class.java)

        // Replaces the place list wholesale, and a null value leaves it empty. The first item's
        // city is kept for search and the list is scrolled to the top, with errors there
        // swallowed.
        viewModel.poiItemsLiveData.observe(this, Observer {
            poiAdapter.data.clear()
            if (it != null) {
                poiAdapter.data.addAll(it)
            }
            poiAdapter.notifyDataSetChanged()
            try {
                if (poiAdapter.data.isNotEmpty()) {
                    val poiItem = poiAdapter.getItem(0)
                    cityName = poiItem?.cityName
                    binding.rv_poi.scrollToPosition(0)
                }
            } catch (_: Throwable) {
            }

        })

        viewModel.shopListResult.observe(this, Observer {
            // Code 0 with null data toasts a server error, code 401 posts 1 on the
            // "http-user-expired" bus, and any other code toasts the message.
            if (it.code == 0) {
                if (it.data == null) {
                    ToastUtils2.showShort(R.string.network_server_error)
                    return@Observer
                }
                setShopListData(it.data?.data)
            } else if (it.code == 401) {
                LiveEventBus.get<Int>("http-user-expired").post(1)
            } else {
                ToastUtils2.showShort(it.msg)
            }
        })

        // Answers the checkIfAgent call made by finishWithResult, so the loading dialog shown
        // there is dismissed whatever the code.
        viewModel.latestLiveData.observe(this, Observer {
            dismissLoading()
            when (it.code) {
                0 -> {
                    onNearbyResult(it)
                }
                401 -> LiveEventBus.get<Int>("http-user-expired").post(1)
                else -> ToastUtils2.showShort(it.msg)
            }
        })
    }

    /**
     * Uses the chosen place's name and region when selectedPoiIndex is in range. Otherwise it uses
     * the camera target with no names: after the collect button sets -1, only coordinates are
     * passed on.
     */
    private fun onNearbyResult(it: Result2.Success<Long>) {
        if (it.data == null) {
            ToastUtils2.showShort(R.string.network_server_error)
            return
        }

        val select = selectedPoiIndex
        // Only a value of exactly 1 counts as agent. Any other non-null value leads to the survey
        // dialog.
        val isAgent = it.data == 1L
        if (select in 0 until poiAdapter.itemCount) {
            val poiItem = poiAdapter.getItem(selectedPoiIndex)
            val latLng = LatLng(poiItem.latitude, poiItem.longitude)
            onReadyToCollect(
                isAgent,
                poiItem.title,
                poiItem.provinceName,
                poiItem.cityName,
                poiItem.adName,
                poiItem.snippet,
                latLng
            )
        } else {
            val latLng = tencentMap.cameraPosition.target
            onReadyToCollect(isAgent, null, null, null, null, null, latLng)
        }
    }

    /**
     * Clears the highlighted row before replacing data. A null list empties the adapter without
     * calling renderShopMarkers, so existing markers stay as they are.
     */
    private fun setShopListData(list: List<ShopData>?) {
        shopListAdapter.setSelectedPosition(-1)
        shopListAdapter.data.clear()
        list?.let {
            shopListAdapter.data.addAll(list)
            renderShopMarkers(list)
        }
        shopListAdapter.notifyDataSetChanged()
    }

    private fun hideShopList() {
        animateShopList(false)
    }

    private fun showShopList() {
        // Collapses the bottom sheet before growing the shop list.
        collapseBottomSheet()
        animateShopList(true)
    }

    private fun animateShopList(show: Boolean) {
        // A request that arrives while an animation runs is dropped rather than queued.
        if (listAnimator?.isRunning == true) {
            return
        }
        // Showing when the height already equals the maximum does nothing.
        if (show && shopListMaxHeight == shopListLayout.height) {
            return
        }
        listAnimator = if (show) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }.apply {
            duration = 300.toLong()
            addUpdateListener {
                // Height follows the animated ratio over 300 ms: a 1000 px maximum at ratio 0.25
                // gives 250 px.
                val ratio = it.animatedValue as Float
                val layoutParams = shopListLayout.layoutParams
                layoutParams.height = (shopListMaxHeight * ratio).toInt()
                // Zero is replaced by 1, so the hidden list ends at 1 px rather than 0.
                if (layoutParams.height == 0) {
                    layoutParams.height = 1
                }
                shopListLayout.requestLayout()
            }
            start()
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The map view must get onCreate before it is used, and later lifecycle calls are
        // forwarded in onResume, onPause and onDestroy.
        binding.mv_map.onCreate(savedInstanceState)
        locationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_my))
        locationStyle.strokeWidth(0)
        locationStyle.fillColor(Color.argb(0, 0, 0, 0))
        locationStyle.myLocationType(2)
        tencentMap.setMyLocationStyle(locationStyle)
        uiSettings = tencentMap.uiSettings
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setTiltGesturesEnabled(false)
        tencentMap.setMyLocationStyle(locationStyle)
        tencentMap.isMyLocationEnabled = true
        tencentMap.setOnMapLoadedCallback(this)
        tencentMap.setOnCameraChangeListener(this)
        tencentMap.setBuildingEnable(false)
        tencentMap.isTrafficEnabled = (false)
        // Accuracy overlay with no stroke, which the locate controller moves to each fix.
        accuracyCircle = tencentMap.addCircle(
            CircleOptions()
                .radius(1000.0)
                .strokeWidth(0F)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
        // Tapping a marker selects it, shows and scrolls the list and centres the camera without
        // reloading places. Returning true consumes the tap, and a null marker returns false.
        tencentMap.setOnMarkerClickListener { marker ->
            if (marker == null) return@setOnMarkerClickListener false
            onShopMarkerSelected(marker, scrollToPos = true, showPoiList = true, moveCamera = true, refreshPoi = false)
            true
        }

        // Flags a reload after a gesture ends, and onCameraChangeFinished performs it.
        binding.mv_map.setMoveEndListener {
            pendingPoiRefresh = true
        }

        // Any touch on the map collapses the bottom sheet.
        binding.mv_map.setTouchDownListener {
            collapseBottomSheet()
        }
    }

    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.cl_bottom)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                try {
                    val height = bottomSheet.height - bottomSheetBehavior.peekHeight
                    // The map and the location button move up by a third of the sheet's travel
                    // times slideOffset. For example, a 900 px sheet with peekHeight at 300 and offset
                    // 0.5 gives 600 × 0.5 / 3 = 100, so translationY is -100.
                    binding.cl_map.translationY = -(height * slideOffset / 3)
                    binding.ll_location.translationY = -(height * slideOffset / 3)
                } catch (_: Throwable) {
                }
            }

            // State changes need no handling, because onSlide drives the translations.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })

        // This is posted so that searchLayout has been measured first. For a 1000 px measured
        // height, the peek height gets 300 and the sheet height becomes 600.
        binding.cl_root.post {
            try {
                bottomSheetBehavior.setPeekHeight((binding.cl_root.measuredHeight * 0.3f).toInt())
                val layoutParams = binding.cl_bottom.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.height = (binding.cl_root.measuredHeight * 0.6f).toInt()
                binding.cl_bottom.layoutParams = layoutParams
                // Posted again so the map is remeasured after the sheet's new height is applied.
                binding.cl_bottom.post {
                    try {
                        val params = binding.cl_map.layoutParams
                        // The map's height becomes its measured height minus the peek height plus
                        // 10 dp. For example, 1000 px minus a 300 px peek gives 700 px plus the 10
                        // dp converted to pixels. Failures are swallowed and the map keeps its
                        // size.
                        val marginHeight = binding.cl_map.measuredHeight - bottomSheetBehavior.peekHeight
                        params.height = marginHeight + SizeUtils.dp2px(10f)
                        binding.cl_map.layoutParams = params
                    } catch (_: Throwable) {
                    }
                }
            } catch (_: Throwable) {
            }
        }
    }

    private fun initPoiList() {
        binding.rv_poi.adapter = poiAdapter
        binding.rv_poi.layoutManager = LinearLayoutManager(applicationContext)
        poiAdapter.setEmptyView(R.layout.shop_layout_no_content)
        // Tapping a row only pans the map to that place and doesn't end the page.
        poiAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val poiItem: MapPoiItem = poiAdapter.getItem(position)
                onPoiSelected(poiItem)
            }
        })
        // The adapter reports a row index here. Storing it makes finishWithResult and
        // onNearbyResult use that place's details.
        poiAdapter.listener = {
            selectedPoiIndex = it
            finishWithResult()
        }
    }

    private fun initShopList() {
        shopRecyclerView.adapter = shopListAdapter
        shopRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        shopListAdapter.setEmptyView(R.layout.shop_layout_no_content)
        // Highlights the tapped row, then selects its marker with a POI refresh so places reload
        // at the shop. Rows without a shopId or a marker are only highlighted.
        shopListAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                shopListAdapter.setSelectedPosition(position)
                val shopId = shopListAdapter.getItem(position).shopId
                shopId?.let {
                    shopMarkers[shopId]?.let {
                        onShopMarkerSelected(it, scrollToPos = false, showPoiList = true, moveCamera = true, refreshPoi = true)
                    }
                }
            }
        })
    }

    private fun checkLocationPermission() {
        // Places reload at the camera target before any hint, so they refresh even when permission
        // is missing.
        loadNearbyShops()
        // The permission hint takes priority, and the GPS hint can appear only once permission is
        // granted.
        if (!isLocationPermissionGranted()) {
            showPermissionHint("定位权限未开启", "开启保证使用体验", "去开启", true)
            return
        }
        // 检查GPS是否开启
        if (!CommonUtils.isGpsEnabled()) {
            showPermissionHint("GPS未开启", "开启保证使用体验", "去开启", false)
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        // Passing two permissions requires both to be granted.
        return PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun onLocationSuccess() {
        try {
            // 定位成功后隐藏权限/GPS提示
            binding.layout_gps_or_permission_exception.root.visibility = View.GONE
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onLocationSuccess error", e))
        }
    }

    private fun onPoiSelected(item: MapPoiItem?) {
        // The address is built only for the log. With snippet "Road 5" and province "P" not at its
        // start, the result is "P" + city + district + "Road 5". An empty snippet gives an empty
        // string.
        val fullAddress = item?.let {
            val snippet = it.snippet
            val provinceName = it.provinceName
            // 地址未以省份开头时补全省市区
            val prefix = if (!snippet.isNullOrEmpty() && !provinceName.isNullOrEmpty() && !snippet.startsWith(provinceName)) {
                provinceName + it.cityName + it.adName
            } else {
                ""
            }
            prefix + (snippet ?: "")
        }
        LogUtils.d("onPoiSelected item=$fullAddress")
        // 移动地图
        try {
            // Pans without setting pendingPoiRefresh here, so this path does not itself reload the
            // place list.
            item?.let {
                val latLng = LatLng(item.latitude, item.longitude)
                tencentMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        } catch (_: Throwable) {
        }
    }

    private fun onReadyToCollect(isAgent: Boolean, shopName: String?, province: String?, city: String?, region: String?, address: String?, latLng: LatLng) {
        LogUtils.d("onReadToCollectShop with shopName=$shopName, shopLatLng=$latLng")
        // Agents get a structured address without the street text and a StartCollectActivity
        // launched for a result. Others get a survey dialog whose saved link is handled by
        // onLinkSelected.
        if (isAgent) {
            val data = StructAddressData(
                longitude = latLng.longitude,
                latitude = latLng.latitude,
                name = shopName,
                province = province,
                city = city,
                region = region
            )
            StartCollectActivity.launch(this, data, REQUEST_CODE_AGENT_START_COLLECT)
        } else {
            StartSurveyDialog.newInstance(shopName, address, latLng).apply {
                setListener(object : StartSurveyDialog.OnSurveySavedListener {
                    override fun onSurveySaved(linkData: LinkData) {
                        onLinkSelected(linkData)
                    }
                })
            }.show(supportFragmentManager, "StartSurveyDialog")
        }
    }

    private fun onLinkSelected(linkData: LinkData?) {
        // Storing the link makes the automatic selection after loading move the camera, and the
        // flag makes that selection happen.
        pendingLinkData = linkData
        isLoadingShops.set(true)
        requestShopList()
    }

    private fun showPermissionHint(title: String, desc: String, button: String, isPermissionType: Boolean) {
        try {
            binding.layout_gps_or_permission_exception.root.visibility = View.VISIBLE
            binding.layout_gps_or_permission_exception.root.findViewById<TextView>(R.id.tv_hint_1).text = title
            binding.layout_gps_or_permission_exception.root.findViewById<TextView>(R.id.tv_hint_2).text = desc
            binding.layout_gps_or_permission_exception.root.findViewById<TextView>(R.id.bt_to_ask).text = button
            // The button's listener is replaced on each call. isPermissionType chooses between the
            // app's settings page and the location settings.
            binding.layout_gps_or_permission_exception.root.findViewById<View>(R.id.bt_to_ask).setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    if (isPermissionType) {
                        try {
                            startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(packageName)) // 跳转到app设置
                        } catch (_: Throwable) {
                        }
                    } else {
                        CommonUtils.openLocationSettings() // 跳转到gps设置
                    }
                }
            })
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShowGPSOrPermissionException error", e))
        }
    }

    private fun renderShopMarkers(list: List<ShopData>) {
        // Markers are rebuilt on the main thread under markerMutex, and selection then runs on
        // Main.
        lifecycleScope.launch(Dispatchers.Main) {
            markerMutex.withLock {
                // The old selection and every marker are removed before re-adding, so markers
                // match the new list only.
                selectedMarker?.remove()
                selectedMarker = null
                shopMarkers.forEach { (_, marker) ->
                    marker.remove()
                }
                shopMarkers.clear()
                list.forEach {
                    // Shops missing an id or either coordinate get no marker, and their rows
                    // cannot select one.
                    if (it.shopId == null || it.latitude == null || it.longitude == null) {
                        return@forEach
                    }
                    val marker = tencentMap.addMarker(
                        MarkerOptions(LatLng(it.latitude!!, it.longitude!!))
                            .anchor(0.5f, 0.5f)
                            .zIndex(1f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_icon_marker_normal))
                    )
                    // The ShopData tag lets onShopMarkerSelected find the row with indexOf, which
                    // compares by equality.
                    marker.tag = it
                    shopMarkers[it.shopId!!] = marker
                }
            }

            withContext(Dispatchers.Main) {
                // 尝试默认选中第一项
                if (shopListAdapter.itemCount > 0 && isLoadingShops.get()) {
                    try {
                        val shopId = shopListAdapter.getItem(0).shopId
                        if (shopId != null) {
                            shopMarkers[shopId]?.let { marker ->
                                onShopMarkerSelected(marker,
                                    scrollToPos = true,
                                    showPoiList = true,
                                    moveCamera = pendingLinkData != null,
                                    refreshPoi = false)
                            }
                        }

                    } catch (_: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * The flags let marker taps, list clicks and automatic selection share one routine with
     * different side effects. Any exception is reported, not thrown.
     */
    private fun onShopMarkerSelected(
        shopMarker: Marker,
        scrollToPos: Boolean,
        showPoiList: Boolean,
        moveCamera: Boolean,
        refreshPoi: Boolean
    ) {
        try {
            // 显示门店列表
            if (showPoiList) {
                showShopList()
            }
            // 取消上次选中
            selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.shop_icon_marker_normal))
            selectedMarker?.setZIndex(1f)
            // 设置选中状态
            shopMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.shop_icon_marker_selected))
            shopMarker.setZIndex(2f)
            selectedMarker = shopMarker

            // 移动地图
            if (moveCamera) {
                if (refreshPoi) {
                    // Set before animating, so the finished move reloads places at the shop.
                    pendingPoiRefresh = true
                }
                tencentMap.animateCamera(CameraUpdateFactory.newLatLng(shopMarker.position))
            }
            // 门店列表选中
            val data = shopMarker.tag as? ShopData
            // A missing or non-ShopData tag yields -1, which skips list highlighting and
            // scrolling.
            val position = shopListAdapter.data.indexOf(data)
            if (position in 0 until shopListAdapter.itemCount) {
                if (shopListAdapter.getSelectedPosition() != position) {
                    shopListAdapter.setSelectedPosition(position)
                }

                if (scrollToPos) {
                    val animator = listAnimator
                    // While the show animation runs, scrolling waits 300 ms, matching the
                    // animation length, so it applies to the grown list.
                    if (animator != null && animator.isRunning) {
                        shopListLayout.postDelayed({ scrollShopListTo(position) }, 300L)
                    } else {
                        scrollShopListTo(position)
                    }
                }
            }
            // Cleared after the first selection, so later renders don't auto-select again.
            if (isLoadingShops.get()) {
                isLoadingShops.set(false)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShopMarkerSelected failed", e))
        }
    }

    private fun scrollShopListTo(position: Int) {
        try {
            // 将选中项滚动到列表顶部
            shopRecyclerView.scrollToPosition(position)
            (shopRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShopRvScrollToPosition error", e))
        }
    }

    private fun requestShopList() {
        // Sends page 1 with size -1 as a JSON string. Results come back through shopListResult.
        val param = JSONObject().apply {
            put("current", 1)
            put("size", -1)
        }
        viewModel.getShopList(param.toString())
    }

    override fun onMapLoaded() {}
    override fun onCameraChange(cameraPosition: CameraPosition?) {}

    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        // The flag is cleared before loading, so only moves that set it trigger a reload.
        if (cameraPosition != null && pendingPoiRefresh) {
            pendingPoiRefresh = false
            loadNearbyShops()
        }
    }

    private fun loadNearbyShops() {
        // Reverse-geocodes the camera centre. Results arrive through poiItemsLiveData.
        val position = tencentMap.cameraPosition.target
        viewModel.resolveLocationByRegeo(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == searchRequestCode) {
            // 搜索地点
            try {
                if (resultCode == RESULT_OK) {
                    // A chosen search place pans the map, flags a reload there and expands the
                    // sheet. A cancelled or empty result changes nothing.
                    val poiItem: MapPoiItem? = data?.getParcelableExtra("key_select_location")
                    if (poiItem != null) {
                        pendingPoiRefresh = true
                        tencentMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(poiItem.latitude, poiItem.longitude)))
                        expandBottomSheet()
                    }
                }
            } catch (_: Throwable) {
            }
        } else {
            // 代理采集返回
            try {
                // Only an OK result carrying a LinkData under "data" starts the shop load. Other
                // request codes are ignored.
                if (requestCode == REQUEST_CODE_AGENT_START_COLLECT && resultCode == RESULT_OK) {
                    val linkData : LinkData? = data?.getParcelableExtra("data")
                    if (linkData != null) {
                        onLinkSelected(linkData)
                    }
                }
            } catch (_: Throwable) {
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.view_trigger -> collapseBottomSheet()
            R.id.ll_location -> {
                // Taps are ignored while a location request is in progress. The callback flags a
                // reload once the camera reaches the user.
                if (locateController.locating.get()) return
                locateController.moveToCurrentLocation(tencentMap, { pendingPoiRefresh = true })
            }
            R.id.iv_back -> onBackPressed()
            R.id.iv_menu -> {
                // Exact comparison with the maximum height, so a list stopped mid-animation is
                // shown, not hidden.
                if (shopListMaxHeight == shopListLayout.height) {
                    hideShopList()
                } else {
                    showShopList()
                }
            }
            R.id.ll_shop_list_collapse -> {
                hideShopList()
            }
            R.id.cl_search -> {
                goSearchPoiActivity(cityName)
            }
            R.id.btn_collect -> {
                // Reset to -1 so the camera centre is used instead of an earlier place choice.
                selectedPoiIndex = -1
                finishWithResult()
            }
        }
    }

    private fun collapseBottomSheet() {
        // The state is set only when it differs, and the expand helper below follows the same
        // rule.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    private fun expandBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun finishWithResult() {
        // Opened by the SHOP_COLLECT_HOME link rather than as a picker for a result: collecting starts here.
        if (callingActivity == null) {
            showLoading(R.string.shop_loading)
            viewModel.checkIfAgent()
            return
        }
        // With a caller present, an in-range index such as 2 of 5 places returns that place with
        // its region names, and -1 returns only the camera target's coordinates.
        val bundle: StructAddressData
        val select = selectedPoiIndex
        if (select in 0 until poiAdapter.itemCount) {
            val item = poiAdapter.getItem(selectedPoiIndex)
            val latLng = LatLng(item.latitude, item.longitude)
            bundle = StructAddressData(
                name = item.title,
                longitude = latLng.longitude,
                latitude = latLng.latitude,
                province = item.provinceName,
                city = item.cityName,
                region = item.adName,
            )
        } else {
            val latLng = tencentMap.cameraPosition.target
            bundle = StructAddressData(
                longitude = latLng.longitude,
                latitude = latLng.latitude,
                name = null,
                province = null,
                city = null,
                region = null
            )
        }

        val intent = Intent().apply {
            putExtra(EXTRA_DATA, bundle)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun goSearchPoiActivity(cityName: String?) {
        val requestCode = searchRequestCode
        try {
            // The picker is seeded with the city of the current first place, and its result
            // returns under searchRequestCode.
            startActivityForResult(
                MapPickerHelper.buildPickerIntent(this, cityName),
                requestCode
            )
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("goSearchPoiActivity error", e))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Map lifecycle calls follow the activity's, keeping the map view in step with the page.
        binding.mv_map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.mv_map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mv_map.onPause()
    }
}
