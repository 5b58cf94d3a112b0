/*
 * Runs a map home screen that draws report fences as polygons on a Tencent map and lists reports
 * in a bottom sheet. Three view model LiveData streams feed it: bottom data fills the sheet and
 * the top hint flipper, area data redraws the fences through updateReportFences, and user-need
 * results confirm the urge dialog. Map moves, city or POI picks, the locate button and the first
 * location fix all set shouldRefreshArea. The next onCameraChangeFinished then loads area data for
 * the visible region. Location arrives through MapPageLocateController into applyLocation, which
 * leads to onLocationSuccess and requestReports.
 */
package com.rendazo.sscm.dorlerio.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.IntentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.SpanUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.utils.DistanceCalculator
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.dorlerio.data.HomeReportData
import com.rendazo.sscm.dorlerio.data.PolygonObject
import com.rendazo.sscm.dorlerio.data.DorleRioHomeAreaData
import com.rendazo.sscm.dorlerio.data.DorleRioHomeBottomData
import com.rendazo.sscm.dorlerio.ui.home.adapter.ReportAdapter
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import app.ext.ErrorReporter
import common.R as CommonR
import common.dpToPx
import app.ext.getColor
import app.ext.postLinkEvent
import app.ext.startPoiSearch
import app.obmeno.binding.FragmentHomeBinding
import app.obmeno.binding.HomeBottomContentBinding
import app.obmeno.binding.HomeEmptyViewBinding
import imageloader.ImageLoader
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Dispatchers
import listeners.ViewClickListener
import app.common.ui.PermissionHelper
import analytics.EventTracker
import dorlerio.R
import app.res2.containsLatLng
import app.res2.removeAllPolygons
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the click listener for the feedback icon and as the camera listener. The camera listener
 * is registered only once the map has loaded.
 */
class DorleRioHomeFragment : BaseFragment(), ViewClickListener, TencentMap.OnCameraChangeListener {

    /**
     * Set in createView; onDestroy checks isInitialized because destruction can happen before
     * inflation.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * No layout resource id is given here; the view comes from the binding inflated in createView.
     */
    override fun getLayoutId(): Int = -1

