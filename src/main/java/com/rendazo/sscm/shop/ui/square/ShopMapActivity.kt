/*
 * Shows a Tencent map of shop markers whose look depends on a zoom tier (city, region or POI),
 * with a bottom sheet holding either an area card or a POI card. Camera moves set needsReload.
 * When a move finishes, onCameraChangeFinished recomputes the tier and, unless a marker is
 * selected, asks the view model for markers and staff. Three LiveData observers take the replies,
 * render markers under a mutex and bind the cards, then postBottomPanelMeasure resizes the sheet.
 * Tapping a POI-tier marker holds a selection and loads POI-around data, and tapping the map
 * outside its range drops it. Locating, city picking and POI search only move the camera and flag
 * a reload, so data loading runs through the camera-finish path.
 */
package com.rendazo.sscm.shop.ui.square

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.BackgroundLibrary
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.CityData
import com.rendazo.sscm.shop.data.Model
import com.rendazo.sscm.shop.data.ShopSquareParam
import com.rendazo.sscm.shop.data.SquareAroundCardData
import com.rendazo.sscm.shop.data.SquareMapData
import com.rendazo.sscm.shop.data.SquareMarkerData
import com.rendazo.sscm.shop.data.UpLink
import app.shop.binding.MarkerAreaBinding
import app.shop.binding.MarkerCommunityBinding
import app.shop.binding.MarkerRegionBinding
import com.rendazo.sscm.shop.databinding.ShopActivityShopMapBinding
import app.shop.binding.ShopMapPoiCardBinding
import app.shop.binding.SurroundingDataCardBinding
import com.rendazo.sscm.shop.ui.square.vm.ShopSquareStateViewModel
import com.rendazo.sscm.shop.ui.views.MapPoiCardUtil
import com.rendazo.sscm.shop.ui.views.SurroundingDataUtil
import com.rendazo.sscm.sku.ui.selector.PickerManager
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.location.bus.LinkBus
import app.common.ui.MapPickerHelper
import app.common.ui.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listeners.ViewClickListener

/**
 * Acts as its own map-loaded and camera-change listener; initMap registers both on the map.
 */
