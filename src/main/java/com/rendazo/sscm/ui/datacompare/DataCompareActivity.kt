/*
 * Runs a map screen where the user places up to three comparison points, picks a report product
 * and, when that product shows them, an industry and a radius, then requests a comparison report
 * and opens its link when generation finishes. Each placed point is a map marker plus a radius
 * circle, kept both in comparePoints and in pointAdapter, whose last slot can be an empty
 * add-point placeholder (itemType 0). init wires the map, bottom sheet, seek bar and click
 * handlers, and initData then observes the view model for home data, report submission and
 * progress. The home data fills the product grid, and one-time "key_input" intent parameters are
 * applied. Camera stops flagged by pendingMove trigger a nearby search that refreshes the city and
 * place labels, unless a picked place title is queued.
 */
package com.rendazo.sscm.ui.datacompare

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.amap.api.services.core.PoiItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.EventBusDef
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.GpsUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.utils.AmapLocationUtil
import com.rendazo.sscm.R
import com.rendazo.sscm.data.CompareDataHomeData
import com.rendazo.sscm.data.ComparePoint
import com.rendazo.sscm.data.GenerateReportResult
import com.rendazo.sscm.data.IndustryParams
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.QDV2Service
import com.rendazo.sscm.databinding.QdActivityDataCompareBinding
import app.ext.dpToPx
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.shop.utils.geoSearch
import com.rendazo.sscm.showUsedUpDialog as showVipDialog
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.data_compare.DataCompareAddPointAdapter
import com.rendazo.sscm.ui.adapter.data_compare.DataCompareSkuAdapter
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.surroundings.SearchSurroundingLocationActivity
import com.rendazo.sscm.util.PageTracker
import app.image.GlideImageLoader
import app.permission.HeightAnimator
import app.permission.PermissionHelper
import listener.ViewClickListener
import decoration.GridSpacingDecoration
import ralreno.SpacingItemDecoration
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import utils.DensityUtils
import app.ext.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class DataCompareActivity : BaseViewBindingActivity<QdActivityDataCompareBinding>(), TencentMap.OnCameraChangeListener,
    ViewClickListener, TencentMap.OnMyLocationChangeListener {

    /**
     * Assigned in initMap from the map, so it is only valid after init has run.
     */
    private lateinit var uiSettings: UiSettings
    /**
     * City shown in tvCity; it is handed to the place search and to the city picker as the current
     * selection.
     */
    private var cityName: String? = null
    /**
     * Current place label; when non-empty, createPointMarker uses it as the new point's name
     * instead of its own nearby-search result.
     */
    private var poiName: String? = null
    /**
     * Latest valid device fix. It stays null until the first fix, and that null is what triggers
     * the one-time camera and label setup in onMyLocationChange.
     */
    private var myLatLng: LatLng? = null
    /**
     * Set before a camera move whose end should refresh the labels; onCameraChangeFinished
     * consumes it, so each flagged move is handled once.
     */
    private var pendingMove = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Radius in kilometres for circles, bounds and the report; readers fall back to 1.0 while it
     * is null.
     */
    private var radiusKm: Double? = null

    private val pageId by lazy {
        PageTracker.getPageIdByPageName(javaClass.name)
    }

    private val viewModel: DataCompareViewModel by lazy {
        this.getActivityViewModel(DataCompareViewModel::class.java)
    }

    /**
     * Titles of places picked in the search screen; a queued title tells the next camera stop to
     * keep that title instead of reverse-geocoding.
     */
    private val pendingPoiTitles = ConcurrentLinkedQueue<String>()
    /**
     * First read in initMap, directly after mapView.onCreate.
     */
    private val aMap: TencentMap by lazy { mBinding.mapView.map }
    /**
     * Industry choice per goodsId, so switching products keeps each product's own industry;
     * generateReport reads the entry for the selected product.
     */
    private val industryParamsMap = hashMapOf<String, IndustryParams>()

    /**
     * Resolved lazily on first use, after layout, so ivPoint.top is measured; it sits 20dp above
     * the pin's laid-out top.
     */
    private val pointerTop by lazy {
        mBinding.ivPoint.top - dpToPx(20)
    }

    /**
     * Moves ivPoint by calling layout() with the animated integer offset added to pointerTop,
     * keeping its height unchanged.
     */
    private val pointerAnimator: AnimatorSet by lazy {
        HeightAnimator.buildBounceAnimator({
            mBinding.ivPoint.layout(
                mBinding.ivPoint.left,
                pointerTop + (it.animatedValue as Int),
                mBinding.ivPoint.right,
                pointerTop + mBinding.ivPoint.height + (it.animatedValue as Int)
            )
        }, null)
    }

    private val cameraMoving = AtomicBoolean(false)

    private val poiSelected = AtomicBoolean(false)

    private val locationReady = AtomicBoolean(false)

    private val stateFlag = AtomicBoolean(false)

    /**
     * Starts with one empty ComparePoint as the add-point slot; createPointMarker overwrites the
     * last slot instead of appending.
     */
    private val pointAdapter by lazy {
        DataCompareAddPointAdapter().apply {
            setNewInstance(mutableListOf(ComparePoint()))
        }
    }

    private val skuAdapter by lazy {
        DataCompareSkuAdapter()
    }

    /**
     * Cap on adapter items, placeholder included, and on real points before the centre pin is
     * hidden.
     */
    private val maxPoints = 3
    /**
     * Real points only, in insertion order; these are submitted with the report and drive the
     * camera bounds.
     */
    private val comparePoints = mutableListOf<ComparePoint>()

    /**
     * Set on each submission to "data_compare_" plus goodsId; it becomes the used-up link id when
     * that link has none.
     */
    private var reportKey: String? = null
    private var usedUpLink: LinkData? = null
    /**
     * Kept so openReport can open the link once progress reaches 100.
     */
    private var reportResult: GenerateReportResult? = null

    /**
     * Registered as a field initialiser, so registration happens during construction as the
     * Activity Result API requires.
     */
    private val searchLocationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPoiSelected(it)
    }

    private val selectCityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCitySelected(it)
    }

    /**
     * True only until the first onResume, which skips the reload because initData already loads;
     * later resumes refresh home data silently.
     */
    private val resumeFlag = AtomicBoolean(true)

    /**
     * Set when key_input carried coordinates, so the first location fix does not move the camera
     * away from them.
     */
    private var hasInitialLocation = false

    override fun getViewBinding(): (LayoutInflater) -> QdActivityDataCompareBinding = QdActivityDataCompareBinding::inflate

    /**
     * initMap must run first because later steps and listeners touch aMap; initBottomSheet also
     * sets up both lists before any home data arrives.
     */
    override fun init(savedInstanceState: Bundle?) {
        initMap(savedInstanceState)
        initBottomSheet()
        initRadiusSeekBar()

        mBinding.ivBack.setOnClickListener { onBackButtonClick() }

        mBinding.tvCity.setOnClickListener(this)
        mBinding.clSearchBar.setOnClickListener(this)
        mBinding.ivLocate.setOnClickListener(this)
        mBinding.ivGenerating.setOnClickListener(this)
        mBinding.layoutAction.btAction.setOnClickListener(this)

        // A finished user drag flags the next camera stop for a label refresh.
        mBinding.mapView.setMoveEndListener { pendingMove = true }

        mBinding.btAddPoint.root.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Refuses only when the adapter is full and its last item is a real point.
                // Example: three items ending in a placeholder still allow a third point to fill
                // that slot.
                if (pointAdapter.itemCount >= maxPoints && pointAdapter.data.last().itemType != 0) {
                    ToastHelper.showErrorToast("对比的位置点最多只能添加${maxPoints}个")
                } else {
                    createPointMarker()
                }
            }
        })

        mBinding.tvIndustry.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The picked industry is stored for the currently selected product only.
                PickerManager.requestShowLevel1IndustryPicker(this@DataCompareActivity, object : PickerManager.Level1IndustrySelectListener {
                    override fun onSelect(industry: MultiLevelData) {
                        if (industry != null) {
                            updateIndustry(industry.name, industry.code)
                        }
                    }
                }, mBinding.root)
            }
        })

        mBinding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                // Retries with the full-page loading state.
                loadHomeData(true)
            }
        })

        mBinding.pbGenerate.setOnClickListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initMap(savedInstanceState: Bundle?) {
        // The map view must receive onCreate before its map object is used.
        mBinding.mapView.onCreate(savedInstanceState)
        uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        // Scaling around the map centre keeps the centre pin over the same spot while zooming.
        uiSettings.setGestureScaleByMapCenter(true)
        val myLocationStyle = MyLocationStyle().apply {
            icon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.qd_icon_location_self
                )
            )
            anchor(0.5F, 0.5F)
            strokeWidth(0)
            fillColor(Color.argb(0, 0, 0, 0))
            myLocationType(6)
        }
        aMap.isMyLocationEnabled = true
        aMap.moveCamera(CameraUpdateFactory.zoomTo(sDefaultZoom))
        aMap.isTrafficEnabled = false
        aMap.setIndoorEnabled(false)
        aMap.showBuilding(false)
        aMap.setOnMyLocationChangeListener(this)
        // The camera listener is attached only after the map has loaded, so camera events before
        // that do not reach onCameraChange.
        aMap.setOnMapLoadedCallback {
            aMap.setOnCameraChangeListener(this@DataCompareActivity)
        }
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.setOnMyLocationChangeListener(this)
        // Touching the map collapses the sheet; returning false leaves the gesture to the map.
        mBinding.mapView.setOnTouchListener { _, _ ->
            collapseBottomSheet()
            false
        }
    }

    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.clBottom).apply {
            this.peekHeight = dpToPx(300)
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        initSkuList()
        initPointList()
        // Posted so clContent has been measured. The content height is the area above the peek
        // plus 10dp, e.g. 1800px content, 900px peek and 30px give 930px. setLoading(true) then
        // shows the pin and add button through the loadingState observer; any exception is
        // ignored.
        mBinding.clTop.post {
            try {
                mBinding.layoutBottomContent.layoutParams = mBinding.layoutBottomContent.layoutParams.apply {
                    this.height = (mBinding.clContent.height - bottomSheetBehavior.peekHeight + dpToPx(10))
                }
                mBinding.clBottom.requestLayout()
                viewModel.setLoading(true)
            } catch (e: Throwable) {
            }
        }
    }

    private fun initRadiusSeekBar() {
        mBinding.seekBarRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = mBinding.seekBarRadius.progress
                // snap to the nearest of the four radius stops
                val nearestProgress = when {
                    progress < 16 -> 0
                    progress < 50 -> 33
                    progress < 83 -> 66
                    else -> 100
                }
                setSeekBarProgress(nearestProgress)
                val radius = when (nearestProgress) {
                    0 -> PoiData.Companion.Radius.HalfOfOne.value
                    33 -> PoiData.Companion.Radius.One.value
                    66 -> PoiData.Companion.Radius.Two.value
                    else -> PoiData.Companion.Radius.Three.value
                }
                setRadius(radius)
            }
        })
        // Assigning the field directly skips setRadius, so no zoom, label colouring or circle
        // update runs here; a later setRadius with the same value returns early.
        radiusKm = PoiData.Companion.Radius.One.value
        setSeekBarProgress(33)
    }


    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            // A zero latitude or longitude is treated as no fix, so the permission and GPS checks
            // run instead.
            if (location.latitude == 0.0 || location.longitude == 0.0) {
                checkLocationPermission()
            } else {
                val latLng = LatLng(location.latitude, location.longitude)
                // One-time setup on the first valid fix: the camera target is the "latlng" extra
                // or the fix, and the city comes from the extra, the location's own city, or a
                // reverse geocode.
                if (myLatLng == null) {
                    val latlng: LatLng? = intent.getParcelableExtra("latlng")
                    var city = intent.getStringExtra("city")
                    val poi = intent.getStringExtra("poiName")
                    if (city.isNullOrEmpty() && location is AMapLocation) {
                        city = location.city
                    }
                    val target = latlng ?: latLng
                    // Without a place name from the caller, the next camera stop fills the labels
                    // by nearby search.
                    if (poi.isNullOrEmpty()) {
                        pendingMove = true
                    }
                    if (!hasInitialLocation) {
                        aMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                target,
                                sDefaultZoom
                            )
                        )
                    }
                    if (city != null && city.isNotEmpty()) {
                        cityName = city
                        mBinding.tvCity.text = city
                        poiName = poi
                        mBinding.tvPoiName.text = poi
                    } else {
                        lifecycleScope.launch {
                            cityName = geoSearch(location.longitude, location.latitude)
                            mBinding.tvCity.text = cityName ?: "定位失败"
                        }
                    }
                }
                // Updated on every valid fix, so the locate button always uses the newest
                // position.
                myLatLng = latLng
            }
        } else {
            checkLocationPermission()
        }
    }

    override fun initData() {
        viewModel.homeLiveData.observeSafely(this) {
            // Only code 0 with data counts as success; any other outcome shows the error page
            // state, where code -9999 selects the no-network state.
            if (it.code == 0) {
                val data = it.data
                if (data == null) {
                    setPageState(true, it.code)
                    ToastHelper.showErrorToast(getString(R.string.loadFailedPrompt))
                } else {
                    setPageState(false, -1)
                    applyHomeData(data)
                }
            } else {
                setPageState(true, it.code)
                ToastHelper.showErrorToast(it.msg)
            }
        }

        viewModel.reportLiveData.observeSafely(this) {
            dismissLoading()
            // Success refreshes home data silently, keeps the result and schedules progress
            // polling with the instance id and wait time, both defaulting to 0.
            if (it.code == 0) {
                val result = it.data
                if (result == null) {
                    setReportLoading(false)
                    ToastHelper.showErrorToast(getString(R.string.loadFailedPrompt))
                } else {
                    loadHomeData(false)
                    reportResult = result
                    viewModel.scheduleGetReportGeneratingProgress(
                        result.reportInstanceId ?: 0,
                        result.waitTime ?: 0
                    )
                }
            } else {
                // This code stops the progress bar and opens the used-up dialog with usedUpLink,
                // whose id is filled from reportKey when missing.
                if (it.code == 201022) {
                    setReportLoading(false)
                    if (usedUpLink?.id.isNullOrEmpty()) {
                        usedUpLink?.id = reportKey
                    }
                    showVipDialog(this, it.msg, usedUpLink)
                } else {
                    setReportLoading(false)
                    ToastHelper.showErrorToast(it.msg)
                }
            }
        }
        // Simulated progress; updateProgressBar caps it at 90 so only the real result can show
        // completion.
        viewModel.mockProgress.observe(this) { progress ->
            updateProgressBar(progress)
        }

        viewModel.progressResult.observeSafely(this) {
            if (it.code == 0) {
                val data = it.data
                if (data == null) {
                    ToastHelper.showErrorToast(getString(R.string.loadFailedPrompt))
                } else {
                    val progress = data.progress ?: 0f
                    // Only exactly 100 finishes: the bar shows 100, then after 500ms the report
                    // link opens.
                    if (progress == 100f) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            mBinding.pbGenerate.setProgress(progress.toInt())
                            delay(500)
                            openReport()
                        }
                    }
                }
            } else {
                ToastHelper.showErrorToast(it.msg)
            }
        }

        viewModel.loadingState.observe(this) {
            updatePointerVisibility(it)
        }

        // After a payment event the home data reloads without the loading page.
        LiveEventBus.get<Any>(EventBusDef.VipDialogPaySuccess.type).observe(this) {
            loadHomeData(false)
        }

        loadHomeData(true)
    }

    private fun applyHomeData(data: CompareDataHomeData) {
        usedUpLink = data.usedUpLink
        // The product list is set before checkInputParams, whose goodsId lookup searches
        // skuAdapter.data.
        skuAdapter.setNewInstance(data.reportArea?.menu)
        checkInputParams()
        if (data.reportArea?.menu?.isNotEmpty() == true) {
            // Posted so view holders exist; clicking the selected item, or the first, runs the
            // product click handler that sets per-product sections. Nothing happens if the holder
            // is not laid out.
            mBinding.rvSku.post {
                val index = if (skuAdapter.getSelectedPosition() >= 0) skuAdapter.getSelectedPosition() else 0
                mBinding.rvSku.findViewHolderForLayoutPosition(index)?.itemView?.performClick()
            }
        }
    }

    /**
     * Returns four points on the circle's edge in screen space. The radius in metres is divided by
     * the projection's metres per pixel at the centre latitude, e.g. 1 km at 2 m/px gives a 500px
     * offset left, right, up and down, and each offset is projected back to a LatLng.
     */
    private fun getSurroundingPoints(center: LatLng?): List<LatLng> {
        if (center == null) return emptyList()

        val radiusKm = this.radiusKm ?: 1.0
        val radiusMeters = radiusKm * 1000
        val mapScale = aMap.projection.metersPerPixel(center.latitude)
        val pixelRadius = (radiusMeters / mapScale).toInt()

        val centerPoint = aMap.projection.toScreenLocation(center)
        val topPoint = Point(centerPoint.x, centerPoint.y + pixelRadius)
        val bottomPoint = Point(centerPoint.x, centerPoint.y - pixelRadius)
        val leftPoint = Point(centerPoint.x - pixelRadius, centerPoint.y)
        val rightPoint = Point(centerPoint.x + pixelRadius, centerPoint.y)

        val topLatLng = aMap.projection.fromScreenLocation(topPoint)
        val bottomLatLng = aMap.projection.fromScreenLocation(bottomPoint)
        val rightLatLng = aMap.projection.fromScreenLocation(rightPoint)
        val leftLatLng = aMap.projection.fromScreenLocation(leftPoint)

        return listOf(leftLatLng, bottomLatLng, rightLatLng, topLatLng)
    }

    private fun checkInputParams() {
        try {
            // The extra is removed once read, so later home-data reloads on resume or payment do
            // not apply it again.
            val input = intent.getStringExtra("key_input")
            if (input == null) {
                return
            } else {
                intent.removeExtra("key_input")
                val jsonObject = JSONObject(input)
                val lat = jsonObject.optDouble("lat", 0.0)
                val lng = jsonObject.optDouble("lng", 0.0)
                // Coordinates apply only when both are non-zero.
                if (lat != 0.0 && lng != 0.0) {
                    hasInitialLocation = true
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
                }
                val radius = jsonObject.optDouble("radiusKm", 0.0)
                // Only one of the four radius stops is accepted; a value such as 1.5 is ignored.
                if (radius == PoiData.Companion.Radius.HalfOfOne.value
                    || radius == PoiData.Companion.Radius.One.value
                    || radius == PoiData.Companion.Radius.Two.value
                    || radius == PoiData.Companion.Radius.Three.value
                ) {
                    setRadius(radius)
                }
                val industryName = jsonObject.optString("industryName")
                val industryCode = jsonObject.optString("industryCode")

                if (industryName.isNullOrEmpty().not() && industryCode.isNullOrEmpty().not()) {
                    updateIndustry(industryName, industryCode)
                }

                val goodsId = jsonObject.optString("goodsId")
                // A missing or unknown goodsId selects index 0.
                val selectedIndex = skuAdapter.data.indexOfFirst { it.goodsId == goodsId }.takeIf { it != -1 } ?: 0
                skuAdapter.selectPosition(selectedIndex)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("QueryDataV2 checkInputParams error", e))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createPointMarker() {
        // The new point is the camera target, which is where the centre pin sits.
        val center = aMap.cameraPosition.target
        val marker = viewModel.createMarker(
            aMap,
            center.longitude,
            center.latitude,
            pointAdapter.getPointIcon(pointAdapter.itemCount - 1)
        )
        val circle = aMap.addCircle(
            CircleOptions()
                .radius((radiusKm ?: 1.0) * 1000)
                .zIndex(1)
                .fillColor(Color.parseColor("#4D347FFF"))
                .strokeColor(Color.parseColor("#4D347FFF"))
        ).apply {
            this.center = center
        }
        // The point is stored only after the nearby search returns; its name is poiName when set,
        // otherwise the first search result.
        lifecycleScope.launch {
            val poiList = AmapLocationUtil.nearGeoSearch(
                center.longitude,
                center.latitude
            )
            val locationName = if (poiList.isNullOrEmpty()) {
                "定位失败"
            } else {
                poiList[0]?.title
            }
            val name = poiName.let { if (it.isNullOrEmpty()) locationName else poiName }
            val point =
                ComparePoint(marker, circle, address = name, latLng = center)
                    .also { it.itemType = 1 }
            comparePoints.add(point)
            // Reaching the cap hides the pin and add button through loadingState.
            if (comparePoints.size >= maxPoints) {
                viewModel.setLoading(false)
            }
            // Example: one real point plus placeholder gives two items; the new point replaces
            // index 1, then ensureAddPointPlaceholder appends a slot, giving three.
            pointAdapter.setData(pointAdapter.itemCount - 1, point)
            pointAdapter.notifyDataSetChanged()
            ensureAddPointPlaceholder()
            fitCameraToPoints()
        }
    }

    private fun generateReport() {
        try {
            val goodsId = skuAdapter.getSelectedGoodsId()

            // The condition maps hold View visibility values per goodsId, and 0 equals
            // View.VISIBLE, so each requirement applies only when its section is shown.
            val conditionVisibleIndustry = viewModel.conditionVisibleIndustry[goodsId]
            if (conditionVisibleIndustry != null && conditionVisibleIndustry == 0) {
                val industryParams = industryParamsMap[goodsId]
                val formatCategoryName = industryParams?.formatCategoryName
                if (formatCategoryName.isNullOrEmpty()) {
                    ToastHelper.showErrorToast("请选择行业信息")
                    return
                }
            }
            val conditionVisibleAddPoint = viewModel.conditionVisibleAddPoint[goodsId]
            // A shown add-point section needs at least two real points before submitting.
            if (conditionVisibleAddPoint != null && conditionVisibleAddPoint == 0 && comparePoints.size < 2) {
                ToastHelper.showErrorToast("至少选择两个对比点")
                return
            }
            setReportLoading(true)
            // Recorded before the request so the used-up branch in initData can use it.
            reportKey = "data_compare_$goodsId"
            viewModel.generateCompareReport(
                skuAdapter.getSelectedGoodsId(),
                comparePoints,
                industryParamsMap[skuAdapter.getSelectedGoodsId()],
                radiusKm.toString()
            )
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("generateReport error", e))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initPointList() {
        mBinding.rvPoints.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        mBinding.rvPoints.addItemDecoration(
            SpacingItemDecoration(
                right = AutoSizeUtils.dp2px(this, 6f)
            )
        )
        mBinding.rvPoints.isNestedScrollingEnabled = true
        pointAdapter.addChildClickViewIds(R.id.iv_close)
        // Closing a point removes its circle and marker from the map and drops it from both the
        // adapter and comparePoints.
        pointAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_close) {
                val item = adapter.getItem(position) as ComparePoint
                item.circle?.remove()
                item.marker?.remove()
                pointAdapter.data.removeAt(position)
                pointAdapter.notifyDataSetChanged()
                comparePoints.remove(item)
                // Below the cap the pin returns so another point can be placed.
                if (comparePoints.size < maxPoints) {
                    viewModel.setLoading(true)
                }
                fitCameraToPoints()
                ensureAddPointPlaceholder()
                // Markers are rebuilt because icons depend on position; after removing the first
                // of three points, the rest take icons 0 and 1.
                refreshMarkers()
            }
        }
        pointAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as ComparePoint
            // Tapping the placeholder re-enters placing mode; tapping a real point centres the
            // camera on it.
            if (data.itemType == 0) {
                collapseBottomSheet()
                viewModel.setLoading(true)
            } else {
                collapseBottomSheet()
                aMap.animateCamera(CameraUpdateFactory.newLatLng(data.latLng))
            }
        }
        mBinding.rvPoints.adapter = pointAdapter
    }


    private fun initSkuList() {
        // Four products per row, with 4dp gaps in both directions.
        mBinding.rvSku.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvSku.hasFixedSize()
        mBinding.rvSku.isNestedScrollingEnabled = true
        mBinding.rvSku.addItemDecoration(
            GridSpacingDecoration(4, dpToPx(4), dpToPx(4))
        )
        skuAdapter.setOnItemClickListener { adapter, view, position ->
            val qdv2Service = adapter.getItem(position) as QDV2Service
            // Selection drives getSelectedGoodsId, which keys industry, conditions and the report
            // request.
            skuAdapter.selectPosition(position)
            mBinding.ivVipHint.visibility = if (qdv2Service.imageLink == null) View.GONE else View.VISIBLE
            qdv2Service.imageLink?.let { imageLink ->
                with(GlideImageLoader) { mBinding.ivVipHint.loadImageRounded(imageLink.image) }
                mBinding.ivVipHint.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        imageLink.link?.let { link ->
                            DensityUtils.openLink(link)
                        }
                    }
                })
            }
            with(GlideImageLoader) { mBinding.ivGenerating.loadImageRounded(qdv2Service.image) }
            // Each section shows the visibility stored for this goodsId and is hidden when the
            // product has no entry.
            mBinding.layoutIndustry.visibility = viewModel.conditionVisibleIndustry[qdv2Service.goodsId] ?: View.GONE
            mBinding.layoutRadius.visibility = viewModel.conditionVisibleRadius[qdv2Service.goodsId] ?: View.GONE
            mBinding.layoutAddPoint.visibility = viewModel.conditionVisibleAddPoint[qdv2Service.goodsId] ?: View.GONE
            ensureAddPointPlaceholder()
        }
        mBinding.rvSku.adapter = skuAdapter
    }

    private fun onBackButtonClick() {
        onBackPressed()
    }


    /**
     * With showLoading, any error state is cleared and the full-page loading state shows; without
     * it the reload is silent.
     */
    private fun loadHomeData(showLoading: Boolean) {
        if (showLoading) {
            setPageState(false, -1)
            setLoadingState(true)
        }
        viewModel.getHomeData()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.clSearchBar -> {
                val intent = Intent(this, SearchSurroundingLocationActivity::class.java)
                intent.putExtra("city", cityName)
                // The search screen receives the position converted to the other map library's
                // LatLng type.
                intent.putExtra("location", myLatLng?.let { com.amap.api.maps.model.LatLng(it.latitude, it.longitude) })
                searchLocationLauncher.launch(intent)
            }

            R.id.tvCity -> {
                val intent = Intent(this, SelectOpenCityActivity::class.java)
                intent.putExtra("key_selected_city", cityName)
                intent.putExtra("key_nationwide", false)
                selectCityLauncher.launch(intent)
            }

            R.id.ivLocate -> {
                moveToCurrentLocation()
            }

            R.id.btn_generate_report -> {
                generateReport()
            }
        }
    }

    private fun onCitySelected(it: ActivityResult) {
        val data = it.data
        if (data != null) {
            try {
                val cityName = data.getStringExtra("key_selected_city")
                val cityCode = data.getStringExtra("key_selected_city_code")
                // Both name and code are required, otherwise the result is ignored.
                if (cityName.isNullOrEmpty() || cityCode.isNullOrEmpty()) {
                    return
                }
                val adcode = data.getStringExtra("key_selected_city_code")
                val lng = data.getDoubleExtra("key_selected_city_lng", 0.0)
                val lat = data.getDoubleExtra("key_selected_city_lat", 0.0)
                // The camera only moves when the city differs from the label; a missing latitude
                // or longitude reads as 0.0.
                if (cityName != mBinding.tvCity.text) {
                    mBinding.tvCity.text = cityName
                    this@DataCompareActivity.cityName = cityName
                    val latLng = LatLng(lat, lng)
                    // Flags the stop so the place label refreshes for the new city.
                    pendingMove = true
                    aMap.animateCamera(
                        CameraUpdateFactory.newLatLng(
                            latLng
                        )
                    )
                }
            } catch (e: Throwable) {
                ToastHelper.showErrorToastRes(R.string.operationFailedPrompt)
                ErrorReporter.report(Throwable("Select city error", e))
            }
        }
    }

    private fun onPoiSelected(it: ActivityResult) {
        val data = it.data
        if (data != null) {
            try {
                val selectedPoi = data.getParcelableExtra<PoiItem>("key_select_location")
                val selectedCity = data.getStringExtra("key_selected_city")
                if (selectedPoi != null) {
                    // The title is queued before the camera moves, so the stop keeps it instead of
                    // running a nearby search.
                    poiSelected.set(true)
                    pendingMove = true
                    selectedPoi.title?.let {
                        pendingPoiTitles.offer(it)
                        mBinding.tvPoiName.text = selectedPoi.title
                        poiName = selectedPoi.title
                        mBinding.tvCity.text = selectedPoi.cityName
                    }
                    val latLng =
                        LatLng(selectedPoi.latLonPoint.latitude, selectedPoi.latLonPoint.longitude)
                    aMap.animateCamera(
                        CameraUpdateFactory.newLatLng(
                            latLng
                        )
                    )
                    collapseBottomSheet()
                    // Shows the pin so the user can add the picked place as a point.
                    viewModel.setLoading(true)
                }
            } catch (e: Throwable) {
                ToastHelper.showErrorToastRes(R.string.operationFailedPrompt)
                ErrorReporter.report(Throwable("Select poi error", e))
            }
        }
    }

    private fun moveToCurrentLocation() {
        val target = myLatLng
        if (target == null) {
            ToastHelper.showErrorToastRes(R.string.obtainLocationFailedPrompt)
            return
        }
        // Flags the stop so the labels refresh for the current position.
        pendingMove = true
        aMap.animateCamera(CameraUpdateFactory.newLatLng(target))
    }

    override fun onCameraChange(position: CameraPosition?) {
        // The add button stays hidden while the camera moves.
        mBinding.btAddPoint.root.visibility = View.GONE
        if (pendingMove) {
            cameraMoving.set(false)
        }
    }

    override fun onCameraChangeFinished(position: CameraPosition?) {
        // The add button returns only in placing mode, when loadingState is true.
        if (viewModel.loadingState.value == true) {
            mBinding.btAddPoint.root.visibility = View.VISIBLE
        }
        if (position == null) {
            return
        }
        if (pendingMove) {
            pendingMove = false
            val head = pendingPoiTitles.poll()
            // A queued title means this stop follows a picked place, so the labels keep that title
            // and no search runs.
            if (head != null) {
                pendingPoiTitles.poll()
                return
            }
            // Nearby search at the stop position; the first result sets city, poiName and label on
            // the UI thread, and an empty result leaves them unchanged.
            lifecycleScope.launch {
                val poiList = AmapLocationUtil.nearGeoSearch(
                    position.target.longitude,
                    position.target.latitude
                )
                mBinding.tvPoiName.post {
                    if (!poiList.isNullOrEmpty()) {
                        mBinding.tvCity.text = poiList[0].cityName
                        poiName = poiList[0].title
                        mBinding.tvPoiName.text = poiList[0].title
                    }
                }
            }
        }
    }

    private fun fitCameraToPoints() {
        if (comparePoints.isEmpty()) {
            return
        }
        val boundsBuilder = LatLngBounds.builder()
        // Each point and its four circle-edge points are included, so whole circles fit in view.
        comparePoints.forEach { point ->
            boundsBuilder.include(point.latLng!!)

            getSurroundingPoints(point.latLng).forEach {
                boundsBuilder.include(it)
            }
        }
        val bounds = boundsBuilder.build()
        val pointCount = comparePoints.size
        // Padding is 20dp on three sides, with the top padding at the search bar's bottom so
        // circles stay below the bar.
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                bounds,
                dpToPx(20),
                dpToPx(20),
                mBinding.clSearchBar.bottom,
                dpToPx(20)
            )
        )

        // A single point gets a fixed zoom of 14 centred on it instead of fitting bounds.
        if (pointCount == 1) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(comparePoints[0].latLng, 14f))
        } else {
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    bounds,
                    dpToPx(20),
                    dpToPx(20),
                    mBinding.clSearchBar.bottom,
                    dpToPx(20)
                )
            )
        }
    }

    override fun onDestroy() {
        try {
            // The map and progress bar are released before super.onDestroy; failures are reported
            // instead of thrown.
            mBinding.mapView.onDestroy()
            mBinding.pbGenerate.release()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onDestroyView error", e))
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!resumeFlag.get()) {
            loadHomeData(false)
        }
        resumeFlag.set(false)
        mBinding.mapView.onResume()
    }

    private fun checkLocationPermission() {
        // Skips the check before the activity has started, e.g. a callback that arrives while
        // still CREATED.
        if (lifecycle.currentState <= Lifecycle.State.CREATED) {
            return
        }
        val hasPermission = PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())
        // Permission is checked before GPS, and the panel's button opens the matching settings
        // screen.
        if (hasPermission.not()) {
            showPermissionException("定位权限未开启", "开启保证使用体验", "去开启", true)
            return
        }
        if (GpsUtils.isGpsEnabled().not()) {
            showPermissionException("GPS未开启", "开启保证使用体验", "去开启", false)
            return
        }
        // With no known place the labels fall back to the failed prompt and the country name;
        // otherwise they restore the last values.
        if (poiName.isNullOrEmpty()) {
            mBinding.tvPoiName.setText(R.string.obtainLocationFailedPrompt)
            mBinding.tvCity.setText(R.string.china)
        } else {
            mBinding.tvPoiName.text = poiName
            mBinding.tvCity.text = cityName
        }
        ToastHelper.showErrorToastRes(R.string.obtainLocationFailedPrompt)
    }

    private fun setRadius(radiusKm: Double?) {
        // Setting the same radius again does nothing, which also avoids an extra zoom.
        if (this.radiusKm == radiusKm) {
            return
        }
        this.radiusKm = radiusKm
        val textColorNormal = Color.parseColor("#121622")
        val textColorSelected = resources.getColor(R.color.colorPrimary)
        mBinding.tvRadiusHalf.setTextColor(textColorNormal)
        mBinding.tvRadiusOne.setTextColor(textColorNormal)
        mBinding.tvRadiusTwo.setTextColor(textColorNormal)
        mBinding.tvRadiusThree.setTextColor(textColorNormal)

        when (this.radiusKm) {
            PoiData.Companion.Radius.HalfOfOne.value -> mBinding.tvRadiusHalf.setTextColor(textColorSelected)
            PoiData.Companion.Radius.One.value -> mBinding.tvRadiusOne.setTextColor(textColorSelected)
            PoiData.Companion.Radius.Two.value -> mBinding.tvRadiusTwo.setTextColor(textColorSelected)
            PoiData.Companion.Radius.Three.value -> mBinding.tvRadiusThree.setTextColor(textColorSelected)
        }

        // Zoom comes from the view model's table keyed by radius, with 1000f when the radius is
        // missing.
        zoomMapTo(viewModel.getZoomForRadius()[this.radiusKm] ?: 1000f)
        // The seek bar is synced so radius changes from key_input or code match its thumb.
        updateRadiusSeekBar()
        updateCircleRadii()
    }

    private fun showPermissionException(title: String, desc: String, button: String, isPermission: Boolean) {
        mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
        mBinding.layoutGpsOrPermissionException.tvTitle.text = title
        mBinding.layoutGpsOrPermissionException.tvDesc.text = desc
        mBinding.layoutGpsOrPermissionException.btToAsk.text = button
        mBinding.layoutGpsOrPermissionException.btToAsk.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                if (isPermission) {
                    PermissionHelper.openAppSettings()
                } else {
                    GpsUtils.openGpsSettings()
                }
            }
        })
    }

    private fun zoomMapTo(zoom: Float) {
        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoom))
    }

    private fun updateRadiusSeekBar() {
        // Any radius other than the first three stops maps to 100.
        mBinding.seekBarRadius.progress = when (radiusKm) {
            PoiData.Companion.Radius.HalfOfOne.value -> 0
            PoiData.Companion.Radius.One.value -> 33
            PoiData.Companion.Radius.Two.value -> 66
            else -> 100
        }
    }

    private fun updateCircleRadii() {
        pointAdapter.data.forEach { point ->
            point as ComparePoint
            // Items without a circle, such as the placeholder slot, are skipped by the safe call.
            point.circle?.radius = (radiusKm ?: 1.0) * 1000.0F
        }
    }

    private fun refreshMarkers() {
        pointAdapter.data.forEachIndexed { index, comparePoint ->
            comparePoint as ComparePoint
            comparePoint.marker?.remove()
            comparePoint.marker =
                viewModel.createMarker(
                    aMap,
                    comparePoint.latLng?.longitude,
                    comparePoint.latLng?.latitude,
                    pointAdapter.getPointIcon(index)
                )
        }
    }

    private fun collapseBottomSheet() {
        // The state is set only when it differs.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setSeekBarProgress(progress: Int) {
        // Animated progress needs API 24; older versions jump directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.seekBarRadius.setProgress(progress, true)
        } else {
            mBinding.seekBarRadius.progress = progress
        }
    }

    private fun setPageState(isError: Boolean, errorCode: Int) {
        if (isError) {
            if (errorCode == -9999) {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            // A successful state also reveals the search bar.
            mBinding.clSearchBar.visibility = View.VISIBLE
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
     * Hides the progress bar, then opens the result link if there is one.
     */
    fun openReport() {
        setReportLoading(false)
        reportResult?.link?.let {
            DensityUtils.openLink(it)
        }
    }

    fun updateIndustry(name: String?, code: String?) {
        LogUtils.log("updateIndustry name = $name, code = $code")
        mBinding.tvIndustry.text = name
        // Stored under the selected goodsId, so picking a product first matters.
        industryParamsMap[skuAdapter.getSelectedGoodsId()] = IndustryParams(code, name)
    }

    private fun updateProgressBar(progress: Float) {
        val intValue = progress.toInt()
        // Example: 95.7 becomes 95 and is capped at 90.
        mBinding.pbGenerate.setProgress(if (intValue > 90) 90 else intValue)
    }

    private fun updatePointerVisibility(loading: Boolean) {
        // The pin and add button show together only in placing mode.
        mBinding.ivPoint.visibility = if (loading) View.VISIBLE else View.GONE
        mBinding.btAddPoint.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun ensureAddPointPlaceholder() {
        // Example: with three items nothing is added; with two items ending in a real point, a
        // placeholder is appended.
        if (pointAdapter.itemCount >= maxPoints) {
            return
        }
        if (pointAdapter.data.isNotEmpty() && pointAdapter.data.last().itemType == 0) {
            return
        }
        pointAdapter.addData(ComparePoint())
    }

    private fun setReportLoading(loading: Boolean) {
        if (loading) {
            // Progress resets to 0 first; visibility and animation start on a post, and errors
            // there are ignored.
            mBinding.pbGenerate.setProgress(0)
            mBinding.pbGenerate.post {
                try {
                    mBinding.pbGenerate.visibility = View.VISIBLE
                    mBinding.pbGenerate.startAnimation()
                } catch (e: Throwable) {
                }
            }
        } else {
            // INVISIBLE keeps the bar's layout space while stopped.
            mBinding.pbGenerate.visibility = View.INVISIBLE
            mBinding.pbGenerate.stopAnimation()
        }
    }

    companion object {
        /**
         * Zoom for startup and the first location fix.
         */
        const val sDefaultZoom = 14F
    }
}
