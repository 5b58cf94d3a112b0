/*
 * Runs a Tencent map screen that queries data around a chosen centre, drawn either as a radius
 * circle or as an isochrone polygon. Results from QDV2StateViewModel arrive through the observers
 * set up in initView. Top map data fills the admin and custom map lists, and selecting a map calls
 * refreshCustomMap. The returned detail is kept in mapDetail and redrawn under a mutex on
 * Dispatchers.Default as heat grids, markers, fence polygons and district outlines, filtered by
 * the legend keys in excludedKeys. cameraMovePending marks camera moves whose settling should
 * resolve a new POI, and service clicks build JSON requests whose submit result starts progress
 * polling.
 */
package com.rendazo.sscm.ui.querydata

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.sscm.databinding.QdV2MapPageBinding
import app.binding.TagItemBinding
import app.common.ui.AnimationHelper
import app.common.ui.JsonHelper
import app.common.ui.LiveEventHelper
import app.common.ui.PermissionHelper
import app.ext.ErrorReporter
import cluster.PolygonGroup
import cluster.buildHeatGridPolygons
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.BrandIds
import com.rendazo.android.common.EventBusDef
import com.rendazo.android.common.LinkUrls
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.ImageLinkData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.manager.message.CommonUserMsgManager
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.model.toMapLatLng
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.BenefitLinkData
import com.rendazo.sscm.data.CardData
import com.rendazo.sscm.data.IsochroneData
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.PointData
import com.rendazo.sscm.data.QDBottomContentData
import com.rendazo.sscm.data.QDCustomAreaData
import com.rendazo.sscm.data.QDCustomMapData
import com.rendazo.sscm.data.QDLegendData
import com.rendazo.sscm.data.QDLegendItemData
import com.rendazo.sscm.data.QDMapDetailData
import com.rendazo.sscm.data.QDMapDistrictData
import com.rendazo.sscm.data.QDTopMapData
import com.rendazo.sscm.data.QDV2Service
import com.rendazo.sscm.data.TripTimeData
import com.rendazo.sscm.AppHelper.dp2px
import app.ext.dpToPx
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.help.MapPickerIntents
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.observeSafely as observeResult
import com.rendazo.sscm.showUsedUpDialog
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.query_data.QDLegendAdapter
import com.rendazo.sscm.ui.adapter.query_data.QDServiceAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataCustomMapAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataMapAdapter
import com.rendazo.sscm.ui.datacompare.DataCompareActivity
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.util.PageTracker
import com.tencent.mmkv.MMKV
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
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.rendazo.android.common.utils.ScreenUtils
import app.ext.getTintedDrawable
import app.ext.postLinkEvent
import imageloader.ImageLoader
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.coroutineScope
import listeners.ViewClickListener
import org.json.JSONObject
import ralreno.SpacingItemDecoration

/**
 * Implements ViewClickListener, so views registered with setOnClickListener(this) land in
 * onViewClick. It also implements TencentMap.OnCameraChangeListener, which initMap registers only
 * inside the map-loaded callback, after the centre circle has been added.
 */