class ShopMapActivity : BaseViewBindingActivity<ShopActivityShopMapBinding>(),
    TencentMap.OnMapLoadedCallback,
    TencentMap.OnCameraChangeListener {

    companion object {
        /**
         * Zoom thresholds that also serve as tier ids in zoomLevel: a zoom of 16 or more is POI,
         * 14 up to 16 is REGION, anything lower is CITY. For example, 17.5 gives POI and 15 gives
         * REGION.
         */
        const val CITY = 8f
        const val REGION = 14f
        const val POI = 16f
        /**
         * Passed as the first argument to every EventTracker.track call in this class.
         */
        const val PAGE_ID = "10369"

        // 默认地图中心点
        private val defaultLatLng: LatLng by lazy { LatLng(22.519265, 113.92984) }
    }

    // --- 地图 ---
    private lateinit var uiSettings: UiSettings
    /**
     * Selection ring of radius 500.0. Only the POI branch of onMarkerSelected shows it; every
     * other path hides it. Map taps are tested against its center.
     */
    private lateinit var centerCircle: Circle
    private val myLocationStyle = MyLocationStyle()
    /**
     * First read in initMap, after mvMap.onCreate has run.
     */
    private val tencentMap: TencentMap by lazy { mBinding.mvMap.map }
    /**
     * Community markers from POI-around replies, kept apart from markerMap so renderMarkers never
     * diffs or clears them; a map tap outside the selection removes them.
     */
    private val overlayMarkers = arrayListOf<Marker?>()
    /**
     * Auto-locates only when location permission is held. A fix goes to applyLocatedPosition and a
     * failure to checkLocationState; bindLifecycle in init ties it to this activity.
     */
    private val locateController: MapPageLocateController by lazy {
        MapPageLocateController(
            activity = this,
            pageKey = ShopMapActivity::class.java.name,
            canAutoLocate = { PermissionHelper.hasLocationPermission(this) },
            onStart = { },
            onSuccess = { location, latLng -> applyLocatedPosition(location, latLng) },
            onFailure = { checkLocationState() }
        )
    }
    /**
     * Latest camera zoom, refreshed on each finished camera move and sent with every loadShopMap
     * call.
     */
    private var zoom = 17.5f
    /**
     * Current tier, one of CITY, REGION or POI. The start value -1 matches none, so the first
     * finished camera move always sets a tier and clearMarkersPending.
     */
    private var zoomLevel: Float = -1f
    /**
     * Set by deliberate camera moves and by the map view's move-end listener.
     * onCameraChangeFinished consumes it, loading once and resetting it.
     */
    private var needsReload = false
    private var cityName: String? = null
    /**
     * cityMutex wraps renderMarkers, which owns markerMap; poiMutex wraps renderCommunities, which
     * owns overlayMarkers.
     */
    private val cityMutex = Mutex()
    private val poiMutex = Mutex()
    /**
     * True while a POI-tier marker is selected. It blocks reloads when a camera move finishes and
     * sends any further marker tap down the POI branch.
     */
    private var markerSelected = false
    /**
     * Set when the tier changes so the next renderMarkers drops every marker, because a reused
     * marker keeps the view built for the old tier.
     */
    private var clearMarkersPending = false
    /**
     * Markers from the shop-map reply, keyed by SquareMarkerData.key. renderMarkers diffs against
     * this map and onMarkerSelected trims it.
     */
    private val markerMap = hashMapOf<Any?, Marker?>()

    // --- 底部卡片 ---
    private lateinit var squareBehavior: BottomSheetBehavior<*>
    private lateinit var viewModel: ShopSquareStateViewModel
    /**
     * Each card is inflated once and attached to cardView the first time bindData needs it; after
     * that, bindData only toggles which card is visible.
     */
    private val surroundingCardBinding by lazy { SurroundingDataCardBinding.inflate(layoutInflater) } // 失焦半区县卡
    private val poiCardBinding by lazy { ShopMapPoiCardBinding.inflate(BackgroundLibrary.inject(this)) } // 聚焦poi卡
    private var aroundCardData: SquareAroundCardData? = SquareAroundCardData()
    /**
     * upLink from the latest shop-map reply. bindData copies it into card data that arrives
     * without one.
     */
    private var upLink: UpLink? = null

    // --- 选址 ---
    private val requestSearchPoi = 1
    /**
     * Together with requestSearchPoi, this code tells the two results apart in onActivityResult.
     */
    private val requestSelectCity = 2
    /**
     * firstLocate belongs to checkLocationState and locatedOnce to applyLocatedPosition, and each
     * lets its method place the camera once. Because the two are independent, a failure followed
     * by a success can each apply the intent location.
     */
    private var firstLocate = true
    private var locatedOnce = false
    /**
     * Last located position, used as fallback coordinates when a picked city comes back without
     * its own.
     */
    private var lastLatLng: LatLng? = null
    private var modelName: String? = null

    // --- 临时 ---
    private var pendingExpand = false
    /**
     * Latest staff list, passed to every later bindData call. It stays empty until a staff reply
     * with code 0 arrives.
     */
    private var adviserList: List<AdviserData> = ArrayList()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    override fun getViewBinding(): (LayoutInflater) -> ShopActivityShopMapBinding = ShopActivityShopMapBinding::inflate

    /**
     * Sets up the map, toolbar and bottom sheet before bindLifecycle attaches the locate
     * controller, whose callbacks move the camera and write to the city button.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initParams()
        initMap(savedInstanceState)
        initToolbarActions()
        initBottomPanel()
        locateController.bindLifecycle(lifecycle)
    }

    /**
     * Registers the three reply observers. Each one treats code 401 as an expired session, code 0
     * as success and any other code as a toast of the reply's msg.
     */
    override fun initData() {
        super.initData()
        viewModel = getActivityViewModel(ShopSquareStateViewModel::class.java)
        viewModel.shopMapData.observe(this) {
            try {
                // Every reply is cast to Result2.Success. Any other value fails the cast and ends
                // in the catch, which shows the timeout toast and reports the error. A 401 posts
                // the expiry event and skips all other handling.
                if ((viewModel.shopMapData.value as Result2.Success<*>).code == 401) {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                    return@observe
                }
                if ((viewModel.shopMapData.value!! as Result2.Success<*>).code == 0) {
                    val data = (viewModel.shopMapData.value as Result2.Success<*>).data as SquareMapData?
                    upLink = data?.aroundCardData?.upLink
                    // Dispatchers.Main dispatches rather than running inline, so bindData and
                    // postBottomPanelMeasure below run before the markers are rendered.
                    lifecycleScope.launch(Dispatchers.Main) {
                        cityMutex.withLock {
                            // isCommunity is false, so each marker's look follows the current zoom
                            // tier.
                            renderMarkers(
                                viewModel.selectMapList(
                                    data
                                ), false
                            )
                        }
                    }
                    // A null radius selects the area card; adviserList is whatever the staff
                    // observer stored last.
                    bindData(data?.aroundCardData, adviserList, null)
                    // Remeasures after binding so the peek height fits the new card content.
                    postBottomPanelMeasure()
                } else {
                    ToastUtils2.showToast((viewModel.shopMapData.value as Result2.Success<*>).msg)
                }
            } catch (e: Throwable) {
                ToastUtils2.showToast("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        }
        viewModel.poiAroundData.observe(this) {
            // Pairs with showLoading in onMarkerSelected. It runs for every reply, including 401
            // and replies that fail the cast.
            dismissLoading()
            try {
                if ((viewModel.poiAroundData.value as Result2.Success<*>).code == 401) {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                    return@observe
                }
                val success = viewModel.poiAroundData.value!! as Result2.Success<*>
                if (success.code == 0) {
                    val data = success.data as SquareMapData?
                    aroundCardData = (success.data as SquareMapData?)?.aroundCardData
                    lifecycleScope.launch(Dispatchers.Main) {
                        poiMutex.withLock {
                            // Replaces the community overlay with the reply's poiRes list; a null
                            // list leaves the overlay empty.
                            renderCommunities(data?.poiRes)
                        }
                    }
                    // Radius 500 selects the POI card and matches the radius of the selection
                    // ring.
                    bindData(data?.aroundCardData, adviserList, 500)
                    postBottomPanelMeasure()
                } else {
                    aroundCardData = null
                    ToastUtils2.showToast(success.msg)
                }
            } catch (e: Throwable) {
                ToastUtils2.showToast("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        }
        viewModel.shopStaff.observe(this) {
            try {
                if ((viewModel.shopStaff.value as Result2.Success<*>).code == 401) {
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                    return@observe
                }
                if ((viewModel.shopStaff.value!! as Result2.Success<*>).code == 0) {
                    @Suppress("UNCHECKED_CAST")
                    val data = (viewModel.shopStaff.value as Result2.Success<*>).data as List<AdviserData>?
                    adviserList = data ?: arrayListOf()
                    // The staff list goes straight into the area card here. The POI card and the
                    // detail view only receive it on the next bindData call.
                    SurroundingDataUtil.bindAdviserList(surroundingCardBinding, data)
                    postBottomPanelMeasure()
                } else {
                    ToastUtils2.showToast((viewModel.shopStaff.value as Result2.Success<*>).msg)
                }
            } catch (e: Throwable) {
                ToastUtils2.showToast("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        }
    }

    // region 选址相关
    private fun initParams() {
        try {
            intent?.getStringExtra("key_input")?.let {
                GsonUtils.getGson().fromJson(it, ShopSquareParam::class.java)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * Runs on each locate failure. The first call places the camera, at the intent's coordinates
     * if present, otherwise at defaultLatLng. Every call then shows the exception view for missing
     * location permission, or else for disabled GPS, and leaves the view as it is when both are
     * fine.
     */
    private fun checkLocationState() {
        if (firstLocate) {
            firstLocate = false
            if (!applyIntentLocation()) {
                // 没有 intent 定位信息时，移动到默认位置
                tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 17.5f))
            }
        }
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showExceptionView("定位权限未开启", "开启保证使用体验", "去开启", true)
        } else if (!CommonUtils.isGpsEnabled()) {
            showExceptionView("GPS未开启", "开启保证使用体验", "去开启", false)
        }
    }

    /**
     * cityName is still null until a city is known. A failure to launch the picker is reported
     * instead of thrown.
     */
    private fun startSearchPoi() {
        try {
            startActivityForResult(
                MapPickerHelper.buildPickerIntent(this, cityName),
                requestSearchPoi
            )
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("goSearchPoiActivity error", throwable))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestSearchPoi -> {
                if (resultCode == RESULT_OK) {
                    try {
                        val poi = data?.getParcelableExtra<MapPoiItem>("key_select_location")
                        val city = data?.getStringExtra("city")
                        // A missing POI changes nothing. A missing city keeps the current area
                        // button text while the search box shows the POI title. Any exception here
                        // is swallowed.
                        if (poi != null) {
                            city?.let { mBinding.btSelectArea.text = it }
                            mBinding.tvSearch.text = poi.title
                            needsReload = true
                            tencentMap.animateCamera(
                                CameraUpdateFactory.newLatLng(
                                    LatLng(
                                        poi.latitude, poi.longitude
                                    )
                                )
                            )
                        }
                    } catch (_: Throwable) { }
                }
            }
            requestSelectCity -> {
                // resultCode isn't checked in this branch; the non-empty city test decides whether
                // anything changes.
                try {
                    val resultCity = data?.getStringExtra("key_selected_city")
                    val cityCode = data?.getStringExtra("key_selected_city_code")
                    if (!resultCity.isNullOrEmpty()) {
                        mBinding.btSelectArea.text = resultCity
                        cityName = resultCity
                        mBinding.tvSearch.text = ""
                        // postValue hands the city to communityLiveData observers asynchronously
                        // on the main thread.
                        viewModel.communityLiveData.postValue(CityData(cityCode, resultCity))
                        // Coordinates fall back to lastLatLng, or to 0.0 when nothing has been
                        // located yet. data is non-null here because resultCity was read from it.
                        val lng = data!!.getDoubleExtra("key_selected_city_lng", lastLatLng?.longitude ?: 0.0)
                        val lat = data.getDoubleExtra("key_selected_city_lat", lastLatLng?.latitude ?: 0.0)
                        val pageKey = ShopMapActivity::class.java.name
                        // Stores the chosen city and coordinates under this page's class name, the
                        // same key the locate controller was built with.
                        LocationManager.putPageCoords(pageKey, resultCity, cityCode, lat, lng)
                        needsReload = true
                        tencentMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
                    }
                } catch (throwable: Throwable) {
                    ToastUtils2.showError("切换城市失败")
                    ErrorReporter.report(Throwable("find shop map select city error", throwable))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun applyIntentLocation(): Boolean {
        // Returns false and changes nothing when the intent has no latlng extra. Otherwise it
        // jumps straight to POI zoom and flags a reload. A missing city extra leaves cityName null
        // and shows "定位失败" on the area button.
        val target = intent.getParcelableExtra<LatLng?>("latlng") ?: return false
        val city = intent.getStringExtra("city")
        needsReload = true
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, POI))
        cityName = city
        mBinding.btSelectArea.text = city ?: "定位失败"
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun applyLocatedPosition(location: MapCityLocation, latLng: LatLng) {
        lastLatLng = latLng
        if (!locatedOnce) {
            locatedOnce = true
            if (!applyIntentLocation()) {
                needsReload = true
                tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, POI))
                // The city name comes from the fix when present, otherwise from
                // LinkBus.resolveCity inside a coroutine tied to this activity. The button shows
                // "定位失败" if both are null.
                lifecycleScope.launch {
                    val name = location.city
                        ?: LinkBus.resolveCity(latLng.longitude, latLng.latitude)
                    cityName = name
                    mBinding.btSelectArea.text = cityName ?: "定位失败"
                }
            }
        }
        hideExceptionView()
    }

    /**
     * One layout serves both cases, and isPermissionType picks between the app details settings
     * screen and the location settings. The click listener is replaced on every call, so only the
     * latest case acts.
     */
    private fun showExceptionView(title: String, desc: String, button: String, isPermissionType: Boolean) {
        try {
            mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
            mBinding.layoutGpsOrPermissionException.tvTitle.text = title
            mBinding.layoutGpsOrPermissionException.tvDesc.text = desc
            mBinding.layoutGpsOrPermissionException.btToAsk.text = button
            mBinding.layoutGpsOrPermissionException.btToAsk.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    if (isPermissionType) {
                        try { startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(packageName)) } catch (e: Throwable) {}
                    } else {
                        CommonUtils.openLocationSettings()
                    }
                }
            })
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onShowGPSOrPermissionException error", throwable))
        }
    }

    private fun hideExceptionView() {
        try {
            mBinding.layoutGpsOrPermissionException.root.visibility = View.GONE
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onLocationSuccess error", throwable))
        }
    }
    // endregion

    // region 地图绘制相关
    private fun initMap(savedInstanceState: Bundle?) {
        // The map view gets onCreate here, before any map setup; its other lifecycle calls come
        // from the overrides at the end of the class.
        mBinding.mvMap.onCreate(savedInstanceState)
        with(myLocationStyle) {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_my))
            strokeWidth(0)
            // A fully transparent fill with zero stroke leaves only the icon at the user's
            // position.
            fillColor(Color.argb(0, 0, 0, 0))
            myLocationType(2)
        }
        tencentMap.setMyLocationStyle(myLocationStyle)
        uiSettings = tencentMap.uiSettings
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setTiltGesturesEnabled(false)
        tencentMap.setMyLocationEnabled(true)
        tencentMap.setOnMapLoadedCallback(this)
        tencentMap.setOnCameraChangeListener(this)
        tencentMap.setBuildingEnable(false)
        tencentMap.setTrafficEnabled(false)

        // Created once and reused. onMarkerSelected moves and shows it, and onMapLoaded centers it
        // on the starting camera target.
        centerCircle = tencentMap.addCircle(
            CircleOptions()
                .radius(500.0)
                .strokeWidth(1f)
                .strokeColor(Color.parseColor("#99347FFF"))
                .fillColor(Color.parseColor("#33347FFF"))
        )

        // Returning true marks each marker click as consumed after onMarkerSelected has handled
        // it.
        tencentMap.setOnMarkerClickListener {
            onMarkerSelected(it)
            true
        }

        // Any gesture that ends a move flags a reload for the next onCameraChangeFinished.
        mBinding.mvMap.setMoveEndListener {
            needsReload = true
        }
        mBinding.mvMap.setTouchDownListener {
        }

        // A tap outside range of the ring center, as judged by isWithinRange, drops the selection
        // and the community markers and reloads directly, since the tap moves no camera. This also
        // runs when nothing is selected, so any tap far from the last ring center reloads.
        tencentMap.setOnMapClickListener {
            if (!(viewModel.isWithinRange(it, centerCircle.center))) {
                centerCircle.isVisible = false
                markerSelected = false
                overlayMarkers.forEach { it?.remove() }
                viewModel.loadShopMap(zoom, tencentMap.projection.visibleRegion)
                viewModel.fetchShopStaff(tencentMap.cameraPosition.target)
            }
        }
        // A location already chosen through LocationManager sets the start view and the city
        // button; otherwise only the zoom is set.
        val location = LocationManager.selectedLocation.value
        location?.let {
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 17.5f))
            needsReload = true
            mBinding.btSelectArea.text = it.city
        } ?: tencentMap.moveCamera(CameraUpdateFactory.zoomTo(17.5f))
        centerCircle.isVisible = false
    }

    // 按地图层级分别处理点击的marker
    private fun onMarkerSelected(marker: Marker) {
        // The POI branch runs at POI tier or while a selection exists; lower tiers just zoom into
        // the tapped bubble. Example: tapping a region bubble at zoom 14 animates to 17.5. When
        // that finishes, updateZoomLevel switches to POI and sets clearMarkersPending, and the
        // reload replaces the bubbles with area markers.
        when {
            zoomLevel == POI || markerSelected->{ // POI
                showLoading(R.string.shop_loading)
                centerCircle.center = marker.position
                centerCircle.isVisible = true
                markerSelected = true
                //设置当前地图的中心点
                tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, POI))
                // Keys are collected and removed after the loop, because changing a HashMap while
                // iterating it throws. Every other marker within range of the tapped one is
                // removed, leaving only the tapped marker inside the ring. Tapping a marker
                // without a SquareMarkerData tag, such as a community marker, removes nothing and
                // is not tracked.
                val removedKeys = arrayListOf<Any?>()
                markerMap.forEach {
                    if (viewModel.isWithinRange(it.value?.position, marker.position) && marker.tag is SquareMarkerData) {
                        if (it.key != (marker.tag as SquareMarkerData).key) {
                            it.value?.remove()
                            removedKeys.add(it.key)
                        }
                    }
                }
                markerMap.keys.removeAll(removedKeys)
                // The reply lands in the poiAroundData observer, which dismisses the loading shown
                // above.
                viewModel.fetchPoiAround(marker.position)
                if (marker.tag is SquareMarkerData) {
                    EventTracker.track(PAGE_ID, null, "3690200", viewModel.getMarkerType(marker.tag as SquareMarkerData))
                }
            }

            else -> {
                if (zoomLevel == CITY) {
                    //市级气泡
                    EventTracker.track(PAGE_ID, null, "3690200", "3690201")
                }
                if (zoomLevel == REGION) {
                    //区级气泡
                    EventTracker.track(PAGE_ID, null, "3690200", "3690202")
                }
                // markerSelected is already false on this path, so the reload flagged here runs
                // when the zoom animation finishes.
                centerCircle.isVisible = false
                needsReload = true
                tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 17.5f))
            }
        }
    }

    private fun renderMarkers(shopMarkerData: List<SquareMarkerData>?, isCommunity: Boolean) {
        // Diffs the reply against markerMap by key, so unchanged markers are kept rather than
        // redrawn. Example: markerMap holds A and B and the reply has A and C; A is kept with its
        // tag updated, C is added and B is removed. A null or empty reply, or a pending tier
        // change, first removes every marker. A key repeated within one reply adds only one
        // marker.
        if (shopMarkerData.isNullOrEmpty() || clearMarkersPending) {
            // 地图层级变了，先移除
            clearMarkersPending = false
            markerMap.values.forEach {
                it?.remove()
            }
            markerMap.clear()
        }
        if (!shopMarkerData.isNullOrEmpty()) {
            val tempMap = hashMapOf<Any?, Marker?>()
            // 只新增
            shopMarkerData.forEach { data ->
                val tempMarker = markerMap[data.key]
                // A reused marker keeps its existing view and only its tag is refreshed.
                if (tempMarker != null) {
                    tempMarker.tag = data
                    tempMap[data.key] = tempMarker
                } else if (tempMap[data.key] == null) {
                    val addMarker = viewModel.addMarker(
                        tencentMap,
                        data.longitude,
                        data.latitude,
                        buildMarkerView(data, isCommunity)
                    )
                    addMarker?.tag = data
                    tempMap[data.key] = addMarker
                }
            }
            // 移除已经不存在的
            markerMap.forEach {
                if (tempMap[it.key] == null) {
                    it.value?.remove()
                }
            }
            markerMap.clear()
            markerMap.putAll(tempMap)
        }
    }

    private fun renderCommunities(communities: List<SquareMarkerData>?) {
        // Removes the markers already in overlayMarkers, then adds one community-style marker per
        // entry; a null list only removes.
        overlayMarkers.forEach {
            it?.remove()
        }
        communities?.forEach {
            val addMarker = viewModel.addMarker(
                tencentMap,
                it.longitude,
                it.latitude,
                buildMarkerView(it, true)
            )
            overlayMarkers.add(addMarker)
        }
    }

    override fun onMapLoaded() {
        // Centers the ring on the camera target once the map has loaded; it stays hidden until a
        // marker is selected.
        centerCircle.center = tencentMap.cameraPosition.target
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    /**
     * Runs after every camera move, whether from the user or from code. The tier is refreshed on
     * each call so clearMarkersPending is set before the reply renders. needsReload is reset
     * before loading, so one move loads once.
     */
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        cameraPosition?.let {
            zoom = it.zoom
            updateZoomLevel()
            if (needsReload && !markerSelected) {
                needsReload = false
                viewModel.loadShopMap(zoom, tencentMap.projection.visibleRegion)
                viewModel.fetchShopStaff(tencentMap.cameraPosition.target)

            }
        }
    }

    /**
     * Sets clearMarkersPending only when the tier actually changes. Example: zoom going from 15 to
     * 15.8 stays REGION and keeps the markers, while 15.8 to 16.2 crosses into POI and marks them
     * for clearing.
     */
    private fun updateZoomLevel() {
        when {
            zoom >= POI -> {
                if (zoomLevel != POI) {
                    clearMarkersPending = true
                    zoomLevel = POI
                }
            }

            zoom >= REGION -> {
                if (zoomLevel != REGION) {
                    clearMarkersPending = true
                    zoomLevel = REGION
                }
            }

            else -> {
                if (zoomLevel != CITY) {
                    clearMarkersPending = true
                    zoomLevel = CITY
                }
            }
        }
    }

    private fun buildMarkerView(shopMarkerData: SquareMarkerData, isCommunity: Boolean): View {
        // Community markers always use the community layout. Otherwise CITY, REGION and the
        // starting -1 all satisfy the first test and get the round region bubble, and POI gets the
        // area pill.
        if (isCommunity) {
            return buildCommunityMarker(shopMarkerData)
        }
        return when {
            zoomLevel <= REGION -> {
                buildRegionMarker(shopMarkerData)
            }
            zoomLevel == POI -> {
                buildAreaMarker(shopMarkerData)
            }
            else -> {
                buildAreaMarker(shopMarkerData)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun buildAreaMarker(shopMarkerData: SquareMarkerData): View {
        val binding = MarkerAreaBinding.inflate(layoutInflater)
        // Uses aoiName, falling back to thirdPartyName when aoiName is null.
        binding.tvName.text = shopMarkerData.aoiName ?: shopMarkerData.thirdPartyName
        // Only non-zero counts are listed, joined by a bar. Example: zyCount 3 and czCount 2 give
        // "在营店铺 3 | 出租店铺 2"; zyCount null and czCount 2 give "出租店铺 2"; both zero or null give an
        // empty line.
        val detail = StringBuilder()
        if (shopMarkerData.zyCount != null && shopMarkerData.zyCount != 0) {
            detail.append("在营店铺 ${shopMarkerData.zyCount}")
        }
        if (shopMarkerData.czCount != null && shopMarkerData.czCount != 0) {
            if (shopMarkerData.zyCount != null && shopMarkerData.zyCount != 0) {
                detail.append(" | ")
            }
            detail.append("出租店铺 ${shopMarkerData.czCount}")
        }
        binding.tvDetail.text = detail
        // czCount above 0 picks the first default color, and a color string in the data overrides
        // either default.
        val defaultColor = if ((shopMarkerData.czCount ?: 0) > 0) {
            "#F0FF6E47"
        } else {
            "#F0347FFF"
        }
        binding.root.background = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor(shopMarkerData.color ?: defaultColor))
            .setCornersRadius(dpToPx(19.5).toFloat())
            .build()
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun buildRegionMarker(shopMarkerData: SquareMarkerData): View {
        val binding = MarkerRegionBinding.inflate(layoutInflater)
        val defaultColor = if ((shopMarkerData.czCount ?: 0) > 0) {
            "#F0FF6E47"
        } else {
            "#F0347FFF"
        }
        binding.root.background = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(43).toFloat())
            .setSolidColor(Color.parseColor(shopMarkerData.color ?: defaultColor))
            .setStrokeWidth(dpToPx(0.5).toFloat())
            .setStrokeColor(Color.parseColor("#CCABB3C1"))
            .build()
        binding.tvName.text = shopMarkerData.name
        // Null counts show as "-" here, whereas the area marker leaves them out.
        binding.tvZyCount.text = "在营 ${shopMarkerData.zyCount ?: "-"}"
        binding.tvCzCount.text = "出租 ${shopMarkerData.czCount ?: "-"}"

        // The wrapper gives the bubble a parent, so its fixed 86 by 86 dp layout params take
        // effect.
        return FrameLayout(this).apply {
            addView(binding.root, ViewGroup.LayoutParams(dpToPx(86), dpToPx(86)))
        }
    }

    private fun buildCommunityMarker(shopMarkerData: SquareMarkerData): View {
        val binding = MarkerCommunityBinding.inflate(layoutInflater)
        binding.root.background = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(4).toFloat())
            .setSolidColor(Color.parseColor("#CCFFFFFF"))
            .setStrokeWidth(dpToPx(0.5).toFloat())
            .setStrokeColor(Color.parseColor("#CCABB3C1"))
            .build()
        binding.tvName.text = shopMarkerData.title
        // Shows the data's own tag text, defaulting to "0户"; this field is separate from
        // Marker.tag.
        binding.tvDetail.text = shopMarkerData.tag ?: "0户"

        return FrameLayout(this).apply {
            addView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
    // endregion

    // region 选址相关
    private fun initToolbarActions() {
        mBinding.ivBack.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })
        mBinding.clSearch.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                EventTracker.track(PAGE_ID, null, "3690100", "3690101")
                startSearchPoi()
            }
        })
        mBinding.btSelectArea.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                openCitySelector()
            }
        })
        // Pushes the search box below the status bar by the bar's height plus 10 dp.
        val layoutParams = mBinding.clSearch.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = BarUtils.getStatusBarHeight() + dpToPx(10)
        mBinding.clSearch.layoutParams = layoutParams
    }

    private fun openCitySelector() {
        // Sends the current cityName and key_nationwide false; the choice comes back to the
        // requestSelectCity branch of onActivityResult.
        val intent = Intent(this, SelectOpenCityActivity::class.java)
        intent.putExtra("key_selected_city", cityName)
        intent.putExtra("key_nationwide", false)
        startActivityForResult(intent, requestSelectCity)
    }
    // endregion

    // region 底部卡片相关
    private fun initBottomPanel() {
        mBinding.llLocation.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Taps are ignored while a locate is running. The callback passed in only sets
                // needsReload, leaving the data load to the camera-finish path.
                if (locateController.locating.get()) return
                locateController.moveToCurrentLocation(tencentMap, {
                    needsReload = true
                })
            }
        })
        // A clickable panel consumes touches so they don't fall through to the map underneath.
        mBinding.clBottom.isClickable = true
        // Posted so the root and search box have been laid out and their heights are known. The
        // panel leaves 10 dp below the search box, and the expanded offset is the space above the
        // panel. Example at 3x density: root 2000 px and search bottom 300 px give a height of
        // 1670 and an offset of 330.
        mBinding.clBottom.post {
            squareBehavior = BottomSheetBehavior.from(mBinding.clBottom)
            // Dragging stays off until bindData receives card data.
            squareBehavior.setDraggable(false)
            val layoutParams = mBinding.clBottom.layoutParams
            layoutParams.height = mBinding.cdlRoot.height - mBinding.clSearch.bottom - dpToPx(10)
            squareBehavior.setExpandedOffset(mBinding.cdlRoot.height - layoutParams.height)
            squareBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The first drag while the detail scroll view is hidden swaps the compact card
                    // for the detail view and sets pendingExpand, so the next state change
                    // finishes opening the sheet.
                    try {
                        val top = mBinding.clBottom.height - squareBehavior.peekHeight
                        if (mBinding.nsvBottom.visibility == View.GONE) {
                            this@ShopMapActivity.pendingExpand = true
                            mBinding.nsvBottom.visibility = View.VISIBLE
                            mBinding.cardView.visibility = View.GONE
                        }
                    } catch (throwable: Throwable) {
                        ErrorReporter.report(Throwable("mSquareBehavior onSlide failed", throwable))
                    }
                }

                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A pending expand forces STATE_EXPANDED. Reaching collapsed while the compact
                    // card is hidden swaps the compact card back in.
                    if (this@ShopMapActivity.pendingExpand) {
                        this@ShopMapActivity.pendingExpand = false
                        squareBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED)
                    }
                    if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED && mBinding.cardView.visibility != View.VISIBLE) {
                        mBinding.nsvBottom.visibility = View.GONE
                        mBinding.cardView.visibility = View.VISIBLE
                    }
                }
            })
            // Starts collapsed; postBottomPanelMeasure sets the peek height later.
            squareBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    private fun bindData(data: SquareAroundCardData?, adviserList: List<AdviserData>?, radius: Int?) {
        // A null radius selects the area card from the shop-map reply, and a non-null one selects
        // the POI card from the POI-around reply, so only one card is visible. Null data hides the
        // whole panel. The detail view is bound in both cases, and the model-picker listeners are
        // reset on each call so they read this data's consumerAbility.
        if (data != null) {
            mBinding.clBottom.isVisible = true
            squareBehavior.setDraggable(true)
            poiCardBinding.root.isVisible = radius != null
            surroundingCardBinding.root.isVisible = radius == null
            if (radius != null) {
                // A card that already has a parent is attached, so it isn't added again.
                if (poiCardBinding.root.parent == null) {
                    mBinding.cardView.addView(poiCardBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                // poi
                poiCardBinding.tvChangeModel.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        showModelPicker(ShopSquareStateViewModel.toModelList(data.consumerAbility))
                    }
                })
                // The callback opens the detail view: it swaps the views, sets pendingExpand and
                // expands the sheet.
                MapPoiCardUtil.bind(poiCardBinding, data, radius, adviserList) {
                    this@ShopMapActivity.pendingExpand = true
                    mBinding.nsvBottom.visibility = View.VISIBLE
                    mBinding.cardView.visibility = View.GONE
                    squareBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED)
                }
            } else {
                if (surroundingCardBinding.root.parent == null) {
                    mBinding.cardView.addView(surroundingCardBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                SurroundingDataUtil.bindAroundCard(surroundingCardBinding, data)
            }
            // Writes into the passed data itself, so the borrowed upLink stays on that object
            // afterwards.
            if (data.upLink == null) {
                data.upLink = upLink
            }
            mBinding.bottomDetail.bindAroundCard(data, adviserList, radius)
            mBinding.bottomDetail.onChangeModelClickListener = {
                showModelPicker(ShopSquareStateViewModel.toModelList(data.consumerAbility))
            }
        } else {
            mBinding.clBottom.isVisible = false
        }
    }



    // 动态更新选择文本
    @SuppressLint("SetTextI18n")
    private fun showModelPicker(pickerData: List<Model>?) {
        // Only op1 is used. The chosen row's name goes into modelName, and "name¥value" is shown
        // in both the POI card and the detail view. A null or empty list only shows a toast.
        if (!pickerData.isNullOrEmpty()) {
            val builder = PickerManager.createPickerBuilder(this, "选择模型", { op1, _, op3, _ ->
                try {
                    modelName = pickerData[op1].name
                    val showText = "${pickerData[op1].name}¥${pickerData[op1].value}"
                    mBinding.let {
                        poiCardBinding.spendingPowerValueTv.text = showText
                        it.bottomDetail.setSpendingPowerValue(showText)
                    }
                } catch (throwable: Throwable) {
                    ErrorReporter.report(Throwable("select model error", throwable))
                }
            }, null)
            builder.setPicker(pickerData)
            builder.show()
        } else {
            ToastUtils2.showToast("暂无模型数据")
        }
    }

    private fun postBottomPanelMeasure() {
        // Posted so it runs after the new card content is in the view tree. The card is measured
        // at its current width with free height, the peek is that height plus 23 dp, and the
        // locate button sits 10 dp above the peek. Example at 3x density: a 400 px card gives a
        // 469 px peek and a 499 px bottom margin. Every call collapses the sheet again.
        mBinding.clBottom.post {
            val width = View.MeasureSpec.makeMeasureSpec(
                mBinding.cardView.measuredWidth,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            mBinding.cardView.measure(width, heightSpec)
            squareBehavior.setPeekHeight(mBinding.cardView.measuredHeight + dpToPx(23))

            val marginParams = mBinding.llLocation.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.bottomMargin = squareBehavior.peekHeight + dpToPx(10)
            mBinding.llLocation.layoutParams = marginParams
            squareBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED)
        }
    }
    // endregion

    override fun onDestroy() {
        super.onDestroy()
        // Forwards destroy to the map view, matching the onCreate call in initMap; onPause and
        // onResume below forward the same way.
        mBinding.mvMap.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mvMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mvMap.onResume()
    }
}