    override fun initView() {
        // Every observer and every later request goes through this view model, so it must exist
        // before initData or any click handler runs.
        viewModel = ViewModelProvider(this)[UgcHomeStateViewModel::class.java]
        val homeBottomData = viewModel.homeBottomData
        homeBottomData.observe(this) {
            try {
                // A value that is not Result2.Success fails this cast and ends in the catch block.
                // That block shows the timeout toast and reports the error. Code 401 posts the
                // session-expired event instead of rendering.
                if ((homeBottomData.value as Result2.Success<*>).code == 401) {
                    LiveEventBus.get<Any>("http-user-expired").post(1)
                    return@observe
                }
                // Code 0 is the only success path. It marks bottomDataLoaded so onFragmentResume
                // and the fallback timer know a load has succeeded.
                val result = homeBottomData.value!! as Result2.Success<*>
                if (result.code == 0) {
                    bottomDataLoaded = true
                    renderBottomData(result.data as DorleRioHomeBottomData?)
                    return@observe
                }
                // Any other code puts a fixed image on the open-shop button and arms a retry three
                // seconds later.
                ImageLoader.loadImageWithRadius(
                    binding.ivOpenShop,
                    "https://static.example/images/1667814497079.png"
                )
                scheduleFallbackLocate()
            } catch (e: Throwable) {
                ToastUtils2.showLongToast("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        }
        val homeAreaData = viewModel.homeAreaData
        // Area responses with code 0 redraw the fences; other codes show the server message.
        homeAreaData.observe(this) {
            try {
                if ((homeAreaData.value as Result2.Success<*>).code == 401) {
                    LiveEventBus.get<Any>("http-user-expired").post(1)
                    return@observe
                }
                val result = homeAreaData.value!! as Result2.Success<*>
                if (result.code == 0) {
                    renderAreaData(result.data as DorleRioHomeAreaData?)
                    return@observe
                }
                ToastUtils2.showToast(result.msg)
            } catch (e: Throwable) {
                ToastUtils2.showLongToast("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        }
        val userNeedData = viewModel.userNeedData
        // Answers the recordUserNeed call started from the urge dialog; success shows a centred
        // "+1" toast and closes that dialog.
        userNeedData.observe(this) {
            try {
                if ((userNeedData.value as Result2.Success<*>).code == 401) {
                    LiveEventBus.get<Any>("http-user-expired").post(1)
                    return@observe
                }
                val result = userNeedData.value!! as Result2.Success<*>
                if (result.code == 0) {
                    ToastUtils.make().setMode("dark").setGravity(Gravity.CENTER, 0, 0).setBgResource(CommonR.drawable.lib_common_bg_toast).show("+1")
                    dialog?.dismiss()
                    return@observe
                }
                ToastUtils2.showToast(result.msg)
            } catch (e: Throwable) {
                ToastUtils2.showLongToast("网络连接超时")
                ErrorReporter.report(Throwable("observerResponse failed", e))
            }
        }
    }

    /**
     * The order matters: click handlers first, then the map, then the bottom sheet. Binding the
     * locate controller creates it lazily and may start locating.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Back navigation is forwarded only when the host context is an Activity.
                if (context is Activity) {
                    (context as Activity).onBackPressed()
                }
            }
        })
        binding.ivFeedback.setOnClickListener(this)
        initMap(savedInstanceState)
        attachBottomSheet()
        bindClickListeners()

        locateController.bindLifecycle(viewLifecycleOwner.lifecycle)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing all handler callbacks also cancels a pending fallback retry from
     * scheduleFallbackLocate.
     */
    override fun onFragmentPause() {
        binding.vfText.stopFlipping()
        handler.removeCallbacksAndMessages(null)
        super.onFragmentPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The city result is read whatever the resultCode is; a missing intent or an empty city
        // name ends handling with no change.
        if (requestCode == REQUEST_CODE_SELECT_CITY) {
            try {
                val cityName = data?.getStringExtra("key_selected_city")
                val cityCode = data?.getStringExtra("key_selected_city_code")
                if (data == null || cityName.isNullOrEmpty()) return
                // The old search text no longer applies once a new city is picked.
                binding.tvSearch.setText("")
                // Missing coordinates fall back to the current location, or to 0.0 when no
                // location is known yet.
                val lng = data.getDoubleExtra("key_selected_city_lng", currentLatLng?.longitude ?: 0.0)
                val lat = data.getDoubleExtra("key_selected_city_lat", currentLatLng?.latitude ?: 0.0)
                val adcode = data.getStringExtra("key_selected_city_code")
                // Stores the coordinates under the same page key that locateController uses.
                LocationManager.putPageCoords(DorleRioHomeFragment::class.java.name, cityName, adcode, lat, lng)
                updateCity(cityName, LatLng(lat, lng))
                // Arming the flag before animateCamera makes the camera-finished callback load
                // area data for the new city.
                shouldRefreshArea = true
                tencentMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
            } catch (e: Throwable) {
                ToastUtils2.showToast("切换城市失败")
                ErrorReporter.report(Throwable("find shop map select city error", e))
            }
        } else if (requestCode == REQUEST_CODE_SEARCH_POI && resultCode == Activity.RESULT_OK) {
            try {
                val selectedPoi = data?.getParcelableExtra<MapPoiItem>("key_select_location")
                val cityName = data?.getStringExtra("city")
                if (selectedPoi != null) {
                    val latLng = LatLng(selectedPoi.latitude, selectedPoi.longitude)
                    // A null city leaves the city label alone, but the camera still moves to the
                    // POI.
                    updateCity(cityName, latLng)
                    binding.tvSearch.setText(selectedPoi.title)
                    shouldRefreshArea = true
                    tencentMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                }
            } catch (_: Throwable) {
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) = Unit

    /**
     * The flag is cleared before loading, so each armed move causes one area load. The radius is
     * the distance from the centre to the far-left corner of the visible region. That reaches the
     * rectangle's corners and not just its inner circle.
     */
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        if (shouldRefreshArea) {
            shouldRefreshArea = false
            val target = cameraPosition?.target
            if (target != null) {
                val visibleRegion = tencentMap.projection.visibleRegion
                val radius = DistanceCalculator.distanceBetween(target, visibleRegion.farLeft)
                viewModel.loadHomeAreaData(target, radius)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.mvMap.onDestroy()
        }
    }

    /**
     * Bottom data is refreshed at the current camera target only after one load has succeeded.
     * Before that, the location flow and the fallback timer handle loading.
     */
    override fun onFragmentResume() {
        binding.vfText.startFlipping()
        if (bottomDataLoaded) {
            requestReports(tencentMap.cameraPosition.target)
        }
        super.onFragmentResume()
    }

    /**
     * The MapView needs the fragment's pause and resume forwarded to it.
     */
    override fun onPause() {
        super.onPause()
        binding.mvMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mvMap.onResume()
    }

    // ==================== 内部属性 ====================

    private var dialog: Dialog? = null
    private lateinit var uiSettings: UiSettings
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var viewModel: UgcHomeStateViewModel
    /**
     * One-shot flag, consumed only in onCameraChangeFinished.
     */
    private var shouldRefreshArea: Boolean = false
    /**
     * Makes sure the default city fallback in renderAreaData runs at most once.
     */
    private var defaultCityApplied: Boolean = false
    /**
     * Only the first location fix moves the camera; later fixes leave the user's view alone.
     */
    private var hasMovedToLocation: Boolean = false
    /**
     * Only the first area response may apply the default city or open an active report
     * automatically.
     */
    private var areaDataHandled: Boolean = false

    /**
     * Stays null until a fix arrives and is reset to null when the location check fails.
     * applyLocation treats null as a first fix.
     */
    private var currentLatLng: LatLng? = null
    private var currentCity: String? = null
    /**
     * Cleared when the city changes, so a resume refresh waits for the new city's data.
     */
    private var bottomDataLoaded: Boolean = false
    private val isLocating = AtomicBoolean(false)
    private val locationStyle = MyLocationStyle()
    /**
     * Reads the binding, so its first access has to come after createView.
     */
    private val tencentMap by lazy { binding.mvMap.map }
    /**
     * Auto-locates only with permission granted. A fix goes to applyLocation; a failure shows the
     * permission or GPS prompt.
     */
    private val locateController by lazy {
        MapPageLocateController(
            activity = activity,
            pageKey = DorleRioHomeFragment::class.java.name,
            canAutoLocate = { PermissionHelper.hasLocationPermission(requireContext()) },
            onStart = {},
            onSuccess = ::applyLocation,
            onFailure = { checkLocationPermission() }
        )
    }
    /**
     * First created in attachBottomSheet, which places its root in the sheet container.
     */
    private val bottomContentBinding by lazy { createBottomContentBinding() }
    /**
     * Maps each report code to the polygons drawn for it. updateReportFences keeps this map and
     * the map overlays in step.
     */
    private val reportFenceMap by lazy { HashMap<String, List<PolygonObject<HomeReportData>>>() }
    /**
     * Keeps fence updates started from separate area responses from running over each other.
     */
    private val mutex = Mutex()
    private val handler = Handler(Looper.getMainLooper())

    // ==================== 内部函数 ====================

    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView has to get onCreate before its map is configured.
        binding.mvMap.onCreate(savedInstanceState)
        locationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_my))
        locationStyle.strokeWidth(0)
        // A fully transparent fill and zero stroke leave only the custom icon to mark the user's
        // position.
        locationStyle.fillColor(Color.argb(0, 0, 0, 0))
        locationStyle.myLocationType(2)
        tencentMap.setMyLocationStyle(locationStyle)
        tencentMap.setMyLocationEnabled(true)
        uiSettings = tencentMap.uiSettings
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setTiltGesturesEnabled(false)
        tencentMap.setTrafficEnabled(false)
        tencentMap.setBuildingEnable(false)
        // Camera callbacks before map load would read an unready projection, so the listener waits
        // for the load.
        tencentMap.setOnMapLoadedCallback(::registerCameraListener)
        // Each finished drag or zoom only arms the flag; the load itself happens on the next
        // camera-finished callback.
        binding.mvMap.setMoveEndListener {
            shouldRefreshArea = true
        }
        tencentMap.setOnMapClickListener(::onMapClick)
        tencentMap.setOnMapPoiClickListener(::onPoiClick)
        tencentMap.setOnMarkerClickListener(::onMarkerClick)
    }

    private fun registerCameraListener() {
        tencentMap.setOnCameraChangeListener(this)
    }

    /**
     * Each fence entry holding the tapped point opens a dialog from its first polygon's data,
     * since all polygons of one code share a report. With overlapping fences, each dialog replaces
     * the last one.
     */
    private fun onMapClick(latLng: LatLng) {
        for (entry in reportFenceMap) {
            if (entry.value.containsLatLng(latLng)) {
                showFenceDialog((entry.value[0].data as HomeReportData))
            }
        }
    }

    /**
     * POI taps are checked against the fences in the same way, using the POI's position.
     */
    private fun onPoiClick(poi: MapPoi) {
        for (entry in reportFenceMap) {
            if (entry.value.containsLatLng(poi.position)) {
                showFenceDialog((entry.value[0].data as HomeReportData))
            }
        }
    }

    /**
     * Returning true marks every marker click as handled.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        return true
    }

    private fun bindClickListeners() {
        binding.vfText.setInAnimation(context, R.anim.ugcm_flipper_in)
        binding.vfText.setOutAnimation(context, R.anim.ugcm_flipper_out)
        // The hint text changes every 3000 ms.
        binding.vfText.setFlipInterval(3000)
        // Closing the hint hides the bar. A later bottom response with top descriptions shows it
        // again.
        binding.ivHintClose.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                binding.vfText.stopFlipping()
                binding.llTopHint.visibility = View.GONE
            }
        })
        binding.llLocation.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Taps are ignored while locating. With no cached fix, relocate is called and the
                // result later comes through applyLocation.
                if (locateController.locating.get()) {
                    return
                }
                val lastLocation = locateController.lastLatLng
                if (lastLocation == null) {
                    locateController.relocate()
                    return
                }
                shouldRefreshArea = true
                tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLocation, 14.7f))
                tencentMap.setMyLocationStyle(locationStyle)
            }
        })
        binding.selectArea.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                openCitySelector()
            }
        })
        // Passes the current city to the search; the chosen POI comes back as
        // REQUEST_CODE_SEARCH_POI.
        binding.clSearch.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                startPoiSearch(this@DorleRioHomeFragment, currentCity, REQUEST_CODE_SEARCH_POI)
            }
        })
    }

    /**
     * The selector gets the current city and a false nationwide flag. The choice comes back in
     * onActivityResult as REQUEST_CODE_SELECT_CITY.
     */
    private fun openCitySelector() {
        val intent = Intent(requireContext(), SelectOpenCityActivity::class.java).apply {
            putExtra("key_selected_city", currentCity)
            putExtra("key_nationwide", false)
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_CITY)
    }

    // 检测定位条件是否满足
    private fun checkLocationPermission() {
        // Clearing the location makes the next fix count as a first fix in applyLocation.
        // Permission is checked before GPS, so at most one prompt shows; with both fine, nothing
        // is shown.
        currentLatLng = null
        if (!PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            showGpsOrPermissionException(
                title = "定位权限未开启",
                desc = "开启保证使用体验",
                button = "去开启",
                isPermissionType = true,
            )
        } else if (!CommonUtils.isGpsEnabled()) {
            showGpsOrPermissionException(
                title = "GPS未开启",
                desc = "开启保证使用体验",
                button = "去开启",
                isPermissionType = false,
            )
        }
    }

    /**
     * On the first fix the camera moves, the prompt layout hides and reports are requested. A city
     * change requests them again; on a first fix that also changes the city, they are requested
     * twice.
     */
    private fun onLocationSuccess(changeCity: Boolean) {
        try {
            if (!hasMovedToLocation) {
                hasMovedToLocation = true
                // 定位成功，移动地图到当前位置
                tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14.7f))
                binding.layoutGpsOrPermissionException.root.visibility = View.GONE
                requestReports(currentLatLng)
            }
            if (changeCity) {
                requestReports(currentLatLng)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onLocationSuccess error", e))
        }
    }

    /**
     * The button's listener is replaced on each call. The permission case opens the app's details
     * settings; the GPS case opens location settings.
     */
    private fun showGpsOrPermissionException(
        title: String,
        desc: String,
        button: String,
        isPermissionType: Boolean,
    ) {
        try {
            binding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
            binding.layoutGpsOrPermissionException.tvTitle.text = title
            binding.layoutGpsOrPermissionException.tvDesc.text = desc
            binding.layoutGpsOrPermissionException.btToAsk.text = button
            binding.layoutGpsOrPermissionException.btToAsk.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    if (isPermissionType) {
                        try {
                            startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(requireContext().packageName))
                        } catch (_: Throwable) {
                        }
                        return
                    }
                    CommonUtils.openLocationSettings()
                }
            })
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShowGPSOrPermissionException error", e))
        }
    }

