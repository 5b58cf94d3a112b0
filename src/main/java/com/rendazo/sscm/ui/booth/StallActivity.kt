/*
 * Shows a map with a circle around the camera centre, stall and POI markers for the visible
 * region, a legend that filters marker types, and a bottom panel with point details. It also sends
 * a nearby query and follows its generation progress until the question screen opens. init sets up
 * the map, views and locate controller, and initData then observes the view model's LiveData and
 * asks for home data. Home data fills the legend and loads the region once the map is loaded. Each
 * region result rebuilds its marker map in a background coroutine under its own mutex. Camera
 * stops flagged by moveToLocation reload the region and resolve the new centre into the selected
 * place.
 */
package com.rendazo.sscm.ui.booth

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PeopleHeatData
import com.rendazo.sscm.data.PoiData.Companion.Radius
import com.rendazo.sscm.data.StallHomeData
import com.rendazo.sscm.data.StallMapData
import com.rendazo.sscm.data.StallPointData
import com.rendazo.sscm.help.toPoiItem
import com.rendazo.sscm.help.MapPickerIntents
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.showUsedUpDialog
import com.rendazo.sscm.ui.adapter.PoiAdapter
import com.rendazo.sscm.ui.adapter.stall.StallLegendAdapter
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.webview.WebDialog
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.rendazo.sscm.databinding.ActivityStallBinding
import app.binding.TwoTextItemBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import app.common.ui.AnimationHelper
import app.common.ui.LocationPickDispatcher
import app.common.ui.PermissionHelper
import imageloader.ImageLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import listener.ViewClickListener
import org.json.JSONObject

/**
 * Registers itself as the map's camera listener in initMap, so camera stops arrive at
 * onCameraChangeFinished.
 */
