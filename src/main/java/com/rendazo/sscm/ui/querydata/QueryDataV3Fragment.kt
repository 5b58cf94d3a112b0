/*
 * Runs a map page that queries area data around a chosen point and shows the results on the map,
 * in a bottom sheet and in a legend. Camera moves, location fixes and POI picks set a centre. A
 * query style (business area, radius or isochrone) then turns that centre into a view-model
 * request. The returned map data goes into the shared MapQueryState, which the renderer draws and
 * the data binder and POI list views read. When rendering finishes, the page checks whether the
 * fences changed since the last report and fits the camera; loadMapVersion makes camera callbacks
 * from superseded requests skip their re-render. No map query is sent until both the map has
 * loaded and the first page data has been bound, and needHandleCameraChange marks which camera
 * settle should trigger the next query.
 */
package com.rendazo.sscm.ui.querydata

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.animation.doOnEnd
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ViewClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.BrandIds
import com.rendazo.android.common.EventBusDef
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.model.toMapLatLng
import com.rendazo.library.map.utils.DistanceCalculator
import com.rendazo.library.map.utils.MapUiExecutor
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.PoiInfoCardData
import com.rendazo.sscm.data.QDV3BottomContentData
import com.rendazo.sscm.data.QDV3MapData
import com.rendazo.sscm.data.QDV3MapPoiData
import com.rendazo.sscm.data.QDV3MapZoneData
import com.rendazo.sscm.data.QDV3Service
import com.rendazo.sscm.data.QueryStyle
import com.rendazo.sscm.data.QueryStyleData
import com.rendazo.sscm.data.TripTimeData
import com.rendazo.sscm.data.radiusKMToM
import app.ext.dpToPx
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.help.MapPickerIntents
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.AppHelper.isValidDouble as isValidLatLngValue
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.AppHelper.observeSafely as observeResult
import com.rendazo.sscm.openWebPage
import com.rendazo.sscm.showServiceUsedUpDialog
import com.rendazo.sscm.toLogin
import com.rendazo.sscm.ui.dialogs.qd.QDV3QueryStylePickDialog
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.querydata.adapter.ChoiceAddressEvaluateAdapter
import com.rendazo.sscm.ui.querydata.adapter.ChoiceAddressRecommendAdapter
import com.rendazo.sscm.ui.querydata.adapter.ChoiceDataCompareAdapter
import com.rendazo.sscm.ui.querydata.adapter.ChoiceDataSearchAdapter
import com.rendazo.sscm.ui.querydata.adapter.MyShopMapAdapter
import com.rendazo.sscm.ui.querydata.adapter.QDLegendV2Adapter
import com.rendazo.sscm.ui.querydata.controller.QDV3BaseDrawerLayout
import com.rendazo.sscm.ui.querydata.controller.QDV3MapPoiListView
import com.rendazo.sscm.ui.querydata.map.FenceOverlay
import com.rendazo.sscm.ui.querydata.map.MapController
import com.rendazo.sscm.ui.querydata.map.MapQueryState
import com.rendazo.sscm.ui.querydata.map.QDV3MapCacheHelper
import com.rendazo.sscm.ui.querydata.map.QDV3MapRenderer
import com.rendazo.sscm.ui.querydata.report.ReportGenData
import com.rendazo.sscm.ui.querydata.report.ReportModel
import com.rendazo.sscm.ui.view.GridDividerItemDecoration
import com.rendazo.sscm.ui.webview.CollapsibleWebView
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.rendazo.sscm.databinding.QdV3MapPageBinding
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.common.ui.DialogHelper
import app.common.ui.PermissionHelper
import app.ext.ErrorReporter

/**
 * The fragment is its own camera-change listener, registered only in onMapLoaded, so camera moves
 * before the map loads never reach onCameraChangeFinished; it is also the click handler for the
 * city, search, locate and bottom-panel views.
 */
class QueryDataV3Fragment : BaseFragment(), ViewClickListener, TencentMap.OnCameraChangeListener, QueryDataCallback {
    private lateinit var binding: QdV3MapPageBinding
    private lateinit var legendAdapter: QDLegendV2Adapter
    private lateinit var viewModel: QDV3StateViewModel
    /**
     * Taken from each bound page payload and passed to the service-used-up dialog when report
     * generation fails with code 201022.
     */
    private var usedUpLink: LinkData? = null

    /**
     * Collapsed height of the bottom sheet in pixels: 40 dp plus 47 dp, so 87 dp. onSlide and the
     * bottom spacer sizing subtract it from the sheet and root heights.
     */
    private val bottomSheetPeekHeight by lazy { dpToPx(40) + dpToPx(47) }

    private lateinit var uiSettings: UiSettings

    /**
     * Lazy, so binding must already be inflated at first access; initMap is the first caller.
     */
    private val tencentMap: TencentMap by lazy { binding.mapView.map }

    /**
     * One MapQueryState instance is handed to the data binder, the renderer and MapController, so
     * what onBindMapData writes here is what those collaborators see.
     */
    private val mapCache = MapQueryState()

    /**
     * Created on first use with the same mapCache and the fragment's lifecycleScope, so its
     * coroutines end with the fragment lifecycle.
     */
    private val dataBinder by lazy {
        QDV3DataBinder(mapCache, lifecycleScope)
    }

    private val mapRenderer by lazy {
        // Needs tencentMap and viewCacheHelper, both lazy as well, so the first touch of
        // mapRenderer (in initMap) also creates the map reference and the layout cache helper.
        QDV3MapRenderer(tencentMap, viewCacheHelper, lifecycleScope, mapCache)
    }

    private lateinit var mapController: MapController

    private var cityName: String? = null
    private var poiName: String? = null
    /**
     * The centre the user last chose, from a location fix or a POI selection; resolvePickCenter
     * prefers it, and the isochrone request refuses to run while it is null.
     */
    private var selectedLatLng: LatLng? = null

    /**
     * While this is true, adjustCameraOfFence does nothing.
     */
    private val adjustCameraDisabled = AtomicBoolean(false)

    /**
     * Last device location; while null, the locate button starts a new locate instead of moving
     * the camera.
     */
    private var locationLatLng: LatLng? = null

    // 为 true 时，下一次相机移动结束需要重新查询
    private var needHandleCameraChange = false
    /**
     * Makes the nearby-POI fallback in checkLocationEnvironment run only the first time permission
     * or GPS is found missing.
     */
    private var hasRequestedNearbyPoi = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    // 定位指针的跳动动画
    private val pointerAnimator by lazy {
        // Bounce for the centre pointer: a 500 ms rise of 30 dp with deceleration, then a 300 ms
        // fall back to 0, for 800 ms in total. It is lazy because it needs the inflated pointer
        // view.
        val animator = ObjectAnimator.ofFloat(
            binding.layoutPointer.root,
            "translationY",
            0f,
            -dpToPx(30).toFloat()
        )
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500L

        val animator2 = ObjectAnimator.ofFloat(
            binding.layoutPointer.root,
            "translationY",
            -dpToPx(30).toFloat(),
            0f
        )
        animator2.interpolator = AccelerateDecelerateInterpolator()
        animator2.duration = 300L

        val set = AnimatorSet()
        // after(animator) makes the fall start only when the rise ends, so the two translationY
        // animations never fight over the view.
        set.play(animator2).after(animator)
        set
    }

    /**
     * True after a pick result or a non-empty nearby list, and reset to false when a new nearby
     * search starts.
     */
    private var hasPoiResult = AtomicBoolean(false)

    private val locateController by lazy {
        MapPageLocateController(
            activity,
            QueryDataV3Fragment::class.java.name,
            onStart = { onLocating() },
            onSuccess = { location, _ -> onLocationSuccess(location) },
            onFailure = { checkLocationEnvironment() }
        )
    }

    // 选点页返回的标题，优先于逆地理结果展示
    private var pendingPoiTitles = ConcurrentLinkedQueue<String>()

    /**
     * Set once in onMapLoaded; requestMapData ignores every call made before that.
     */
    private val mapLoaded = AtomicBoolean(false)

    // 生成报告时的围栏快照
    private val reportFenceMap = ConcurrentHashMap<String, FenceOverlay>()

    /**
     * Armed by updateCheckFenceFlag only while a report web view is on top, and cleared by
     * checkFenceChanged after one comparison, so each armed query gets at most one regeneration
     * prompt.
     */
    private val checkFenceChange = AtomicBoolean(false)

    /**
     * The last successfully generated report. onStart clears it, and showRegenerateReportDialog
     * rewrites it with the current query before resubmitting.
     */
    private var currentReportGenData: ReportGenData? = null