class QueryDataV2Fragment : BaseFragment(), ViewClickListener, TencentMap.OnCameraChangeListener,
    QueryDataCallback {

    companion object

    /**
     * Last top map data rendered. renderTopMap compares its custom map count with the next
     * response to spot a newly added map, and removeCurrentCustomMap rebuilds a list without
     * custom maps from its addMap and adminMaps.
     */
    private var topMapData: QDTopMapData? = null
    /**
     * Current isochrone. drawIsochrone writes it only after the fence has been parsed and drawn;
     * it is cleared when isochrone mode is left or the change dialog is confirmed. Its type and
     * fence feed requestPoiData, openLinkWithQuery and the header label.
     */
    @Volatile
    private var isochroneInfo: IsochroneInfoData? = null

    private var linkData: LinkData? = null
    /**
     * Link passed to showUsedUpDialog when a submit returns code 201022; an empty id is first
     * filled with the page id.
     */
    private var usedUpLinkData: LinkData? = null

    private var cityCode: String? = null
    /**
     * Last successful map detail, kept so that legend toggles can redraw it through
     * checkChangedJob without a new request.
     */
    private var mapDetail: QDMapDetailData? = null

    /**
     * Set on any map touch unless a picked location is shown. renderHeatMap warns about a
     * too-large range only once this is true.
     */
    private var hasSelectedCity: Boolean = false
    private var uiSettings: UiSettings? = null
    private var poiName: String? = null

    private var cityName: String? = null
    /**
     * Centre of every query. applyCityLocation and showPoiItem set it; requestPoiData,
     * openLinkWithQuery, the tool links and the isochrone dialog callback read it.
     */
    private var centerLatLng: LatLng? = null
    /**
     * Added by initMap. setIsochroneMode, setCenterRadius and the camera callbacks use it, so none
     * of them may run before initMap.
     */
    private lateinit var centerCircle: Circle
    private lateinit var centerPolygon: Polygon
    /**
     * Fallback centre for getValidCenter. requestIsochrone refuses to start while it is null.
     */
    private var lastLatLng: LatLng? = null
    /**
     * One-shot flag, set before a programmatic camera move or by the move-end listener.
     * onCameraChangeFinished clears it and only then looks up the POI at the new target.
     */
    private var cameraMovePending = false
    /**
     * Without location permission or GPS, this makes updateLocationUi reverse-geocode the camera
     * target only once.
     */
    private var hasCenteredOnTarget = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Search radius in km; setCenterRadius multiplies it by 1000 for metres. Null means each use
     * picks its own default: Radius.One for requests and links, HalfOfOne for the circle.
     */
    private var radius: Double? = null
    private var addQuestionData: AddQuestionData? = null
    /**
     * Marker currently shown with the selected icon. hidePoiCard restores its icon and clears it.
     */
    private var centerMarker: Marker? = null
    /**
     * Turns true once the create-map entry is tapped, and keeps the create-map tip hidden on later
     * renderTopMap calls.
     */
    private var isLocating = false
    /**
     * Region code of the district outline now on the map. renderAreaShape redraws only when a
     * detail's code differs, so setting this to null forces the next redraw.
     */
    private var areaCacheKey: String? = null
    /**
     * Heat grid polygons from the last renderHeatMap, removed at the start of the next one.
     */
    private var heatOverlay: PolygonGroup? = null
    /**
     * Id of the map whose detail is requested. selectCustomMap returns early when the same id is
     * picked again.
     */
    private var currentMapId: String? = null
    /**
     * True when currentMapId came from the custom map list rather than the admin list.
     * renderTopMap uses it to select a newly added custom map.
     */
    private var customMapSelected = false
    private lateinit var mBinding: QdV2MapPageBinding
    private lateinit var mapAdapter: QueryDataMapAdapter

    private lateinit var customMapAdapter: QueryDataCustomMapAdapter

    private lateinit var legendAdapter: QDLegendAdapter

    private lateinit var serviceAdapter: QDServiceAdapter


    private val mPageId by lazy { PageTracker.getPageIdByPageName(javaClass.name) }

    /**
     * Fence polygons on the map, keyed by their fence string. updatePolygons reuses entries whose
     * fence appears again and removes the rest.
     */
    private var cacheMap = HashMap<String, Polygon>()
    /**
     * District outline polygons drawn by drawDistrictPolygons; each redraw first removes them from
     * the map.
     */
    private var mCustomAreaList = mutableListOf<Polygon>()
    private val mPoiInitViewModel: PoiInitViewModel by lazy {
        ViewModelProvider(this).get(PoiInitViewModel::class.java)
    }

    /**
     * POI markers keyed by PointData.coordinate. It is a concurrent map because syncPoiMarkers
     * runs from a coroutine on Dispatchers.Default.
     */
    private val markerByCoordinate = ConcurrentHashMap<String, Marker>()

    /**
     * Tool slots by menu index. bindBottomContentData skips menu entries that have no slot, so
     * only the first five entries get a view.
     */
    private val mToolViews by lazy {
        hashMapOf(
            0 to mBinding.layoutMapTools.toolFirst,
            1 to mBinding.layoutMapTools.toolSecond,
            2 to mBinding.layoutMapTools.toolThird,
            3 to mBinding.layoutMapTools.toolFourth,
            4 to mBinding.layoutMapTools.toolFifth
        )
    }

    /**
     * Shop service slots; only menu indexes 0 and 1 find a view.
     */
    private val mShopServices: HashMap<Int, ImageView> by lazy {
        hashMapOf(
            0 to mBinding.layoutMapTools.shopServiceFirst,
            1 to mBinding.layoutMapTools.shopServiceSecond
        )
    }
    private var currentSelectedServiceIndex = -1

    /**
     * Selects between the isochrone polygon (true) and the radius circle (false) for requests,
     * links, the hint toolbar and the header tabs.
     */
    private val isIsochroneMode = AtomicBoolean(false)
    private val blueRightBg by lazy {
        GradientDrawable().apply {
            setColor(Color.parseColor("#3370FF"))
            // Eight values give an x and a y radius for each corner, starting top-left and going
            // clockwise, so only the top-right and bottom-right corners are rounded, by 8 px.
            cornerRadii = floatArrayOf(0f, 0f, 8f, 8f, 8f, 8f, 0f, 0f)
        }
    }
    /**
     * Kept as a Lazy rather than a delegate and read through selectedDrawable. An alpha of 128 out
     * of 255 gives the end colour about half opacity. requireActivity makes the first read fail if
     * no activity is attached.
     */
    private val blueRightGradientBg = lazy {
        arrayOf(
            Color.parseColor("#F0F5FF"),
            ColorUtils.setAlphaComponent(Color.parseColor("#2266FF"), 128)
        ).let { colors ->
            GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors.toIntArray()).apply {
                setStroke(
                    ScreenUtils.dpToPx(requireActivity(), 1),
                    Color.parseColor("#CCE0FF")
                )
                cornerRadius = 30f
            }
        }
    }
    private val whiteRightBg by lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(0f, 0f, 8f, 8f, 8f, 8f, 0f, 0f)
        }
    }
    private val blueLeftBg by lazy {
        GradientDrawable().apply {
            setColor(Color.parseColor("#3370FF"))
            // Mirror of blueRightBg: only the top-left and bottom-left corners are rounded.
            cornerRadii = floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f)
        }
    }
    /**
     * Read through normalDrawable. An alpha of 77 out of 255 gives about 30% opacity at the right
     * end of this left-to-right gradient.
     */
    private val blueLeftGradientBg = lazy {
        arrayOf(
            Color.parseColor("#F0F5FF"),
            ColorUtils.setAlphaComponent(Color.parseColor("#2266FF"), 77)
        ).let { colors ->
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.toIntArray()).apply {
                setStroke(
                    ScreenUtils.dpToPx(requireActivity(), 1),
                    Color.parseColor("#CCE0FF")
                )
                cornerRadius = 30f
            }
        }
    }
    private val whiteLeftBg by lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f)
        }
    }
    /**
     * updateHintCard reads this once and then sets it back to true, so a false value hides the
     * toolbar for that one update only.
     */
    private var hintVisible = true
    /**
     * Legend keys the user has unticked. Markers with these keys are filtered out, and the key
     * "area" hides the district outline. Being copy-on-write, the redraw coroutine iterates a
     * snapshot while the legend callback writes.
     */
    private val excludedKeys = CopyOnWriteArrayList<String>()
    /**
     * Resolved from the binding on first use, so it needs mBinding from createView.
     */
    private val tencentMap: TencentMap by lazy {
        mBinding.mapView.map
    }
    private val ivPointTop: Int by lazy {
        mBinding.drawableStart.top - 20.dpToPx()
    }
    /**
     * Pointer toggle animation. The locate callback cancels it before moving the camera and starts
     * it again afterwards, and the move-end listener restarts it when idle.
     */
    private val mPointerAnimator: AnimatorSet by lazy {
        AnimationHelper.buildToggleAnimatorSet({ mBinding.drawableStart }, null)
    }

    private var isBusy = AtomicBoolean(false)

    /**
     * True while a picked or reverse-geocoded location is shown; map touches then leave
     * hasSelectedCity unchanged.
     */
    private var isPickingLocation = AtomicBoolean(false)

    /**
     * Set when a goods request starts; cleared when loading is reset or the add-question page
     * opens.
     */
    private var isLegendShown = AtomicBoolean(false)

    /**
     * Set at the end of the one-time part of bindBottomContentData. onFragmentResume reloads
     * bottom content only after that.
     */
    private var isBindingDone = AtomicBoolean(false)

    /**
     * False until the first renderTopMap, which then restores the last map and may relocate.
     * onFragmentResume reloads top map data only after that.
     */
    private var fetchingFlag = AtomicBoolean(false)

    /**
     * Serialises checkChangedJob, so two redraws of the map detail never interleave.
     */
    private var mutex = Mutex()

    private var isFirstLoad = true

    /* ---------------- ActivityResult Launcher ---------------- */
    private val benefitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Result of the map picker opened by launchServicePage.
            onPoiSelected(it)
        }

    private val mapDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // City search result; a returned city code starts a CitySearch goods request.
            onCitySelected(it)
        }

    private val cityPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Result of the open-city picker launched from the tvCity click.
            onLocateCitySelected(it)
        }

    /**
     * Receives the title of each picked location in onLocationPicked.
     */
    private var pendingQueue = ConcurrentLinkedQueue<String>()

    /** 定位控制器 */
    private val mLocateController by lazy {
        // Shows the loading bar while locating. On success it hides the bar and recentres the
        // camera on the found location, between cancelling and restarting the pointer animation.
        // Its locating flag blocks requestPoiData and requestIsochrone.
        MapPageLocateController(
            activity = activity,
            pageKey = QueryDataV2Fragment::class.java.name,
            onStart = { setLoadingVisible(true) },
            onSuccess = { _, latLng ->
                setLoadingVisible(false)
                mPointerAnimator.cancel()
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                mPointerAnimator.start()
            },
            onFailure = { setLoadingVisible(false) }
        )
    }

    /**
     * Legend tick callback. A ticked key leaves excludedKeys and an unticked one joins it, then
     * the redraw runs on Dispatchers.Default. For the key "area", areaCacheKey is cleared, so
     * renderAreaShape redraws the outline even for an unchanged region code, and draws nothing
     * while "area" is excluded.
     */
    private val checkChanged: (String, Boolean) -> Unit = { key, isSelected ->
        var areaChanged = false
        if (key == "area") {
            areaChanged = true
            areaCacheKey = null
        }

        if (isSelected) {
            excludedKeys.remove(key)
        } else {
            excludedKeys.add(key)
        }
        lifecycleScope.launch(Dispatchers.Default) {
            checkChangedJob(areaChanged)
        }
    }
    /**
     * Assigned in initView; until then updateHintCard returns early.
     */
    private lateinit var mViewModel: QDV2StateViewModel

    private val hashMapCache: HashMap<String, Any> by lazy { HashMap() }
    /**
     * Tab backgrounds that setIsochroneMode applies to whichever tab is not selected.
     */
    private val drawableStart: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_drawable_start)
    }
    private val drawableEnd: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_drawable_end)
    }
    private var cameraMoveFromAddress = false
    private var isPoiSelectClick = false
    private var isMapLoaded: Boolean = false
    /**
     * Position of the custom map waiting to be deleted. removeCurrentCustomMap uses it, and every
     * delete result sets it back to -1.
     */
    private var pageIndex: Int = 0
    private var paramMap: HashMap<String, Any?>? = null

    /** 地图渲染点位不重复加载 */
    private val hashMapLazy = lazy { hashMapOf<String, String?>() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set on each map touch and cleared when the heat warning is shown, so the warning appears at
     * most once per touch.
     */
    private var heatTipShown = false
    private lateinit var customAreaList: List<Any>
    private lateinit var lazyS: Lazy<Any>
    private lateinit var checkChangedCallback: Function2<*, *, *>

    /**
     * 按 fence 绘制多边形：已绘制的直接复用，不再需要的从地图移除
     */
    private val normalDrawable: Drawable
        get() = blueLeftGradientBg.value
    /**
     * Both getters resolve their Lazy on first read. normalDrawable styles the selected isochrone
     * tab and this one styles the selected radius tab.
     */
    private val selectedDrawable: Drawable
        get() = blueRightGradientBg.value

    /**
     * Key of the last used map id, one per user code; for example, user code U1 gives
     * cache-map-id-U1.
     */
    private val cacheMapId: String
        get() {
            val user = UserManager.userLiveData.value
            return "cache-map-id-${user?.code ?: ""}"
        }
    /**
     * Map id of the last detail request; onFragmentResume requests it again.
     */
    private var mMapId: String? = null
    /**
     * Lets the create-map tip trigger refreshCustomMap only on its first tap.
     */
    private var isCsTipBlocked = false

    // ---------- Lifecycle ----------

    private fun formatTripTimeLabel(type: Int?): String {
        // A null type, or any value other than the ten- or fifteen-minute types, falls to 5min.
        // For example, the TenMinutes type gives 10min followed by the fixed suffix.
        val prefix = when (type) {
            TripTimeData.TripType.TenMinutes.type -> "10min"
            TripTimeData.TripType.FifteenMinutes.type -> "15min"
            else -> "5min"
        }
        return "${prefix}步行圈"
    }

    private fun setLoadingVisible(visible: Boolean) {

        // Showing resets progress to 0 and posts the start, so showLoadingBar runs after the
        // view's pending layout. Hiding stops the ticking at once.
        if (visible) {
            mBinding.loadingView.setProgress(0)
            mBinding.loadingView.post {
                showLoadingBar()
            }

        } else {
            mBinding.loadingView.visibility = View.INVISIBLE
            mBinding.loadingView.stopTicking()
        }
    }

    private fun handleBenefitLink(it: BenefitLinkData?) {
        // A null link does nothing; otherwise a click event is uploaded before the link is posted.
        if (it == null) return
        ClickEventManager.upload(mPageId, null, "3360200", "3360209")
        it.link?.postLinkEvent()
    }

    private fun showLoadingBar() {
        // Runs from a posted action; the isDetached check and the catch cover a view that is gone
        // by then.
        try {
            if (!isDetached) {
                mBinding.loadingView.visibility = View.VISIBLE
                mBinding.loadingView.startTicking()
            }
        } catch (e: Throwable) {
            // the view may already be gone when the posted action runs
        }

    }

    private fun fadeOutOverlay() {
        // Only the end of the fade hides the view. Its alpha stays 0, and onSlide later rewrites
        // the alpha but not the visibility.
        mBinding.iconFive.animate().alpha(0f).setDuration(200).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.iconFive.isVisible = false
                }
            }).start()
    }

    private fun collapseLegendExtension() {
        // Animates the height from its measured height to 0 over 200 ms and sets GONE at the end.
        // Does nothing when the panel is not visible.
        val clLegendExtensionRoot = mBinding.clLegendExtension.clLegendExtensionRoot
        if (clLegendExtensionRoot.isVisible) {
            val valueAnimator = ValueAnimator.ofInt(clLegendExtensionRoot.measuredHeight, 0)
            valueAnimator.duration = 200L
            valueAnimator.addUpdateListener {
                val layoutParams = clLegendExtensionRoot.layoutParams
                layoutParams.height = it?.animatedValue as Int
                clLegendExtensionRoot.layoutParams = layoutParams
                clLegendExtensionRoot.requestLayout()
            }
            valueAnimator.doOnEnd { clLegendExtensionRoot.visibility = View.GONE }
            valueAnimator.start()
        }
    }

    private fun showServicePicker(service: QDV2Service) {
        // A level-1 industry pick sends the query for the given service; the listener receives the
        // chosen MultiLevelData.
        PickerManager.requestShowLevel1IndustryPicker(activity, object : PickerManager.Level1IndustrySelectListener {
            override fun onSelect(data: MultiLevelData) {
                // The service it belongs to goes with the selection.
                requestPoiData(service, data)
            }
        }, null)
    }

    private fun openLinkWithQuery(linkData: LinkData?) {
        // Appends the current query to the link. In radius mode, url u, POI P at 31.2,121.5 and no
        // radius give u?type=1&poiName=P&radiusKm=<Radius.One>&lat=31.2&lng=121.5. Isochrone mode
        // sends type=2 with fenceType and the encoded fence instead of radiusKm.
        linkData ?: return
        val isochroneMode = isIsochroneMode.get()
        val resultUrl = if (isochroneMode) {
            "${linkData.url}?type=2&poiName=${Uri.encode(poiName)}&lat=${centerLatLng?.latitude}&lng=${centerLatLng?.longitude}&fenceType=${isochroneInfo?.type}&fence=${Uri.encode(isochroneInfo?.fence)}"
        } else {
            "${linkData.url}?type=1&poiName=${Uri.encode(poiName)}&radiusKm=${radius ?: PoiData.Companion.Radius.One.value}&lat=${centerLatLng?.latitude}&lng=${centerLatLng?.longitude}"
        }
        // The passed LinkData holds the full query only while it is opened; its base url is then
        // restored.
        val baseUrl = linkData.url
        linkData.url = resultUrl
        AppRouter.openLink(this.activity, linkData)
        linkData.url = baseUrl
    }

    private fun launchServicePage() {
        // Opens the map picker with the current city, the centre from getValidCenter and the POI
        // name. The pick comes back through benefitLauncher to onPoiSelected.
        val intent = MapPickerIntents.newIntentFromFragment(
            this,
            cityName,
            getValidCenter(),
            poiName,
        )
        benefitLauncher.launch(intent)
    }

    private fun buildPoiJson(point: PointData): JSONObject {
        // Request body for the POI card's query button: a fixed goodsId and a gps object holding
        // the point, the card name and radiusKm, which falls back to Radius.One. Unlike
        // requestPoiData, it has no reqType.
        return JSONObject().apply {
            put("goodsId", "10032")
            put("gps", JSONObject().apply {
                put("lat", point.lat)
                put("lng", point.lng)
                put("poiName", point.cardData?.name)
                put("radiusKm", radius ?: PoiData.Companion.Radius.One.value)
            })
        }
    }

    private fun refreshCustomMap() {
        // The current id is saved under the user's cache key before the null check, so a null id
        // is written too. The detail request uses the visible region and zoom at this moment, and
        // its result reaches the mapDetailData observer.
        MMKV.defaultMMKV().encode(cacheMapId, currentMapId)
        val mapId = currentMapId ?: return
        mMapId = mapId
        mViewModel.getMapDetail(
            mapId,
            tencentMap.projection.visibleRegion,
            tencentMap.cameraPosition.zoom
        )
    }


    private fun updateLocationUi() {
        // With permission or GPS missing, this shows the banner and, once per fragment,
        // reverse-geocodes the camera target. Otherwise the title shows the POI and city, or
        // placeholder texts when no POI name is known.
        if (!PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())) {
            showPermissionException(
                "定位权限未开启",
                "开启保证使用体验",
                "去开启",
                isPermissionType = true
            )
            if (!hasCenteredOnTarget) {
                hasCenteredOnTarget = true
                val targetLatLng = tencentMap.cameraPosition.target
                locateTo(targetLatLng)
            }
            return
        }
        if (!CommonUtils.isGpsEnabled()) {
            showPermissionException(
                "GPS未开启",
                "开启保证使用体验",
                "去开启",
                isPermissionType = false
            )
            if (!hasCenteredOnTarget) {
                hasCenteredOnTarget = true
                val targetLatLng = tencentMap.cameraPosition.target
                locateTo(targetLatLng)
            }
            return
        }
        if (poiName.isNullOrEmpty()) {
            mBinding.countText.setText(R.string.query_data_check_location)
            mBinding.hintText.setText(R.string.query_data_loading)
        } else {
            mBinding.countText.text = poiName
            mBinding.hintText.text = cityName
        }
        ToastUtils2.show(R.string.query_data_check_location)
    }

    private fun resetLayoutState() {
        // Always returns to radius mode without showing the change dialog.
        setIsochroneMode(false)
    }

    private fun hideNoticeView() {
        // Hides the notice and makes the next updateHintCard hide the toolbar.
        hintVisible = false
        mBinding.noticeLayout.root.visibility = View.GONE
    }

    private fun resetLocationTitle() {
        mBinding.countText.setText(R.string.query_data_no_location)
        mBinding.locationTip.root.visibility = View.GONE
    }

    private fun initBottomSheet() {
        // Sets the peek height and wires the slide fading and the 5-column service grid. The sheet
        // sizes are fixed after layout through adjustBottomSheetLayout.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.clBottom.root).apply {
            setPeekHeight(AppHelper.getDimenPx(335))
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    runCatching {
                        val dialogHeight = bottomSheet.height
                        val bottomSheetOffset = dialogHeight - bottomSheetBehavior.peekHeight
                        // Views behind the sheet fade linearly: a slideOffset of 0 keeps alpha 1,
                        // and a fully expanded sheet gives 0.
                        mBinding.iconSeven.alpha = 1 - slideOffset
                        mBinding.gridView.alpha = 1 - slideOffset
                        mBinding.filterRow.alpha = 1 - slideOffset
                        mBinding.sectionFour.alpha = 1 - slideOffset
                        // The offset is the sheet height minus bottomSheetBehavior.peekHeight. With an
                        // offset of 600 px at slideOffset 0.6, sectionOne moves up 600 * 0.6 / 3 =
                        // 120 px.
                        mBinding.sectionOne.translationY = -(bottomSheetOffset * slideOffset / 3)

                        mBinding.iconFour.alpha = 1 - slideOffset
                        mBinding.iconFive.alpha = 1 - slideOffset
                    }.onFailure {
                        ErrorReporter.report(Throwable("QueryDataV2 slide error", it))
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }
            })
        }
        // Posted so the root and the grid have their measured sizes when the sheet height is
        // derived.
        mBinding.rootLayout.post {
            adjustBottomSheetLayout()
        }
        serviceAdapter = QDServiceAdapter()
        val layoutManager = GridLayoutManager(context, 5)
        mBinding.clBottom.serviceList.layoutManager = layoutManager
        mBinding.clBottom.serviceList.hasFixedSize()

        mBinding.clBottom.serviceList.addItemDecoration(
            SpacingItemDecoration(
                firstItemLeft = 12.5.dpToPx()
            )
        )
        mBinding.clBottom.serviceList.adapter = serviceAdapter

        serviceAdapter.setOnItemClickListener { adapter, _, position ->
            val serviceItem = adapter.getItem(position) as QDV2Service
            // Dispatches on the service's goodsId.
            onServiceItemClick(serviceItem, position)
        }
    }

    private fun adjustBottomSheetLayout() {
        // Sheet height is root height minus gridView bottom; for example, 2000 - 500 gives 1500
        // px. sectionOne becomes root height minus peek height plus dimen(10). runCatching
        // swallows errors.
        kotlin.runCatching {
            if (!isDetached) {
                val layoutParams = mBinding.clBottom.root.layoutParams
                layoutParams.height = mBinding.rootLayout.height - mBinding.gridView.bottom
                mBinding.clBottom.root.layoutParams = layoutParams

                val layoutParams2 = mBinding.sectionOne.layoutParams
                layoutParams2.height =
                    mBinding.rootLayout.height - bottomSheetBehavior.peekHeight + AppHelper.getDimenPx(10)
                mBinding.sectionOne.layoutParams = layoutParams2
                mBinding.clBottom.root.requestLayout()
            }
        }
    }

    private fun applyCityLocation(location: MapCityLocation) {
        // Makes the city location the query centre and title, and moves the camera there with
        // cameraMovePending set, so the settle looks up the POI.
        val latLng = LatLng(location.latitude, location.longitude)
        lastLatLng = latLng
        mBinding.locationTip.root.visibility = View.GONE
        centerLatLng = latLng
        cityName = location.city ?: ""
        // Without a POI name, the text after the city in the address is used: address CityA Road 1
        // with city CityA splits into an empty part and Road 1. An address that lacks the city
        // gives no second part, and the fixed fallback text is used.
        val poiName = if (location.poiName.isNullOrEmpty()) {
            location.address?.split(location.city ?: "")?.getOrNull(1) ?: "未知位置"
        } else {
            location.poiName
        }.orEmpty()
        // An empty name keeps the previous poiName.
        if (poiName.isNotEmpty()) {
            this.poiName = poiName
        }
        mBinding.countText.text = this.poiName
        mBinding.hintText.text = this.cityName
        cameraMovePending = true
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    private fun onLocationPicked(location: MapPoiItem) {
        // Marks the location as picked, so map touches don't set hasSelectedCity, then moves there
        // and queues its title. Any failure shows a toast and is reported.
        try {
            isPickingLocation.set(true)
            cameraMovePending = true
            applyPoiItem(location)
            location.title?.let { pendingQueue.offer(it) }
        } catch (ex: Throwable) {
            ToastUtils2.show(R.string.unknown_error)
            ErrorReporter.report(Throwable("onLocationPickResult error", ex))
        }
    }

    private fun bindCustomArea(bean: QDCustomAreaData) {
        // Menu entries 0 to 3 go to fixed image views that open their link; any further entries
        // are ignored.
        mBinding.clBottom.titleText.text = bean.title
        mBinding.clBottom.tvVip.text = bean.textLink?.name
        bindBenefitLink(
            mBinding.clBottom.tvVip,
            mBinding.clBottom.ivCompareBenefit,
            mBinding.clBottom.ivBgCompareBenefit,
            bean.benefitLink
        )
        bean.menu?.forEachIndexed { pos, e ->
            when (pos) {
                0 -> {
                    ImageLoader.loadImage(mBinding.clBottom.ivCompareSurround, e.image)
                    mBinding.clBottom.ivCompareSurround.setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            AppRouter.openLink(activity, e.link)
                        }
                    })
                }
                1 -> {
                    ImageLoader.loadImage(mBinding.clBottom.ivCompareTakeOut, e.image)
                    mBinding.clBottom.ivCompareTakeOut.setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            AppRouter.openLink(activity, e.link)
                        }
                    })
                }
                2 -> {
                    ImageLoader.loadImage(mBinding.clBottom.ivCompareHot, e.image)
                    mBinding.clBottom.ivCompareHot.setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            AppRouter.openLink(activity, e.link)
                        }
                    })
                }
                3 -> {
                    ImageLoader.loadImage(mBinding.clBottom.ivCompareIndustry, e.image)
                    mBinding.clBottom.ivCompareIndustry.setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            AppRouter.openLink(activity, e.link)
                        }
                    })
                }
            }
        }

    }

    private fun updateRadiusSelection(radius: Double?) {
        // The same radius returns early, with no zoom or label change. Otherwise all four labels
        // reset, the matching one is highlighted, and the zoom comes from the enum. For example,
        // Radius.Two highlights radiusTwoText and zooms to Radius.Two.zoom; an unknown value
        // highlights nothing and uses 14.7.
        if (this.radius == radius) {
            return
        }
        this.radius = radius
        val defaultColor = Color.parseColor("#121622")
        val activeColor = resources.getColor(R.color.colorPrimary)
        mBinding.clBottom.radiusHalfText.setTextColor(defaultColor)
        mBinding.clBottom.radiusOneText.setTextColor(defaultColor)
        mBinding.clBottom.radiusTwoText.setTextColor(defaultColor)
        mBinding.clBottom.radiusThreeText.setTextColor(defaultColor)
        val zoomLevel: Float = when (this.radius) {
            PoiData.Companion.Radius.HalfOfOne.value -> {
                mBinding.clBottom.radiusHalfText.setTextColor(activeColor)
                PoiData.Companion.Radius.HalfOfOne.zoom
            }
            PoiData.Companion.Radius.One.value -> {
                mBinding.clBottom.radiusOneText.setTextColor(activeColor)
                PoiData.Companion.Radius.One.zoom
            }
            PoiData.Companion.Radius.Two.value -> {
                mBinding.clBottom.radiusTwoText.setTextColor(activeColor)
                PoiData.Companion.Radius.Two.zoom
            }
            PoiData.Companion.Radius.Three.value -> {
                mBinding.clBottom.radiusThreeText.setTextColor(activeColor)
                PoiData.Companion.Radius.Three.zoom
            }
            else -> 14.7f
        }
        setCenterRadius(zoomLevel, radius)
        updateRadiusProgress()
        updateHintCard()
    }

    private suspend fun onRenderMap(coroutineScope: CoroutineScope,data: QDMapDetailData?) {
        // Draws the heat grid, markers, fence polygons and district outline in that order,
        // reporting each failure on its own. The job checks between steps end the work once the
        // caller's scope is cancelled.
        if (data == null) return
        //绘制热力图
        try {
            renderHeatMap(data)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("render headGridMap failed", t))
        }
        if (!coroutineScope.coroutineContext.job.isActive) return
        try {
            syncPoiMarkers(data.pointList)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onRenderPois failed", t))
        }
        if (!coroutineScope.coroutineContext.job.isActive) return
        try {
            updatePolygons(data.pointList?: arrayListOf<PointData>())
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("renderPolygons failed", t))
        }
        renderAreaShape(data)
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // Configures the map, then adds the circle and the polygon synchronously. The map-loaded
        // callback later centres the circle, registers the camera callbacks, and moves either to
        // the stored param at the view model's zoom or to zoom 14.7.
        mBinding.mapView.onCreate(savedInstanceState)
        uiSettings = tencentMap.uiSettings
        uiSettings?.setZoomControlsEnabled(false)
        uiSettings?.isTiltGesturesEnabled = false
        tencentMap.setTrafficEnabled(false)
        tencentMap.setIndoorEnabled(false)
        tencentMap.setBuildingEnable(false)
        tencentMap.setOnMapLoadedCallback {
            centerCircle.center = tencentMap.cameraPosition.target
            tencentMap.setOnCameraChangeListener(this)
            val param = mPoiInitViewModel.paramData.value
            if (param != null) {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    LatLng(param.lat, param.lng), mPoiInitViewModel.zoomLevel
                )
                tencentMap.moveCamera(cameraUpdate)
                cameraMoveFromAddress = true
            } else {
                tencentMap.moveCamera(CameraUpdateFactory.zoomTo(14.7f))
            }
        }
        // Circle radius in km: radius, else the param's radius, else HalfOfOne. For example, 2.0
        // km gives a 2000 m circle.
        val radiusMetre = radius ?: (mPoiInitViewModel.paramData.value?.radius ?: PoiData.Companion.Radius.HalfOfOne.value)
        centerCircle = tencentMap.addCircle(
            CircleOptions().radius(radiusMetre * 1000).zIndex(4).strokeWidth(2.0f)
                .strokeColor(Color.parseColor("#FF5088FF")).fillColor(Color.parseColor("#335088FF"))
        )
        // The isochrone polygon starts without points; drawIsochrone fills them.
        centerPolygon = tencentMap.addPolygon(
            PolygonOptions().zIndex(4).strokeWidth(2.0f)
                .strokeColor(Color.parseColor("#FF5088FF")).fillColor(Color.parseColor("#335088FF"))
        )
        // A touch counts as a user choice unless a picked location is shown, enables the heat
        // warning, and folds both panels.
        mBinding.mapView.setTouchDownListener {
            if (!isPickingLocation.get()) {
                hasSelectedCity = true
            }
            heatTipShown = true

            collapseRecommendPanel()

            collapseLegendExtension()
        }
        tencentMap.setOnMapClickListener { lng -> onMapClicked(lng) }
        tencentMap.setOnMarkerClickListener { marker -> onMarkerClicked(marker) }
        // Starts in radius mode, with the circle visible and the polygon hidden.
        setIsochroneMode(false)
    }

    private suspend fun syncPoiMarkers(originPois: List<PointData>?) {
        // Null or empty input removes every marker. Otherwise markers are diffed by coordinate:
        // with A and B cached and a new list of B and C, B is reused with its new tag, C is
        // created, A is removed, and the cache becomes B and C. Points with excluded keys count as
        // absent.
        val counts = if (originPois == null || originPois.isEmpty()) {
            markerByCoordinate.forEach { (_, marker) -> marker.remove() }
            markerByCoordinate.clear()
            return
        } else {
            originPois.filter { it.key !in excludedKeys }
        }
        val keepSet = ConcurrentHashMap<String, Marker>()
        counts.forEach {
            // A null coordinate throws here; onRenderMap reports the error and continues with the
            // polygons while the cache stays as it was.
            val mkInCache = markerByCoordinate[it.coordinate!!]
            if (mkInCache != null) {
                mkInCache.setTag(it)
                keepSet[it.coordinate!!] = mkInCache
            } else {
                // Duplicate coordinates in one list get a single marker.
                if (keepSet[it.coordinate!!] == null) {
                    val mp = tencentMap
                    val createdMarker = mViewModel.addMarker(mp, it.lng, it.lat, it.icon)
                    if (createdMarker != null) {
                        // A marker the view model could not create is left out of the cache, so
                        // the next call tries again.
                        createdMarker.setTag(it);keepSet[it.coordinate!!] = createdMarker
                    }
                }
            }
        }
        markerByCoordinate.forEach { (k, m) ->
            val new = keepSet[k]
            if (new == null) {
                m.remove()
            }
        }
        // Replacing the cache as a whole drops the entries whose markers were removed above.
        markerByCoordinate.clear()
        markerByCoordinate.putAll(keepSet)
    }

    private fun onMapClicked(latLng: LatLng?) {
        // Any map tap closes the POI card.
        hidePoiCard()
    }

    private fun locateTo(latLng: LatLng) {
        // Clears the picked flag and reverse-geocodes; the results arrive in updateEmptyState
        // through regeoResult.
        isPickingLocation.set(false)
        mViewModel.resolveLocationByRegeo(latLng.toMapLatLng())
    }

    private fun onMarkerClicked(marker: Marker?): Boolean {
        // Returns true for any non-null marker to consume the click; the icon swap runs in
        // onMarkerClickedJob.
        if (marker == null) return false
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            onMarkerClickedJob(marker)
        }
        return true
    }

    private fun updateEmptyState(list: List<MapPoiItem>) {
        // A non-empty result shows the first POI as the centre and queries the current map again;
        // an empty result shows the empty layout.
        isPickingLocation.set(list.isNotEmpty())
        mBinding.layoutEmpty.root.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
        if (list.isNotEmpty()) {
            showPoiItem(list.first())
            refreshCustomMap()
        }
    }

    private fun initZoomSeekBar() {
        // Only the end of a drag counts; progress changes during the drag are ignored.
        mBinding.layoutRadius.sbRadius.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val pro = mBinding.layoutRadius.sbRadius.progress
                // Snap the slider to the nearest of the four radius steps
                val finalValue = when {
                    // Thresholds are the midpoints between 0, 33, 66 and 100: progress 40 snaps to
                    // 33, which maps to Radius.One below.
                    pro < 16 -> 0
                    pro < 50 -> 33
                    pro < 83 -> 66
                    else -> 100
                }
                // The animated setProgress overload exists from API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBinding.layoutRadius.sbRadius.setProgress(finalValue, true)
                } else {
                    mBinding.layoutRadius.sbRadius.setProgress(finalValue)
                }
                val v = when (finalValue) {
                    0 -> PoiData.Companion.Radius.HalfOfOne.value
                    33 -> PoiData.Companion.Radius.One.value
                    66 -> PoiData.Companion.Radius.Two.value
                    else -> PoiData.Companion.Radius.Three.value
                }
                updateRadiusSelection(v)
            }
        })
    }

    private fun showDeleteCustomMapDialog(position: Int) {
        // Confirming stores the position in pageIndex and asks for deletion; the deleteResult
        // observer then removes that row.
        activity?.let {
            val item = customMapAdapter.getItem(position)
            val customMapData = item

            val contentView = LayoutInflater.from(it).inflate(R.layout.delete_correct_dialog, null)
            val tvDialogMessage = contentView.findViewById<TextView>(R.id.tv_dialog_message)
            tvDialogMessage.text = "是否确认删除自定义地图？"

            DialogFactory.showViewConfirmDialog(
                it,
                contentView,
                it.getString(R.string.cancel),
                it.getString(R.string.confirmed),
                object : DialogFactory.ConfirmDialogListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                        pageIndex = position
                        showToast(R.string.page_query_data_delete_custom_map_succeed)
                        mViewModel.deleteCustomMap(customMapData.mapId.orEmpty())
                    }
                }).show()
        }
    }

    private fun initMapAdapters() {
        // Admin maps scroll horizontally, and tapping one selects it through onCustomMapSelected.
        mapAdapter = QueryDataMapAdapter()
        mapAdapter.setOnItemClickListener { adapter, view, position ->
            onMapAdapterItemClick(adapter, view, position)
        }
        mBinding.rvMap.adapter = mapAdapter
        mBinding.rvMap.hasFixedSize()
        mBinding.rvMap.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvMap.addItemDecoration(SpacingItemDecoration(right = 0))

        // CUSTOM_MAP_LIST
        customMapAdapter = QueryDataCustomMapAdapter()
        // Child clicks: the settings icon asks to delete, and the other icon posts a type 6 link
        // carrying the map id.
        customMapAdapter.addChildClickViewIds(R.id.iv_setting, R.id.iv_intentional_delay)
        customMapAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                selectCustomMap(position)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onCustomMapItemClick error", e))
            }
        }
        customMapAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_setting) {
                try {
                    showDeleteCustomMapDialog(position)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("onShowDeleteCustomMapItemDialog error", e))
                }
            }
            if (view.id == R.id.iv_intentional_delay) {
                val item = adapter.getItem(position) as QDCustomMapData
                val customMapData = item
                postLinkEvent(
                    LinkData(
                        type = 6,
                        url = "#/business-map?id=${customMapData.mapId}"
                    )
                )
            }
        }
        mBinding.rvCustomMap.adapter = customMapAdapter
        mBinding.rvCustomMap.hasFixedSize()
        mBinding.rvCustomMap.layoutManager = LinearLayoutManager(context)
        mBinding.rvCustomMap.addItemDecoration(
            SpacingItemDecoration(
                bottom = AppHelper.getDimenPx(10)
            )
        )

        // 自定义地图Bottom
        mBinding.llCustomMap.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                val key = mPageId
                ClickEventManager.upload(
                    key,
                    null,
                    "3360100", "3360105"
                )
                // A collapsed panel has height 0, so a tap expands it, and otherwise folds it. The
                // selected custom map is then selected again, which only refreshes the label when
                // it is already current.
                val hidden = mBinding.customMapPanel.height == 0
                animateRecommendPanel(hidden)

                try {
                    if (customMapAdapter.getSelectedItem() != null) {
                        selectCustomMap(customMapAdapter.getSelectedPosition())
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("onCustomMapItemClick error", e))
                }
            }
        })
    }

    private fun showPermissionException(
        title: String,
        desc: String,
        button: String,
        isPermissionType: Boolean,
    ) {
        // Shows the banner; isPermissionType is handed to the button's click handler.
        mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
        mBinding.layoutGpsOrPermissionException.titleText.text = title
        mBinding.layoutGpsOrPermissionException.messageText.text = desc
        mBinding.layoutGpsOrPermissionException.btToAsk.text = button
        mBinding.layoutGpsOrPermissionException.btToAsk.setOnClickListener(ViewClickHandler(isPermissionType))
    }

    private fun onMapAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Errors are reported instead of thrown.
        try {
            onCustomMapSelected(position)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onMapItemClick error", e))
        }
    }

    private fun showLegendExtension() {
        // Folds the recommend panel first. The content is measured with a cap of 136.5 dp and the
        // container animates from 1 to that height plus 55.5 dp. At density 2, capped content of
        // 273 px ends at 384 px.
        animateRecommendPanel(false)
        val extensionContainer = mBinding.clLegendExtension.clLegendExtensionRoot
        if (!extensionContainer.isVisible) {
            val childView = mBinding.clLegendExtension.legendExtensionContent
            childView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.makeMeasureSpec(136.5.dpToPx(), View.MeasureSpec.AT_MOST)
            )
            childView.layoutParams.height = 0
            val animator = ValueAnimator.ofInt(1, childView.measuredHeight + 55.5.dpToPx())
            animator.duration = 200
            animator.addUpdateListener { updateLegendHeight(extensionContainer, it) }
            extensionContainer.visibility = View.VISIBLE
            animator.start()
        }
    }


    private fun hasValidLatLng(): Boolean {
        // The centre must exist and both coordinates must pass AppHelper.isValidDouble.
        return centerLatLng != null &&
                AppHelper.isValidDouble(centerLatLng?.latitude) &&
                AppHelper.isValidDouble(centerLatLng?.longitude)
    }

    private fun updateLegendHeight(clLegendExtensionRoot: ConstraintLayout, animator: ValueAnimator?) {
        // Animator values are Int because the animators are built with ofInt.
        val layoutParams = clLegendExtensionRoot.layoutParams
        layoutParams.height = animator?.animatedValue as Int
        clLegendExtensionRoot.layoutParams = layoutParams
        clLegendExtensionRoot.requestLayout()
    }

    /**
     * 重置页面:包括加载状态和对应数据
     */

    private fun resetViewState() {
        // Clears any error page and shows loading until bottom content arrives; top map data is
        // requested alongside it.
        showErrorState(false, -1)
        showLoadingState(true)

        // 加载数据
        mViewModel.getBottomContentData()
        mViewModel.getTopMapData()
    }

    /**
     * 组装定位与范围参数并请求商品数据
     *
     * @param item 商品信息
     * @param industry 行业信息
     */

    private fun requestPoiData(item: QDV2Service, industry: MultiLevelData?) {
        // Builds the goods request body and sends it through loadGoodsInfo. Radius mode without an
        // industry gives {reqType:1, goodsId, gps:{lat, lng, poiName, radiusKm}}. Isochrone mode
        // puts fenceType and fence at the top level and leaves out radiusKm. industry is added
        // only when a pick filled it.
        if (mLocateController.locating.get()) {
            ToastUtils2.show("\u6b63\u5728\u83b7\u53d6\u5b9a\u4f4d")
            return
        }
        if (!hasValidLatLng()) {
            ToastUtils2.showRes(R.string.lib_base_location_invalid)
            return
        }
        val gpsObj = JSONObject().apply {
            put("lat", centerLatLng?.latitude)
            put("lng", centerLatLng?.longitude)
            put("poiName", poiName)
        }
        val industryObj = JSONObject().apply {
            industry?.let {
                put("formatCategoryName", it.name)
                put("formatCategoryCode", it.code)
            }
        }

        val dataObj = JSONObject()
        if (isIsochroneMode.get()) {
            // 等时圈模式
            dataObj.put("reqType", 2)
            dataObj.put("fenceType", isochroneInfo?.type)
            dataObj.put("fence", isochroneInfo?.fence)
        } else {
            // 半径模式
            dataObj.put("reqType", 1)
            gpsObj.put("radiusKm", radius ?: PoiData.Companion.Radius.One.value)
        }

        dataObj.apply {
            put("goodsId", item.goodsId)
            put("gps", gpsObj)
            if (industryObj.length() > 0) put("industry", industryObj)
        }
        loadGoodsInfo(dataObj)
    }

    private fun onPoiSelected(result: ActivityResult) {
        // Only RESULT_OK with a POI in the data continues.
        if (result.resultCode == Activity.RESULT_OK) {
            val item = MapPickerIntents.getSelectedPoi(result.data)
            if (item != null) {
                onLocationPicked(item)
            }
        }
    }

    private fun setIsochroneMode(useIso: Boolean, checkChangeCondition: Boolean = false) {
        // Leaving isochrone mode on a user request shows the change dialog and returns without
        // switching.
        if (isIsochroneMode.get() && !useIso && checkChangeCondition) {
            showIsochroneChangeDialog(true)
            return
        }
        isIsochroneMode.set(useIso)
        // The circle and the polygon are never visible together.
        centerCircle.isVisible = !useIso
        centerPolygon.isVisible = useIso

        updateHintCard()

        if (useIso) {
            mBinding.headerBinding.radiusContainer.visibility = View.INVISIBLE
            mBinding.headerBinding.isochroneContainer.visibility = View.VISIBLE
            mBinding.headerBinding.isochroneTypeText.text = formatTripTimeLabel(isochroneInfo?.type)
            mBinding.headerBinding.radiusTab.setTextColor(AppHelper.getColor(R.color.color_347fff))
            mBinding.headerBinding.radiusTab.background = drawableEnd

            mBinding.headerBinding.isochroneTab.setTextColor(AppHelper.getColor(R.color.white))
            mBinding.headerBinding.isochroneTab.background = normalDrawable
        } else {
            // Leaving the mode drops the isochrone, so later requests use the radius.
            isochroneInfo = null
            mBinding.headerBinding.radiusContainer.visibility = View.VISIBLE
            mBinding.headerBinding.isochroneContainer.visibility = View.INVISIBLE
            mBinding.headerBinding.isochroneTab.setTextColor(Color.parseColor("#FF333333"))
            mBinding.headerBinding.isochroneTab.background = drawableStart

            mBinding.headerBinding.radiusTab.setTextColor(AppHelper.getColor(R.color.white))
            mBinding.headerBinding.radiusTab.background = selectedDrawable
        }
    }

    private fun onCitySelected(activityResult: ActivityResult) {
        // Both extras must be non-empty; the request carries only the city code in gps.
        val data = activityResult.data
        if (data != null) {
            try {
                val selectedCity = data.getStringExtra("key_selected_city")
                val selectedCityCode = data.getStringExtra("key_selected_city_code")
                if (!selectedCity.isNullOrEmpty() && !selectedCityCode.isNullOrEmpty()) {
                    val dataObj = JSONObject()
                    dataObj.put("goodsId", BrandIds.CitySearch.id)
                    val gpsObj = JSONObject()
                    gpsObj.put("cityCode", selectedCityCode)
                    dataObj.put("gps", gpsObj)
                    loadGoodsInfo(dataObj)
                }
            } catch (e: Throwable) {
                ToastUtils2.showRes(2131821913)
                ErrorReporter.report(Throwable("Select city error", e))
            }
        }
    }

    private fun onLocateCitySelected(activityResult: ActivityResult) {
        // Acts only when the city text changes; missing coordinates default to 0.0. The choice is
        // stored in LocationManager, and the camera animates there with cameraMovePending set.
        val data = activityResult.data
        if (data != null) {
            try {
                val selectedCity = data.getStringExtra("key_selected_city")
                if (mBinding.cityText.text != selectedCity) {
                    mBinding.cityText.text = selectedCity
                    val lng = data.getDoubleExtra("key_selected_city_lng", 0.0)
                    val lat = data.getDoubleExtra("key_selected_city_lat", 0.0)
                    val selectedCityCode = data.getStringExtra("key_selected_city_code")
                    LocationManager.updateSelectedCity(
                        MapCityLocation(latitude = lat, longitude = lng, city = selectedCity, cityCode = selectedCityCode)
                    )
                    cameraMovePending = true
                    tencentMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
                }
            } catch (e: Throwable) {
                ToastUtils2.showRes(2131821913)
                ErrorReporter.report(Throwable("Select city error", e))
            }
        }
    }


    private fun setTabSelected(selected: Boolean) {
        // true styles the custom-map filter as selected: both icons white on a #347FFF pill, with
        // white price text. false gives a blue left icon and a grey right icon on white, with
        // black price text.
        val selectedTextColor = if (selected) {
            AppHelper.getColor(R.color.white)
        } else {
            Color.parseColor("#347FFF")
        }
        val unselectedTextColor = if (selected) {
            AppHelper.getColor(R.color.white)
        } else {
            Color.parseColor("#999999")
        }

        val priceColor = if (!selected) {
            AppHelper.getColor(R.color.black)
        } else {
            AppHelper.getColor(R.color.white)
        }

        val leftDrawable = getTintedDrawable(R.drawable.img_bd_service_filter_left, selectedTextColor)
        val rightDrawable = getTintedDrawable(R.drawable.img_bd_service_filter_right, unselectedTextColor)

        val startSolidColor = if (selected) {
            Color.parseColor("#347FFF")
        } else {
            AppHelper.getColor(R.color.white)
        }

        val drawableStart =
            DrawableCreator.Builder()
                .setCornersRadius(17.5.dpToPx().toFloat())
                .setSolidColor(startSolidColor)
                .build()

        mBinding.iconThirteen.setImageDrawable(leftDrawable)
        mBinding.priceText.setTextColor(priceColor)
        mBinding.iconTwelve.setImageDrawable(rightDrawable)
        mBinding.filterRow.background = drawableStart
    }

    private fun setAddQuestionData(addQuestionData: AddQuestionData?) {
        // null resets loading. Otherwise progress polling starts for the report instance, with 0
        // used for a missing id or wait time.
        this.addQuestionData = addQuestionData
        if (addQuestionData == null) {
            resetLoadingState()
            setLoadingVisible(false)
            return
        }

        mViewModel.scheduleGetReportGeneratingProgress(
            addQuestionData.reportInstanceId ?: 0L, addQuestionData.waitTime ?: 0
        )
    }

    private fun setCenterRadius(zoom: Float, radius: Double?) {
        // km to metres, so 2.0 gives 2000; null uses HalfOfOne. The camera zoom animates to the
        // given level.
        centerCircle.radius = ((radius ?: PoiData.Companion.Radius.HalfOfOne.value) * 1000).toDouble() // 圆形区域半径，单位为米。
        tencentMap.animateCamera(CameraUpdateFactory.zoomTo(zoom))
    }

    private fun bindBottomContentData(data: QDBottomContentData?) {
        // The report area, data compare area and service list bind on every call; everything after
        // isBindingDone is checked runs only until that flag is set.
        if (data == null) return
        data.reportArea?.let {
            if (it.vipIcon?.isNotEmpty() == true) {
                ImageLoader.loadImage(mBinding.clBottom.ivVip, it.vipIcon)
            }
            mBinding.clBottom.tvTitle.text = it.title
            bindBenefitLink(
                mBinding.clBottom.tvOpenVip,
                mBinding.clBottom.ivReportBenefit,
                mBinding.clBottom.ivBgReportBenefit,
                it.benefitLink
            )
            serviceAdapter.setList(it.menu)
        }
        // 数据对比
        data.dataCompareArea?.let {
            mBinding.clBottom.vLine3.visibility = View.VISIBLE
            mBinding.clBottom.llCompare.visibility = View.VISIBLE
            bindCustomArea(it)
        }
        // 以下内容只绑定一次
        if (!isBindingDone.get()) {
            // 未选择半径时使用 Radius.One
            val currentRadius = radius ?: PoiData.Companion.Radius.One.value
            // A radius that is already set makes updateRadiusSelection return at once, so only a
            // null radius triggers the Radius.One highlight and zoom here.
            updateRadiusSelection(currentRadius)
            // Each area gets its own try block, so an error in the tool area is reported but does
            // not stop the shop area, the legend, the feedback mBinding or the setting of
            // isBindingDone.
            try {
                data.toolArea?.let {
                    mBinding.clBottom.tvToolTitle.text = it.title
                    val menu = it.menu
                    if (menu != null) {
                        for (index in menu.indices) {
                            // Indexes past the fifth slot have no view.
                            val iv = mToolViews[index]
                            if (iv != null) {
                                ImageLoader.loadImage(iv, menu[index].image)
                                iv.setOnClickListener(object : ViewClickListener {
                                    override fun onViewClick(v: View) {
                                        ClickEventManager.upload(mPageId, index.toString(), "3360300", null)
                                        menu[index].link?.let { link ->
                                            if (link.url == LinkUrls.SkuFillInfoPage.getUrl()) {
                                                // SkuFillInfoPage links are rebuilt with the current
                                                // centre and POI name as a poi JSON parameter; other
                                                // links open as given.
                                                val p = centerLatLng
                                                AppRouter.openLink(activity, LinkData(5, link.id, LinkUrls.SkuFillInfoPage.getUrl(), JSONObject().apply {
                                                    put("poi", JsonHelper.toJsonSafely(MapConfigValue(p?.longitude, p?.latitude, null, poiName, null, null, null)))
                                                }.toString(), null, true))
                                            } else {
                                                AppRouter.openLink(activity, link)
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onBindBottomContentData toolArea error", e))
            }
            try {
                data.shopArea?.let {
                    mBinding.clBottom.tvShopTitle.text = it.title
                    mBinding.clBottom.tvMoreShop.let { tv ->
                        tv.text = it.textLink?.name
                        tv.setOnClickListener(object : ViewClickListener {
                            override fun onViewClick(v: View) {
                                ClickEventManager.upload(mPageId, null, "3360400", "3360401")
                                AppRouter.openLink(activity, it.textLink?.link)
                            }
                        })
                    }
                    // Only indexes that have a slot in mShopServices get an image and a click.
                    it.menu?.let { menu ->
                        menu.forEachIndexed { index, item ->
                            mShopServices[index]?.apply {
                                ImageLoader.loadImage(this, item.image)
                                setOnClickListener(object : ViewClickListener {
                                    override fun onViewClick(v: View) {
                                        ClickEventManager.upload(mPageId, index.toString(), "3360400", null)
                                        AppRouter.openLink(activity, menu[index].link)
                                    }
                                })
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onBindBottomContentData shopArea error", e))
            }
            if (data.isoOpenFlag == true) {
                mBinding.clBottom.isoOpenView.visibility = View.VISIBLE
            } else {
                mBinding.clBottom.isoOpenView.visibility = View.GONE
            }
            data.legend?.let {
                mBinding.ivLegend.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        showLegendExtension()
                    }
                })
                mBinding.clLegendExtension.ivLegendExtClose.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        collapseLegendExtension()
                    }
                })
                ImageLoader.loadImage(mBinding.clLegendExtension.ivLegendExt, it.shortIcon?.icon)
                mBinding.clLegendExtension.tvLegendExtName.text = it.shortIcon?.name
                // Legend items start ticked here; icon entries use item type 1 and the long icon
                // type 2.
                val legendItemList = mutableListOf<QDLegendItemData>()
                it.iconList?.forEach { item ->
                    legendItemList.add(QDLegendItemData(item, true, 1))
                }
                it.longIcon?.let { item -> legendItemList.add(QDLegendItemData(item, true, 2)) }
                legendAdapter.setList(legendItemList)
            }
            // 将图例扩展区的占位高度重置为 1
            val layoutParams = mBinding.clLegendExtension.legendSpacer.layoutParams
            layoutParams.height = 1
            mBinding.clLegendExtension.legendSpacer.layoutParams = layoutParams
            mBinding.clLegendExtension.legendSpacer.requestLayout()
            // 问题建议
            data.feedBackIcon?.let {
                mBinding.ivFeedback.setOnClickListener(ColumnLinkClickListener(it))
            }
            // 标记绑定完成
            isBindingDone.set(true)
        }
    }

    /**
     * 按当前半径设置 SeekBar 进度
     */

    private fun updateRadiusProgress() {
        // Uses the same steps as the snapping in initZoomSeekBar; null and Three both give 100.
        val progress = when (radius) {
            PoiData.Companion.Radius.HalfOfOne.value -> 0
            PoiData.Companion.Radius.One.value -> 33
            PoiData.Companion.Radius.Two.value -> 66
            else -> 100
        }
        mBinding.clBottom.sbRadius.progress = progress
    }

    private fun bindCustomMaps(data: QDTopMapData) {
        // The filter row shows only when the user has custom maps. An empty list leaves the
        // adapter's old items in place.
        mBinding.filterRow.visibility = if (data.userMaps.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.llAddCustomMap.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(mPageId, null, "3360100", "3360106")
                // At most five custom maps can exist.
                if (customMapAdapter.itemCount >= 5) {
                    ToastUtils2.showWarning("最多可添加5个自定义地图")
                    return
                }
                AppRouter.openLink(activity, data.addMap?.link)
            }
        })
        if (!data.userMaps.isNullOrEmpty()) {
            customMapAdapter.setList(data.userMaps)
        }
    }

    private fun drawDistrictPolygons(data: List<QDMapDistrictData>?) {
        // Every previous outline is removed first, so null or empty data leaves none on the map.
        mCustomAreaList.forEach {
            it.remove()
        }

        data?.let {
            if (data.isNotEmpty().not()) {
                return
            }
            it.forEach {
                val areaBuilder = LatLngBounds.builder()
                it.coordinates?.let { coordinates ->
                    val polygonOptions = PolygonOptions()
                        .zIndex(0)
                        .fillColor(Color.parseColor("#43347FFF"))
                        .strokeColor(Color.parseColor("#347FFF"))
                        .strokeWidth(dp2px(2).toFloat())
                    val latLngs = mutableListOf<LatLng>()
                    // Coordinates that lack lat or lng are skipped.
                    coordinates.forEach { c ->
                        if (c.lat != null && c.lng != null) {
                            val latLng = LatLng(c.lat!!, c.lng!!)
                            latLngs.add(latLng)
                            areaBuilder.include(latLng)
                        }
                    }
                    polygonOptions.addAll(latLngs)
                    val p = tencentMap.addPolygon(polygonOptions)
                    mCustomAreaList.add(p)
                }
            }
        }
    }

    /**
     * 等时圈数据绑定
     */

    private fun drawIsochrone(data: IsochroneInfoData?) {
        // fence holds lng,lat pairs joined by semicolons; for example, 121.5,31.2;121.6,31.3
        // yields points (31.2,121.5) and (31.3,121.6). Pairs with one part are skipped. A
        // non-number throws and reaches the catch, which reports it and returns to radius mode.
        try {
            if (data?.fence.isNullOrEmpty()) {
                resetLayoutState()
                return
            }

            val pointList = data?.fence?.split(";")
            if (pointList.isNullOrEmpty()) {
                resetLayoutState()
                return
            }

            val points = arrayListOf<LatLng>()
            val areaBuilder = LatLngBounds.builder()
            pointList.forEach {
                val latlng = it.split(",")
                if (latlng.size > 1) {
                    points.add(LatLng(latlng[1].toDouble(), latlng[0].toDouble()).also { p ->
                        areaBuilder.include(p)
                    })
                }
            }

            // 绑定等时圈覆盖物边界数据
            centerPolygon.points = points
            // Bounds kept on the data let the change dialog's cancel button fly back to this
            // fence.
            data.fenceLatLngBounds = areaBuilder.build()

            // 地图缩放
            cameraMovePending = true
            // With cameraMovePending set just before, the settle runs the POI check; the bounds
            // fit with 50 dp of padding.
            val cp = CameraUpdateFactory.newLatLngBounds(
                data.fenceLatLngBounds,
                ScreenUtils.dpToPx(activity, 50)
            )
            tencentMap.animateCamera(cp)

            ToastUtils2.showSuccess("已生成${formatTripTimeLabel(data.type)}")
            // Stored only after drawing has succeeded; the panel then expands.
            isochroneInfo = data
            animateRecommendPanel(true)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onBindIsochroneData error", t))
            resetLayoutState()
        }
    }

    /**
     * 渲染行政区划边界
     */

    private fun renderAreaShape(it: QDMapDetailData?) {
        // A region code equal to areaCacheKey skips drawing, and an empty code always redraws.
        // With "area" excluded, the outline list is empty, so drawing clears the outline.
        if (it == null) return
        try {
            val regionCode = it.areaRegionCode
            val polygon = if (excludedKeys.contains("area")) emptyList() else it.areaShapeList
            if (regionCode.isNullOrEmpty() || regionCode != areaCacheKey) {
                drawDistrictPolygons(polygon ?: emptyList())
                areaCacheKey = regionCode
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("renderAreaShape failed", t))
        }
    }

    private fun renderTopMap(data: QDTopMapData) {
        // 1、渲染行政地图
        data.adminMaps?.let {
            // renderTopMap fills the admin list, the custom maps and the create entry, sets up the
            // selection on its first call, and binds the open-shop entry.
            mapAdapter.setList(it)
        }

        // 2、渲染自定义地图
        bindCustomMaps(data)

        // 3、渲染创建自定义地图入口
        if (data.userMaps.isNullOrEmpty()) {
            // The tip image appears only if the create entry has not been tapped and the tip is
            // not already shown.
            if (isLocating.not() && mBinding.ivCreateCsMapTips.visibility != View.VISIBLE) {
                mBinding.ivCreateCsMapTips.visibility = View.VISIBLE
                ImageLoader.loadImageWithAspect(mBinding.ivCreateCsMapTips, data.addMap?.tag, true)
            }

            if (data.addMap != null) {
                if (mBinding.ivCreateCsMap.visibility != View.VISIBLE) {
                    mBinding.ivCreateCsMap.visibility = View.VISIBLE
                }

                ImageLoader.loadImageWithAspect(mBinding.ivCreateCsMap, data.addMap?.icon, true)
                mBinding.ivCreateCsMap.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        ClickEventManager.upload(mPageId, null, "3360100", "3360104")
                        AppRouter.openLink(activity, data.addMap?.link)

                        if (isLocating.not()) {
                            isLocating = true
                            mBinding.ivCreateCsMapTips.visibility = View.GONE
                        }
                    }
                })
            } else {
                if (mBinding.ivCreateCsMap.visibility != View.GONE) {
                    mBinding.ivCreateCsMap.visibility = View.GONE
                }
            }
        } else {
            if (mBinding.ivCreateCsMap.visibility != View.GONE) {
                mBinding.ivCreateCsMap.visibility = View.GONE
            }
            if (mBinding.ivCreateCsMapTips.visibility != View.GONE) {
                mBinding.ivCreateCsMapTips.visibility = View.GONE
            }
        }

        // 是否地图初始化
        if (fetchingFlag.get().not()) {
            // 只需初始化一次
            fetchingFlag.set(true)

            // First call only: opens the cached map or the default one, and locates the user when
            // no param came in the arguments.
            restoreLastMap()

            if (mPoiInitViewModel.paramData.value == null) {
                // 首次定位
                mLocateController.relocate()
            }
        } else {
            topMapData?.let { lastData ->
                val lastCount = lastData.userMaps?.size ?: 0
                val currentCount = data.userMaps?.size ?: 0
                // A count increase while a custom map is selected is taken as a map added from
                // this page; for example, 2 before and 3 now selects the last one.
                val isLocalOperation = customMapSelected && (currentCount > lastCount)
                if (isLocalOperation) {
                    // 新增自定义地图时，选中列表最后一条
                    selectCustomMap(customMapAdapter.data.lastIndex)
                }
            }
        }

        // Stored after the comparison above, so the next call compares against this data.
        topMapData = data

        // 4、渲染随手开店入口
        ImageLoader.loadImageWithAspect(mBinding.ivEvent, data.openShop?.icon, true)
        mBinding.ivEvent.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(mPageId, null, "3360600", "3360601")
                data.openShop?.link?.let {
                    it.postLinkEvent()
                }
            }
        })
    }

    private fun renderHeatMap(data: QDMapDetailData?) {
        // The previous overlay goes first, so an empty list leaves no heat grid. The warning needs
        // heatDataFlag 1, a touch since the last warning, and a location chosen by the user.
        heatOverlay?.removeAll()
        val heatGrids = data?.heatDataList ?: emptyList()
        if (heatGrids.isEmpty()) {
            if (data?.heatDataFlag == 1 && heatTipShown && hasSelectedCity) {
                heatTipShown = false
                ToastUtils2.showWarning("当前范围过大，热力效果无法加载，请缩小地图查看")
            }
            return
        }

        heatOverlay = tencentMap.buildHeatGridPolygons(heatGrids)
    }

    private fun pickIndustry(service: QDV2Service) {
        // The result observer is registered before the picker starts. The level3 field of the
        // event's JSON becomes the industry for the request, and a parse failure is reported.
        LiveEventHelper.observeEvent(
            this, "PickIndustryThreeLevelsActivity_result",
            String::class.java,
            {
                LogUtils.info("onBusinessChange industry picked data=$it")
                try {
                    val json = JSONObject(it)
                    val level3 = json.getString("level3")
                    val level3Data = JsonHelper.fromJson(level3, MultiLevelData::class.java)
                    requestPoiData(service, level3Data)
                } catch (t: Throwable) {
                    val e = Throwable("onBusinessChange error with data=${it}", t)
                    ErrorReporter.report(e)
                }
            }
        )
        val context = activity ?: return
        val args = arrayOf(Pair("", ""))
        val intent = Intent(context, PickIndustryThreeLevelsActivity::class.java).apply {
            args.forEach { pair ->
                putExtra(pair.first, pair.second)
            }
        }
        context.startActivity(intent)
    }

    private fun updatePolygons(
        pointList: List<PointData>,
    ) {
        // Fence polygons are cached by fence text. A cached fence is kept as it is, colours
        // included; a new one is parsed like drawIsochrone's fence and drawn at zIndex 2. Points
        // with an empty fence or no valid pair draw nothing.
        PolygonOptions()
        val newCacheMap = hashMapOf<String, Polygon>()
        val currentCache = this.cacheMap
        pointList.forEach {
            val list = arrayListOf<LatLng>()
            val fence = it.fence
            if (fence.isNullOrEmpty()) {
                return@forEach
            }
            val cachePolygon = currentCache[fence]
            if (cachePolygon != null) {
                newCacheMap[fence] = cachePolygon
                return@forEach
            }
            fence.split(";").forEach { item ->
                val lng = item.split(",")
                if (lng.size >= 2) {
                    list.add(LatLng(lng[1].toDouble(), lng[0].toDouble()))
                }
            }
            if (list.isEmpty()) {
                return@forEach
            }
            val polygonOptions = PolygonOptions()
                .addAll(list)
                .strokeWidth(AppHelper.getDimenPx(2).toFloat())
                .zIndex(2)
                .strokeColor(Color.parseColor(it.strokeColor))
                .fillColor(Color.parseColor(it.fillColor))
            val addPolygon = tencentMap.addPolygon(polygonOptions)
            newCacheMap[fence] = addPolygon
        }
        //移除无数据区域
        currentCache.filter { newCacheMap[it.key] == null }.forEach {
            it.value.remove()
        }
        currentCache.clear()
        currentCache.putAll(newCacheMap)
    }

    private fun hidePoiCard() {
        // Acts only while the card is shown. The unselected icon is rebuilt on
        // Dispatchers.Default, and the marker drops back to zIndex 3.
        if (mBinding.sectionTwo.visibility != View.GONE) {
            mBinding.sectionTwo.visibility = View.GONE
            mBinding.iconSixteen.animate().alpha(1f).setDuration(200).start()
            val selectedMarker = centerMarker
            // Cleared here on the main thread, so a marker selected while the icon is restored
            // stays set; a failure to restore the icon is reported.
            centerMarker = null
            lifecycleScope.launch(Dispatchers.Default) {
                kotlin.runCatching {
                    selectedMarker?.let { marker ->
                        val icon = (marker.tag as PointData).icon
                        val view = mViewModel.getMarkerView(false, icon)
                        marker.setIcon(BitmapDescriptorFactory.fromView(view))
                        marker.setZIndex(3f)
                    }
                }.onFailure {
                    ErrorReporter.report(
                        Throwable("onCheckClosePoiCard updateMarker error", it)
                    )
                }
            }
        }
    }

    private fun updateHintCard() {
        // Returns early until the view model exists. The toolbar text is the radius or isochrone
        // label from buildRadiusText.
        if (!::mViewModel.isInitialized) return
        if (hintVisible) {
            mBinding.toolbarBinding.root.visibility = View.VISIBLE
            mBinding.toolbarBinding.secondaryButton.text = buildRadiusText()
        } else {
            mBinding.toolbarBinding.root.visibility = View.GONE
        }
        hintVisible = true
    }

    /** 推荐面板可见且已展开时收起 */

    private fun collapseRecommendPanel() {
        // Folds only a visible panel whose height is above zero.
        if (mBinding.recommendPanel.visibility == View.VISIBLE
            && mBinding.recommendPanel.height > 0
        ) {
            animateRecommendPanel(false)
        }
    }

    private fun clearAreaSelection() {
        // Ticks every legend key again. When "area" was unticked, clearing areaCacheKey brings the
        // outline back on the next render.
        if (excludedKeys.contains("area")) {
            areaCacheKey = null
        }
        excludedKeys.clear()
    }

    private fun restoreLastMap() {
        // With no cached id the default map is selected; failures are reported.
        kotlin.runCatching {
            val lastMapId = MMKV.defaultMMKV().decodeString(cacheMapId)
            if (lastMapId.isNullOrEmpty()) {
                selectDefaultMap()
            } else {
                selectCachedMap(lastMapId)
            }
        }.onFailure {
            ErrorReporter.report(
                Throwable("onCheckMapToUse error", it)
            )
        }
    }

    /**
     * 取当前有效圆心坐标。依次取 centerLatLng、lastLatLng、地图 cameraPosition 中心。
     */

    private fun getValidCenter(): LatLng? {
        centerLatLng?.let { return it }
        lastLatLng?.let { return it }
        val target = tencentMap.cameraPosition?.target ?: return null
        // A camera target with an invalid coordinate gives null.
        return if (AppHelper.isValidDouble(target.latitude) && AppHelper.isValidDouble(target.longitude)) {
            target
        } else {
            null
        }
    }

    private fun selectCachedMap(cacheMapId: String) {
        // Admin maps are searched before custom maps; an id found in neither falls back to
        // selectDefaultMap.
        mapAdapter.data.forEachIndexed { index, map ->
            if (map.mapId == cacheMapId) {
                onCustomMapSelected(index)
                // After picking a regular map, the label shows the last custom map's name, which
                // the selection also marks.
                if (customMapAdapter.data.isNotEmpty()) {
                    mBinding.priceText.text = customMapAdapter.data.last().name
                    customMapAdapter.selectPosition(customMapAdapter.data.lastIndex)
                }
                return
            }
        }
        customMapAdapter.data.forEachIndexed { index, map ->
            if (map.mapId == cacheMapId) {
                selectCustomMap(index)
                return
            }
        }
        selectDefaultMap()
    }

    private fun collapseBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun selectDefaultMap() {
        // Prefers the newest custom map, then the first admin map; when both lists are empty
        // nothing is selected.
        if (customMapAdapter.data.isNotEmpty()) {
            selectCustomMap(customMapAdapter.data.lastIndex)
        } else if (mapAdapter.data.isNotEmpty()) {
            onCustomMapSelected(0)
        }
    }

    // ==================== 图例更新 ====================

    private fun updateLegend(legend: QDLegendData?) {
        // Tick state comes from excludedKeys, so unticked keys stay unticked across detail
        // responses.
        if (legend == null) return
        val list = mutableListOf<QDLegendItemData>()
        legend.iconList?.forEach {
            val isSelect = excludedKeys.contains(it.key).not()
            list.add(QDLegendItemData(it, isSelect, 1))
        }
        legend.longIcon?.let {
            list.add(QDLegendItemData(it, true, 2))
        }
        legendAdapter.setList(list)
    }

    // ==================== 等时线 ====================

    private fun requestIsochrone() {
        // Blocked while locating or while lastLatLng is null. The check result arrives through
        // checkResult and opens showIsochroneDialog.
        if (mLocateController.locating.get()) {
            ToastUtils2.showToast(R.string.msg_location_error_busy)
            return
        }

        val center = lastLatLng
        if (center == null) {
            ToastUtils2.showToast(R.string.msg_isochrone_location_failed)
            return
        }

        showToast(R.string.msg_isochrone_progress)
        mViewModel.checkIsochronal(IsochroneData.IsochroneFrom.TYPE_QD_B.type)
    }

    // ==================== 动画 ====================

    /**
     * 推荐面板展开/收起动画
     */

    private fun animateRecommendPanel(expand: Boolean) {
        // 收起图例（若有）
        if (mBinding.footerBinding.primaryButton.visibility == View.VISIBLE) {
            // Folds the legend when the footer button is visible.
            collapseLegendExtension()
        }

        // 目标高度
        val targetHeight = if (expand) {
            // The expanded height is the panel's unconstrained measured height; a panel already at
            // the target height is left alone.
            mBinding.recommendPanel.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            mBinding.recommendPanel.measuredHeight
        } else {
            AppHelper.getDimenPx(0)
        }
        if (mBinding.recommendPanel.height == targetHeight) return

        // 箭头旋转动画
        val targetRotation = if (expand) 180f else 0f
        mBinding.iconTwelve.animate()
            .rotation(targetRotation)
            .setDuration(200)

        // 通用高度动画
        AnimationHelper.animateHeightTo(mBinding.recommendPanel, targetHeight, 200)
    }

    private fun removeCurrentCustomMap() {
        // A pageIndex outside the list does nothing. The selected position is read after removal.
        // Deleting the selected map selects the newest remaining custom map, or else the first
        // admin map followed by a re-render without custom maps. Deleting one above it shifts the
        // selection: selected 2 and deleted 0 selects 1.
        if (pageIndex >= 0 && pageIndex < customMapAdapter.data.size) {
            customMapAdapter.removeAt(pageIndex)
            val selectedPosition = customMapAdapter.getSelectedPosition()
            if (selectedPosition == pageIndex) {
                if (customMapAdapter.data.size > 0) {
                    selectCustomMap(customMapAdapter.data.lastIndex)
                } else {
                    if (mapAdapter.itemCount > 0) {
                        onCustomMapSelected(0)
                    }
                    renderTopMap(QDTopMapData(topMapData?.addMap, topMapData?.adminMaps, null))
                }
            }

            if (selectedPosition > pageIndex) {
                customMapAdapter.selectPosition(selectedPosition - 1)
            }
        }
    }

    private fun showErrorState(show: Boolean, code: Int) {
        // Code -9999 shows the no-network page, and any other code the load-failed page.
        if (show) {
            if (code == -9999) {
                mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun bindBenefitLink(tvVip: TextView, ivBenefit: ImageView, background: ImageView, benefitLink: BenefitLinkData?){
        // The text first gets the name with its highlight span. Type 1 keeps the span on grey text
        // over a fixed background; type 2 shows plain text and the icon; types 3 and 4 show only
        // the icon as the background. Other types keep the span and leave the views as they were.
        benefitLink ?: return
        tvVip.text =  SpanBuilder(benefitLink.name)
            .setForegroundColor(
                benefitLink.highLight,
                AppHelper.getColor(com.mobile.auth.R.color.colorPrimary)
            ).getSpannable()

        when (benefitLink.benefitType) {
            1  -> {
                tvVip.setTextColor(Color.parseColor("#676C84"))
                tvVip.text = SpanBuilder(benefitLink.name)
                    .setForegroundColor(
                        benefitLink.highLight,
                        AppHelper.getColor(com.mobile.auth.R.color.colorPrimary)
                    ).getSpannable()
                background.setImageResource(R.drawable.bg_home_vip_shop)
                ivBenefit.visibility = View.GONE
                background.visibility = View.VISIBLE
            }
            2 -> {
                tvVip.setTextColor(Color.parseColor("#C46321"))
                tvVip.text = benefitLink.name
                ImageLoader.loadImageWithRadius(ivBenefit, benefitLink.icon)
                ivBenefit.visibility = View.VISIBLE
                background.visibility = View.GONE
            }
            3, 4 -> {
                ImageLoader.loadImageWithRadius(background, benefitLink.icon)
                background.visibility = View.VISIBLE
                tvVip.visibility = View.GONE
                ivBenefit.visibility = View.GONE
            }
        }
        mBinding.headerBinding.benefitLayout.setOnClickListener(this)
        mBinding.headerBinding.benefitText.setOnClickListener(this)
        mBinding.headerBinding.benefitIcon.setOnClickListener(this)
        mBinding.headerBinding.benefitBackground.setOnClickListener(this)
    }

    private fun selectCustomMap(position: Int) {
        // Out-of-range positions are ignored. Picking the current map again only refreshes the
        // label; a different map is marked, the admin selection is cleared, and its detail is
        // requested.
        if (position < 0 || position >= customMapAdapter.data.size) return
        val customMap = customMapAdapter.getItem(position)
        clearAreaSelection()
        hidePoiCard()
        collapseRecommendPanel()

        if (currentMapId == customMap.mapId) {
            mBinding.priceText.text = customMap.name ?: "未命名"
            return
        }
        mBinding.priceText.text = customMap.name ?: "未命名"
        customMapAdapter.selectPosition(position)
        currentMapId = customMap.mapId
        customMapSelected = true
        mapAdapter.selectPosition(-1)
        setTabSelected(true)
        refreshCustomMap()
    }

    private fun showIsochroneDialog(isochroneData: IsochroneData?, poiName: String?) {
            // The dialog callback receives the chosen isochrone type. With a centre it sends
            // {type, from, latLng:{lat, lng}}, and the result reaches drawIsochrone through
            // isochroneInfoData.
            val dialog = mViewModel.getIsochroneDialog(activity, isochroneData, poiName, isochroneInfo?.type) {
                if (centerLatLng == null) {
                    ToastUtils2.showToast(R.string.position_fail)
                } else {
                    showToast(R.string.load_wait_message)
                    val jsonObject = JSONObject()
                    jsonObject.put("type", it)
                    jsonObject.put("from", IsochroneData.IsochroneFrom.TYPE_QD_B.type)
                    val jsonObject2 = JSONObject()
                    jsonObject2.put("lat", centerLatLng?.latitude)
                    jsonObject2.put("lng", centerLatLng?.longitude)
                    jsonObject.put("latLng", jsonObject2)
                    mViewModel.getIsochroneInfo(jsonObject.toString())
                }
            }
            dialog?.show()

    }

    private fun loadGoodsInfo(jsonObject: JSONObject) {
        // Shows the loading bar and sends the body; the reply arrives in the submitResult
        // observer.
        isLegendShown.set(true)
        try {
            cityCode = jsonObject.optString("goodsId")
        } catch (e: Throwable) {
        }
        setLoadingVisible(true)
        mViewModel.addSurroundingQuestion(jsonObject.toString())
    }

    private fun showLoadingState(show: Boolean) {
        if (show) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun resetLoadingState() {
        setLoadingVisible(false)
        isLegendShown.set(false)
    }

    private fun showIsochroneChangeDialog(keepIsochrone: Boolean = false) {
        // The dialog cannot be cancelled, so one button must be chosen. Cancel keeps the isochrone
        // and flies back to its fence. Confirm drops the isochrone and, unless keepIsochrone is
        // true, returns to radius mode.
        try {
            val contentView = LayoutInflater.from(activity).inflate(R.layout.map_dialog_view_confirm, null)
            contentView.findViewById<TextView>(R.id.title).text = "请谨慎操作"
            contentView.findViewById<TextView>(R.id.message).text = "检测到您正在变更条件，您根据当前位置生成的等时圈将失效，请谨慎操作！"
            val alertDialog = DialogFactory.showViewConfirmDialog(
                requireActivity(),
                contentView,
                "取消",
                "确认更改",
                object : DialogFactory.ConfirmDialogListener {
                    // Cancel keeps the isochrone and moves the camera back to its fence.
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                        isochroneInfo?.fenceLatLngBounds?.let { latLngBounds ->
                            cameraMovePending = true
                            tencentMap.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    latLngBounds,
                                    ScreenUtils.dpToPx(activity, 50)
                                )
                            )
                        }
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                        isochroneInfo = null
                        if (keepIsochrone.not()) {
                            setIsochroneMode(false)
                        }
                    }
                })
            alertDialog.setCancelable(false)
            alertDialog.show()
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("showUsingIsochroneButPositionChangeDialog error", throwable))
        }
    }

    private fun openAddQuestion() {
        // Opens with the last submit data and hides loading.
        AppRouter.openAddQuestion(activity, addQuestionData)
        setLoadingVisible(false)
        isLegendShown.set(false)
    }

    private fun buildRadiusText(): String {
        // Isochrone mode shows the trip label. Otherwise, for example, radius 2.0 gives 2.0km
        // followed by the fixed suffix; the param radius is used when radius is null.
        if (isIsochroneMode.get()) {
            return formatTripTimeLabel(isochroneInfo?.type)
        }
        val value = radius?.toFloat() ?: mPoiInitViewModel.paramData.value?.radius
        val builder = StringBuilder()
        return builder.append(value).append("km半径范围").toString()
    }

    /**
     * Sends the POI card query built by buildPoiJson.
     */
    private fun loadPoiGoods(poiData: PointData) = loadGoodsInfo(buildPoiJson(poiData))

    private fun showPointCard(point: PointData) {
        // Points without card data show nothing. The right button opens the card's column link,
        // rebuilt with this point for SkuFillInfoPage; the left button queries goods around the
        // point.
        if (point.cardData == null) {
            return
        }
        val card: CardData = point.cardData
        mBinding.clCard.visibility = View.VISIBLE
        ImageLoader.loadImageWithAspect(mBinding.ivPic, card.icon, true)
        ImageLoader.loadImage(mBinding.ivCardBg, card.backImage)
        mBinding.tvName.text = card.name
        mBinding.tvAddress.text = card.address
        mBinding.btRight.text = card.column?.name
        mBinding.btRight.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(mPageId, null, "3360700", "3360703")
                val link = card.column?.link
                if (link != null) {
                    if (link.url == LinkUrls.SkuFillInfoPage.getUrl()) {
                        val value = MapConfigValue(point.lng, point.lat, null, card.name, null, null, null)
                        val json = JSONObject()
                        json.put("poi", JsonHelper.toJson(value))
                        AppRouter.openLink(
                            activity,
                            LinkData(5, link.id, LinkUrls.SkuFillInfoPage.getUrl(), json.toString(), null, true)
                        )
                        return
                    }
                    AppRouter.openLink(activity, link)
                }
            }
        })
        mBinding.btLeft.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(mPageId, null, "3360700", "3360702")
                loadPoiGoods(point)
            }
        })
        // Tags are rebuilt on every show, each 19 dp high.
        mBinding.llTags.removeAllViews()
        card.tagList?.forEach { tag ->
            val tagBinding = TagItemBinding.inflate(layoutInflater)
            tagBinding.tvTag.text = tag
            mBinding.llTags.addView(
                tagBinding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(19))
            )
        }
        // The map tools fade out while the card shows.
        mBinding.llMapTools.animate().alpha(0f).setDuration(200L).start()
    }

    /** Redraws the last map detail with the current legend selection (the area key is already cleared when area changed). */
    private suspend fun checkChangedJob(areaChanged: Boolean) = mutex.withLock {
        // onRenderMap checks this inner coroutineScope for cancellation between its drawing steps.
        coroutineScope { onRenderMap(this, mapDetail) }
    }

    /** Service grid: the surroundings query goes out at once, the industry services ask for the industry first. */
    private fun onServiceItemClick(service: QDV2Service, position: Int) {
        // TAKE_OUT uses the level-1 industry picker and HEAT_MAP_INDUSTRY the three-level picker;
        // any other goodsId opens its link with the current query appended.
        when (service.goodsId) {
            QDV2Service.TYPE_QUERY_SURROUND -> requestPoiData(service, null)
            QDV2Service.TYPE_TAKE_OUT -> showServicePicker(service)
            QDV2Service.TYPE_HEAT_MAP_INDUSTRY -> pickIndustry(service)
            else -> openLinkWithQuery(service.link)
        }
    }

    private fun applyPoiItem(item: MapPoiItem) {
        // This camera move does not set cameraMovePending itself; onLocationPicked sets it
        // beforehand.
        showPoiItem(item)
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(item.latitude, item.longitude)))
    }

    /** The POI becomes the query centre and its name and city the title. */
    private fun showPoiItem(item: MapPoiItem) {
        centerLatLng = LatLng(item.latitude, item.longitude)
        // lastLatLng follows the centre, which gives requestIsochrone a point to use.
        lastLatLng = centerLatLng
        poiName = item.title
        cityName = item.cityName
        mBinding.countText.text = poiName
        mBinding.hintText.text = cityName
    }

    /** The clicked marker gets the selected icon and its point card is shown. */
    private suspend fun onMarkerClickedJob(marker: Marker) {
        val point = marker.tag as? PointData ?: return
        // The selected icon is built off the main thread, and zIndex 5 puts the marker above
        // markers restored to 3.
        val view = withContext(Dispatchers.Default) { mViewModel.getMarkerView(true, point.icon) }
        marker.setIcon(BitmapDescriptorFactory.fromView(view))
        marker.setZIndex(5f)
        centerMarker = marker
        mBinding.sectionTwo.visibility = View.VISIBLE
        mBinding.iconSixteen.animate().alpha(0f).setDuration(200).start()
        showPointCard(point)
    }

    /** Selects the admin map at position (the custom map selection is cleared) and queries it. */
    private fun onCustomMapSelected(position: Int) {
        // Out-of-range positions are ignored; setTabSelected(false) styles the filter as
        // unselected.
        if (position < 0 || position >= mapAdapter.data.size) return
        val map = mapAdapter.getItem(position)
        clearAreaSelection()
        hidePoiCard()
        collapseRecommendPanel()
        mapAdapter.selectPosition(position)
        customMapAdapter.selectPosition(-1)
        currentMapId = map.mapId
        customMapSelected = false
        setTabSelected(false)
        refreshCustomMap()
    }

    /**
     * The view comes from the binding inflated in createView, not from a layout id.
     */
    override fun getLayoutId(): Int = -1

    override fun initView() {
        // Binds the locate controller to the lifecycle, creates the view model and wires every
        // result observer before resetViewState starts the first loads.
        mLocateController.bindLifecycle(lifecycle)
        mViewModel = ViewModelProviders.of(this).get(QDV2StateViewModel::class.java)
        bindViewModel()

        mViewModel.topMapResult.observeResult(this) {
            // Only code 0 with data renders; other codes show the server message.
            if (it.code == 0) {
                try {
                    if (it.data == null) {
                        ToastHelper.showRes(R.string.network_server_data_error)
                        return@observeResult
                    }
                    renderTopMap(it.data as QDTopMapData)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("qdTopMapData handle error", e))
                    ToastHelper.showRes(R.string.network_server_data_error)
                }
            } else {
                ToastHelper.show(it.msg)
            }
        }

        mViewModel.bottomContentResult.observeResult(this) {
            // Loading ends on any result; a null body or a non-zero code shows the error page.
            showLoadingState(false)
            if (it.code == 0) {
                if (it.data != null) {
                    showErrorState(false, -1)
                    linkData = mViewModel.getExportDataLink(it.data)
                    usedUpLinkData = mViewModel.getUsedUpLink(it.data)

                    bindBottomContentData(it.data)
                } else {
                    showErrorState(true, it.code)
                    ToastHelper.show(getString(R.string.network_server_data_error))
                }
            } else {
                showErrorState(true, it.code)
                ToastHelper.show(it.msg)

            }
        }
        mViewModel.mapDetailData.observeResult(this) {
            if (it.code == 0) {
                // Stores the detail, refreshes the legend ticks, then redraws on
                // Dispatchers.Default.
                mapDetail = it.data as QDMapDetailData?
                updateLegend(mapDetail?.legend)
                lifecycleScope.launch(Dispatchers.Default) {
                    checkChangedJob(false)
                }
            } else {
                ToastHelper.show(it.msg)
            }
        }
        mViewModel.deleteResult.observeResult(this) {
            dismissToast()
            if (it.code == 0) {
                ToastHelper.showSuccess("删除成功")
                try {
                    removeCurrentCustomMap()
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("onCustomMapDeleted error", e))
                }
            } else {
                ToastHelper.show(it.msg)

            }
            // Reset after every delete result, whether it succeeded or not.
            pageIndex = -1
        }
        mViewModel.checkResult.observeResult(this) {
            dismissToast()
            if (it.code == 0) {
                // A successful isochrone check opens the type dialog for the current POI name.
                showIsochroneDialog(it.data, poiName)
            } else {
                ToastHelper.show(it.msg)

            }
        }
        mViewModel.isochroneInfoData.observeResult(this) {
            dismissToast()
            if (it.code == 0) {
                drawIsochrone(it.data as IsochroneInfoData?)
            } else {
                ToastHelper.show(it.msg)
            }
        }
        mViewModel.mockProgress.observe(this) {
            // Feeds the loading bar's displayed progress.
            mBinding.loadingView.setProgress(it.toInt())
        }
        mViewModel.progressResult.observeResult(this) {
            // Progress must read exactly 100 before the add-question page opens on the main
            // thread.
            if (it.code == 0) {
                if (it.data == null) {
                    ToastHelper.show(getString(R.string.network_server_data_error))
                    resetLoadingState()
                } else {
                    val progress = it.data!!.progress ?: 0f
                    if (progress == 100f) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            openAddQuestion()
                        }
                    }
                }
            } else {
                ToastHelper.show(it.msg)
                resetLoadingState()
            }
        }
        mViewModel.regeoResult.observe(this) {
            updateEmptyState(it)
        }
        mViewModel.submitResult.observeResult(this) {
            // Code 201022 shows the used-up dialog; any other error shows a toast.
            // setAddQuestionData runs for every result, so a missing body stops loading.
            if (it.code == 0) {
                if (it.data == null) {
                    ToastHelper.show(getString(R.string.network_server_data_error))
                }
            } else {
                //次数用尽的情况
                if (it.code == 201022) {
                    val linkData = usedUpLinkData
                    if (linkData != null) {
                        if (linkData.id.isNullOrEmpty()) {
                            linkData.id = mPageId
                        }
                    }
                    activity?.let { a -> showUsedUpDialog(a, it.msg, usedUpLinkData) }
                } else {
                    ToastHelper.show(it.msg)
                }
            }
            setAddQuestionData(it.data)
            cityCode = null
        }

        // A payment success event reloads the page.
        LiveEventBus.get<Any>(EventBusDef.VipDialogPaySuccess.type).observe(this) {
            resetViewState()
        }
        tencentMap.setMyLocationEnabled(false)
        CommonUserMsgManager.apply {
            guideLiveData.observe(this@QueryDataV2Fragment) {
                // The notice icon shows only while guide data exists.
                mBinding.iconSceneNotices.isVisible = it != null
                ImageLoader.loadImage(mBinding.iconSceneNotices, it?.image?.url)
            }
        }

        resetViewState()


    }

    override fun initData(savedInstanceState: Bundle?) {
        // initMap comes first so centerCircle and centerPolygon exist. legendAdapter is created
        // here and takes checkChanged as its tick callback.
        initMap(savedInstanceState)
        initBottomSheet()
        setTabSelected(false)
        initZoomSeekBar()
        initMapAdapters()

        legendAdapter = QDLegendAdapter().apply {
            setCheckedCallback(checkChanged)
        }
        mBinding.footerBinding.rvLegend.apply {
            adapter = legendAdapter
            layoutManager = LinearLayoutManager(this@QueryDataV2Fragment.context)
            addItemDecoration(SpacingItemDecoration())
        }
        mBinding.clBottom.clIsochroneInfo.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                requestIsochrone()
            }
        })
        mBinding.clBottom.tvTimeCircle.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(mPageId, null, "3360800", "3360801")
                requestIsochrone()
            }
        })
        mBinding.clBottom.tvRadius.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(mPageId, null, "3360800", "3360802")
                setIsochroneMode(false, true)
            }
        })
        mBinding.layoutSurroundHint.clRoot.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(mPageId, null, "3360600", "3360602")
                // The hint card runs the surroundings query with the same goodsId as buildPoiJson
                // and no industry.
                requestPoiData(QDV2Service(goodsId = "10032"), null)
            }
        })
        mBinding.sectionThree.setOnClickListener(this@QueryDataV2Fragment)
        mBinding.hintText.setOnClickListener(this@QueryDataV2Fragment)
        mBinding.iconEleven.setOnClickListener(this@QueryDataV2Fragment)
        mBinding.mapView.setMoveEndListener {
            // A finished gesture marks the next settle for a POI lookup. The pointer animation
            // restarts only when it is idle and iconSixteen is fully opaque, which is not the case
            // while a POI card is shown.
            cameraMovePending = true
            if (!mPointerAnimator.isRunning) {
                if (mBinding.iconSixteen.alpha == 1f) {
                    mPointerAnimator.start()
                }
            }
        }
        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) = resetViewState()
        })
        mBinding.loadingView.setOnClickListener(this@QueryDataV2Fragment)
        // Touches inside the sheet fold both panels.
        mBinding.clBottom.touchLayout.touchDownListener = {
            collapseRecommendPanel()
            collapseLegendExtension()
        }
        mBinding.ivCreateCsMapTips.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                if (!isCsTipBlocked) {
                    isCsTipBlocked = true
                    refreshCustomMap()
                }
            }
        })
        mBinding.ivPoiCardClose.setOnClickListener(object : ViewClickListener { // poi 卡片关闭
            override fun onViewClick(v: View) {
                hidePoiCard()
            }
        })
        mBinding.ivDataExport.setOnClickListener(object : ViewClickListener { // 进入数据对比页
            override fun onViewClick(v: View) {
                val intent = Intent(requireActivity(), DataCompareActivity::class.java)
                // The data compare page gets the city, the POI name and the camera target.
                intent.putExtra("city", cityName)
                intent.putExtra(
                    "poiName",
                    poiName
                )
                intent.putExtra(
                    "latlng",
                    tencentMap.cameraPosition.target
                )
                requireActivity().startActivity(intent)
            }
        })
    }

    override fun onFragmentPause() {
        // Pauses the map view and folds both panels.
        super.onFragmentPause()

        mBinding.mapView.onPause()
        collapseRecommendPanel()
        collapseLegendExtension()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = QdV2MapPageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    private fun bindViewModel() {
        // Every new param moves the camera to its point at the view model's zoom;
        // restoreFromBundle then reads the arguments.
        mPoiInitViewModel.paramData.observe(this) { tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.lat, it.lng), mPoiInitViewModel.zoomLevel)) }
        mPoiInitViewModel.restoreFromBundle(arguments)
    }

    /** New "param_poi" arguments from the main screen are read again into the POI view model. */
    override fun reloadData() {
        mPoiInitViewModel.restoreFromBundle(arguments)
    }

    // ---------- Camera Callbacks ----------

    override fun onCameraChangeFinished(position: CameraPosition?) {
        // The circle follows the camera target on every settle.
        position ?: return

        // Keep the center circle on the camera target
        centerCircle.center = position.target

        updateHintCard()

        // Handle poi fetch once the camera has settled after a user move
        if (cameraMovePending) {
            cameraMovePending = false
            // Inside the POI range, the POI at the target is fetched and shown and the location UI
            // is refreshed; outside it, the target is reverse-geocoded.
            if (mPoiInitViewModel.isWithinPoiRange(position.target)) {
                // Fetch the POI at the new camera target and show it
                lifecycleScope.launch {
                    val poiItem = mPoiInitViewModel.toRealPoi()
                    if (poiItem != null) {
                        showPoiItem(poiItem)
                    }
                }
                updateLocationUi()
            } else {
                locateTo(LatLng(position.target.latitude, position.target.longitude))
            }
        }

        // Leave isochrone mode once the target moves out of the center polygon
        if (isIsochroneMode.get() && position.target != null) {
            // Every settle outside the fence opens the change dialog again.
            if (!centerPolygon.contains(position.target!!)) {
                showIsochroneChangeDialog()
            }
        }
    }

    override fun onCameraChange(position: CameraPosition?) {
        // Only clears isBusy while a pending move is in progress.
        if (cameraMovePending) {
            isBusy.set(false)
        }
    }

    override fun onBackPressed(): Boolean {
        // Never consumes back presses.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read again before the base view is created.
        mPoiInitViewModel.restoreFromBundle(arguments)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The map and the loading view are released before super; failures are reported.
        try {
            mBinding.mapView.onDestroy()
            mBinding.loadingView.clearBubbles()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onDestroyView error", e))
        }
        super.onDestroyView()
    }

    override fun onFragmentResume() {
        // Resumes the map and reloads the last map detail for the current region. Bottom content
        // and top map data are reloaded too, once their first pass has happened.
        super.onFragmentResume()
        mBinding.mapView.onResume()
        mMapId?.let {
            mViewModel.getMapDetail(
                it,
                tencentMap.projection.visibleRegion,
                tencentMap.cameraPosition.zoom,
            )
        }
        // Bottom content reloads only once mBinding has finished.
        if (isBindingDone.get()) {
            mViewModel.getBottomContentData()
        }
        if (fetchingFlag.get()) {
            mViewModel.getTopMapData()
        }
    }

    override fun onViewClick(v: View) {
        // tvCity opens the open-city picker with nationwide off. The locate button folds the
        // panels and moves to the current location with cameraMovePending set. The benefit headers
        // and buttons post the link of their area.
        when (v.id) {
            R.id.tvCity -> {
                val intent = Intent(requireActivity(), SelectOpenCityActivity::class.java)
                intent.putExtra("key_selected_city", cityName)
                intent.putExtra("key_nationwide", false)
                cityPickerLauncher.launch(intent)
            }
            R.id.iconSeventeen -> {
                LinkClickTracker.uploadLinkTrack(
                    mPageId,
                    null,
                    (CommonUserMsgManager.countLiveData.value as? ImageLinkData)?.link
                )
                (CommonUserMsgManager.countLiveData.value as? ImageLinkData)?.link?.postLinkEvent()
            }
            R.id.iconElevenF -> {
                collapseRecommendPanel()
                collapseLegendExtension()
                hidePoiCard()
                launchServicePage()
            }
            R.id.btnLocate -> {
                collapseLegendExtension()
                collapseRecommendPanel()
                hidePoiCard()
                // The callback sets cameraMovePending, so the camera settle looks up the POI at
                // the current location.
                mLocateController.moveToCurrentLocation(tencentMap, { cameraMovePending = true })
            }
            R.id.questionnaire -> {
                activity?.let { AppHelper.openWebPage(it, "#/custom") }
            }
            mBinding.iconSceneNotices.id -> {
                LinkClickTracker.uploadLinkTrack(
                    mPageId,
                    null,
                    CommonUserMsgManager.guideLiveData.value?.link
                )
                CommonUserMsgManager.guideLiveData.value?.link?.postLinkEvent()
            }
            mBinding.bottomContent.dataCompareHeader.id,
            mBinding.bottomContent.dataCompareButton.id -> {
                handleBenefitLink(mViewModel.bottomContentResult.value?.data?.dataCompareArea?.benefitLink)
            }
            mBinding.bottomContent.reportHeader.id,
            mBinding.bottomContent.reportButton.id -> {
                handleBenefitLink(mViewModel.bottomContentResult.value?.data?.reportArea?.benefitLink)
            }
        }
    }

}