class StallActivity : BaseViewBindingActivity<ActivityStallBinding>(),
    TencentMap.OnCameraChangeListener {

    /**
     * Set by onPoiSelected. It is sent to both the picker and the city selector, and shown as the
     * subtitle.
     */
    private var cityName: String? = null

    /**
     * Resolved on first use in initMap, after mapView.onCreate has run.
     */
    internal val tencentMap: TencentMap by lazy { mBinding.mapView.map }
    private lateinit var mUiSettings: UiSettings

    /**
     * Both render methods skip any point whose key appears in this list.
     */
    private val excludedKeys = mutableListOf<String>()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private val legendAdapter = StallLegendAdapter()
    /**
     * Stays null until setRadius runs. The circle and requestStalls read null as Radius.One.value.
     */
    private var radiusKm: Double? = null
    /**
     * Assigned in initMap, so initMap must run before anything reads these two fields.
     */
    private lateinit var areaPolygon: Polygon
    private lateinit var mCenterCircle: Circle
    /**
     * Keyed by each point's coordinate, so markers for unchanged points are reused across
     * refreshes.
     */
    private val stallMarkers = ConcurrentHashMap<Any, Marker>()
    private val poiMarkers = ConcurrentHashMap<Any, Marker>()
    /**
     * Set by submitQuery and cleared only by cancelSubmit and openQuestion, so only one query is
     * in progress at a time.
     */
    private val submitting = AtomicBoolean(false)
    /**
     * initialLoaded makes sure the first region load happens once. mapLoaded tells bindHomeData
     * whether the projection can be read yet.
     */
    private val initialLoaded = AtomicBoolean(false)
    private val mapLoaded = AtomicBoolean(false)
    /**
     * The latest submit result, which openQuestion hands to the question screen.
     */
    private var addQuestionData: AddQuestionData? = null
    /**
     * onLocationPickResult adds one title for each picked place, and resolveCenterLocation takes
     * one to skip one reverse lookup.
     */
    private val pendingTitles: ConcurrentLinkedQueue<String> = ConcurrentLinkedQueue<String>()
    /**
     * poiName, selectedPoi and poiLatLng change together in onPoiSelected. requestStalls and
     * appendPoiParams read them.
     */
    private var poiName: String? = null
    private var selectedPoi: MapPoiItem? = null
    var poiLatLng: LatLng? = null
    /**
     * Passed to the picker intent as its starting position.
     */
    var selectedLatLng: LatLng? = null
    /**
     * The highlighted marker. onMarkerClicked resets its icon and zIndex before another marker is
     * selected.
     */
    private var selectedMarker: Marker? = null
    var cameraFlag = false
    /**
     * A one-shot flag. onCameraChangeFinished clears it and reloads only when it was set.
     */
    var moveToLocation = false
    private lateinit var mViewModel: StallViewModel
    /**
     * The success callback updates the labels; the first fix, with no place picked yet, also moves
     * the camera there (LocateUpdateHandler). Every location change updates selectedLatLng, which
     * the search screen receives.
     */
    private val mLocateController: MapPageLocateController by lazy {
        // onSuccess calls onPoiSelected with moveCamera false, so only LocateUpdateHandler decides
        // whether the camera moves. onStart refreshes the permission and GPS banner.
        MapPageLocateController(
            this,
            StallActivity::class.java.name,
            onStart = { checkLocationState() },
            onFailure = { },
            onSuccess = { location, latLng ->
                LocateUpdateHandler(this)(location, latLng)
                onPoiSelected(MapPoiItem(title = location.poiName ?: location.aoiName, snippet = location.address,
                    latitude = location.latitude, longitude = location.longitude, provinceName = location.province,
                    cityName = location.city, adName = location.district, adCode = location.adCode), false)
            },
        )
    }
    /**
     * Evaluated lazily and cached, so layout must be measured by the first read. When both values
     * are read with the same layout, this works out to clBottom's height: for example, infoLayout
     * 1000, clBottom 300 and 5dp of 15 give a map height of 715, then 1000 - 715 + 15 = 300.
     */
    private val clBottomHeight by lazy {
        mBinding.infoLayout.height - clBottomMapHeight + dpToPx(5)
    }
    /**
     * Height given to cardLayout when the panel is shown over the map: infoLayout's height minus
     * clBottom's height plus 5dp.
     */
    private val clBottomMapHeight by lazy {
        mBinding.infoLayout.height - mBinding.clBottom.height + dpToPx(5)
    }

    /**
     * Both launchers are registered as property initializers, because the Activity Result API
     * requires registration before the activity is started.
     */
    private val pickLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPickLocationResult)
    private val selectCityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSelectCityResult)

    /**
     * Stall rendering and POI rendering each run one at a time, but the two can run at the same
     * time because they use separate locks.
     */
    private val poiMutex = Mutex()
    private val stallMutex = Mutex()

    /**
     * Any legend toggle reloads the region. The checked states are read from legendAdapter.data
     * when buildTypesParam runs, not from these arguments.
     */
    private val checkChanged: (key: String?, checked: Boolean) -> Unit = { key, checked ->
        loadVisibleRegion(true)
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityStallBinding = ActivityStallBinding::inflate

    /**
     * The map is built first because initView and the locate controller use the circle and
     * tencentMap that initMap creates.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initMap(savedInstanceState)
        initView()
        mLocateController.bindLifecycle(lifecycle)
    }

    /**
     * mViewModel only exists after this line, so listeners set up in init must not use it before
     * initData has run. The observers are registered before refreshStallData makes its first
     * request.
     */
    override fun initData() {
        super.initData()
        mViewModel = getActivityViewModel(StallViewModel::class.java)
        mViewModel.homeDataLiveData.observeSafely(this) {
            if (it.code == 0) {
                // Success clears the error state and then binds the home data.
                updatePageState(false, -1)
                bindHomeData(it.data)
            } else {
                updatePageState(true, it.code)
                ToastUtils.show(it.msg)
            }
        }
        // The loading indicator is dismissed on success and on failure.
        mViewModel.detailLiveData.observeSafely(this) { result -> dismissLoading()
            if (result.code == 0) {
                bindMapData(result.data)
            } else {
                ToastUtils.show(result.msg)
            }
        }
        mViewModel.poiDetailLiveData.observeSafely(this) { result -> dismissLoading()
            if (result.code == 0) {
                bindPoiData(result.data)
            } else {
                ToastUtils.show(result.msg)
            }
        }
        // A null result on code 0 shows a query-failed toast. Code 201022 opens the used-up dialog
        // with usedUpLink from the latest home data. In every case bindQuestion runs with it.data,
        // and a null there cancels the submission.
        mViewModel.submitResult.observeSafely(this) {
            if (it.code == 0) {
                if (it.data == null) {
                    ToastUtils.show(this.getString(R.string.app_msg_query_failed))
                }
            } else if (it.code == 201022) {
                showUsedUpDialog(this, it.msg, mViewModel.homeDataLiveData.value?.data?.usedUpLink)
            } else {
                ToastUtils.show(it.msg)
            }
            bindQuestion(it.data)
        }
        mViewModel.mockProgress.observeSafely(this) { progress ->
            val display = progress.toInt()
            // The simulated value is capped at 90. For example, 95.7 becomes 95 and then 90. Only
            // a real progress of 100 fills the bar.
            mBinding.progressView.setProgress(if (display > 90) 90 else display)
        }
        // Only a progress of exactly 100 opens the question. Lower values do nothing here, and a
        // null progress counts as 0. A null payload or a non-zero code cancels the submission.
        mViewModel.progressResult.observeSafely(this) {
            if (it.code == 0) {
                val data = it.data
                if (data == null) {
                    ToastUtils.show(this.getString(R.string.app_msg_query_failed))
                    cancelSubmit()
                } else {
                    val progress = data.progress ?: 0f
                    if (progress == 100f) {
                        // The bar is set to 100 on the main thread before the question screen
                        // opens.
                        lifecycleScope.launch(Dispatchers.Main) {
                            mBinding.progressView.setProgress(progress.toInt())
                            openQuestion()
                        }
                    }
                }
            } else {
                ToastUtils.show(it.msg)
                cancelSubmit()
            }
        }
        refreshStallData()
    }

    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.mapView.onCreate(savedInstanceState)
        mUiSettings = tencentMap.uiSettings
        mUiSettings.run {
            setZoomControlsEnabled(false)
            setTiltGesturesEnabled(false)
        }
        // Starts at DEFAULT_ZOOM. setRadius later changes the zoom to match the chosen radius.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM))
        tencentMap.setTrafficEnabled(false)
        tencentMap.setIndoorEnabled(false)
        tencentMap.setMyLocationEnabled(true)
        tencentMap.setBuildingEnable(false)
        tencentMap.setOnMapLoadedCallback {
            mapLoaded.set(true)
            // Recentres the circle on the camera target now that the map reports a real position.
            mCenterCircle.setCenter(tencentMap.cameraPosition.target)
            // This callback is guarded by initialLoaded, and bindHomeData requests the visible
            // region again once the legend types are set. The request reads the
            // projection, so the map must be loaded first.
            if (!initialLoaded.get()) {
                initialLoaded.set(true)
                loadVisibleRegion()
            }
        }
        tencentMap.setOnCameraChangeListener(this)
        // A finger drag flags its camera stop, which then reloads the region around the new centre.
        mBinding.mapView.setMoveEndListener { moveToLocation = true }
        // radiusKm is still null during init, so the circle starts at the One radius in
        // metres, matching the bar's initial stop and the query default.
        val radiusMeter = (radiusKm ?: Radius.One.value) * 1000
        mCenterCircle = tencentMap.addCircle(
            CircleOptions()
                .radius(radiusMeter)
                .zIndex(4)
                .strokeWidth(2f)
                .strokeColor(Color.parseColor("#FF5088FF"))
                .fillColor(Color.parseColor("#335088FF"))
        )
        // Added with style only and no points.
        areaPolygon = tencentMap.addPolygon(
            PolygonOptions()
                .zIndex(4)
                .strokeWidth(2f)
                .strokeColor(Color.parseColor("#FF5088FF"))
                .fillColor(Color.parseColor("#335088FF"))
        )
        // A null marker returns false, so the click is not handled here. Any other marker is
        // handled in a coroutine on IO with the view model's exception handler, and true is
        // returned to report the click as handled.
        tencentMap.setOnMarkerClickListener { marker ->
            if (marker == null) return@setOnMarkerClickListener false
            lifecycleScope.launch(Dispatchers.IO + mViewModel.glideExceptionHandler) {
                onMarkerClicked(marker, true)
            }
            true
        }
        tencentMap.run {
            setTrafficEnabled(false)
        }
    }

    /**
     * Snaps to the nearest of four stops when the drag ends, using the midpoints 16, 50 and 83.
     * For example, 40 snaps to 33, which is Radius.One. Only onStopTrackingTouch calls setRadius,
     * so changing progress in code does not change the radius.
     */
    private fun initSeekBar() {
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = mBinding.seekBar.progress
                val newProgress = when {
                    progress < 16 -> 0
                    progress < 50 -> 33
                    progress < 83 -> 66
                    else -> 100
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBinding.seekBar.setProgress(newProgress, true)
                } else {
                    mBinding.seekBar.progress = newProgress
                }
                val radius = when (newProgress) {
                    0 -> Radius.HalfOfOne.value
                    33 -> Radius.One.value
                    66 -> Radius.Two.value
                    else -> Radius.Three.value
                }
                setRadius(radius)
            }
        })
        // 33 matches Radius.One, the radius the circle and the request use while radiusKm is null.
        setSeekProgress(33)
    }

    private fun initView() {
        // The dispatcher is given pickLocationLauncher. onPickLocationResult passes results back
        // to it, and it delivers them to onLocationPickResult.
        LocationPickDispatcher.registerLauncher(this, pickLocationLauncher)
        mBinding.backIcon.setOnClickListener { onBackClick(it) }
        mBinding.clSearch.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The picker opens with the current city, the last located position and the shown
                // place name.
                LocationPickDispatcher.launchPick(
                    this@StallActivity,
                    MapPickerIntents.newIntent(
                        this@StallActivity,
                        cityName,
                        selectedLatLng,
                        mBinding.statusText.text?.toString()
                    ),
                    ::onLocationPickResult
                )
            }
        })
        mBinding.subtitleText.setOnClickListener { onCityClick(it) }
        mBinding.moreIcon.setOnClickListener { onLocateClick(it) }
        mBinding.llRecord.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Does nothing if home data has not arrived or has no record link.
                val data = mViewModel.homeDataLiveData.value?.data
                data?.recordLink?.postLinkEvent()
            }
        })
        mBinding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                refreshStallData()
            }
        })
        initSeekBar()
        initBottomSheet()
    }

    private fun initBottomSheet() {
        // The bottom sheet behaviour controls clBottom. Sliding it moves cardLayout, and the
        // legend list inside it drives checkChanged.
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.clBottom)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, f: Float) {
                try {
                    // cardLayout moves up by a third of the distance the sheet has travelled above
                    // its peek height. For example, height 900, peek 300 and f = 1 give -(600 * 1
                    // / 3) = -200.
                    val height = view.height - bottomSheetBehavior.peekHeight
                    mBinding.cardLayout.translationY = -(height * f / 3)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("QueryDataV2 slide error", e))
                }
            }

            override fun onStateChanged(view: View, i: Int) {

            }
        })
        mBinding.infoLayout.post {
        }
        mBinding.recyclerView.adapter = legendAdapter
        // Legend toggles call checkChanged, which reloads the visible region.
        legendAdapter.setListener(checkChanged)
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun refreshStallData() {
        // The error state is cleared first and then replaced by LOADING. The homeDataLiveData
        // observer changes it again when the result arrives.
        updatePageState(false, -1)
        updateLoadingState(true)
        mViewModel.getMapHomeData()
    }

    private fun onPickLocationResult(result: ActivityResult) {
        LocationPickDispatcher.dispatchResult(this, result)
    }

    /**
     * Returns when there is no data. It only acts when the chosen city differs from the shown
     * subtitle, and missing coordinates default to 0.0. It sets moveToLocation so that the camera
     * stop after the animation reloads the region and resolves the centre.
     */
    private fun onSelectCityResult(result: ActivityResult) {
        val data = result.data ?: return
        try {
            val cityName = data.getStringExtra("key_selected_city")
            if (mBinding.subtitleText.text != cityName) {
                mBinding.subtitleText.text = cityName
                val lng = data.getDoubleExtra("key_selected_city_lng", 0.0)
                val lat = data.getDoubleExtra("key_selected_city_lat", 0.0)
                val code = data.getStringExtra("key_selected_city_code")
                // Stores the chosen city and coordinates under this activity's class name, the
                // same key the locate controller is built with.
                LocationManager.putPageCoords(
                    StallActivity::class.java.name,
                    cityName,
                    code,
                    lat,
                    lng
                )
                moveToLocation = true
                tencentMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
            }
        } catch (e: Throwable) {
            ToastUtils.showRes(R.string.app_error_msg)
            ErrorReporter.report(Throwable("Select city error", e))
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onCityClick(view: View) {
        val intent = Intent(this, SelectOpenCityActivity::class.java)
        intent.putExtra("key_selected_city", cityName)
        // Asks the city selector for a specific city rather than nationwide.
        intent.putExtra("key_nationwide", false)
        selectCityLauncher.launch(intent)
    }

    private fun onLocateClick(view: View) {
        // While a location fix is in progress, it shows a toast and starts nothing new.
        if (mLocateController.locating.get()) {
            ToastUtils.showRes(R.string.app_msg_getting_location)
            return
        }
        // markMapDragged sets moveToLocation, so the camera stop after the move reloads the
        // region.
        mLocateController.moveToCurrentLocation(tencentMap, markMapDragged = { moveToLocation = true })
    }

    /**
     * Sends two requests with the same legend types, camera target, visible region and zoom.
     * Results arrive through detailLiveData and poiDetailLiveData. It reads the projection, so the
     * map must be loaded.
     */
    private fun loadVisibleRegion(showLoading: Boolean = false) {
        mViewModel.getMapDetail(
            mViewModel.buildTypesParam(legendAdapter.data),
            tencentMap.cameraPosition.target,
            tencentMap.projection.visibleRegion,
            tencentMap.cameraPosition.zoom
        )
        mViewModel.getMapPoiDetail(
            mViewModel.buildTypesParam(legendAdapter.data),
            tencentMap.cameraPosition.target,
            tencentMap.projection.visibleRegion,
            tencentMap.cameraPosition.zoom
        )
    }

    /**
     * Called from the IO coroutine in the marker listener and from main-thread coroutines.
     * Progress bar changes are posted to the root view. The previous selection gets back its
     * normal icon and zIndex first. A null marker clears the selection and shows the progress bar.
     * Otherwise the camera centres on the marker, the marker gets the highlighted icon and a
     * higher zIndex, and onPointClicked runs on Main. It expects the StallPointData tag set by the
     * render methods.
     */
    suspend fun onMarkerClicked(marker: Marker?, manual: Boolean) {
        // hide loading
        mBinding.root.post {
            mBinding.progressBar.visibility = View.GONE
        }
        val lastData = selectedMarker?.tag as StallPointData?
        selectedMarker?.setIcon(
            BitmapDescriptorFactory.fromView(
                mViewModel.getMarkerView(
                    false,
                    lastData?.icon
                )
            )
        )
        if (lastData != null) selectedMarker?.zIndex = mViewModel.getMarkerScale(lastData)
        selectedMarker = null
        if (marker == null) {
            // show loading
            mBinding.root.post {
                mBinding.progressBar.visibility = View.VISIBLE
            }
            return
        }
        tencentMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        val data = marker.tag as StallPointData
        marker.setIcon(BitmapDescriptorFactory.fromView(mViewModel.getMarkerView(true, data.icon)))
        marker.zIndex = mViewModel.getMarkerScale(data, true)
        selectedMarker = marker
        withContext(Dispatchers.Main) {
            onPointClicked(data)
        }
    }

    /**
     * Runs after layout through post. When show is true, cardLayout gets clBottomMapHeight.
     * Otherwise it gets infoLayout minus mapPanelLayout plus 5dp. Growing is instant and shrinking
     * takes 100ms: for example, going from 600 to 800 uses 0ms, and going from 800 to 600 uses
     * 100ms.
     */
    private fun layoutBottomPanel(show: Boolean = false) {
        mBinding.clBottom.post {
            val height: Int
            if (show) {
                height = clBottomMapHeight
            } else {
                mBinding.overlayFrame.measure(0, View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED))
                height = mBinding.infoLayout.height - mBinding.mapPanelLayout.height + dpToPx(5)
            }
            val duration = if (height > mBinding.cardLayout.height) 0L else 100L
            AnimationHelper.animateHeightTo(mBinding.cardLayout, height, duration)
        }
    }

    private fun restoreBottomSheet() {
        // Collapses clBottom to zero height over 200ms and shows the overlay again.
        AnimationHelper.animateHeightTo(mBinding.clBottom, 0, 200L)
        mBinding.overlayFrame.visibility = View.VISIBLE
    }

    private fun showWebDialog(url: String) {
        // The point's url is a path added to HttpUtils.webUrl. Closing the dialog clears the
        // marker selection.
        val dialog = WebDialog(this, HttpUtils.webUrl + url)
        dialog.setOnDismissListener {
            dialog.dismiss()
            lifecycleScope.launch(mViewModel.glideExceptionHandler) {
                onMarkerClicked(null, false)
            }
        }
        dialog.showWithOptions(true)
    }

    /**
     * 绑定提问数据
     *
     * @param addQuestionData
     */
    private fun bindQuestion(addQuestionData: AddQuestionData?) {
        this.addQuestionData = addQuestionData
        if (addQuestionData == null) {
            cancelSubmit()
            setProgressVisible(false)
        } else {
            // A missing report ID or wait time is sent as 0.
            mViewModel.scheduleGetReportGeneratingProgress(addQuestionData.reportInstanceId ?: 0L, addQuestionData.waitTime ?: 0)
        }
    }

    /**
     * 取消提交并隐藏进度
     */
    private fun cancelSubmit() {
        setProgressVisible(false)
        // Clearing the flag lets submitQuery accept the next request.
        submitting.set(false)
    }

    private fun setProgressVisible(visible: Boolean) {
        // A shown bar starts from 0 and begins ticking on the next posted frame. A hidden bar is
        // INVISIBLE, so it keeps its layout space.
        if (visible) {
            mBinding.progressView.setProgress(0)
            mBinding.progressView.post { startProgressAnim() }
        } else {
            mBinding.progressView.visibility = View.INVISIBLE
            mBinding.progressView.stopTicking()
        }
    }

    private fun startProgressAnim() {
        try {
            mBinding.progressView.visibility = View.VISIBLE
            mBinding.progressView.startTicking()
        } catch (e: Throwable) {
        }
    }

    private fun updateLoadingState(loading: Boolean) {
        if (loading) {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Error code -9999 shows the NO_NET state and every other error shows LOAD_FAILED. Success
     * shows the search bar and clears the state.
     */
    private fun updatePageState(error: Boolean, errorCode: Int) {
        if (error) {
            if (errorCode == -9999) {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.clSearch.visibility = View.VISIBLE
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }


    /**
     * A point with no url gets the built-in detail card, and the sheet collapses after 200ms. A
     * point with a url expands the panel and opens it in the web dialog.
     */
    fun onPointClicked(pointData: StallPointData) {
        val url = pointData.url
        if (url.isNullOrBlank()) {
            // POI Item 被点击
            bindPoiDetail(pointData)
            layoutBottomPanel()
            mBinding.overlayFrame.postDelayed({ restoreBottomSheet() }, 200L)
        } else {
            layoutBottomPanel(true)
            mBinding.overlayFrame.setTransitionVisibility(View.GONE)
            AnimationHelper.animateHeightTo(mBinding.clBottom, clBottomHeight, 200L)
            showWebDialog(url)
        }
    }

    private fun bindPoiDetail(stallPointData: StallPointData?) {
        if (stallPointData == null) return
        // Old rows are removed first. One TwoTextItem row per key-value pair is then inflated and
        // attached to llParams.
        mBinding.llParams.removeAllViews()
        mBinding.tagText.text = stallPointData.cardData?.title
        // The image is loaded for each point shown.
        ImageLoader.loadImage(mBinding.ivBottom, stallPointData.cardData?.sourceImage)
        // Replaced on each bind. It clears the selection and expands the panel at once.
        mBinding.shareIcon.setOnClickListener {
            lifecycleScope.launch(mViewModel.glideExceptionHandler) {
                onMarkerClicked(null, false)
            }
            layoutBottomPanel(true)
            mBinding.overlayFrame.visibility = View.GONE
            AnimationHelper.animateHeightTo(mBinding.clBottom, clBottomHeight, 0L)
        }
        stallPointData.cardData?.keyValues?.forEach {
            val itemBinding = TwoTextItemBinding.inflate(layoutInflater, mBinding.llParams, true)
            itemBinding.labelTv1.text = it.key
            itemBinding.labelTv2.text = it.value
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCameraChange(position: CameraPosition?) {
    }

    /**
     * The circle follows every camera stop. Reloading and centre lookup happen only for stops
     * flagged by moveToLocation, and the flag is cleared first so that one stop does not start two
     * loads.
     */
    override fun onCameraChangeFinished(position: CameraPosition?) {
        if (position == null) return
        mCenterCircle.setCenter(position.target)
        if (moveToLocation) {
            moveToLocation = false
            val target = position.target
            resolveCenterLocation(LatLng(target.latitude, target.longitude))
            loadVisibleRegion()
        }
    }

    private fun resolveCenterLocation(latLng: LatLng) {
        // 选点返回后的那次相机移动不再反解析中心点
        if (pendingTitles.poll() != null) return
        lifecycleScope.launch {
            // If no nearest POI is found, nothing changes. A POI that is found is applied with
            // moveCamera false, so the camera stays where the user left it.
            val poiItem = mViewModel.searchNearestPoi(latLng) ?: return@launch
            onPoiSelected(poiItem, false)
        }
    }

    /**
     * 绑定首页数据
     */
    private fun bindHomeData(e: StallHomeData?) {
        val poiTypeList = e?.poiTypeList
        // A null payload or an empty type list returns before anything is bound, which leaves the
        // legend and buttons unset.
        if (e == null || poiTypeList.isNullOrEmpty()) return
        // Only a first entry whose type is "1" is checked before the list is shown.
        if (poiTypeList[0].type == "1") {
            poiTypeList[0].checked = true
        }
        legendAdapter.setList(e.poiTypeList)
        ImageLoader.loadImage(mBinding.ivUpload, e.upload?.icon)
        mBinding.ivUpload.setOnClickListener(
            object : ViewClickListener {

            override fun onViewClick(view: View) {
                // The upload link gets the selected place's coordinates, name and address added.
                appendPoiParams(e.upload?.link)?.postLinkEvent()
            }
        })
        ImageLoader.loadImage(mBinding.ivVipHint, e.vip?.icon)
        mBinding.ivVipHint.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                e.vip?.link?.postLinkEvent()
            }
        })
        mBinding.ivFeedback.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                e.feedBackIcon?.link?.postLinkEvent()
            }
        })
        bindPeopleHeat(e.peopleHeat)

        // Sizes cardLayout for the map view once home data is bound.
        layoutBottomPanel(true)
        // Loads here whenever the map has finished loading, so the checked legend types apply.
        if (mapLoaded.get()) {
            initialLoaded.set(true)
            loadVisibleRegion()
        }
    }

    private fun bindPeopleHeat(peopleHeatData: PeopleHeatData?) {
        // The footer is hidden when there is no heat data.
        mBinding.footerLayout.visibility = if (peopleHeatData == null) View.GONE else View.VISIBLE
        mBinding.ratingText.text = peopleHeatData?.title
        mBinding.distanceText.text = peopleHeatData?.desc
        mBinding.titleText.text = peopleHeatData?.button
        mBinding.footerLayout.setOnClickListener {
            val link = peopleHeatData?.link
            if (link != null) {
                link.postLinkEvent()
            } else {
                // With no link, a click sends a nearby query with goods ID "10019" and no
                // industry.
                requestStalls("10019", null)
            }
        }
    }

    /**
     * Returns the link unchanged when it, its url or selectedPoi is null. Otherwise it adds
     * parameters with "&" when the url already has "?" and with "?" when it does not. For example,
     * "p?a=1" becomes "p?a=1&longitude=..&latitude=..&poiName=..&address=..". The title and
     * address are Uri-encoded and the coordinates are written as is.
     */
    private fun appendPoiParams(linkData: LinkData?): LinkData? {
        if (linkData == null) return linkData
        val url = linkData.url ?: return linkData
        if (selectedPoi == null) return linkData
        return linkData.copy().copy(
            url = StringBuilder(url)
                .append(if (url.contains("?")) "&" else "?").append("longitude=${selectedPoi?.longitude}")
                .append("&latitude=${selectedPoi?.latitude}")
                .append("&poiName=${Uri.encode(selectedPoi?.title)}")
                .append("&address=" + Uri.encode(PoiAdapter.formatAddress(selectedPoi!!)))
                .toString()
        )
    }

    private fun bindMapData(mapData: StallMapData?) {
        if (mapData == null) return
        mBinding.llTopHint.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                mapData.noData?.link?.let { appendPoiParams(it)?.postLinkEvent() }
            }
        })
        // The top hint shows only when the result carries noData, and a click on it opens that
        // link with the place parameters added.
        mBinding.llTopHint.visibility = if (mapData.noData == null) View.GONE else View.VISIBLE
        // Rendering runs on Default under stallMutex, so overlapping results are applied one after
        // another.
        lifecycleScope.launch(Dispatchers.Default + mViewModel.glideExceptionHandler) {
            stallMutex.withLock {
                renderStallPois(mapData.pointList)
            }
        }
    }

    /**
     * Same as bindMapData for the POI layer, under poiMutex and with no top hint.
     */
    private fun bindPoiData(mapData: StallMapData?) {
        if (mapData == null) return
        // 绘制地图POI
        lifecycleScope.launch(Dispatchers.Default + mViewModel.glideExceptionHandler) {
            poiMutex.withLock {
                renderPois(mapData.pointList)
            }
        }
    }

    /**
     * 渲染摊位图钉
     */
    private suspend fun renderStallPois(originPois: List<StallPointData>?) {
        // A null or empty list removes every stall marker, including the selected one.
        if (originPois.isNullOrEmpty()) {
            stallMarkers.forEach { entry -> entry.value.remove() }
            stallMarkers.clear()
            return
        }
        // Rebuilds the marker map by coordinate. For example, old {A, B} and new {B, C} reuse B
        // with its new tag, add C, and remove A unless A is selected. Within one list, the first
        // point at a new coordinate gets the marker, while a reused marker takes the last tag.
        val newPois = ConcurrentHashMap<Any, Marker>()
        originPois
            .filter { entry -> !excludedKeys.contains(entry.key) }
            .forEach {
                // 复用地图上已有的Marker
                val stallKey = it.coordinate
                val marker = stallMarkers[stallKey]
                if (marker != null) {
                    // 更新Marker数据
                    marker.tag = it
                    newPois[stallKey] = marker
                    return@forEach
                }
                // 新增
                if (!newPois.containsKey(stallKey)) {
                    val markerScale = mViewModel.getMarkerScale(it)
                    // addMarker may return null, and then the point gets no marker on this pass.
                    val marker = mViewModel.addMarker(tencentMap, it.lng, it.lat, it.icon, markerScale)
                    if (marker != null) {
                        marker.tag = it
                        newPois[stallKey] = marker
                    }
                }
            }
        // The selected marker is never removed here, so the highlighted pin stays visible even
        // when a refresh drops it. It is kept in the rebuilt map so a later refresh can remove it.
        stallMarkers
            .filter { entry ->
                !newPois.containsKey(entry.key) && entry.value != selectedMarker
            }
            .forEach { entry -> entry.value.remove() }
        stallMarkers.forEach { entry -> if (entry.value == selectedMarker) newPois.putIfAbsent(entry.key, entry.value) }
        stallMarkers.clear()
        stallMarkers.putAll(newPois)
    }

    /**
     * 渲染Poi图钉
     */
    private suspend fun renderPois(originPois: List<StallPointData>?) {
        // Works like renderStallPois but on poiMarkers. A null or empty list removes every POI
        // marker.
        if (originPois.isNullOrEmpty()) {
            poiMarkers.forEach { entry -> entry.value.remove() }
            poiMarkers.clear()
            return
        }
        val newPois = ConcurrentHashMap<Any, Marker>()
        originPois
            .filter { entry -> !excludedKeys.contains(entry.key) }
            .forEach {
                // 复用地图上已有的Marker
                val stallKey = it.coordinate
                val marker = poiMarkers[stallKey]
                if (marker != null) {
                    // 更新Marker数据
                    marker.tag = it
                    newPois[stallKey] = marker
                    return@forEach
                }
                // 新增
                if (!newPois.containsKey(stallKey)) {
                    val markerScale = mViewModel.getMarkerScale(it)
                    val marker = mViewModel.addMarker(tencentMap, it.lng, it.lat, it.icon, markerScale)
                    if (marker != null) {
                        marker.tag = it
                        newPois[stallKey] = marker
                    }
                }
            }
        poiMarkers
            .filter { entry ->
                !newPois.containsKey(entry.key) && entry.value != selectedMarker
            }
            .forEach { entry -> entry.value.remove() }
        // A selected marker that was kept is carried into the rebuilt map, so a later refresh can
        // still remove it.
        poiMarkers.forEach { entry -> if (entry.value == selectedMarker) newPois.putIfAbsent(entry.key, entry.value) }
        poiMarkers.clear()
        poiMarkers.putAll(newPois)
    }

    fun onLocationPickResult(config: MapConfigValue) {
        try {
            // Returns quietly when the config cannot be turned into a place. Errors show a toast
            // and are reported.
            val item = config.toPoiItem() ?: return
            // Only titled places add to pendingTitles, so a place without a title still gets its
            // centre resolved after the camera moves.
            item.title?.let { pendingTitles.offer(it) }
            moveToLocation = true
            onPoiSelected(item)
        } catch (e: Throwable) {
            ToastUtils.showRes(R.string.app_error_msg)
            ErrorReporter.report(Throwable("onLocationPickResult error", e))
        }
    }

    /**
     * Updates the shown place, the city and the fields used by queries and links. moveCamera
     * defaults to true, and errors are reported rather than thrown.
     */
    fun onPoiSelected(poiItem: MapPoiItem, moveCamera: Boolean = true) {
        try {
            val latLng = LatLng(poiItem.latitude, poiItem.longitude)
            if (moveCamera) {
                tencentMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            poiName = poiItem.title
            cityName = poiItem.cityName
            selectedPoi = poiItem
            poiLatLng = latLng
            mBinding.statusText.text = poiName
            mBinding.subtitleText.text = cityName
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPoiSelected failed with poiItem=$poiItem, moveCamera=$moveCamera", e))
        }
    }

    fun openQuestion() {
        // addQuestionData is the latest submit result. Clearing submitting afterwards lets a new
        // query start.
        AppRouter.openAddQuestion(this, addQuestionData)
        setProgressVisible(false)
        submitting.set(false)
    }

    fun requestStalls(goodsId: String, industry: MultiLevelData?) {
        // Refuses to query while a location fix is in progress.
        if (mLocateController.locating.get()) {
            ToastUtils.show("正在获取定位")
            return
        }
        // With org.json, putting a null value leaves the key out, so lat, lng and poiName are
        // missing until a place is selected.
        val stallGps = JSONObject().apply {
            put("lat", poiLatLng?.latitude)
            put("lng", poiLatLng?.longitude)
            put("poiName", poiName)
        }
        val stallIndustry = JSONObject().apply {
            if (industry != null) {
                put("formatCategoryName", industry.name)
                put("formatCategoryCode", industry.code)
            }
        }
        // For example, goodsId "10019" with no industry gives
        // {"reqType":1,"goodsId":"10019","gps":{...,"radiusKm":...}}. radiusKm goes inside gps and
        // falls back to Radius.One.value. industry is added only when it has fields.
        val stallRequest = JSONObject().apply {
            put("reqType", 1)
            stallGps.put("radiusKm", radiusKm ?: Radius.One.value)
            put("goodsId", goodsId)
            put("gps", stallGps)
            if (stallIndustry.length() > 0) {
                put("industry", stallIndustry)
            }
        }
        submitQuery(stallRequest)
    }

    private fun submitQuery(requestJson: JSONObject) {
        // Marks a submit as in progress and ignores new ones meanwhile. cancelSubmit and
        // openQuestion are the only places that clear it.
        if (!submitting.compareAndSet(false, true)) return
        setProgressVisible(true)
        mViewModel.addSurroundingQuestion(requestJson.toString())
    }

    /**
     * Returns when the radius is unchanged. Otherwise all four labels are reset and only the
     * matching one is highlighted. The zoom comes from the matching Radius entry, and any other
     * value uses DEFAULT_ZOOM with no label highlighted. The circle, camera and seek bar then
     * follow.
     */
    private fun setRadius(radius: Double?) {
        if (radiusKm == radius) return
        radiusKm = radius
        val defaultColor = Color.parseColor("#121622")
        val activeColor = resources.getColor(com.mobile.auth.R.color.colorPrimary)
        mBinding.textRadius05.setTextColor(defaultColor)
        mBinding.textRadius1.setTextColor(defaultColor)
        mBinding.textRadius2.setTextColor(defaultColor)
        mBinding.textRadius3.setTextColor(defaultColor)
        val zoom: Float
        when (radiusKm) {
            Radius.HalfOfOne.value -> {
                zoom = Radius.HalfOfOne.zoom
                mBinding.textRadius05.setTextColor(activeColor)
            }
            Radius.One.value -> {
                zoom = Radius.One.zoom
                mBinding.textRadius1.setTextColor(activeColor)
            }
            Radius.Two.value -> {
                zoom = Radius.Two.zoom
                mBinding.textRadius2.setTextColor(activeColor)
            }
            Radius.Three.value -> {
                zoom = Radius.Three.zoom
                mBinding.textRadius3.setTextColor(activeColor)
            }
            else -> zoom = DEFAULT_ZOOM
        }
        updateRadiusView(zoom, radius)
        updateSeekBarProgress()
    }

    fun checkLocationState() {
        // Skips the check until the lifecycle is past CREATED.
        if (lifecycle.currentState <= Lifecycle.State.CREATED) return
        // Permission is checked before GPS, so a missing permission is reported even when GPS is
        // also off.
        if (!PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())) {
            showLocationError("定位权限未开启", "开启保证使用体验","去开启", true)
        } else if (!CommonUtils.isGpsEnabled()) {
            showLocationError("GPS未开启", "开启保证使用体验","去开启", false)
        } else {
            mBinding.layoutGpsOrPermissionException.root.visibility = View.GONE
            // With no place yet, it shows the locating hints. Otherwise it shows the last selected
            // place and city.
            if (poiName.isNullOrEmpty()) {
                mBinding.statusText.setText(R.string.app_hint_locating)
                mBinding.subtitleText.setText(R.string.app_label_default_location)
            } else {
                mBinding.statusText.text = poiName
                mBinding.subtitleText.text = cityName
            }
            ToastUtils.showRes(R.string.app_hint_locating)
        }
    }

    private fun showLocationError(title: String, desc: String, button: String, isPermission: Boolean) {
        mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
        mBinding.layoutGpsOrPermissionException.tvTitle.text = title
        mBinding.layoutGpsOrPermissionException.tvDesc.text = desc
        mBinding.layoutGpsOrPermissionException.btToAsk.text = button
        // Replaced on each call. The button opens app settings for the permission case and GPS
        // settings otherwise.
        mBinding.layoutGpsOrPermissionException.btToAsk.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                if (isPermission) {
                    PermissionHelper.openAppSettings()
                } else {
                    CommonUtils.openGpsSettings()
                }
            }
        })
    }

    private fun updateRadiusView(zoom: Float, radius: Double?) {
        // Converts kilometres to metres, with null read as Radius.HalfOfOne. For example, 2 km
        // becomes 2000 m.
        mCenterCircle.setRadius((radius ?: Radius.HalfOfOne.value) * 1000.0)
        tencentMap.animateCamera(CameraUpdateFactory.zoomTo(zoom))
    }

    private fun updateSeekBarProgress() {
        // The reverse of the snapping in initSeekBar. A null or unmatched radius maps to 100.
        val progress = when (radiusKm) {
            Radius.HalfOfOne.value -> 0
            Radius.One.value -> 33
            Radius.Two.value -> 66
            else -> 100
        }
        mBinding.seekBar.progress = progress
    }

    private fun setSeekProgress(progress: Int) {
        // Animates on API 24 and above, and sets the value directly on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.seekBar.setProgress(progress, true)
        } else {
            mBinding.seekBar.progress = progress
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView is told about each lifecycle event so it follows the activity.
        mBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        mBinding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mBinding.mapView.onStop()
    }

    companion object {

        const val MAP_MODULE_ID = "3360100"
        const val AREA_KEY = "area"
        const val CENTER_MARKER_TAG = "center_marker_tag"
        /**
         * Used for the first camera zoom and for radii that match no Radius entry.
         */
        const val DEFAULT_ZOOM = 14.7f
    }
}