    /**
     * A null city changes nothing. A new city clears bottomDataLoaded and requests bottom data at
     * the given point; the same city only refreshes the label.
     */
    private fun updateCity(cityName: String?, latLng: LatLng) {
        if (cityName != null) {
            binding.selectArea.text = cityName
            if (cityName != currentCity) {
                bottomDataLoaded = false
                requestReports(latLng)
            }
            currentCity = cityName
        }
    }

    /**
     * An empty or null list removes every fence. Otherwise codes already drawn are kept as they
     * are, without a redraw. Reports without a code are skipped, and codes not in the list are
     * removed. Example: drawn A and B, new list B and C, so A is removed, B is kept and C is
     * drawn.
     */
    private fun updateReportFences(reportList: List<HomeReportData>?) {
        if (reportList.isNullOrEmpty()) {
            for (fence in reportFenceMap) {
                fence.value.removeAllPolygons()
            }
            reportFenceMap.clear()
            return
        }
        val codeList = ArrayList<String>()
        for (report in reportList) {
            val code = report.code
            if (code != null) {
                codeList.add(code)
                if (reportFenceMap[code] == null) {
                    val polygons = buildFencePolygons(report)
                    reportFenceMap[code] = polygons
                }
            }
        }
        val iterator = reportFenceMap.iterator()
        while (iterator.hasNext()) {
            val fence = iterator.next()
            if (!codeList.contains(fence.key)) {
                fence.value.removeAllPolygons()
                iterator.remove()
            }
        }
    }