    /**
     * Only a RESULT_OK result carrying a selected POI reaches onLocationPickResult; a cancelled
     * picker changes nothing.
     */
    private val poiPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val poiItem = MapPickerIntents.getSelectedPoi(result.data)
            if (poiItem != null) {
                onLocationPickResult(poiItem)
            }
        }
    }

    /**
     * Any returned intent is read, even without RESULT_OK. Coordinates missing from the intent
     * default to 0.0, and any exception while applying the city shows a network toast and is
     * reported.
     */
    private val cityPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val data = activityResult.data
        if (data != null) {
            try {
                val city = data.getStringExtra("key_selected_city")
                // Picking the city that is already shown does nothing, so no camera move or query
                // follows.
                if (binding.tvCity.text != city) {
                    binding.tvCity.text = city
                    val cityLng = data.getDoubleExtra("key_selected_city_lng", 0.0)
                    val cityLat = data.getDoubleExtra("key_selected_city_lat", 0.0)
                    val cityCode: String? = data.getStringExtra("key_selected_city_code")
                    LocationManager.updateSelectedCity(MapCityLocation(latitude = cityLat, longitude = cityLng, city = city, cityCode = cityCode))
                    // Set before animateCamera so that the settle at the new city centre re-runs
                    // the query through onCameraChangeFinished.
                    needHandleCameraChange = true
                    tencentMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(cityLat, cityLng)))
                }
            } catch (t: Throwable) {
                ToastUtils2.showRes(R.string.network_error_1)
                ErrorReporter.report(Throwable("Select city error", t))
            }
        }
    }

    private val choiceDataSearchAdapter by lazy {
        ChoiceDataSearchAdapter()
    }
    private val choiceDataCompareAdapter by lazy {
        ChoiceDataCompareAdapter()
    }
    private val addressEvaluateAdapter by lazy {
        ChoiceAddressEvaluateAdapter()
    }
    private val addressRecommendAdapter by lazy {
        ChoiceAddressRecommendAdapter()
    }
    private val shopMapAdapter by lazy {
        MyShopMapAdapter()
    }

    /**
     * Centre of the latest map request; requestMapData shifts the old value into lastTarget before
     * overwriting it.
     */
    private var currentTarget: LatLng? = null
    /**
     * Centre of the request before the latest one; adjustCameraOfFence compares the two to skip
     * small moves.
     */
    private var lastTarget: LatLng? = null
    /**
     * Pending delayed bottom-sheet reopen; it is cancelled on every new schedule and on every map
     * touch-down.
     */
    private var resetMenuJob: Job? = null
    /**
     * Uptime in milliseconds until which map clicks are ignored; a marker click sets it 300 ms
     * ahead.
     */
    private var mapClickBlockedUntil: Long = 0
    /**
     * Last non-isochrone style. resetQueryStyle4Isochrone copies it back into queryStyle when
     * isochrone generation fails or is cancelled; it starts as business area.
     */
    private val lastQueryStyle = QueryStyleData(QueryStyle.BUSINESS_AREA, null)
    /**
     * The active query style. Both style objects are vals mutated field by field, so references
     * handed to dialogs keep pointing at the live instance.
     */
    private val queryStyle = QueryStyleData(QueryStyle.BUSINESS_AREA, null)
    /**
     * When true, the next adjustCameraOfFence skips the 500 m small-move check once and then
     * clears the flag.
     */
    private var forceAdjustCamera = false
    private var isochroneDialog: Dialog? = null
    private var positionChangeDialog: Dialog? = null
    /**
     * Fence and trip type of the current isochrone; requestMapData sends its fence, and the labels
     * and report title read its type.
     */
    private var isochroneInfo: IsochroneInfoData? = null

    private val viewCacheHelper by lazy {
        QDV3MapCacheHelper(layoutInflater)
    }

    /**
     * Scoped to this fragment; it holds the POI passed in by arguments and the zoom and range
     * rules used when the camera settles.
     */
    private val poiInitViewModel by lazy { ViewModelProvider(this).get(PoiInitViewModel::class.java) }

    /**
     * Bridges renderer completion into renderFinish, which starts the fence-change check and the
     * camera fit after each render.
     */
    private val renderListener = object : QDV3MapRenderer.RenderListener {
        override fun renderComplete() {
            renderFinish()
        }

        override fun renderCancel() {
        }
    }

    /**
     * Routes map, fence and marker taps from MapController into the fragment's handlers.
     */
    private val mapListener = object : MapController.MapControllerListener {
        override fun onFenceClick(fence: FenceOverlay) {
            onHandleHitFence(fence)
        }

        override fun onMapClick(latLng: LatLng) {
            onHandleMapClick(latLng)
        }

        override fun onMarkerClick(marker: Marker) {
            onHandleMarker(marker)
        }
    }

    /**
     * A single shared callback for every camera fit. setVersion stamps the loadMapVersion current
     * when the animation starts.
     */
    private val cameraCallback = object : TencentMap.CancelableCallback {
        // Version stamped by the most recent adjustCameraOfFence animation.
        private var mVersion: Int = 0

        fun setVersion(version: Int) {
            mVersion = version
        }

        override fun onCancel() {
            LogUtils.debug("adjustCameraOfFence onCancel")
        }

        override fun onFinish() {
            LogUtils.debug("adjustCameraOfFence onFinish mVersion=" + mVersion + " mLoadMapVersion=" + loadMapVersion)
            // Re-renders only if no newer request was issued during the animation. For example, a
            // fit stamped with 3 finishing after requestMapData has raised the version to 4 is
            // ignored, because 3 != 4.
            if (mVersion == loadMapVersion) {
                LogUtils.debug("adjustCameraOfFence onFinish reRender mVersion=" + mVersion + " mLoadMapVersion=" + loadMapVersion)
                mapRenderer.render(mapData, false)
            }
        }
    }

    // 地图数据请求的版本号，用于丢弃过期的相机回调
    private var loadMapVersion = 0

    /**
     * Last bound map payload, kept so the camera callback can re-render it after a fit animation.
     */
    private var mapData: QDV3MapData? = null

    /**
     * Has no overrides, so it only satisfies setListener's parameter type.
     */
    private val dataBinderListener = object : QDV3DataBinder.DataBinderListener {
    }

    /**
     * Receives the data binder's report generation lifecycle: a loading toast on start, error
     * handling by code on failure, and on success either another screen or a report web view
     * stacked over the map.
     */
    private val reportGenListener = object : ReportModel.ReportListener {
        override fun onStart(reportGenData: ReportGenData) {
            // Drops the previous snapshot while a new report is generating, so checkFenceChanged
            // has nothing to compare until this one succeeds.
            currentReportGenData = null
            reportFenceMap.clear()
            showToast(R.string.loading_text_1)
            LogUtils.debug(
                "onGenerateStart reportGenData=" + reportGenData.goodsId +
                        ", thread=" + Thread.currentThread().name
            )
        }

        override fun onError(reportGenData: ReportGenData, error: Throwable) {
            dismissToast()
            ToastUtils2.showRes(R.string.network_error_try_refresh)
            LogUtils.debug(
                "onGenerateError reportGenData=" + reportGenData.goodsId + ", error=" + error +
                        ", thread=" + Thread.currentThread().name
            )
        }

        override fun onFailure(reportGenData: ReportGenData, msg: String?, code: Int) {
            LogUtils.debug(
                "onGenerateFailure reportGenData=" + reportGenData.goodsId +
                        ", msg=" + msg +
                        ", code=" + code +
                        ", thread=" + Thread.currentThread()
            )
            dismissToast()
            // 401 sends the user to login; 201022 shows the used-up dialog with usedUpLink;
            // anything else shows the server message, or a generic network toast when the message
            // is empty.
            if (code == 401) {
                activity?.let {
                    toLogin(it)
                }
            } else if (code == 201022) {
                usedUpLink?.let {
                    // The id is filled only while empty. For example, if the first failure comes
                    // from goodsId G, the link keeps "dataV3_G" even when a later failure comes
                    // from another goodsId.
                    if (it.id.isNullOrEmpty()) {
                        it.id = "dataV3_" + reportGenData.goodsId
                    }
                }
                activity?.let {
                    showServiceUsedUpDialog(it, msg, usedUpLink)
                }
            } else {
                if (!msg.isNullOrEmpty()) {
                    ToastUtils2.show(msg)
                } else {
                    ToastUtils2.showRes(R.string.network_error_try_refresh)
                }
            }
        }

        override fun onSuccess(reportGenData: ReportGenData, addQuestionData: AddQuestionData) {
            LogUtils.debug(
                "onGenerateFinish reportGenData=" + reportGenData + ", thread=" + Thread.currentThread().name
            )
            dismissToast()
            // Only logs the keys of the fences on the map when the report finished.
            for (entry in mapCache.markerMap.entries) {
                LogUtils.debug("renderFinish onGenerateFinish fenceMap=" + entry.key)
            }
            currentReportGenData = reportGenData
            // 记录生成报告时的围栏，用于之后判断查询范围是否变化
            reportFenceMap.clear()
            // The entries are copied so that later rebuilds of mapCache.markerMap can be compared
            // against the fences in place when the report finished.
            reportFenceMap.putAll(mapCache.markerMap)
            // The remaining UI steps need a live activity; without one only the snapshot and
            // currentReportGenData are updated.
            val activity = activity
            if (activity != null) {
                // Collapses the sheet so the report overlay gets the screen.
                switchBottomSheet(false)
                // Turning the switch on fires its listener, which shows the heat layer and
                // requests heat data for the visible region.
                if (reportGenData.goodsId == BrandIds.PopulationHeat.id) {
                    binding.switchHeat.isChecked = true
                }
                // CitySearch results go to another screen. Every other brand stacks a
                // CollapsibleWebView on flContainer, and onBackPressed, updateCheckFenceFlag and
                // showRegenerateReportDialog look for it as the top child.
                if (reportGenData.goodsId == BrandIds.CitySearch.id) {
                    AppRouter.openAddQuestion(this@QueryDataV3Fragment.activity, addQuestionData)
                } else {
                    val collapsibleWebView = CollapsibleWebView(activity)
                    collapsibleWebView.setOutCallback {
                        onBackPressed()
                    }
                    binding.flContainer.addView(collapsibleWebView)
                    // The page URL is the web base URL plus the report instance id, and the title
                    // comes from getReportTitle.
                    collapsibleWebView.load(
                        HttpUtils.getWebUrl() + "h5/#/report/webview/" + addQuestionData.reportInstanceId,
                        getReportTitle(reportGenData)
                    )
                    hideTopViews()
                }
            }
            LogUtils.debug(
                "onGenerateFinish reportGenData=" + reportGenData.goodsId +
                        ", addQuestionData=" + addQuestionData + ", thread=" + Thread.currentThread().name
            )
        }
    }

    private var regenerateDialog: Dialog? = null

    /**
     * The view comes from createView's binding inflate, not from a layout id.
     */
    override fun getLayoutId(): Int = -1

    /**
     * Wires the view-model observers and the data binder callbacks, then starts the page-data
     * load, which in turn opens the way for the first map query.
     */
    override fun initView() {
        initArguments()
        locateController.bindLifecycle(lifecycle)
        // Uses the fragment as the store owner, so the state survives configuration changes
        // together with this fragment.
        viewModel = ViewModelProviders.of(this).get(QDV3StateViewModel::class.java)
        // Nearby POI results drive onPoiListLoaded, which may select the first POI and query.
        viewModel.nearbyPoiLiveData.observe(this) { onPoiListLoaded(it) }
        // Code 0 with data binds it; code 0 without data shows a generic refresh toast; any other
        // code shows the server message.
        observeResult(viewModel.mapDataLiveData, this) { result ->
            if (result.code == 0) {
                if (result.data == null) {
                    ToastUtils2.show(getString(R.string.network_error_try_refresh))
                } else {
                    onBindMapData(result.data)
                }
            } else {
                ToastUtils2.show(result.msg)
            }
        }
        // Heat data is drawn only while the switch is still checked, so a response that arrives
        // after the user switched it off is dropped.
        observeResult(viewModel.populationHeatLiveData, this) { result ->
            if (result.code == 0) {
                if (result.data == null) {
                    ToastUtils2.show(getString(R.string.network_error_try_refresh))
                } else if (binding.switchHeat.isChecked) {
                    mapRenderer.renderGridHeatMap(result.data)
                }
            } else {
                ToastUtils2.show(result.msg)
            }
        }
        // Loading is cleared on every result. The error state set here is suppressed by
        // showPageError once the first page bind has set mapCache.loading.
        viewModel.pageDataLiveData.observe(this) { result ->
            showPageLoading(false)
            if (result.code == 0) {
                if (result.data != null) {
                    onBindPageData(result.data)
                } else {
                    showPageError(true, result.code)
                    ToastUtils2.show(getString(R.string.network_error_try_refresh))
                }
            } else {
                showPageError(true, result.code)
                ToastUtils2.show(result.msg)
            }
        }
        // A check result in dialog mode opens the style picker, whose choice goes to onStylePick;
        // otherwise the isochrone dialog opens directly.
        observeResult(viewModel.checkResult, this) { result ->
            dismissToast()
            if (result.code == 0 && result.data != null) {
                val data = result.data
                if (data != null) {
                    if (data.dialogMode == true) {
                        activity?.let {
                            QDV3QueryStylePickDialog(it, queryStyle, data) { styleData, isochroneData ->
                                onStylePick(styleData, isochroneData)
                            }.show()
                        }
                    } else {
                        showIsochroneDialog(data)
                    }
                }
            } else {
                ToastUtils2.show(result.msg)
            }
        }
        // On failure the style is rolled back without the generic failure toast, because the
        // server message is shown instead.
        observeResult(viewModel.isochroneInfoData, this) { result ->
            dismissToast()
            if (result.code == 0) {
                onBindIsochroneData(result.data as IsochroneInfoData?)
            } else {
                onIsochroneFailed(false)
                ToastUtils2.show(result.msg)
            }
        }
        // A VIP payment success reloads page data; because loading is already set, onBindPageData
        // only rebinds the content and issues no new map query.
        LiveEventBus.get<Any>(EventBusDef.VipDialogPaySuccess.type).observe(this) {
            viewModel.getPageData()
        }
        dataBinder.setReportCallback(reportGenListener)
        dataBinder.setListener(dataBinderListener)
        // A tapped service collapses the sheet and opens its POI card list over the map.
        dataBinder.setServiceHandler { service ->
            switchBottomSheet(false)
            onDisplayCardList(service)
        }
        reloadPageData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Inflates the reusable layouts before initMap creates the renderer that uses them.
        viewCacheHelper.cacheAllLayouts()
        initMap(savedInstanceState)
        initBottomSheet()
        legendAdapter = QDLegendV2Adapter()
        binding.clLegendExtension.rvLegend.adapter = legendAdapter
        binding.clLegendExtension.rvLegend.layoutManager = LinearLayoutManager(context)
        // Adds an 8 dp gap below each legend row.
        binding.clLegendExtension.rvLegend.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = dpToPx(8)
            }
        })

        binding.ivLocate.setOnClickListener(this)
        binding.tvCity.setOnClickListener(this)
        binding.clSearch.setOnClickListener(this)
        // The end of a drag gesture marks the next camera settle for a re-query and bounces the
        // pointer.
        binding.mapView.setMoveSlopEndListener { _, _ ->
            onHandleMapViewMoveEndEvent()
        }
        binding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                reloadPageData()
            }
        })

        // Any touch on the bottom panel closes the legend drop-down.
        binding.clBottom.touchView.touchDownListener = {
            hideLegendExtension()
        }

        // Each toggle, on or off, logs a click event, switches the heat layer and requests heat
        // for the current visible region and zoom; the observer then draws the result only while
        // the switch is on.
        binding.switchHeat.setOnCheckedChangeListener { _, isChecked ->
            ClickEventManager.upload("10548", isChecked.toString(), "5480700", "5480704")
            mapRenderer.setHeatMapVisible(isChecked)
            viewModel.getMapPopulationHeat(tencentMap.projection.visibleRegion, tencentMap.cameraPosition.zoom)
        }
        // The back arrow shows unless the host is MainActivity; its click acts only when the host
        // is QueryDataV3Activity, and it swallows any exception.
        binding.ivBack.visibility = if (activity == null || activity !is MainActivity) View.VISIBLE else View.GONE
        if (binding.ivBack.visibility != View.GONE) {
            binding.ivBack.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    try {
                        val activity = activity
                        if (activity != null && activity is QueryDataV3Activity) {
                            activity.onBackPressed()
                        }
                    } catch (t: Throwable) {
                    }
                }
            })
        }
        binding.clBottom.root.setOnClickListener(this)
        binding.clBottom.btnCustom.setOnClickListener(this)
        // Tapping the style chip requests an isochrone check in dialog mode, which ends in the
        // style picker dialog.
        binding.layoutQueryStyle.root.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload("10548", null, "5480810", "5480811")
                requestIsochrone(true)
            }
        })
    }

    /**
     * Inflates without attaching; binding is the source for every view reference in this fragment.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QdV3MapPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pauses the map view together with the fragment and closes the legend so it does not stay
     * open in the background.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        binding.mapView.onPause()
        hideLegendExtension()
    }

    /**
     * The observer is registered before restoreFromBundle, so any POI that call posts moves the
     * camera at the view model's zoom and marks the settle for a query.
     */
    private fun initArguments() {
        poiInitViewModel.paramData.observe(this) { model ->
            tencentMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(model.lat, model.lng), poiInitViewModel.zoomLevel)
            )
            needHandleCameraChange = true
        }
        // Also called from onCreateView and reloadData, so the arguments are parsed again at each
        // of those points.
        poiInitViewModel.restoreFromBundle(arguments)
    }

    /** New "param_poi" arguments from the main screen are parsed again, which moves the camera. */
    override fun reloadData() {
        poiInitViewModel.restoreFromBundle(arguments)
    }

    /**
     * Consumes back only when the top overlay in flContainer is an open drawer layout; it then
     * restores the top views and the half-expanded sheet. In every other case it returns false so
     * the host handles back.
     */
    override fun onBackPressed(): Boolean {
        try {
            if (binding.flContainer.childCount == 0) {
                return false
            }
            val childAt = binding.flContainer.getChildAt(binding.flContainer.childCount - 1)
            if (childAt is QDV3BaseDrawerLayout && childAt.isDrawerOpen()) {
                showTopViews()
                switchBottomSheet(true)
                return true
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onBackPressed error", t))
        }
        return false
    }

    override fun onCameraChange(p0: CameraPosition?) {
    }

    /**
     * Acts on a settle only when needHandleCameraChange was set by a deliberate move. The flag is
     * cleared first, so a later settle caused by a fit or a highlight does not query again.
     */
    override fun onCameraChangeFinished(p0: CameraPosition?) {
        LogUtils.debug("onCameraChangeFinished p0=" + p0?.target + ", level=" + p0?.zoom)
        if (p0 != null) {
            if (needHandleCameraChange) {
                needHandleCameraChange = false
                // Outside the argument POI's range, a nearby search runs and onPoiListLoaded
                // performs the query. The early return also skips the heat refresh below for this
                // settle.
                if (!poiInitViewModel.isWithinPoiRange(p0.target)) {
                    searchNearbyPoi(LatLng(p0.target.latitude, p0.target.longitude))
                    return
                }
                // The argument POI is resolved in a coroutine, so onPoiSelected may run after the
                // query below has already been sent.
                lifecycleScope.launch {
                    val item = poiInitViewModel.toRealPoi()
                    if (item != null) {
                        onPoiSelected(item)
                    }
                }
                // In isochrone mode, a centre outside every drawn fence asks for confirmation
                // instead of querying.
                if (isOutOfIsochrone(p0.target)) {
                    showUsingIsochroneButPositionChangeDialog()
                } else {
                    // Isochrone queries are not compared with the report fences; other styles arm
                    // the check only when a report web view is on top.
                    if (queryStyle.queryStyle != QueryStyle.ISOCHRONE) {
                        updateCheckFenceFlag()
                    }
                    requestMapData()
                }
                // Reopens the sheet after one second if it was left collapsed.
                scheduleResetMenuState()
            }
            // With heat on, every settle refreshes heat for the new visible region.
            if (binding.switchHeat.isChecked) {
                viewModel.getMapPopulationHeat(tencentMap.projection.visibleRegion, tencentMap.cameraPosition.zoom)
            }
        }
    }

    /**
     * Parses the arguments before the base class builds the view, so paramData can already hold a
     * value by the time onMapLoaded reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        poiInitViewModel.restoreFromBundle(arguments)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Detaches every listener before destroying the map view, so no callback from the renderer,
     * controller or data binder reaches a destroyed binding. Errors are reported, and super always
     * runs.
     */
    override fun onDestroyView() {
        try {
            binding.mapView.setMoveSlopEndListener(null)
            binding.mapView.onDestroy()
            mapRenderer.setRenderListener(null)
            mapController.setListener(null)
            dataBinder.setReportCallback(null)
            dataBinder.setListener(null)
            dataBinder.setServiceHandler(null)
            viewCacheHelper.clearPools()
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onDestroyView error", t))
        }
        super.onDestroyView()
    }

    /**
     * mapCache.loading is set by the first page bind, so returning to the page refreshes page data
     * only after the initial load has succeeded.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        binding.mapView.onResume()
        try {
            binding.layoutGpsOrPermissionException.root.visibility
            if (mapCache.loading.get()) {
                viewModel.getPageData()
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onFragmentResume error", t))
        }
    }

    /**
     * City and search collapse the sheet before opening their pickers; locate and search also
     * close the legend.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tvCity -> {
                switchBottomSheet(false)
                // Opens the city list with the current city preselected and the nationwide option
                // off.
                val intent = Intent(requireActivity(), SelectOpenCityActivity::class.java)
                intent.putExtra("key_selected_city", cityName)
                intent.putExtra("key_nationwide", false)
                cityPickLauncher.launch(intent)
            }

            R.id.btnCustom -> {
                activity?.let {
                    openWebPage(it, "#/custom")
                }
            }

            R.id.clSearch -> {
                switchBottomSheet(false)
                hideLegendExtension()
                startPoiPick()
            }

            R.id.ivLocate -> {
                hideLegendExtension()
                moveToMyLocation()
            }
        }
    }

    /**
     * Confirms a centre change that would void the current isochrone. Cancel fits the camera back
     * onto the isochrone; confirm starts a new isochrone check outside dialog mode.
     */
    private fun showUsingIsochroneButPositionChangeDialog() {
        try {
            val content = LayoutInflater.from(activity).inflate(R.layout.dialog_common_content, null)
            content.findViewById<TextView>(R.id.tv_dialog_title).text = "请谨慎操作"
            content.findViewById<TextView>(R.id.tv_dialog_content).text =
                "检测到您正在变更条件，您根据当前位置生成的等时圈将失效，请谨慎操作！"
            // Dismisses any earlier copy so repeated settles never stack dialogs.
            positionChangeDialog?.dismiss()
            val dialog = DialogFactory.createContentDialog(
                requireActivity(),
                content,
                "取消",
                "确认更改",
                object : DialogFactory.ClickListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                        restoreIsochroneCamera()
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                        requestIsochrone(false)
                    }
                })
            // Not cancelable, so the user must pick one of the two buttons and one of the two
            // paths always runs.
            dialog.setCancelable(false)
            dialog.show()
            positionChangeDialog = dialog
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("showUsingIsochroneButPositionChangeDialog error", t))
        }
    }

    /**
     * Updates the style chip's icon, value and name. Values it does not recognise fall back to the
     * smallest label, and a null business-area count shows "-".
     */
    private fun updateQueryStyleView(style: QueryStyle, businessAreaNumber: Int?, radiusInKm: Double?, isochroneType: Int?) {
        when (style) {
            QueryStyle.BUSINESS_AREA -> {
                binding.layoutQueryStyle.ivStyle.setImageResource(R.drawable.ic_query_style_business_area)
                binding.layoutQueryStyle.tvStyleValue.text = (businessAreaNumber ?: "-").toString()
                binding.layoutQueryStyle.tvStyleName.text = "个商区"
            }

            QueryStyle.ISOCHRONE -> {
                binding.layoutQueryStyle.ivStyle.setImageResource(R.drawable.ic_query_style_isochrone)
                binding.layoutQueryStyle.tvStyleValue.text = when (isochroneType) {
                    TripTimeData.TripType.TenMinutes.type -> "10min"
                    TripTimeData.TripType.FifteenMinutes.type -> "15min"
                    else -> "5min"
                }
                binding.layoutQueryStyle.tvStyleName.text = "步行圈"
            }

            QueryStyle.RADIUS -> {
                binding.layoutQueryStyle.ivStyle.setImageResource(R.drawable.ic_query_style_radius)
                binding.layoutQueryStyle.tvStyleValue.text = when (radiusInKm) {
                    PoiData.Companion.Radius.One.value -> "1km"
                    PoiData.Companion.Radius.Two.value -> "2km"
                    PoiData.Companion.Radius.Three.value -> "3km"
                    else -> "500m"
                }
                binding.layoutQueryStyle.tvStyleName.text = "半径圆"
            }

            else -> {}
        }
    }

    /**
     * A non-empty fence switches the page to isochrone style, clears the radius and forces the
     * next camera fit. lastQueryStyle is left untouched, so a later reset returns to the previous
     * style.
     */
    private fun onBindIsochroneData(data: IsochroneInfoData?) {
        try {
            // A null or empty fence, like an exception, counts as a failure and rolls the style
            // back with a toast.
            if (!data?.fence.isNullOrEmpty()) {
                ToastUtils2.showSuccess("已生成" + dataBinder.buildTripTimeLabel(data?.type))
                isochroneInfo = data
                forceAdjustCamera = true
                // Called while the style is still the old one, so the report-fence check is armed
                // whenever a report web view is on top.
                updateCheckFenceFlag()
                queryStyle.queryStyle = QueryStyle.ISOCHRONE
                queryStyle.radiusInKm = null
                requestMapData()
                return
            }
            onIsochroneFailed()
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onBindIsochroneData error", t))
            onIsochroneFailed()
        }
    }

    /**
     * Records the zone type, isochrone type, fence, radius and per-type POI totals in mapCache,
     * renders, and refreshes the sheet, legend and any open POI list views.
     */
    private fun onBindMapData(data: QDV3MapData) {
        try {
            LogUtils.debug("QDV3StateActivity onBindMapData data zoneType=" + data.zoneType)
            // In business-area mode the server decides the shape: a circle response shows the
            // radius chip and a fence response shows the zone count.
            when (queryStyle.queryStyle) {
                QueryStyle.BUSINESS_AREA -> {
                    val circleType = QDV3MapZoneData.ZoneType.CIRCLE.type
                    if (data.zoneType == circleType) {
                        updateQueryStyleView(QueryStyle.RADIUS, null, data.circleRadius, null)
                    } else if (data.zoneType == QDV3MapZoneData.ZoneType.FENCE.type) {
                        updateQueryStyleView(QueryStyle.BUSINESS_AREA, data.zoneList?.size ?: 0, null, null)
                    }
                    // requestCounter holds the zone type, defaulting to circle when the response
                    // has none; loadCounter is set to -1 outside isochrone mode.
                    mapCache.requestCounter.set(data.zoneType ?: circleType)
                    mapCache.loadCounter.set(-1)
                }

                QueryStyle.ISOCHRONE -> {
                    mapCache.requestCounter.set(QDV3MapZoneData.ZoneType.ISOCHRONE.type)
                    mapCache.loadCounter.set(isochroneInfo?.type ?: TripTimeData.TripType.FiveMinutes.type)
                    mapCache.regionName = isochroneInfo?.fence
                }

                else -> {
                    mapCache.requestCounter.set(data.zoneType ?: QDV3MapZoneData.ZoneType.CIRCLE.type)
                }
            }
            // zoomLevel holds the circle radius in km; adjustCameraOfFence picks a zoom from it
            // and reports reuse it.
            mapCache.zoomLevel = data.circleRadius
            // All three collections are cleared before refilling, so nothing from the previous
            // query survives.
            mapCache.listeners.clear()
            mapCache.cacheMap.clear()
            mapCache.pendingMap.clear()
            // Only entries whose key and value are both non-empty are kept.
            data.poiTypeMap?.forEach { (key, value) ->
                if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    mapCache.cacheMap[key] = value
                }
            }
            // The fence of every zone goes into listeners, which the POI lists and report
            // regeneration read.
            data.zoneList?.forEach { zone ->
                val fence = zone.fence
                if (!fence.isNullOrEmpty()) {
                    mapCache.listeners.add(fence)
                }
                // 累加各围栏内的 POI 数量
                zone.poiNum?.forEach { (key, value) ->
                    if (key != null && value != null) {
                        // Totals are summed across zones. For example, type k with 3 in zone A and
                        // 4 in zone B gives pendingMap[k] = 7.
                        val count = mapCache.pendingMap[key]
                        mapCache.pendingMap[key] = value + (count ?: 0)
                    }
                }
            }
            mapRenderer.render(data)
            mapData = data
            dataBinder.refreshServiceTags(binding)
            legendAdapter.setList(data.menuList)
            // The listener is replaced on every bind and opens the legend only when this payload
            // has menu items.
            binding.ivLegend.setOnClickListener {
                if (!data.menuList.isNullOrEmpty()) {
                    showLegendExtension()
                }
            }
            if (!mapCache.finished.get()) {
                mapCache.finished.set(true)
            }
            refreshAddressView()
            // Any POI list already open is redrawn without animation, so it shows the new zones.
            if (binding.flContainer.childCount > 0) {
                for (i in 0 until binding.flContainer.childCount) {
                    val childAt = binding.flContainer.getChildAt(i)
                    if (childAt is QDV3MapPoiListView) {
                        showPoiList(childAt, childAt.currentCardType, false)
                    }
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onBindMapData error, qdV3BottomContentData=qdV3BottomContentData", t))
        }
    }

    /**
     * Binds the bottom content on every page result. mapCache.loading guards the one-time start,
     * which sends the first map query and locates the user when no POI came through the arguments.
     */
    private fun onBindPageData(qdV3BottomContentData: QDV3BottomContentData) {
        try {
            showPageError(false, -1)
            dataBinder.bindData(binding, qdV3BottomContentData)
            usedUpLink = qdV3BottomContentData.usedUpLink
            if (!mapCache.loading.get()) {
                mapCache.loading.set(true)
                requestMapData()
                // A POI from the arguments takes the place of the device location as the starting
                // centre.
                if (poiInitViewModel.paramData.value == null) {
                    locateController.relocate()
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onBindPageData error, qdV3BottomContentData=qdV3BottomContentData", t))
        }
    }

    /**
     * Stacks a new POI list over the map for the tapped service and hides the top views; the
     * list's close action goes through onBackPressed.
     */
    private fun onDisplayCardList(qdV3Service: QDV3Service) {
        try {
            val activity = activity ?: return
            val poiListView = QDV3MapPoiListView(activity)
            binding.flContainer.addView(poiListView)
            showPoiList(poiListView, qdV3Service.type)
            poiListView.itemClickCallback = { item ->
                onPoiCardListItemClick(item)
            }
            poiListView.outCallback = {
                onBackPressed()
            }
            hideTopViews()
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("QDV3StateActivity onDisplayCardList error", t))
        }
    }

    /**
     * Chooses the list's zone source from the zone type in requestCounter: fences for fence zones,
     * fences plus the isochrone type for isochrones, and otherwise a circle around the camera
     * centre with the cached radius. animate picks the post variant, and a null type is sent as 0.
     */
    private fun showPoiList(poiListView: QDV3MapPoiListView, type: Int?, animate: Boolean = true) {
        if (mapCache.requestCounter.get() == QDV3MapZoneData.ZoneType.FENCE.type) {
            if (animate) {
                poiListView.postFenceZone(poiName ?: "", mapCache.listeners, type ?: 0)
                return
            }
            poiListView.showFenceZone(poiName ?: "", mapCache.listeners, type ?: 0)
            return
        }
        if (mapCache.requestCounter.get() == QDV3MapZoneData.ZoneType.ISOCHRONE.type) {
            if (animate) {
                poiListView.postFenceZone(
                    poiName ?: "", mapCache.listeners, type ?: 0, mapCache.loadCounter.get()
                )
                return
            }
            poiListView.showFenceZone(
                poiName ?: "", mapCache.listeners, type ?: 0, mapCache.loadCounter.get()
            )
            return
        }
        if (animate) {
            poiListView.postCircleZone(
                poiName ?: "", tencentMap.cameraPosition.target, type ?: 0, mapCache.zoomLevel
            )
            return
        }
        poiListView.showCircleZone(
            poiName ?: "", tencentMap.cameraPosition.target, type ?: 0, mapCache.zoomLevel
        )
    }

    private fun onHandleHitFence(fence: FenceOverlay) {
        try {
            LogUtils.debug("onHandleHitFence fence=$fence")
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onHandleHitFence error", t))
        }
    }

    /**
     * Clears any POI highlight through MapUiExecutor, unless a marker was tapped within the last
     * 300 ms.
     */
    private fun onHandleMapClick(latLng: LatLng) {
        // 点击标记后的短时间内忽略地图点击
        if (SystemClock.uptimeMillis() < mapClickBlockedUntil) {
            return
        }
        MapUiExecutor.launchOnMapUi(lifecycleScope) {
            mapRenderer.clearHighlightPoiAsync(true, true)
        }
    }

    private fun onHandleMapViewMoveEndEvent() {
        try {
            needHandleCameraChange = true
            startPointerAnimation()
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onHandleMapViewMoveEndEvent error", t))
        }
    }

    /**
     * Markers without a QDV3MapPoiData tag are ignored. Marker taps block map clicks for 300 ms,
     * log a click event and highlight the POI.
     */
    private fun onHandleMarker(marker: Marker) {
        try {
            val data = marker.tag as? QDV3MapPoiData ?: return
            mapClickBlockedUntil = SystemClock.uptimeMillis() + 300
            ClickEventManager.upload("10548", data.getUniqueKey(), "5480700", "5480701")
            LogUtils.debug("onHandleMarker poi=$data")
            highlightPoi(data)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("renderHighlightMarker error", t))
        }
    }

    /**
     * Shrinks the legend from its measured height to 0 over 200 ms and only then hides it;
     * showLegendExtension measures again, so the leftover height of 0 does no harm.
     */
    private fun hideLegendExtension() {
        val legendContainer = binding.clLegendExtension.clLegendExtensionRoot
        if (legendContainer.visibility == View.VISIBLE) {
            val valueAnimator = ValueAnimator.ofInt(legendContainer.measuredHeight, 0)
            valueAnimator.duration = 200L
            valueAnimator.addUpdateListener { animator ->
                val layoutParams = legendContainer.layoutParams
                layoutParams.height = animator.animatedValue as Int
                legendContainer.layoutParams = layoutParams
                legendContainer.requestLayout()
            }
            valueAnimator.doOnEnd {
                legendContainer.visibility = View.GONE
            }
            valueAnimator.start()
        }
    }

    /**
     * Fades the locate button and the address tip over 300 ms, then makes them invisible;
     * showTopViews reverses this.
     */
    private fun hideTopViews() {
        binding.ivLocate.animate().alpha(0f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.ivLocate.visibility = View.INVISIBLE
            }
        }).start()
        binding.clAddressTip.animate().alpha(0f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.clAddressTip.visibility = View.INVISIBLE
            }
        }).start()
    }

    /**
     * Does nothing when the same POI, compared by unique key, is already highlighted and its
     * marker is visible. Otherwise it hides the pointer, highlights the POI and centres on it.
     */
    private fun highlightPoi(poiData: QDV3MapPoiData) {
        // 已高亮且标记可见时不再重复处理
        if (poiData.isHighlight) {
            val highLightPoi = mapCache.poiData
            if (highLightPoi?.getUniqueKey() == poiData.getUniqueKey()) {
                val marker = poiData.marker
                if (marker != null && marker.isVisible) {
                    return
                }
            }
        }
        // The pointer comes back in showPointer when the next render finishes.
        hidePointer()
        mapRenderer.renderHighlightPoi(poiData)
        tencentMap.animateCamera(CameraUpdateFactory.newLatLng(poiData.getPosition()))
    }

    /**
     * The picker opens near the current city, centre and POI name; the result returns through
     * poiPickLauncher.
     */
    private fun startPoiPick() {
        poiPickLauncher.launch(
            MapPickerIntents.newIntentFromFragment(this, cityName, resolvePickCenter(), poiName)
        )
    }

    private fun onIsochroneFailed(toastError: Boolean = true) {
        if (toastError) {
            ToastUtils2.show("生成等时圈失败，请重试！")
        }
        resetQueryStyle4Isochrone()
    }

    /**
     * Fits the camera to the current zones after a render. With intercept, small centre moves are
     * skipped unless forceAdjustCamera was set. Circle zones map the radius to a fixed zoom, and
     * fence or isochrone zones are fitted to the bounds of all polygon points. Each animation is
     * stamped with loadMapVersion for cameraCallback.
     */
    private fun adjustCameraOfFence(intercept: Boolean = true) {
        try {
            LogUtils.debug("adjustCameraOfFence entry intercept=$intercept")
            if (!adjustCameraDisabled.get()) {
                LogUtils.debug("adjustCameraOfFence before")
                if (intercept) {
                    // A forced fit skips the distance check once and clears the flag, so the
                    // following fits are filtered again.
                    if (!forceAdjustCamera) {
                        val current = currentTarget
                        val last = lastTarget
                        // 中心点移动不足 500 米时不调整相机
                        if (current != null && last != null) {
                            // Centres 300 m apart return early; 800 m apart continue to the fit.
                            if (abs(DistanceCalculator.distanceBetween(current, last)) < 500f) {
                                return
                            }
                        }
                    } else {
                        forceAdjustCamera = false
                    }
                }
                LogUtils.debug("adjustCameraOfFence type=" + mapRenderer.dataManager.requestCounter)
                // Any zone type other than fence or isochrone goes to the circle branch; a type
                // that is none of the three causes no fit.
                if (mapRenderer.dataManager.requestCounter.get() != QDV3MapZoneData.ZoneType.FENCE.type
                    && mapRenderer.dataManager.requestCounter.get() != QDV3MapZoneData.ZoneType.ISOCHRONE.type
                ) {
                    if (mapRenderer.dataManager.requestCounter.get() == QDV3MapZoneData.ZoneType.CIRCLE.type) {
                        val radius = mapCache.zoomLevel
                        // Radius to zoom: HalfOfOne gives 16, One gives 15.1, Two gives 14.1 and
                        // Three gives 13.5. If the camera is already at that zoom, nothing moves,
                        // and no re-render follows.
                        if (radius == PoiData.Companion.Radius.HalfOfOne.value) {
                            if (tencentMap.cameraPosition.zoom == 16f) {
                                return
                            }
                            cameraCallback.setVersion(loadMapVersion)
                            tencentMap.animateCamera(CameraUpdateFactory.zoomTo(16f), cameraCallback)
                            return
                        }
                        if (radius == PoiData.Companion.Radius.One.value) {
                            if (tencentMap.cameraPosition.zoom == 15.1f) {
                                return
                            }
                            cameraCallback.setVersion(loadMapVersion)
                            tencentMap.animateCamera(CameraUpdateFactory.zoomTo(15.1f), cameraCallback)
                            return
                        }
                        if (radius == PoiData.Companion.Radius.Two.value) {
                            if (tencentMap.cameraPosition.zoom == 14.1f) {
                                return
                            }
                            cameraCallback.setVersion(loadMapVersion)
                            tencentMap.animateCamera(CameraUpdateFactory.zoomTo(14.1f), cameraCallback)
                            return
                        }
                        if (radius == PoiData.Companion.Radius.Three.value) {
                            if (tencentMap.cameraPosition.zoom == 13.5f) {
                                return
                            }
                            cameraCallback.setVersion(loadMapVersion)
                            tencentMap.animateCamera(CameraUpdateFactory.zoomTo(13.5f), cameraCallback)
                            return
                        }
                    }
                } else {
                    // Gathers the vertices of every drawn polygon; when none exist, no fit runs.
                    val points = ArrayList<LatLng>()
                    for ((_, fence) in mapRenderer.dataManager.markerMap) {
                        val list = fence.polygon?.points
                        if (!list.isNullOrEmpty()) {
                            points.addAll(list)
                        }
                    }
                    if (points.isNotEmpty()) {
                        val boundsBuilder = LatLngBounds.builder()
                        for (i in points.indices) {
                            if (i % 2 != 0) {
                                boundsBuilder.include(points[i])
                            }
                        }
                        for (point in points) {
                            boundsBuilder.include(point)
                        }
                        // The padding in dp reserves extra room on two sides so the fenced area
                        // stays clear of the overlaid controls and the sheet.
                        val update = CameraUpdateFactory.newLatLngBoundsRect(
                            boundsBuilder.build(),
                            dpToPx(30), dpToPx(30), dpToPx(150), dpToPx(200)
                        )
                        cameraCallback.setVersion(loadMapVersion)
                        tencentMap.animateCamera(update, cameraCallback)
                    }
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("adjustCameraOfFence error", t))
        }
    }

    /**
     * Needs both the first page bind (loading) and map load; calls made before then are dropped.
     * It then records the centre, raises loadMapVersion, resets the style chip and requests data
     * in the mode that matches the style.
     */
    private fun requestMapData() {
        if (mapCache.loading.get() && mapLoaded.get()) {
            val latLng = tencentMap.cameraPosition.target
            lastTarget = currentTarget
            currentTarget = latLng
            when (queryStyle.queryStyle) {
                QueryStyle.BUSINESS_AREA -> {
                    // The version goes up before the request, so any fit animation stamped earlier
                    // is treated as outdated when it finishes.
                    loadMapVersion++
                    updateQueryStyleView(queryStyle.queryStyle, null, null, null)
                    // Business area sends mode 0 with only the centre; the server picks the zone
                    // shape.
                    viewModel.getMapData(0, latLng, null, null)
                }

                QueryStyle.ISOCHRONE -> {
                    loadMapVersion++
                    updateQueryStyleView(queryStyle.queryStyle, null, null, isochroneInfo?.type)
                    // Isochrone sends mode 2 with the fence and no centre.
                    viewModel.getMapData(2, null, null, isochroneInfo?.fence)
                }

                QueryStyle.RADIUS -> {
                    loadMapVersion++
                    updateQueryStyleView(queryStyle.queryStyle, null, queryStyle.radiusInKm, null)
                    // Radius sends mode 1 with the radius in metres; for example, 2.0 km becomes
                    // 2000.0, and a null radius becomes 0.5 km, which is 500.0 m.
                    viewModel.getMapData(1, latLng, (queryStyle.radiusInKm ?: 0.5) * 1000, null)
                }

                else -> {}
            }
        }
    }

    /**
     * Runs when locating fails. Without permission it offers app settings; with GPS off it offers
     * location settings. In both of those cases a one-time nearby search runs at the camera centre
     * so the page still gets a POI. With GPS on it shows the last known name, or placeholders.
     */
    private fun checkLocationEnvironment() {
        if (!PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())) {
            showGpsOrPermissionException("定位权限未开启", "开启保证使用体验", "去开启", true)
            if (!hasRequestedNearbyPoi) {
                hasRequestedNearbyPoi = true
                searchNearbyPoi(tencentMap.cameraPosition.target)
            }
        } else if (CommonUtils.isGpsOpen()) {
            if (!poiName.isNullOrEmpty()) {
                binding.tvAddress.text = poiName
                binding.tvCity.text = cityName
            } else {
                binding.tvAddress.setText(R.string.real_location_hint)
                binding.tvCity.setText(R.string.unknown)
            }
        } else {
            showGpsOrPermissionException("GPS未开启", "开启保证使用体验", "去开启", false)
            if (!hasRequestedNearbyPoi) {
                hasRequestedNearbyPoi = true
                searchNearbyPoi(tencentMap.cameraPosition.target)
            }
        }
    }

    /**
     * Runs after each render. It compares the fences of the current query with the snapshot taken
     * when the report finished, and only while the check is armed and both sides are non-empty.
     */
    private fun checkFenceChanged() {
        if (reportFenceMap.isNotEmpty() && mapCache.markerMap.isNotEmpty() && checkFenceChange.get()) {
            // Equal sizes are compared by key; for example, a report on {a, b} against a map of
            // {a, c} counts 1 hit, which is not 2, so the dialog opens. Any difference in size
            // opens it directly.
            if (reportFenceMap.size == mapCache.markerMap.size) {
                var hitCount = 0
                for ((key, _) in reportFenceMap) {
                    if (mapCache.markerMap.containsKey(key)) {
                        hitCount++
                    }
                }
                if (hitCount != reportFenceMap.size) {
                    showRegenerateReportDialog()
                }
            } else {
                showRegenerateReportDialog()
            }
            // Disarmed after one comparison, so later renders do not prompt again until
            // updateCheckFenceFlag arms it.
            checkFenceChange.set(false)
        }
    }

    /**
     * Applies the picked POI at once and marks the settle for a query.
     */
    private fun onLocationPickResult(poiItem: MapPoiItem) {
        try {
            hasPoiResult.set(true)
            needHandleCameraChange = true
            // onPoiSelected polls the title queue before the title is offered below, so the picked
            // title is used by the next selection, such as the one after the camera settles.
            onPoiSelected(poiItem)
            val title = poiItem.title
            if (title != null) {
                // A queued title wins over the title of whichever POI is selected next.
                pendingPoiTitles.offer(title)
            }
        } catch (t: Throwable) {
            ToastUtils2.showRes(R.string.network_error_1)
            ErrorReporter.report(Throwable("onLocationPickResult error", t))
        }
    }

    /**
     * Shows the locating text and hides any permission or GPS panel while a fix is pending.
     */
    private fun onLocating() {
        binding.tvAddress.setText(R.string.locating)
        binding.layoutGpsOrPermissionException.root.visibility = View.GONE
    }

    /**
     * Stores the fix as both the device location and the selected centre, fills the city and place
     * name, and moves the camera at once with the settle marked for a query.
     */
    private fun onLocationSuccess(loc: MapCityLocation) {
        try {
            locationLatLng = LatLng(loc.latitude, loc.longitude)
            binding.layoutGpsOrPermissionException.root.visibility = View.GONE
            selectedLatLng = locationLatLng
            cityName = loc.city ?: ""
            // Falls back to the part of the address after the city name. For example, an address
            // "C" + "R" with city "C" gives "R"; if the city does not appear in the address, the
            // fallback text is used.
            val name: String? = if (!loc.poiName.isNullOrEmpty()) {
                loc.poiName
            } else {
                loc.address?.split(loc.city ?: "")?.getOrNull(1) ?: "未知位置"
            }
            // An empty name, as when the address ends with the city name, keeps the previous
            // poiName.
            if (!name.isNullOrEmpty()) {
                poiName = name
            }
            binding.tvAddress.text = poiName
            binding.tvCity.text = cityName
            needHandleCameraChange = true
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(locationLatLng))
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onLocationSuccess error", t))
        }
    }

    /**
     * Shows a toast while a locate is running; with no fix yet it starts a locate; otherwise it
     * animates back to the last fix and marks the settle for a query.
     */
    private fun moveToMyLocation() {
        if (locateController.locating.get()) {
            ToastUtils2.showRes(R.string.locating)
            return
        }
        if (locationLatLng == null) {
            locateController.relocate()
            return
        }
        needHandleCameraChange = true
        tencentMap.animateCamera(CameraUpdateFactory.newLatLng(locationLatLng))
    }

    private fun onPoiCardListItemClick(cardData: PoiInfoCardData) {
        try {
            LogUtils.debug("QDV3StateActivity onPoiCardListItemClick cardData=$cardData")
            // The renderer's POI map is keyed as type, dash, code, so a card finds its marker only
            // when both fields match.
            val mapPoiKey = cardData.type.toString() + "-" + cardData.code
            val poiData = mapRenderer.fenceMap[mapPoiKey]
            if (poiData != null) {
                highlightPoi(poiData)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("QDV3StateActivity onPoiCardListItemClick error", t))
        }
    }

    /**
     * Sets the place name, city and centre shown at the top and stores them in mapCache.mapConfig,
     * which report regeneration later reads. The camera moves only when moveCamera is true.
     */
    private fun onPoiSelected(poiItem: MapPoiItem, moveCamera: Boolean = true) {
        try {
            LogUtils.debug("onPoiSelected poiItem = $poiItem, moveCamera = $moveCamera")
            val latLng = LatLng(poiItem.latitude, poiItem.longitude)
            if (moveCamera) {
                tencentMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            // A title waiting from the picker replaces this item's own title.
            poiName = pendingPoiTitles.poll() ?: poiItem.title
            cityName = poiItem.cityName
            refreshAddressView()
            selectedLatLng = latLng
            binding.tvAddress.text = poiName
            binding.tvCity.text = cityName
            mapCache.mapConfig = (
                MapConfigValue(
                    selectedLatLng?.longitude, selectedLatLng?.latitude, null,
                    poiName, cityName, null, null
                )
            )
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onPoiSelected failed with poiItem=$poiItem, moveCamera=$moveCamera", t))
        }
    }

    /**
     * Shows a loading toast and asks the view model to check isochrone availability; checkResult
     * then opens a picker or a dialog depending on dialogMode.
     */
    private fun requestIsochrone(dialogMode: Boolean) {
        showToast(R.string.loading_text_1)
        viewModel.checkIsochronal(IsochroneData.IsochroneFrom.TYPE_QD_C.type, dialogMode)
    }

    /**
     * Only in isochrone mode does this fit the camera back to the fence, and it bypasses the
     * small-move filter.
     */
    private fun restoreIsochroneCamera() {
        if (queryStyle.queryStyle == QueryStyle.ISOCHRONE) {
            adjustCameraOfFence(false)
        }
    }

    /**
     * Clears hasPoiResult until onPoiListLoaded reports the new list.
     */
    private fun searchNearbyPoi(latLng: LatLng) {
        hasPoiResult.set(false)
        viewModel.searchNearbyPoi(latLng.toMapLatLng())
    }

    /**
     * An empty list shows the no-POI panel and stops there. Otherwise the first POI is selected
     * without moving the camera, and, once the first page bind has happened, the same query path
     * as a camera settle follows.
     */
    private fun onPoiListLoaded(poiList: List<MapPoiItem>) {
        hasPoiResult.set(poiList.isNotEmpty())
        binding.layoutNoPoi.root.visibility = if (poiList.isNotEmpty()) View.GONE else View.VISIBLE
        if (poiList.isNotEmpty()) {
            onPoiSelected(poiList[0], false)
            if (mapCache.loading.get()) {
                val latLng = tencentMap.cameraPosition.target
                if (isOutOfIsochrone(latLng)) {
                    showUsingIsochroneButPositionChangeDialog()
                } else {
                    if (queryStyle.queryStyle != QueryStyle.ISOCHRONE) {
                        updateCheckFenceFlag()
                    }
                    requestMapData()
                }
                scheduleResetMenuState()
            }
        }
    }

    /**
     * Builds the report page title from the brand of the report and its zone type.
     */
    private fun getReportTitle(reportGenData: ReportGenData): String {
        val brandId = reportGenData.goodsId
        val title: String
        if (brandId == "10032") {
            title = "周边查询"
        } else if (brandId == BrandIds.TakeoutSearch.id) {
            title = "外卖查询"
        } else if (brandId == BrandIds.PopulationHeat.id) {
            title = "人口热力查询"
        } else if (brandId == BrandIds.IndustryHeat.id) {
            title = "行业热力查询"
        } else {
            title = "查询"
        }
        // Fence reports name the nearby business areas, isochrone reports use the current
        // isochrone trip-time label, and all other types state the radius converted to metres.
        val zoneType = reportGenData.type
        if (zoneType == QDV3MapZoneData.ZoneType.FENCE.type) {
            return reportGenData.poiName + "附近商区" + title
        }
        if (zoneType == QDV3MapZoneData.ZoneType.ISOCHRONE.type) {
            return reportGenData.poiName + "周边" + dataBinder.buildTripTimeLabel(isochroneInfo?.type) + title
        }
        return reportGenData.poiName + "周边" + reportGenData.radiusInKm.radiusKMToM() + "m范围" + title
    }

    /**
     * Shows the exception panel; its button opens this app's settings page for a permission
     * problem, and the system location settings otherwise.
     */
    private fun showGpsOrPermissionException(title: String, desc: String, button: String, isPermissionType: Boolean) {
        binding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
        binding.layoutGpsOrPermissionException.tvTitle.text = title
        binding.layoutGpsOrPermissionException.tvDesc.text = desc
        binding.layoutGpsOrPermissionException.btToAsk.text = button
        binding.layoutGpsOrPermissionException.btToAsk.setOnClickListener {
            if (isPermissionType) {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Measures the legend list within 136.5 dp by 250 dp, then grows the container from 1 to that
     * height over 200 ms. It is made visible before the animation starts.
     */
    private fun showLegendExtension() {
        val legendContainer = binding.clLegendExtension.clLegendExtensionRoot
        if (legendContainer.visibility != View.VISIBLE) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(136.5.dpToPx(), View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(dpToPx(250), View.MeasureSpec.AT_MOST)
            binding.clLegendExtension.rvLegend.measure(widthSpec, heightSpec)
            val valueAnimator = ValueAnimator.ofInt(1, binding.clLegendExtension.rvLegend.measuredHeight)
            valueAnimator.duration = 200L
            valueAnimator.addUpdateListener { animator ->
                val layoutParams = legendContainer.layoutParams
                layoutParams.height = animator.animatedValue as Int
                legendContainer.layoutParams = layoutParams
                legendContainer.requestLayout()
            }
            legendContainer.visibility = View.VISIBLE
            valueAnimator.start()
        }
    }

    /**
     * Fades the pointer out and makes it invisible at the end, so it does not cover a highlighted
     * POI.
     */
    private fun hidePointer() {
        binding.layoutPointer.root.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.layoutPointer.root.visibility = View.INVISIBLE
            }
        }).start()
    }

    private fun showTopViews() {
        binding.ivLocate.animate().alpha(1f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.ivLocate.visibility = View.VISIBLE
            }
        }).start()
        binding.clAddressTip.animate().alpha(1f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.clAddressTip.visibility = View.VISIBLE
            }
        }).start()
    }

    private fun initAddressEvaluateList() {
        val manager = GridLayoutManager(requireContext(), 2)
        binding.clBottom.rvAddressEvaluate.layoutManager = manager
        binding.clBottom.rvAddressEvaluate.addItemDecoration(
            GridDividerItemDecoration(2, 1f, dpToPx(13).toFloat(), dpToPx(8).toFloat(), dpToPx(15))
        )
        binding.clBottom.rvAddressEvaluate.adapter = addressEvaluateAdapter
    }

    /**
     * Bounces only when the pointer is visible and no bounce is already running, so quick repeated
     * drags do not restart it.
     */
    private fun startPointerAnimation() {
        if (!pointerAnimator.isRunning) {
            if (binding.layoutPointer.root.visibility == View.VISIBLE) {
                pointerAnimator.start()
            }
        }
    }

    private fun initAddressRecommendList() {
        val manager = GridLayoutManager(requireContext(), 2)
        binding.clBottom.rvAddressRecommend.layoutManager = manager
        binding.clBottom.rvAddressRecommend.addItemDecoration(
            GridDividerItemDecoration(2, 1f, dpToPx(13).toFloat(), dpToPx(8).toFloat(), dpToPx(15))
        )
        binding.clBottom.rvAddressRecommend.adapter = addressRecommendAdapter
    }

    /**
     * Applies the picked style. For isochrone it opens the isochrone dialog and leaves
     * lastQueryStyle alone so a cancel can restore it; for other styles it records the style as
     * the last one, forces a camera fit and queries.
     */
    private fun onStylePick(currentStyleData: QueryStyleData, isochroneData: IsochroneData?) {
        LogUtils.debug("onStylePick currentStyleData = $currentStyleData")
        queryStyle.queryStyle = currentStyleData.queryStyle
        queryStyle.radiusInKm = currentStyleData.radiusInKm
        if (queryStyle.queryStyle == QueryStyle.ISOCHRONE) {
            showIsochroneDialog(isochroneData)
            return
        }
        forceAdjustCamera = true
        // 保存上一次非等时圈的查询方式
        lastQueryStyle.queryStyle = queryStyle.queryStyle
        // This copy is what resetQueryStyle4Isochrone restores.
        lastQueryStyle.radiusInKm = queryStyle.radiusInKm
        requestMapData()
    }

    /**
     * Sets up the sheet, its list grids and the tap toggle. After the first layout pass it sizes
     * the bottom spacer and opens the sheet half way.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clBottom.root)
        bottomSheetBehavior.setPeekHeight(bottomSheetPeekHeight)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Above a slide offset of 0.405 the map moves up by a third of the extra offset
                // times the sheet height, and the address tip fades. For example, slide 0.6 gives
                // offset 0.195, tip alpha 0.805 and a visibility value of 0.78, so the tip stays
                // visible until the slide reaches 0.655.
                if (slideOffset > 0.405f) {
                    val offset = slideOffset - 0.405f
                    val alpha = 4 * offset
                    binding.mapView.translationY = -(bottomSheet.height * offset / 3)
                    binding.clMapTools.translationY =
                        -(bottomSheet.height * offset / 3) - (bottomSheet.height - bottomSheetPeekHeight) * 0.405f
                    // The address tip is left alone while an overlay is open, because hideTopViews
                    // controls it then.
                    if (binding.flContainer.childCount == 0) {
                        binding.clAddressTip.alpha = 1 - offset
                        binding.clAddressTip.visibility = if (alpha < 1.0f) View.VISIBLE else View.GONE
                    }
                    return
                }
                if (binding.flContainer.childCount == 0) {
                    binding.clAddressTip.alpha = 1.0f
                    binding.clAddressTip.visibility = View.VISIBLE
                }
                binding.mapView.translationY = 0f
                // Below the threshold the tools follow the sheet in proportion. At 0.405 both
                // branches give the same tools offset, so there is no jump.
                binding.clMapTools.translationY = -(bottomSheet.height - bottomSheetPeekHeight) * slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogUtils.debug("onStateChanged newState=$newState")
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> binding.clBottom.ivArrow.rotation = 180f
                    // Collapsing or half-expanding scrolls the content back to the top and points
                    // the arrow down.
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        binding.clBottom.nsvContent.scrollTo(0, 0)
                        binding.clBottom.ivArrow.rotation = 0f
                    }

                    else -> {}
                }
            }
        })

        initDataSearchList()
        initDataCompareList()
        initAddressEvaluateList()
        initAddressRecommendList()
        initShopMapList()

        // Posted so that clRoot has its height. The spacer becomes the root height minus the peek
        // height plus 25 dp, and then the sheet opens half way; errors are swallowed.
        binding.clRoot.post {
            try {
                if (!isDetached) {
                    val layoutParams = binding.vBottomSpace.layoutParams
                    layoutParams.height = binding.clRoot.height - bottomSheetBehavior.peekHeight + dpToPx(25)
                    binding.vBottomSpace.layoutParams = layoutParams
                    binding.vBottomSpace.requestLayout()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            } catch (t: Throwable) {
            }
        }

        // Tapping the sheet header moves an expanded or collapsed sheet to half, and a half sheet
        // to expanded.
        binding.clBottom.bgTrigger.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

                    BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    private fun refreshAddressView() {
    }

    /**
     * After each render the pointer reappears and the fence check runs. The camera fit is launched
     * on Dispatchers.Main, so it runs after this method returns.
     */
    private fun renderFinish() {
        showPointer()
        checkFenceChanged()
        lifecycleScope.launch(Dispatchers.Main) {
            adjustCameraOfFence()
        }
    }

    private fun updateCheckFenceFlag() {
        // 当前展示的是报告页时，才需要检查围栏是否变化
        if (binding.flContainer.childCount > 0) {
            val childAt = binding.flContainer.getChildAt(binding.flContainer.childCount - 1)
            if (childAt is CollapsibleWebView) {
                checkFenceChange.set(true)
                return
            }
        }
        // Any other top view, or no overlay at all, disarms the check.
        checkFenceChange.set(false)
    }

    /**
     * Drops the isochrone and copies the last non-isochrone style and radius back into queryStyle.
     */
    private fun resetQueryStyle4Isochrone() {
        isochroneInfo = null
        LogUtils.debug("resetQueryStyle4Isochone before mQueryStyleData=$queryStyle, mLastQueryStyleData=$lastQueryStyle")
        queryStyle.queryStyle = lastQueryStyle.queryStyle
        queryStyle.radiusInKm = lastQueryStyle.radiusInKm
        LogUtils.debug("resetQueryStyle4Isochone after mQueryStyleData=$queryStyle, mLastQueryStyleData=$lastQueryStyle")
    }

    /**
     * Picker centre order: the selected point, then the device fix, then the camera target if both
     * of its coordinates pass isValidLatLngValue; otherwise null.
     */
    private fun resolvePickCenter(): LatLng? {
        selectedLatLng?.let { return it }
        locationLatLng?.let { return it }
        val target = tencentMap.cameraPosition?.target ?: return null
        if (isValidLatLngValue(target.latitude) && isValidLatLngValue(target.longitude)) {
            return target
        }
        return null
    }

    private fun initDataCompareList() {
        val manager = GridLayoutManager(requireContext(), 4)
        binding.clBottom.rvDataCompare.layoutManager = manager
        binding.clBottom.rvDataCompare.adapter = choiceDataCompareAdapter
    }

    /**
     * Reopens a collapsed sheet to half one second after a query, unless an overlay is open or the
     * user touches the map first, since a touch-down cancels the job.
     */
    private fun scheduleResetMenuState() {
        LogUtils.debug("scheduleResetMenuState entry")
        resetMenuJob?.cancel()
        if (binding.flContainer.childCount > 0) {
            return
        }
        resetMenuJob = lifecycleScope.launch {
            LogUtils.debug("scheduleResetMenuState inner")
            delay(1000L)
            // Checked again after the delay, because an overlay may have opened in the meantime.
            if (binding.flContainer.childCount > 0) {
                return@launch
            }
            LogUtils.debug("scheduleResetMenuState inner real")
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    private fun initDataSearchList() {
        val manager = GridLayoutManager(requireContext(), 4)
        binding.clBottom.rvDataSearch.layoutManager = manager
        binding.clBottom.rvDataSearch.addItemDecoration(
            GridDividerItemDecoration(4, 1f, dpToPx(13).toFloat(), dpToPx(2).toFloat(), dpToPx(15))
        )
        binding.clBottom.rvDataSearch.adapter = choiceDataSearchAdapter
    }

    /**
     * Moves the sheet to half or collapsed, setting the state only when it differs from the
     * target.
     */
    private fun switchBottomSheet(isHalf: Boolean) {
        if (isHalf) {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        } else {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Forwards the saved state to the map view, turns off the zoom and tilt controls and the extra
     * layers, and wires the map callbacks. mapController is created here, and onDestroyView relies
     * on it being set.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        tencentMap.setMyLocationEnabled(true)
        uiSettings = tencentMap.uiSettings
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setTiltGesturesEnabled(false)
        tencentMap.setTrafficEnabled(false)
        tencentMap.setIndoorEnabled(false)
        tencentMap.setBuildingEnable(false)
        tencentMap.setOnMapLoadedCallback { onMapLoaded() }
        // A touch-down cancels the pending sheet reopen, collapses the sheet and closes the
        // legend.
        binding.mapView.setTouchDownListener {
            resetMenuJob?.cancel()
            switchBottomSheet(false)
            hideLegendExtension()
        }
        mapController = MapController(tencentMap, mapCache)
        mapController.setListener(mapListener)
        mapRenderer.setRenderListener(renderListener)
    }

    /**
     * Once the first page bind has set loading, page-level error and empty states are no longer
     * shown, so a later failure does not cover a working map; -9999 shows the no-network state.
     */
    private fun showPageError(show: Boolean, errorCode: Int) {
        if (mapCache.loading.get()) {
            return
        }
        if (show) {
            if (errorCode == -9999) {
                binding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
                return
            }
            binding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            return
        }
        binding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
    }

    /**
     * Marks the map loaded and tries the first query, which succeeds only if page data is already
     * bound. It then starts camera listening and, if a POI came through the arguments, jumps there
     * at zoom 15 with the settle marked for a query.
     */
    private fun onMapLoaded() {
        mapLoaded.set(true)
        requestMapData()
        tencentMap.setOnCameraChangeListener(this)
        val value = poiInitViewModel.paramData.value
        if (value != null) {
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(value.lat, value.lng), 15f))
            needHandleCameraChange = true
        }
    }

    private fun showIsochroneDialog(isochroneData: IsochroneData?) {
        // 不允许生成或可用次数为 0 时，恢复之前的查询状态
        if (isochroneData?.allow == false || isochroneData?.count == 0) {
            // When generation is not allowed or no uses are left, the style is rolled back in
            // dialog mode and the camera is restored otherwise; the dialog is still requested
            // afterwards.
            if (isochroneData?.dialogMode == true) {
                resetQueryStyle4Isochrone()
            } else {
                restoreIsochroneCamera()
            }
        }
        // Dismisses any earlier isochrone dialog so only one is shown.
        isochroneDialog?.dismiss()
        val dialog = viewModel.getIsochroneDialog(
            activity,
            isochroneData,
            poiName,
            isochroneInfo?.type
        ) { type ->
            if (selectedLatLng == null) {
                // Without a selected centre the request cannot be built, so the style or the
                // camera is restored instead.
                ToastUtils2.showRes(R.string.poi_refresh_fail)
                if (isochroneData?.dialogMode == true) {
                    resetQueryStyle4Isochrone()
                    return@getIsochroneDialog
                }
                restoreIsochroneCamera()
                return@getIsochroneDialog
            }
            showToast(R.string.loading_text_1)
            // Sends the chosen trip type, the source type and the selected centre as a JSON object
            // to the isochrone info request.
            val jsonObject = JSONObject()
            jsonObject.put("type", type)
            jsonObject.put("from", IsochroneData.IsochroneFrom.TYPE_QD_C.type)
            val latLngObject = JSONObject()
            latLngObject.put("lat", selectedLatLng?.latitude)
            latLngObject.put("lng", selectedLatLng?.longitude)
            jsonObject.put("latLng", latLngObject)
            viewModel.getIsochroneInfo(jsonObject.toString())
        }
        if (dialog != null) {
            // Cancelling only undoes anything when the style is already isochrone: dialog mode
            // restores the previous style, and the other mode restores the camera.
            dialog.setOnCancelListener {
                if (queryStyle.queryStyle == QueryStyle.ISOCHRONE) {
                    if (isochroneData?.dialogMode == true) {
                        resetQueryStyle4Isochrone()
                        return@setOnCancelListener
                    }
                    restoreIsochroneCamera()
                }
            }
            dialog.show()
        }
        // Stored even when null, so the next call's dismiss has nothing stale to act on.
        isochroneDialog = dialog
    }

    /**
     * One POI row per line with 10 dp below each.
     */
    private fun initShopMapList() {
        val manager = LinearLayoutManager(requireContext())
        binding.clBottom.rvShopMap.layoutManager = manager
        binding.clBottom.rvShopMap.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = dpToPx(10)
            }
        })
        binding.clBottom.rvShopMap.adapter = shopMapAdapter
    }

    /**
     * Makes the pointer visible as the fade-in starts, so the alpha change can be seen.
     */
    private fun showPointer() {
        binding.layoutPointer.root.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.layoutPointer.root.visibility = View.VISIBLE
            }
        }).start()
    }

    // 等时圈模式下，判断中心点是否已移出已生成的等时圈
    private fun isOutOfIsochrone(target: LatLng): Boolean {
        // True only in isochrone mode when at least one fence is drawn and none of them contains
        // the target; with no fences drawn it returns false, so the query goes ahead.
        if (queryStyle.queryStyle == QueryStyle.ISOCHRONE) {
            var contains = false
            for ((_, fence) in mapCache.markerMap) {
                val polygon = fence.polygon
                if (polygon != null && polygon.contains(target)) {
                    contains = true
                }
            }
            if (!contains && mapCache.markerMap.size > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Page loading and page error share one state layout, so showing one replaces the other.
     */
    private fun showPageLoading(show: Boolean) {
        if (show) {
            binding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
            return
        }
        binding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
    }

    /**
     * Clears any error state, shows loading and requests page data; the observer clears loading
     * again.
     */
    private fun reloadPageData() {
        showPageError(false, -1)
        showPageLoading(true)
        viewModel.getPageData()
    }

    /**
     * Runs only for a stored report that is still shown as the top web view. It rewrites that
     * report's request with the current zone type, radius, fences, name, coordinates and isochrone
     * fields, then asks whether to regenerate it.
     */
    private fun showRegenerateReportDialog() {
        try {
            val data = currentReportGenData
            if (data != null) {
                if (binding.flContainer.childCount > 0) {
                    if (binding.flContainer.getChildAt(binding.flContainer.childCount - 1) is CollapsibleWebView) {
                        data.type = mapCache.requestCounter.get()
                        // A missing radius falls back to the smallest radius.
                        data.radiusInKm = mapCache.zoomLevel ?: PoiData.Companion.Radius.HalfOfOne.value
                        data.fenceList = mapCache.listeners
                        data.poiName = mapCache.mapConfig?.search
                        data.latitude = mapCache.mapConfig?.lat
                        data.longitude = mapCache.mapConfig?.lng
                        data.isochroneFence = mapCache.regionName
                        data.isochroneFenceType = mapCache.loadCounter.get()
                        val activity = activity
                        if (activity != null) {
                            regenerateDialog?.dismiss()
                            val dialog = DialogHelper.createCommonDialog(
                                activity,
                                "你的查询范围有变更",
                                "是否重新" + dataBinder.buildDialogMessage(data),
                                "取消",
                                "确认",
                                object : DialogHelper.ConfirmDialogListener {
                                    override fun onLeftClicked(dialog: Dialog) {
                                        dialog.dismiss()
                                    }

                                    override fun onRightClicked(dialog: Dialog) {
                                        dialog.dismiss()
                                        // Closes the report overlay if it is a drawer, then
                                        // resubmits with the updated data.
                                        onBackPressed()
                                        dataBinder.submitReport(data)
                                    }
                                })
                            regenerateDialog = dialog
                            dialog?.show()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("showRegenerateReportDialog error ", t))
        }
    }

    companion object
}
