/*
 * Runs the point radar screen. It loads the page configuration from PointRadarViewModel, builds
 * the tabs, and lets the user pick either a region, drawn as polygons, or a centre point with a
 * radius, drawn as a circle that follows the camera. Camera moves, location fixes and the point
 * picker lead to fetchAt or selectPoi, while the region picker leads to
 * viewModel.getPolygonDataByRegion; results come back through the four LiveData observers
 * registered in observeViewModel. Two shared flags steer that loop: pendingCameraRefresh lets the
 * next finished camera move fetch at the camera target, and skipPoiSelect makes one selectPoi call
 * stop early. The confirm button adds the current tab's state to the configured link as query
 * parameters and posts it on the "link" bus channel.
 */
package com.rendazo.sscm.sku.ui.radar

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.MapComponent
import com.rendazo.android.common.data.MapConfig
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.sku.R
import com.rendazo.sscm.sku.adapter.PointRadarTabAdapter
import com.rendazo.sscm.sku.adapter.RadiusAdapter
import com.rendazo.sscm.sku.data.LocationDataV2
import com.rendazo.sscm.sku.data.MultiLevelData
import com.rendazo.sscm.sku.data.PVC
import com.rendazo.sscm.sku.data.PointRadarData
import com.rendazo.sscm.sku.data.RadiusData
import com.rendazo.sscm.sku.data.RegionInput
import com.rendazo.sscm.sku.data.SearchSurroundingBusinessDistrictData
import app.sku.databinding.PointRadarIntroduceLayerBinding
import app.sku.databinding.PointRadarActivityBinding as SkuPointRadarActivityBinding
import com.rendazo.sscm.sku.ui.selector.PickerManager
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.spToPx
import app.common.ui.LocationPickDispatcher
import app.common.ui.MapPickerHelper
import app.common.ui.PermissionHelper
import imageloader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import ralreno.SpacingItemDecoration
import analytics.EventTracker
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("NotifyDataSetChanged")
class PointRadarActivity : BaseViewBindingActivity<SkuPointRadarActivityBinding>(), TencentMap.OnCameraChangeListener,
    TencentMap.OnMapLoadedCallback, PickerManager.OnProvinceCityAreaSelectListener {
    companion object {
        /**
         * Page and module IDs passed to EventTracker.trackClick here and in ExampleClickListener,
         * so changing them changes how every tracked click on this page is recorded.
         */
        const val PAGE_ID = "10309"
        const val MODULE_ID = "3090100"
    }

    /**
     * Last page configuration applied. It stays null until the first successful load, and
     * inflatePhotoCard reads its slide from here.
     */
    private var pointRadarData: PointRadarData? = null
    /**
     * Type of the selected tab, either "location" or "region" once bindTabs has run, and null when
     * no tab qualified. applyLocationData, applyPvcData and openButtonLink check it to choose
     * region or point behaviour.
     */
    private var regionType: String? = null
    /**
     * Latest region details, from either a location result or a region picker result. selectTab
     * redraws its areaShapeList, and openButtonLink reads its province, city and region.
     */
    private var locationData: LocationDataV2? = null
    /**
     * Selected radius option. The first option is set here the first time a non-region tab is
     * selected, and list taps replace it; its code becomes the radius query parameter.
     */
    private var radiusData: RadiusData? = null
    private var radiusAdapter: RadiusAdapter? = null
    /**
     * One-shot flag. While it is true, the next selectPoi call updates the centre text and map
     * config, clears the flag and returns without moving the camera or calling viewModel.location.
     * It is set before fetching at a polygon centre, and cleared by a requested camera refresh and
     * by the point picker.
     */
    private var skipPoiSelect: Boolean = false
    /**
     * Introduction card binding, inflated the first time the card is shown and reused after that.
     */
    private var photoBinding: PointRadarIntroduceLayerBinding? = null
    /**
     * Created on demand by getMapConfigValue. It holds the last selected point's search text and
     * coordinates for the point picker and the confirm link.
     */
    private var mapConfigValue: MapConfigValue? = null
    private val myLocationStyle = MyLocationStyle()
    /**
     * Resolved on first use, so it must not be read before the view binding exists.
     */
    private val tencentMap by lazy { mBinding.mvMap.map }
    private lateinit var uiSettings: UiSettings
    /**
     * Created in initMap. onCameraChange, selectTab and the radius list all use it, so initMap
     * must run before any of them.
     */
    private lateinit var centerCircle: Circle
    private var currentLocation: LatLng? = null
    /**
     * Ensures only the first successful fix moves the camera; later fixes only update
     * currentLocation.
     */
    private var hasMovedToLocation = false
    /**
     * Set when a camera move should trigger a fetch. onCameraChangeFinished clears it, so only the
     * next finished move after a request fetches.
     */
    private var pendingCameraRefresh = false

    /**
     * Created lazily when init binds it to the lifecycle. Auto-locate runs only with location
     * permission. On failure, checkLocationPermission fetches at the current camera target and
     * shows the matching hint.
     */
    private val locateController: MapPageLocateController by lazy {
        MapPageLocateController(
            activity = this,
            pageKey = PointRadarActivity::class.java.name,
            canAutoLocate = { PermissionHelper.hasLocationPermission(this) },
            onStart = {},
            onSuccess = { _, latLng ->
                currentLocation = latLng
                hideGpsException()
                if (!hasMovedToLocation) {
                    hasMovedToLocation = true
                    // Makes the camera move below trigger a fetch at the located point once it
                    // finishes.
                    pendingCameraRefresh = true
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
                }
            },
            onFailure = { checkLocationPermission() }
        )
    }

    /**
     * Returns the same MapConfigValue every time and creates it on the first call. openButtonLink
     * reads the field directly instead, so it sees null, and sends an empty poiName, until
     * something has called this.
     */
    private fun getMapConfigValue(): MapConfigValue {
        if (mapConfigValue == null) {
            mapConfigValue = MapConfigValue()
        }
        return mapConfigValue!!
    }

    /**
     * Registered as a field initializer, so registration happens during construction and before
     * the activity starts, as the AndroidX result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LocationPickDispatcher.dispatchResult(this, it)
        }

    override fun getViewBinding(): (LayoutInflater) -> SkuPointRadarActivityBinding {
        return SkuPointRadarActivityBinding::inflate
    }

    /**
     * Order matters here. initMap creates centerCircle and sets up the map before observeViewModel
     * registers handlers that reach it through selectTab and renderPolygon. observeViewModel also
     * assigns the lateinit viewModel that reload uses.
     */
    override fun init(savedInstanceState: Bundle?) {
        LocationPickDispatcher.registerLauncher(this, activityResultLauncher)
        super.init(savedInstanceState)
        initView()
        initMap(savedInstanceState)
        locateController.bindLifecycle(lifecycle)
        observeViewModel()
        reload()
    }

    /**
     * Each lifecycle step is forwarded to the map view by hand; restoreInstanceState in initMap is
     * the matching restore step.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mvMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mvMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mvMap.onDestroy()
    }

    override fun onMapLoaded() {
    }

    /**
     * Called while the camera moves. It keeps the radius circle centred on the camera target so
     * the circle tracks the map during panning.
     */
    override fun onCameraChange(position: CameraPosition?) {
        position?.let {
            centerCircle.center = it.target
        }
    }

    /**
     * Fetches only when a refresh is pending, which happens after moveEndListener, the first
     * location fix or startLocation asked for one. It reads the live camera target, and the
     * callback's position only gates on non-null. Clearing skipPoiSelect lets the resulting
     * selectPoi call act fully.
     */
    override fun onCameraChangeFinished(position: CameraPosition?) {
        position?.let {
            if (pendingCameraRefresh) {
                pendingCameraRefresh = false
                skipPoiSelect = false
                val target = tencentMap.cameraPosition.target
                fetchAt(target)
            }
        }
    }

    /**
     * The four LiveData streams are observed with this activity as owner, so the handlers run only
     * while it is at least started.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(PointRadarViewModel::class.java)
        viewModel.getPointRadarData().observe(this, ::handleRadarResult)
        viewModel.getLocationData().observe(this, ::handleLocationResult)
        viewModel.getPoiItems().observe(this, ::handlePoiList)
        viewModel.getPolygonData().observe(this, ::handlePvcResult)
    }

    private lateinit var viewModel: PointRadarViewModel

    /**
     * Clears any failure state, shows the loading view and asks for the page configuration;
     * handleRadarResult ends the loading state. The reload button also calls this.
     */
    private fun reload() {
        setPageState(false, -1)
        setLoading(true)
        viewModel.loadPointRadarData()
    }

    /**
     * setLoading(false) must run first, because it resets the page state to NONE and setPageState
     * can then show a failure. Code 0 with data applies the data. Code 0 without data shows the
     * server error toast and the failure view. Code 401 only posts on the user-expired channel.
     * Any other code shows the server message and the failure view.
     */
    private fun handleRadarResult(result: Result2.Success<PointRadarData?>) {
        setLoading(false)
        when (result.code) {
            0 -> {
                val data = result.data
                if (data != null) {
                    setPageState(false, -1)
                    applyRadarData(data)
                } else {
                    ToastUtils2.showToast(R.string.network_server_error)
                    setPageState(true, result.code)
                }
            }

            401 -> LiveEventBus.get<Any>("http-user-expired").post(1)

            else -> {
                ToastUtils2.showToastMessage(result.msg)
                setPageState(true, result.code)
            }
        }
    }

    /**
     * Only code 0 with data is applied and only 401 is forwarded; other codes and null data leave
     * the screen unchanged.
     */
    private fun handleLocationResult(data: Result2.Success<LocationDataV2?>) {
        when (data.code) {
            0 -> {
                data.data?.let { applyLocationData(it) }
            }

            401 -> LiveEventBus.get<Any>("http-user-expired").post(1)
        }
    }

    /**
     * Only the first item is used, and the camera is not moved; an empty list changes nothing.
     */
    private fun handlePoiList(items: List<MapPoiItem>) {
        if (items.isNotEmpty()) {
            selectPoi(items[0], false)
        }
    }

    /**
     * The first half of the pair is the picker selection that the shapes belong to, so
     * applyPvcData can rebuild the region names next to them. Codes other than 0 and 401 are
     * ignored.
     */
    private fun handlePvcResult(value: Pair<PVC, Result2.Success<List<SearchSurroundingBusinessDistrictData>>>) {
        val result = value.second
        when (result.code) {
            0 -> {
                result.data?.let { applyPvcData(value.first, it) }
                    ?: LogUtils.error("handlePolygonData: data is null")
            }

            401 -> LiveEventBus.get<Any>("http-user-expired").post(1)
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // Restores the map view's saved state before any other map setup.
        mBinding.mvMap.restoreInstanceState(savedInstanceState)
        // The custom icon replaces the default location marker, and the zero stroke with a fully
        // transparent fill draws nothing around it.
        myLocationStyle.apply {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_my))
            strokeWidth(0)
            fillColor(Color.argb(0, 0, 0, 0))
            myLocationType(2)
        }
        tencentMap.setMyLocationStyle(myLocationStyle)
        //获取地图中的UiSettings对象
        uiSettings = tencentMap.uiSettings
        //隐藏缩放控件
        uiSettings.setZoomControlsEnabled(false)
        //不允许显示俯视
        uiSettings.setTiltGesturesEnabled(false)
        //定位显示
        tencentMap.setMyLocationStyle(myLocationStyle)
        //设置定位图层显示
        tencentMap.setMyLocationEnabled(true)
        // 地图加载完成初始化回调
        tencentMap.setOnMapLoadedCallback(this)
        // 地图改变回调
        tencentMap.setOnCameraChangeListener(this)
        // Buildings and traffic are turned off, which leaves the base map under the overlays.
        tencentMap.setBuildingEnable(false)
        tencentMap.setTrafficEnabled(false)

        //中心的圆初始化
        centerCircle =
            tencentMap.addCircle(
                CircleOptions().radius(1000.0).strokeWidth(0f)
                    .fillColor(Color.parseColor("#2B347FFF"))
            )

        // 地图静止
        mBinding.mvMap.moveEndListener = {
            pendingCameraRefresh = true
        }
    }

    /**
     * The top bar is hidden while loading and shown again afterwards. Leaving the loading state
     * always resets the page state to NONE.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
            mBinding.barLayout.visibility = View.GONE
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
            mBinding.barLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Code -9999 selects the no-network view and any other failure code selects the generic
     * failure view; isFailed false clears both.
     */
    private fun setPageState(isFailed: Boolean, code: Int) {
        if (isFailed) {
            if (code == -9999) {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun initView() {
        // Pads the bar by the status bar height so its content starts below the status bar.
        mBinding.barLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding.backIv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                finish()
            }

        })
        mBinding.pointRadarIntroductIv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                showPhotoCard()
            }

        })

        mBinding.llLocation.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                startLocation()
            }

        })

        mBinding.pageStateLayout.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                reload()
            }
        })

        // Opens the province/city/area picker with this activity as listener, so the choice
        // arrives in onSelect.
        mBinding.regionInputLayout.locationTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                PickerManager.requestShowProvinceCityAreaPicker(
                    this@PointRadarActivity,
                    this@PointRadarActivity,
                    null
                )
            }

        })
    }

    /**
     * True until the first applyLocationData call made while the region tab is active; only that
     * call fits the camera to the shapes.
     */
    private var initialFit = true

    /**
     * The lock guards the overlay list inside renderPolygon. overlays holds every polygon drawn so
     * that the next render can remove it, and the copy-on-write list allows removal while it is
     * being iterated.
     */
    private val lock: Any = Any()
    private val overlays: MutableList<Any> = CopyOnWriteArrayList()


    /**
     * Stores the result and updates the region label on every call, but draws shapes only on the
     * region tab. On the first such call it also fits the camera and fetches at the shapes' centre
     * with skipPoiSelect set.
     */
    private fun applyLocationData(data: LocationDataV2) {
        locationData = data
        mBinding.regionInputLayout.locationTv.text = data.regionText
        if (regionType == "region") {
            // also returns the old value before clearing it, so the first call gets true and every
            // later call gets false.
            val shouldFit = initialFit.also { initialFit = false }
            val areaList = data.areaShapeList
            renderPolygon(areaList, shouldFit)
            if (shouldFit && !areaList.isNullOrEmpty()) {
                val center = centerOfAreas(areaList)
                if (center != null) {
                    if (center.latitude == 0.0 || center.longitude == 0.0) return
                    // Set before fetching so the next selectPoi call only updates the text and map
                    // config instead of calling viewModel.location again.
                    skipPoiSelect = true
                    fetchAt(center)
                }
            }
        }
    }

    /**
     * Builds a LocationDataV2 from the picker selection and the returned shapes, so later code
     * reads region data the same way whatever its source. Unlike applyLocationData, it fits the
     * camera on every call. Off the region tab it only stores the data and label, and selectTab
     * draws the shapes later.
     */
    private fun applyPvcData(pvc: PVC, list: List<SearchSurroundingBusinessDistrictData>) {
        val data = LocationDataV2(
            provinceCode = pvc.provinceCode,
            provinceName = pvc.provinceName,
            regionCode = pvc.regionCode,
            regionName = pvc.regionName,
            cityCode = pvc.cityCode,
            cityName = pvc.cityName,
            areaShapeList = list
        )
        locationData = data
        mBinding.regionInputLayout.locationTv.text = data.regionText
        if (regionType == "region") {
            renderPolygon(list, true)
            val center = centerOfAreas(list)
            if (center != null) {
                // A centre with a zero latitude or longitude stops here, after the shapes are
                // drawn but before any fetch.
                if (center.latitude == 0.0 || center.longitude == 0.0) return
                skipPoiSelect = true
                fetchAt(center)
            }
        }
    }

    /**
     * Fills the header, images and description from the configuration. It then hides both input
     * panels until selectTab shows one.
     */
    private fun applyRadarData(data: PointRadarData) {
        pointRadarData = data
        mBinding.titleTv.text = data.top
        mBinding.subTitleTv.text = data.banner
        val imageLoader = ImageLoader
        imageLoader.loadImage(this, data.radarIcon, mBinding.pointRadarIntroductIv)
        imageLoader.loadImage(this, data.firstIcon, mBinding.step1Iv)
        mBinding.scanAreaTv.text = data.title
        data.example?.let { example ->
            imageLoader.loadImage(this, example.image, mBinding.viewExampleIv)
            mBinding.viewExampleIv.setOnClickListener(ExampleClickListener(example))
        }
        // 描述文案：desc + locationDesc
        val descBuilder = StringBuilder()
        // Empty parts are skipped and a newline is added only between two parts: desc "A" with
        // locationDesc "B" gives "A\nB", and locationDesc alone gives "B".
        data.desc?.takeIf { it.isNotEmpty() }?.let { descBuilder.append(it) }
        data.locationDesc?.takeIf { it.isNotEmpty() }?.let {
            if (descBuilder.isNotEmpty()) descBuilder.append('\n')
            descBuilder.append(it)
        }
        mBinding.tipTv.text = descBuilder.toString()
        mBinding.regionInputLayout.root.visibility = View.GONE
        mBinding.radiusInputLayout.root.visibility = View.GONE
        // Only tabs of type location or region are kept, in their original order. If none remain,
        // no tabs are bound, regionType stays null and both panels stay hidden.
        val canShow = data.regionInput?.filter { it.type == "location" || it.type == "region" }
        if (!canShow.isNullOrEmpty()) {
            val list = arrayListOf<RegionInput>()
            list.addAll(canShow)
            bindTabs(list)
        }
        mBinding.confirmBtn.text = data.button?.name
        // Errors while building the link are reported, not rethrown.
        mBinding.confirmBtn.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                try {
                    openButtonLink(data)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("PointRadar: confirm error", e))
                }
            }
        })
    }

    /**
     * Does nothing when the button, its link or the link's url is null. The query carries type
     * from regionType. The region tab adds province, city and region names and codes from
     * locationData. Any other tab adds the camera target's coordinates, the last POI name and the
     * selected radius code. Missing values become empty strings.
     */
    private fun openButtonLink(data: PointRadarData) {
        data.button?.link?.let { link ->
            // 在副本上拼接参数，不改动原始链接
            val linkData = link.copy()
            linkData.url?.let { url ->
                val uriBuilder = Uri.parse("").buildUpon()
                uriBuilder.appendQueryParameter("type", regionType)
                if (regionType == "region") {
                    val provinceName = locationData?.provinceName.orEmpty()
                    val provinceCode = locationData?.provinceCode?.toString().orEmpty()
                    val cityName = locationData?.cityName.orEmpty()
                    val cityCode = locationData?.cityCode?.toString().orEmpty()
                    val regionName = locationData?.regionName.orEmpty()
                    val regionCode = locationData?.regionCode?.toString().orEmpty()
                    uriBuilder.appendQueryParameter("province", provinceName)
                    uriBuilder.appendQueryParameter("provinceCode", provinceCode)
                    uriBuilder.appendQueryParameter("city", cityName)
                    uriBuilder.appendQueryParameter("cityCode", cityCode)
                    uriBuilder.appendQueryParameter("region", regionName)
                    uriBuilder.appendQueryParameter("regionCode", regionCode)
                } else {
                    // Uses the live camera target, which the circle is centred on, rather than the
                    // last POI's coordinates.
                    val target = tencentMap.cameraPosition.target
                    val lng = target.longitude.toString()
                    val lat = target.latitude.toString()
                    val radius = radiusData?.code.orEmpty()
                    uriBuilder.appendQueryParameter("lng", lng)
                    uriBuilder.appendQueryParameter("lat", lat)
                    uriBuilder.appendQueryParameter("poiName", mapConfigValue?.search.orEmpty())
                    uriBuilder.appendQueryParameter("radius", radius)
                }
                val query = uriBuilder.toString()
                // When the url already has a query and the built query starts with '?', the '?' is
                // dropped and the two are joined with '&': url "p?a=1" with query "?type=region"
                // gives "p?a=1&type=region". Otherwise the query is appended as it is.
                linkData.url = if (url.contains("?") && query.isNotEmpty() && query.substring(0, 1) == "?") {
                    "$url&${query.substring(1)}"
                } else {
                    url + query
                }
                LiveEventBus.get<Any>("link").post(linkData)
            }
        }
    }

    /**
     * Collects every coordinate that has both latitude and longitude, across all areas, and
     * returns the centre of their bounds. It returns null when no coordinate qualifies, including
     * for an empty list.
     */
    private fun centerOfAreas(list: List<SearchSurroundingBusinessDistrictData>): LatLng? {
        val points = mutableListOf<LatLng>()
        list.forEach { area ->
            area.coordinates?.forEach { p ->
                val lat = p.latitude
                val lng = p.longitude
                if (lat != null && lng != null) points.add(LatLng(lat, lng))
            }
        }
        if (points.isEmpty()) return null
        return centerOf(points)
    }

    /**
     * Returns the midpoint of the bounding box, not the average of the points: points (30, 120),
     * (30, 121) and (32, 124) give (31, 122). centerOfAreas only calls it with at least one point.
     */
    private fun centerOf(points: List<LatLng>): LatLng {
        val builder = LatLngBounds.builder()
        points.forEach { builder.include(it) }
        val bounds = builder.build()
        val latitude =
            (bounds.northeast.latitude - bounds.southwest.latitude) / 2.0 + bounds.southwest.latitude
        val longitude =
            (bounds.northeast.longitude - bounds.southwest.longitude) / 2.0 + bounds.southwest.longitude
        return LatLng(latitude, longitude)
    }

    /**
     * Runs in a coroutine on the main dispatcher, so the redraw happens after the caller returns,
     * in call order, and is dropped if the lifecycle scope is cancelled first. Each call removes
     * every polygon and marker drawn before, then draws one polygon per area that has coordinates.
     * A null list only clears the map.
     */
    private fun renderPolygon(
        areaShapeList: List<SearchSurroundingBusinessDistrictData>?,
        moveToCenter: Boolean = false
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            synchronized(lock) {
                overlays.forEach {
                    when (it) {
                        is Polygon -> it.remove()
                        is Marker -> it.remove()
                    }
                }
                overlays.clear()
                try {
                    if (areaShapeList != null) {
                        val all = mutableListOf<LatLng>()
                        for (area in areaShapeList) {
                            val coordinates = area.coordinates
                            if (coordinates != null) {
                                val polygonOptions = PolygonOptions()
                                    .fillColor(Color.parseColor("#43347FFF"))
                                    .strokeColor(Color.parseColor("#347FFF"))
                                    .strokeWidth(dpToPx(2).toFloat())
                                val path = mutableListOf<LatLng>()
                                coordinates.forEach { c ->
                                    val lat1 = c.latitude
                                    val lng1 = c.longitude
                                    // Points missing a latitude or longitude are left out of both
                                    // the polygon and the centre.
                                    if (lat1 != null && lng1 != null) {
                                        val point = LatLng(lat1, lng1)
                                        path.add(point)
                                        all.add(point)
                                    }
                                }
                                val polygon = tencentMap.addPolygon(polygonOptions.addAll(path))
                                overlays.add(polygon)
                                // After each area the camera animates to the centre of all points
                                // drawn so far, so the last animation targets the centre of every
                                // area at zoom 12.
                                if (moveToCenter) {
                                    val center = centerOf(all)
                                    val update = CameraUpdateFactory.newLatLngZoom(center, 12f)
                                    tencentMap.animateCamera(update)
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("onRenderPolygon error"))
                }
            }
        }
    }


    /**
     * The adapter gets a new list that holds the same RegionInput objects, so it draws the
     * selfIsChecked flags that selectTab sets. On the first load the first tab is selected before
     * the radius list is bound. radiusAdapter is then still null, and the default radius appears
     * when bindRadiusList builds its adapter.
     */
    private fun bindTabs(list: List<RegionInput>) {
        val adapter = PointRadarTabAdapter(list.toMutableList())
        adapter.setOnItemClickListener(TabItemClickListener { adapter, _, position ->
            selectTab(list, position, adapter)
        })
        // Tabs are laid out in two columns.
        mBinding.tabLayout.layoutManager = GridLayoutManager(this, 2)
        mBinding.tabLayout.adapter = adapter
        selectTab(list, 0, adapter)
        // Radius options come only from the first tab of type location; without such a tab the
        // radius list is never bound.
        list.firstOrNull { it.type == "location" }?.radius?.let { bindRadiusList(it) }
    }

    /**
     * Marks only the chosen tab as checked, records its type and switches panels. The region tab
     * shows the region input, hides the circle and redraws the stored shapes without moving the
     * camera. Any other tab shows the radius input and the circle, and clears the shapes. position
     * must be a valid index into list.
     */
    private fun selectTab(
        list: List<RegionInput>,
        position: Int,
        adapter: BaseQuickAdapter<*, *>
    ) {
        list.forEachIndexed { index, tab ->
            tab.selfIsChecked = index == position
        }
        val tab = list[position]
        regionType = tab.type
        // isLocation is true for the "region" tab.
        val isLocation = regionType == "region"
        if (isLocation) {
            mBinding.regionInputLayout.root.visibility = View.VISIBLE
            mBinding.radiusInputLayout.root.visibility = View.GONE
            centerCircle.isVisible = false
            renderPolygon(locationData?.areaShapeList)
        } else {
            mBinding.regionInputLayout.root.visibility = View.GONE
            mBinding.radiusInputLayout.root.visibility = View.VISIBLE
            centerCircle.isVisible = true
            renderPolygon(null)
            // 半径列表：首次选中 radius 档位时，若未选中，默认选中第一档
            if (radiusData == null) {
                val first = tab.radius?.firstOrNull()
                first?.selfIsChecked = true
                radiusData = first
                first?.let {
                    centerCircle.radius = it.radius
                    radiusAdapter?.notifyDataSetChanged()
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Hides the location hint after a successful fix; failures are reported, not thrown.
     */
    fun hideGpsException() {
        try {
            mBinding.gpsPermissionLayout.root.visibility = View.GONE
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onLocationSuccess error", e))
        }
    }

    /**
     * Runs when locating fails. It first fetches at the current camera target whatever happens
     * next. It then shows the permission hint if either location permission is missing, or
     * otherwise the GPS hint if GPS is off; when both are fine, nothing is shown.
     */
    fun checkLocationPermission() {
        val latLng = tencentMap.cameraPosition.target
        fetchAt(latLng)
        if (!PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // 显示权限申请提示
            showPermissionException("定位权限未开启", "开启保证使用体验", "去开启", true)
            // Returns so the GPS hint cannot replace the permission hint.
            return
        }
        //检测gps是否开启
        if (!CommonUtils.isGpsEnabled()) {
            showPermissionException("GPS未开启", "开启保证使用体验", "去开启", false)
        }
    }

    /**
     * Both cases reuse one hint layout. Each call overwrites its texts and replaces the button's
     * listener, whose isPermissionType chooses between app settings and GPS settings.
     */
    private fun showPermissionException(
        title: String,
        desc: String,
        button: String,
        isPermissionType: Boolean
    ) {
        try {
            val layoutRoot: View = mBinding.gpsPermissionLayout.root
            layoutRoot.visibility = View.VISIBLE
            layoutRoot.findViewById<TextView>(R.id.tv_hint_1).text = title
            layoutRoot.findViewById<TextView>(R.id.tv_hint_2).text = desc
            layoutRoot.findViewById<TextView>(R.id.bt_to_ask).text = button
            layoutRoot.findViewById<View>(R.id.bt_to_ask)
                .setOnClickListener(PermissionClickListener(isPermissionType, this))
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShowGPSOrPermissionException error", e))
        }
    }

    /**
     * Used by onCameraChangeFinished, checkLocationPermission and the polygon-centre fetches.
     */
    private fun fetchAt(latLng: LatLng) {
        viewModel.resolveLocationByRegeo(latLng)
    }

    /**
     * Ignores taps while a locate is running. The callback sets pendingCameraRefresh, so the next
     * finished camera move fetches at the new target.
     */
    private fun startLocation() {
        if (locateController.locating.get()) {
            return
        }
        locateController.moveToCurrentLocation(tencentMap, {
            pendingCameraRefresh = true
        })
    }

    /**
     * Also wires the modify-location button to the point picker. The adapter's list copy shares
     * the RadiusData objects, so it shows the checked flags set here.
     */
    private fun bindRadiusList(items: List<RadiusData>) {

        mBinding.radiusInputLayout.modifyLocationTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                showRegionPicker()
            }

        })

        val adapter = RadiusAdapter(items.toMutableList())
        adapter.setOnItemClickListener(RadiusItemClickListener { adapter, view, position ->
            items.forEachIndexed { i, data ->
                data.selfIsChecked = i == position
            }
            val data = items[position]
            radiusData = data
            // The circle is resized at once; the new radius reaches the link through radiusData on
            // the next confirm.
            centerCircle.radius = data.radius
            adapter.notifyDataSetChanged()
        })
        mBinding.radiusInputLayout.radiusListRv.apply {
            layoutManager = LinearLayoutManager(this@PointRadarActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(dpToPx(8)))
            this.adapter = adapter
        }
        radiusAdapter = adapter
    }

    /**
     * Starts the point picker with the last POI stored in getMapConfigValue. The chosen point
     * becomes a MapPoiItem, with 0.0 for a missing latitude or longitude. skipPoiSelect is cleared
     * so selectPoi moves the camera there and calls viewModel.location.
     */
    private fun showRegionPicker() {
        val component =
            MapComponent(true, true, false, true, "确定", false)
        val value = getMapConfigValue()
        val config = MapConfig(component, value)
        LocationPickDispatcher.launchPick(
            this,
            MapPickerHelper.buildPickerIntentWithConfig(this, config, PAGE_ID)
        ) { returnValue ->
            val item = MapPoiItem(
                title = returnValue.search,
                snippet = "",
                latitude = returnValue.lat?.toDouble() ?: 0.0,
                longitude = returnValue.lng?.toDouble() ?: 0.0
            )
            skipPoiSelect = false
            selectPoi(item, true)
        }
    }

    /**
     * Shows the card only when inflatePhotoCard returns a binding; otherwise nothing is shown and
     * no click is tracked.
     */
    private fun showPhotoCard() {
        inflatePhotoCard()?.let {
            EventTracker.trackClick(PAGE_ID, null, MODULE_ID, "3090101")
            it.root.visibility = View.VISIBLE
        }
    }

    private fun hidePhotoCard() {
        photoBinding?.root?.visibility = View.GONE
    }

    /**
     * Inflates once and caches the binding. It returns null without inflating when the slide, its
     * image or its url is missing, or when either size is negative; zero passes. The card is
     * attached to the root view, and the image is sized to a quarter of the given size in dp: a
     * width of 1200 gives dpToPx(300f).
     */
    private fun inflatePhotoCard(): PointRadarIntroduceLayerBinding? {
        photoBinding?.let { return it }
        val data = pointRadarData?.slide ?: return null
        val image = data.image ?: return null
        val url = image.url ?: return null
        val width = image.width
        val height = image.height
        if (width < 0 || height < 0) {
            return null
        }
        val binding = PointRadarIntroduceLayerBinding.inflate(layoutInflater, mBinding.root, true)
        photoBinding = binding
        val layoutParams = binding.photoIv.layoutParams
        layoutParams.width = dpToPx(width / 4f)
        layoutParams.height = dpToPx(height / 4f)
        binding.photoIv.layoutParams = layoutParams
        val imageLoader = ImageLoader
        url.let { imageLoader.loadImage(this, it, binding.photoIv) }
        // Hides the card, records the click, then posts the slide's link if it has one.
        binding.photoIv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                hidePhotoCard()
                EventTracker.trackClick(PAGE_ID, null, MODULE_ID, "3090102")
                data.link?.let { link ->
                    LiveEventBus.get<Any>("link").post(link)
                }
            }

        })
        binding.closeIv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                hidePhotoCard()
            }

        })
        return binding
    }

    /**
     * Receives the picker's province, city and area. Missing names become empty strings, and
     * missing or non-numeric codes become null. handlePvcResult observes the polygon data and gets
     * a PVC with each result.
     */
    override fun onSelect(
        province: MultiLevelData?,
        city: MultiLevelData?,
        area: MultiLevelData?
    ) {
        val provinceName = province?.name ?: ""
        val provinceCode = parseIntOrNull(province?.code)
        val cityName = city?.name ?: ""
        val cityCode = parseIntOrNull(city?.code)
        val regionName = area?.name ?: ""
        val regionCode = parseIntOrNull(area?.code)
        val pvc = PVC(provinceName, provinceCode, cityName, cityCode, regionName, regionCode)
        viewModel.getPolygonDataByRegion(pvc)
    }

    /**
     * Returns null for null or non-numeric text: "42" gives 42 and "4a" gives null.
     */
    private fun parseIntOrNull(str: String?): Int? {
        return try {
            str?.toInt()
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * The centre text and map config are updated before the skip check, so the picker and the
     * confirm link see this POI even when the rest is skipped. The skip clears itself after one
     * use. Otherwise the camera animates to the point only when moveCamera is true, and
     * viewModel.location is asked for the point.
     */
    private fun selectPoi(poiItem: MapPoiItem, moveCamera: Boolean) {
        try {
            val title = poiItem.title
            setCenterText(title ?: "")
            val latLng = LatLng(poiItem.latitude, poiItem.longitude)
            getMapConfigValue().apply {
                search = poiItem.title
                lat = latLng.latitude
                lng = latLng.longitude
            }
            if (skipPoiSelect) {
                skipPoiSelect = false
                return
            }
            if (moveCamera) {
                tencentMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            viewModel.location(latLng)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPoiSelected failed with poiItem=$poiItem, moveCamera=$moveCamera", e))
        }
    }

    /**
     * The bold span starts at index 2, just after the two-character prefix, and covers exactly the
     * centre text: for "Park" it spans 2 to 6.
     */
    private fun setCenterText(center: String) {
        val text = "以 $center 为中心"
        val span = SpannableString(text)
        val style = TextAppearanceSpan(
            null,
            Typeface.BOLD,
            spToPx(14),
            ColorStateList.valueOf(Color.parseColor("#FF333333")),
            null
        )
        span.setSpan(style, 2, 2 + center.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.radiusInputLayout.regionTv.text = span
    }
}