    /**
     * Cancelled by onFragmentPause, which clears all handler callbacks.
     */
    private fun scheduleFallbackLocate() {
        handler.postDelayed({
            onFallbackTimeout()
        }, 3_000L)
    }

    /**
     * Retries only while no bottom load has succeeded; a null location makes requestReports do
     * nothing.
     */
    private fun onFallbackTimeout() {
        if (!bottomDataLoaded) {
            requestReports(currentLatLng)
        }
    }

    /**
     * A null report does nothing. An uncreated report gets the urge dialog, whose action records
     * user need for its code; the answer reaches the userNeedData observer.
     */
    private fun showFenceDialog(homeReportData: HomeReportData?) {
        EventTracker.track("10393", null, "3930100", "3930101")
        homeReportData?.run {
            dialog?.dismiss()
            if (status == HomeReportData.STATUS_UNCREATED) {
                dialog = viewModel.showUrgeDialog(layoutInflater) { viewModel.recordUserNeed(code) }
            } else {
                dialog = viewModel.showReportDialog(layoutInflater, homeReportData)
            }
            dialog?.show()
        }
    }

    /**
     * Builds the sheet's list with an empty view and routes clicks on the unlock view to
     * onReportUnlockClick.
     */
    private fun createBottomContentBinding(): HomeBottomContentBinding {
        val bottomContentBinding = HomeBottomContentBinding.inflate(layoutInflater)
        bottomContentBinding.rvReport.layoutManager = LinearLayoutManager(context?.applicationContext)
        bottomContentBinding.rvReport.hasFixedSize()
        val adapter = ReportAdapter()
        val emptyViewBinding = HomeEmptyViewBinding.inflate(layoutInflater)
        adapter.setEmptyView(emptyViewBinding.root)
        adapter.addChildClickViewIds(R.id.tv_unlock)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            onReportUnlockClick(baseQuickAdapter, view, position)
        }
        bottomContentBinding.rvReport.adapter = adapter
        return bottomContentBinding
    }

    private fun onReportUnlockClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Acts only on the unlock view, posting the report column's link when one is present.
        val data = baseQuickAdapter.getItem(position) as HomeReportData
        if (view.id == R.id.tv_unlock) {
            EventTracker.track("10393", null, "3930300", "3930301")
            data.reportColumn?.link?.let {
                postLinkEvent(it)
            }
        }
    }

    /**
     * Configuration is posted so it runs after layout, once cdlRoot and ivOpenShop have real
     * heights.
     */
    private fun attachBottomSheet() {
        binding.clBottom.isClickable = true
        binding.clBottom.addView(
            bottomContentBinding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        binding.clBottom.post {
            configureBottomSheet()
        }
    }

    private fun configureBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clBottom)
        // The sheet peeks 200dp. Its full height is the root height minus 56dp and 94dp, so an
        // 800dp root gives a 650dp sheet.
        bottomSheetBehavior.peekHeight = 200.dpToPx()
        updateBottomMargins()
        val newLayoutParams = binding.clBottom.layoutParams
        newLayoutParams.height = (binding.cdlRoot.height - 56.dpToPx() - 94.dpToPx())
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            // Moves the open-shop icon with the sheet's top edge. At 200dp peek and 650dp height,
            // offset 0 gives 190dp, offset 1 gives 640dp and offset 0.5 gives 415dp. A visible
            // hint fades out as the sheet opens.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val layoutParams = binding.ivOpenShop.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = (bottomSheetBehavior.peekHeight - 10.dpToPx() + (binding.clBottom.height - bottomSheetBehavior.peekHeight) * slideOffset).toInt()
                if (binding.llTopHint.visibility == View.VISIBLE) {
                    binding.llTopHint.alpha = 1 - slideOffset
                }
                binding.ivOpenShop.requestLayout()
            }

        })
        // The sheet always starts collapsed.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * A null body is ignored. Otherwise it sets the open-shop icon and its link, the city-count
     * line, the report list and the hint flipper.
     */
    private fun renderBottomData(homeData: DorleRioHomeBottomData?) {
        if (homeData == null) return
        ImageLoader.loadImageWithRadius(binding.ivOpenShop, homeData.receiveColumn?.icon)
        binding.ivOpenShop.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                EventTracker.track("10393", null, "3930200", "3930201")
                homeData.receiveColumn?.link?.let {
                    postLinkEvent(it)
                }
            }
        })
        // Only the number inside the sentence is coloured, through SpanUtils.
        val source = "当前城市共${homeData.cityCnt}个开店大牛创建的地图"
        bottomContentBinding.tvDetail.text = SpanUtils.highlightText(
            source,
            getColor(R.color.bg_blue),
            listOf(homeData.cityCnt.toString()),
        )
        (bottomContentBinding.rvReport.adapter as ReportAdapter).setList(homeData.roadAreaList)
        val topDesc = homeData.topDesc
        // With no descriptions, the previous flipper views and hint visibility are left as they
        // were.
        if (!topDesc.isNullOrEmpty()) {
            binding.vfText.stopFlipping()
            binding.vfText.removeAllViews()
            for (s in topDesc) {
                val textView = TextView(context)
                textView.setTextColor(getColor(R.color.white))
                textView.textSize = 11f
                textView.text = s
                textView.setSingleLine(true)
                textView.ellipsize = TextUtils.TruncateAt.END
                binding.vfText.addView(textView)
            }
            binding.llTopHint.visibility = View.VISIBLE
            binding.vfText.startFlipping()
        }
    }

    private fun renderAreaData(homeAreaData: DorleRioHomeAreaData?) {
        if (homeAreaData == null) return
        // The fence update is queued on Main under the mutex, so the dialog handling below runs
        // before the polygons change.
        lifecycleScope.launch(Dispatchers.Main) {
            mutex.withLock {
                updateReportFences(homeAreaData.roadAreaList)
            }
        }
        dialog?.dismiss()
        // Only the first response is used here. No reports or no active report applies the default
        // city once, taking the selected location's city or a fixed name and moving to
        // DEFAULT_LATLNG. Otherwise the active report's dialog opens and the camera goes there,
        // each missing coordinate taken from DEFAULT_LATLNG.
        if (!areaDataHandled) {
            areaDataHandled = true
            val report = viewModel.findActiveReport(homeAreaData.roadAreaList)
            if ((homeAreaData.roadAreaList.isNullOrEmpty() || report == null) && defaultCityApplied.not()) {
                defaultCityApplied = true
                currentCity = LocationManager.selectedLocation.value?.city ?: "深圳市"
                shouldRefreshArea = true
                // The label is set in a post, after the current layout pass.
                binding.selectArea.post {
                    refreshCityText()
                }
                currentLatLng = DEFAULT_LATLNG
                tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14.7f))
                requestReports(currentLatLng)
            } else if (report != null) {
                dialog = viewModel.showReportDialog(layoutInflater, report)
                dialog?.show()
                tencentMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            report.lat ?: DEFAULT_LATLNG.latitude,
                            report.lon ?: DEFAULT_LATLNG.longitude,
                        ),
                        14.7f,
                    )
                )
            }
        }
    }

    private fun refreshCityText() {
        binding.selectArea.text = currentCity
    }

    private fun buildFencePolygons(homeReportData: HomeReportData): List<PolygonObject<HomeReportData>> {
        val rawPolygons = homeReportData.fence?.split("|")
        val polygonList = ArrayList<PolygonObject<HomeReportData>>()
        rawPolygons?.forEach {
            val vertexList = it.split(";")
            val splitLatLngList = ArrayList<LatLng>()
            vertexList.forEach { vertex ->
                val latLngSplit = vertex.split(",")
                if (latLngSplit.size >= 2) {
                    splitLatLngList.add(LatLng(latLngSplit[1].toDouble(), latLngSplit[0].toDouble()))
                }
            }
            val polygon = PolygonOptions()
                .addAll(splitLatLngList)
                .strokeWidth(viewModel.getStatusStrokeWidth(homeReportData))
                .zIndex(2)
                .strokeColor(viewModel.getStatusTextColor(homeReportData))
                .fillColor(viewModel.getStatusBackgroundColor(homeReportData))
            val mapPolygon = tencentMap.addPolygon(polygon)
            polygonList.add(PolygonObject(mapPolygon, homeReportData))
        }
        return polygonList
    }

    /**
     * The locate button sits above the peek plus the icon height. The icon and the map's bottom
     * edge sit 10dp lower than the peek, so the map reaches slightly under the collapsed sheet.
     */
    private fun updateBottomMargins() {
        val mapViewLocationLayoutParams = binding.llLocation.layoutParams as ViewGroup.MarginLayoutParams
        mapViewLocationLayoutParams.bottomMargin = (bottomSheetBehavior.peekHeight + binding.ivOpenShop.height)

        val openShopIconParams = binding.ivOpenShop.layoutParams as ViewGroup.MarginLayoutParams
        openShopIconParams.bottomMargin = (bottomSheetBehavior.peekHeight - 10.dpToPx())

        val mapViewLayoutParams = binding.mvMap.layoutParams as ViewGroup.MarginLayoutParams
        mapViewLayoutParams.bottomMargin = (bottomSheetBehavior.peekHeight - 10.dpToPx())
    }

    /**
     * A city counts as changed only when a previous city was known and differs. For example,
     * current A and resolved B give true, which requests reports again. Without a city in the fix,
     * the city is reverse geocoded in a coroutine before the same steps run.
     */
    private fun applyLocation(location: MapCityLocation, latLng: LatLng) {
        var locatedCityChanged = false;
        if (currentLatLng == null) {
            shouldRefreshArea = true
        }
        currentLatLng = latLng
        val resolvedCity = location.city
        if (!resolvedCity.isNullOrEmpty()) {
            locatedCityChanged = currentCity != null && resolvedCity != currentCity
            currentCity = resolvedCity
            binding.selectArea.text = currentCity
            onLocationSuccess(locatedCityChanged)
        } else {
            lifecycleScope.launch {
                val resolvedCity = MapRegeoUtil.resolveCity(latLng.longitude, latLng.latitude)
                locatedCityChanged = currentCity != null && resolvedCity != currentCity
                currentCity = resolvedCity
                binding.selectArea.text = currentCity
                onLocationSuccess(locatedCityChanged)
            }
        }
    }

    /**
     * Does nothing without a location; otherwise asks the view model for bottom data at that
     * point.
     */
    private fun requestReports(latLng: LatLng?) {
        if (latLng == null) return
        viewModel.loadHomeBottomData(latLng)
    }

    override fun onViewClick(v: View) {
        // Only the feedback icon is handled here.
        if (v.id == R.id.iv_feedback) {
            postLinkEvent(LinkData(6, null, "h5/#/open-map/feedback"))
        }
    }

    companion object {
        /**
         * These codes tell the two activity results apart in onActivityResult.
         */
        private const val REQUEST_CODE_SEARCH_POI = 1
        private const val REQUEST_CODE_SELECT_CITY = 2

        /**
         * Evaluated once, when the companion object initializes. Each coordinate falls back to a
         * fixed value separately when no location is selected then.
         */
        private val DEFAULT_LATLNG = LatLng(
            LocationManager.selectedLocation.value?.latitude ?: 22.52539128,
            LocationManager.selectedLocation.value?.longitude ?: 114.06592149
        )
    }
}
