/*
 * Runs a map page where the user picks claimable areas and claims them or, when opened in edit
 * mode, fills in a form for an already claimed area and submits it. In normal or claim mode, every
 * finished camera move asks the view model for the areas around the map centre, and the observers
 * registered in initData receive the view model's results. Area polygons, their server data, the
 * user's selection and the selection markers live in four concurrent maps keyed by area code. A
 * mutex keeps the rendering, clearing and hiding of those polygons from interleaving. The mode
 * field decides which taps, fetches and renders are acted on.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.obmeno.binding.ClaimMainBinding
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ShadowUtils
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.sscm.dorlerio.data.ClaimActivityInstanceData
import com.rendazo.sscm.dorlerio.data.ClaimPageExplanationData
import com.rendazo.sscm.dorlerio.data.ClaimPageMenuData
import com.rendazo.sscm.dorlerio.data.ClaimedMapData
import com.rendazo.sscm.dorlerio.data.DorleRioClaimAreaData
import com.rendazo.sscm.dorlerio.data.DorleRioClaimSubmitResultData
import com.rendazo.sscm.dorlerio.ui.claim.adapter.DorleRioClaimExplanationAdapter
import com.rendazo.sscm.dorlerio.ui.claim.adapter.DorleRioClaimMenuAdapter
import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimBaseView
import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimGatheringPointsView
import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimMainView
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import ugc.claim.ClaimConfirmDialog
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import app.ext.startPoiSearch
import app.font.FontManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listeners.ViewClickListener
import org.json.JSONArray
import org.json.JSONObject
import app.res2.DrawableRes
import app.res2.StringResources
import app.res2.ViewIds
import app.res2.clearCacheMovies
import app.res2.MapExt
import app.common.ui.DialogHelper
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * 描述：我的片区(领取)的主页面
 */
class DorleRioClaimActivity : BaseViewBindingActivity<ClaimMainBinding>(), TencentMap.OnMapLoadedCallback, TencentMap.OnCameraChangeListener, ViewClickListener {
    /**
     * Guards enterEditMode so the edit switch, overlay clearing and fades run only once; later
     * calls while already in edit mode do nothing.
     */
    private var hasEnteredEdit = false
    /**
     * Set when the edit form is first shown; onMapLoaded then skips its default zoom so the map is
     * not moved under the form.
     */
    private var isFormShown = false
    /**
     * Assigned in initData before checkMode runs, because checkMode may already use it through
     * loadRoadArea.
     */
    private lateinit var viewModel: DorleRioClaimViewModel
    private lateinit var menuAdapter: DorleRioClaimMenuAdapter
    private lateinit var explanationAdapter: DorleRioClaimExplanationAdapter
    /**
     * Area id parsed from the launch intent's JSON; sent as "id" or "roadAreaId" in the edit-mode
     * requests and copied into the form data.
     */
    internal var areaId: Long? = null
    /**
     * Set to true when a map move ends and when a searched place is picked.
     */
    internal var mapMoved = false
    /**
     * First located position; while it is null, a successful location fix centres the camera, so
     * only the first fix moves the map.
     */
    internal var latLng: LatLng? = null
    /**
     * Toggled by the form callbacks wired in InstanceAttachListener: set when an address field
     * gains focus while the map is visible, and reset when the form resumes.
     */
    internal var needsRefresh = false
    /**
     * City of the current camera centre or of the last picked search result, passed to the place
     * search.
     */
    private var city: String? = null
    /**
     * Kept as a field so that onResume can apply the same style again.
     */
    private val myLocationStyle = MyLocationStyle()
    /**
     * Lazy, so the map is read only after the binding exists; initMap is the first code to use it.
     */
    internal val tencentMap: TencentMap by lazy {
        mBinding.mvMap.map
    }
    /**
     * Created when bindLifecycle is called at the end of init; a failed location attempt falls
     * back to checkLocationPermission, which shows the permission or GPS prompt.
     */
    private val locateController: MapPageLocateController by lazy {
        MapPageLocateController(
            activity = this,
            pageKey = DorleRioClaimActivity::class.java.name,
            canAutoLocate = LocationPermissionCheck(this),
            canApplyInitial = NotEditModeCheck(this),
            onStart = {},
            onSuccess = com.rendazo.sscm.dorlerio.ui.claim.LocatedListener(this),
            onFailure = { checkLocationPermission() }
        )
    }
    /**
     * Shared with the form views: it holds the page scope, the map view and the attach listener
     * that wires each form view's callbacks back into this page. onBackPressed reads its
     * controller views and its updated flag.
     */
    val instanceData: ClaimActivityInstanceData by lazy {
        ClaimActivityInstanceData(
            lifecycleScope,
            mBinding.mvMap,
            InstanceAttachListener(host = this)
        )
    }

    //地图模式
    @Volatile
    internal var mode: Int = ClaimMode.Normal.type

    //片区code -> marker点
    private val markerMap = ConcurrentHashMap<String, Marker>()

    //片区code -> polygon
    private val polygonMap = ConcurrentHashMap<String, Polygon>()

    //片区code -> 后端返回的片区数据
    private val areaDataMap = ConcurrentHashMap<String, DorleRioClaimAreaData>()

    //code: String -> ugc areaData , 声明将要领取的数据
    private val selectedAreaMap = ConcurrentHashMap<String, DorleRioClaimAreaData>()

    /**
     * Serialises renderDorleRioArea, clearArea and hideCantClaimArea, which run on background
     * dispatchers and all iterate over or modify the polygon and area maps.
     */
    private val mutex = Mutex()
    /**
     * Taken from the map in initMap to turn off zoom controls and tilt gestures.
     */
    private lateinit var uiSettings: UiSettings

    /**
     * The dialog currently shown after a submit; showSubmitDialog dismisses the previous one
     * before replacing it.
     */
    internal var submitDialog: ClaimConfirmDialog? = null
    /**
     * Last submit result handed to showSubmitDialog.
     */
    internal var submitResult: DorleRioClaimSubmitResultData? = null

    /**
     * Request code for the place search started from the menu; onActivityResult matches on it.
     */
    val REQUEST_CODE_SEARCH_POI: Int = 256

    override fun getViewBinding(): (LayoutInflater) -> ClaimMainBinding {
        return ClaimMainBinding::inflate
    }

    /**
     * Map setup comes first, so the map listeners and the restored map state exist before the
     * lists and click handlers; binding the locate controller last creates it and starts its
     * lifecycle handling.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initMap(savedInstanceState)
        mBinding.tvClaimAreaCount.typeface = FontManager.dinBoldTypeface
        initMenuList()
        initExplanationList()
        mBinding.llBack.setOnClickListener(this)
        mBinding.clClaim.setOnClickListener(this)
        mBinding.btnClaimArea.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
        mBinding.llClaimDesc.setOnClickListener(this)
        // Clears cached movie files off the main thread; nothing waits for this to finish.
        lifecycleScope.launch(Dispatchers.IO) {
            clearCacheMovies(applicationContext)
        }
        locateController.bindLifecycle(lifecycle)
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this)[DorleRioClaimViewModel::class.java]
        // The five observers receive the area list, claim, claimed-map, submit and name-submit
        // results; each one is given its LiveData and this page.
        viewModel.areaListResult.observe(this, AreaListObserver(viewModel.areaListResult, this))
        viewModel.claimAreaResult.observe(this, ClaimResultObserver(viewModel.claimAreaResult, this))
        viewModel.claimedMapResult.observe(this, ClaimedMapObserver(viewModel.claimedMapResult, this))
        viewModel.submitResult.observe(this, SubmitResultObserver(viewModel.submitResult, this))
        viewModel.submitNameResult.observe(this, SubmitFinishObserver(viewModel.submitNameResult, this))
        // Runs after viewModel and the observers are set up, because edit mode immediately
        // requests the claimed area through loadRoadArea.
        checkMode()
    }

    /**
     * Fills the legend with the three area states (claimable, claimed and unclaimable) and applies
     * the same shadow to the legend panel and both claim bars.
     */
    private fun initExplanationList() {
        explanationAdapter = DorleRioClaimExplanationAdapter()
        explanationAdapter.addData(ClaimPageExplanationData(DrawableRes.ugcm_icon_claim_wait, "待领取可赚钱片区"))
        explanationAdapter.addData(ClaimPageExplanationData(DrawableRes.ugcm_icon_claimed, "已领取片区"))
        explanationAdapter.addData(ClaimPageExplanationData(DrawableRes.ugcm_icon_claim_disable, "无法领取片区"))
        mBinding.rvExplanation.adapter = explanationAdapter
        mBinding.rvExplanation.layoutManager = LinearLayoutManager(applicationContext)
        ShadowUtils.apply(mBinding.flExplanation, ShadowUtils.Config().setShadowRadius(dpToPx(5).toFloat())
            .setShadowColor(Color.parseColor("#141D2233")))
        ShadowUtils.apply(mBinding.flClaimText, ShadowUtils.Config().setShadowRadius(dpToPx(5).toFloat())
            .setShadowColor(Color.parseColor("#141D2233")))
        ShadowUtils.apply(mBinding.flClaimTextConfirm, ShadowUtils.Config().setShadowRadius(dpToPx(5).toFloat())
            .setShadowColor(Color.parseColor("#141D2233")))
        mBinding.rvExplanation.addItemDecoration(TopSpacing10Decoration())
    }

    /**
     * Builds the side menu from the explanation, personal and search entries; each item carries a
     * link.
     */
    private fun initMenuList() {
        menuAdapter = DorleRioClaimMenuAdapter()
        menuAdapter.addData(ClaimPageMenuData(DrawableRes.ugcm_icon_main_menu_explain, null, "说明", ClaimConstants.claimIntroLink))
        menuAdapter.addData(ClaimPageMenuData(DrawableRes.ugcm_icon_main_menu_mine, null, "我的", ClaimConstants.creatorCenterLink))
        menuAdapter.addData(ClaimPageMenuData(DrawableRes.ugcm_icon_main_menu_search, null, "搜索", LinkData(5, null, "PICK_POI", null, null)))
        mBinding.rvMenu.adapter = menuAdapter
        mBinding.rvMenu.layoutManager = LinearLayoutManager(applicationContext)
        menuAdapter.setOnItemClickListener { _, _, position ->
            val item = menuAdapter.getItem(position)
            item.link?.let {
                // The search item uses PICK_POI as a marker URL. It is handled here by opening the
                // place search, scoped to the current city, with REQUEST_CODE_SEARCH_POI; any
                // other link is posted as a link event.
                if (it.url == "PICK_POI") {
                    startPoiSearch(this, city, REQUEST_CODE_SEARCH_POI)
                } else {
                    it.postLinkEvent()
                }
            }
        }
        mBinding.rvMenu.addItemDecoration(TopSpacing5Decoration())
    }

    /**
     * Checks permission before GPS, so at most one prompt is shown. With permission missing, the
     * prompt opens app settings; with permission granted but GPS off, it opens GPS settings. When
     * both are fine, the prompt is left as it is, and onLocationSuccess hides it.
     */
    internal fun checkLocationPermission() {
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showGpsOrPermissionException("定位权限未开启", "开启保证使用体验", "去开启", true)
            return
        }
        if (!CommonUtils.isGpsEnabled()) {
            showGpsOrPermissionException("GPS未开启", "开启保证使用体验", "去开启", false)
        }
    }

    /**
     * 定位成功
     */
    internal fun onLocationSuccess() {
        // Hides the permission or GPS prompt once a location fix arrives.
        try {
            mBinding.layoutGpsOrPermissionException.root.visibility = View.GONE
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onLocationSuccess error", e))
        }
    }

    /**
     * 渲染UgcArea(地区)
     */
    private fun renderDorleRioArea(data: List<DorleRioClaimAreaData>) {
        // Reconciles the map with the latest area list. Polygons whose code is not in the list are
        // removed together with their data, polygons already present are recoloured only when
        // their status changed, and new codes get a polygon built from their fence. For example,
        // with polygons A and B on the map and a list of B and C, A is removed, B is kept and C is
        // added.
        try {
            val time1 = System.currentTimeMillis()
            val areaCodeList = data.map { it.code ?: "" }
            //移除不需要保留的区域
            polygonMap.entries.toList().also { map ->
                map.forEach { polygon ->
                    if (!areaCodeList.contains(polygon.key)) {
                        polygon.value.remove()
                        polygonMap.remove(polygon.key)
                        areaDataMap.remove(polygon.key)
                    }
                }
            }
            //添加新的区域
            data.forEach {
                val areaCode = it.code ?: ""

                //相同polygon, 状态改变
                if (polygonMap.containsKey(areaCode)) {
                    val polygon = polygonMap[areaCode]
                    val areaDataRecord = areaDataMap[areaCode]
                    if (polygon != null && areaDataRecord?.status != null && it.status != areaDataRecord.status) {
                        LogUtils.debug("same polygon but change status")
                        areaDataMap[areaCode] = it
                        when (it.status) {
                            DorleRioClaimAreaData.ClaimStatus.NOT_CLAIM.value -> {
                                polygon.fillColor = Color.parseColor("#4D347FFF")
                                polygon.strokeColor = Color.parseColor("#347FFF")
                            }

                            DorleRioClaimAreaData.ClaimStatus.CLAIMED.value -> {
                                polygon.fillColor = Color.parseColor("#4DFFA142")
                                polygon.strokeColor = Color.parseColor("#FFFF9546")
                            }

                            DorleRioClaimAreaData.ClaimStatus.INVALID.value -> {
                                polygon.fillColor = Color.parseColor("#4DABB3C1")
                                polygon.strokeColor = Color.parseColor("#FFABB3C1")
                            }
                        }
                    }
                    // Existing polygons are never rebuilt, so a changed fence for a known code
                    // does not reach the map.
                    return@forEach
                }

                // An empty parse result adds no polygon and records no data for this code.
                val list = MapExt.parseFenceString(it.fence)
                if (list.isNotEmpty()) {
                    // A null status is drawn with the unclaimable style.
                    val polygonOptions = buildPolygonOptions(it.status ?: DorleRioClaimAreaData.ClaimStatus.INVALID.value)
                    polygonOptions.addAll(list)
                    areaDataMap[areaCode] = it
                    val polygon = tencentMap.addPolygon(polygonOptions)
                    polygonMap[areaCode] = polygon
                    //polygon已选中，保持选中样式
                    if (selectedAreaMap.containsKey(areaCode)) {
                        polygon.fillColor = Color.parseColor("#80347FFF")
                        polygon.strokeWidth = dpToPx(3).toFloat()
                    }
                }
            }
            LogUtils.debug("onRenderDorleRioArea in time=${System.currentTimeMillis() - time1}, size=${data.size}")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onRenderDorleRioArea error", e))
        }
    }

    /**
     * Shows the prompt layout with the given texts; the flag decides whether its button opens the
     * app's settings page or the GPS settings.
     */
    private fun showGpsOrPermissionException(title: String, desc: String, button: String, isPermissionType: Boolean) {
        try {
            mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
            mBinding.layoutGpsOrPermissionException.root.findViewById<TextView>(ViewIds.tv_hint_1).text = title
            mBinding.layoutGpsOrPermissionException.root.findViewById<TextView>(ViewIds.tv_hint_2).text = desc
            mBinding.layoutGpsOrPermissionException.root.findViewById<TextView>(ViewIds.bt_to_ask).text = button
            mBinding.layoutGpsOrPermissionException.root.findViewById<View>(ViewIds.bt_to_ask).setOnClickListener {
                if (isPermissionType) {
                    CommonUtils.goAppSet()
                } else {
                    CommonUtils.goToGpsSettings()
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShowGPSOrPermissionException error", e))
        }
    }

    /**
     * Acts only in normal or claim mode. Scans the polygons on a background dispatcher and hands
     * the first visible one containing the point to enterClaimMode on the main thread; hidden
     * polygons, such as those hidden by hideCantClaimArea, are never hit. A ConcurrentHashMap has
     * no fixed iteration order, so when polygons overlap, which one wins is not fixed.
     */
    private fun checkAreaPolygonHit(latLng: LatLng) {
        if (mode == ClaimMode.Normal.type || mode == ClaimMode.Claim.type) {
            lifecycleScope.launch(Dispatchers.Default) {
                try {
                    val time1 = System.currentTimeMillis()
                    // 只处理第一个命中的可见片区
                    for (entry in polygonMap.entries) {
                        if (entry.value.isVisible && entry.value.contains(latLng)) {
                            // Null when the polygon has no recorded data; enterClaimMode then
                            // skips its status checks.
                            val areaData = areaDataMap[entry.key]
                            withContext(Dispatchers.Main) {
                                enterClaimMode(areaData)
                            }
                            break
                        }
                    }
                    LogUtils.debug("checkAreaPolygonHit in time=${System.currentTimeMillis() - time1}")
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("checkAreaPolygonHit error", e))
                }
            }
        }
    }

    private fun onLatLngTapped(latLng: LatLng) {
        checkAreaPolygonHit(latLng)
    }

    /**
     * Starts every polygon at a two dp stroke and picks its fill and stroke colours by status; a
     * status outside the three known values keeps the library's default colours.
     */
    private fun buildPolygonOptions(status: Int): PolygonOptions {
        return PolygonOptions().strokeWidth(dpToPx(2).toFloat()).apply {
            when (status) {
                DorleRioClaimAreaData.ClaimStatus.NOT_CLAIM.value -> {
                    fillColor(Color.parseColor("#4D347FFF"))
                    strokeColor(Color.parseColor("#347FFF"))
                }

                DorleRioClaimAreaData.ClaimStatus.CLAIMED.value -> {
                    fillColor(Color.parseColor("#4DFFA142"))
                    strokeColor(Color.parseColor("#FFFF9546"))
                }

                DorleRioClaimAreaData.ClaimStatus.INVALID.value -> {
                    fillColor(Color.parseColor("#4DABB3C1"))
                    strokeColor(Color.parseColor("#FFABB3C1"))
                }
            }
        }
    }

    /**
     * Reads the mode and area id from the "key_input" JSON extra; an absent or empty extra keeps
     * normal mode. The id is also written back to the intent as "key_ref_id". Any parse failure,
     * including a missing or non-numeric "id" that makes toLong throw, resets the mode to normal.
     * In every case updateModeViews then applies the mode.
     */
    private fun checkMode() {
        try {
            //获取模式 如果intent得到的为空则直接按照普通模式处理
            val keyInput = intent?.getStringExtra("key_input")
            if (!keyInput.isNullOrEmpty()) {
                val jsonObject = JSONObject(keyInput)
                mode = jsonObject.optInt("mode", ClaimMode.Normal.type)
                areaId = jsonObject.optString("id")?.toLong()
                intent?.putExtra("key_ref_id", areaId?.toString())
                // Edit and claim mode need an id; without one, the page falls back to normal mode.
                if (mode != ClaimMode.Normal.type && areaId == null) {
                    mode = ClaimMode.Normal.type
                }
            }
        } catch (e: Throwable) {
            mode = ClaimMode.Normal.type
            ErrorReporter.report(Throwable("checkMode error", e))
        }
        updateModeViews(mode)
    }

    /**
     * Only edit mode changes the layout here: it hides the legend, the claim bars and the menu,
     * then loads the claimed area. Other modes keep the layout as inflated.
     */
    private fun updateModeViews(mode: Int) {
        when (mode) {
            ClaimMode.Edit.type -> {
                mBinding.flExplanation.visibility = View.GONE
                mBinding.clClaim.visibility = View.GONE
                mBinding.clClaimConfirm.visibility = View.GONE
                mBinding.rvMenu.visibility = View.GONE
                loadRoadArea()
            }

            else -> {}
        }
    }

    /**
     * Shows loading and asks the view model for the claimed area identified by areaId.
     */
    internal fun loadRoadArea() {
        showLoading(StringResources.lib_common_loading)
        viewModel.fetchClaimedMap(JSONObject().apply {
            put("roadAreaId", areaId)
        }.toString())
    }

    /**
     * Switches the page to the form: sets edit mode, clears the area overlays and shows the submit
     * button. If the form is hidden, it binds mapData with its id replaced by areaId and fades the
     * form in. The confirm bar and the menu fade out and are set to gone when their animations
     * end.
     */
    internal fun enterEditMode(mapData: ClaimedMapData) {
        //已处于编辑模式且已进入过时不再重复处理
        if (!(mode == ClaimMode.Edit.type && hasEnteredEdit)) {
            mode = ClaimMode.Edit.type
            // Asynchronous: the overlays disappear after this method returns, once the mutex is
            // free.
            clearArea()
            mBinding.btnSubmit.visibility = View.VISIBLE
            if (mBinding.viewClaimMain.visibility != View.VISIBLE) {
                mBinding.viewClaimMain.visibility = View.VISIBLE
                mapData.apply {
                    id = areaId
                }
                mBinding.viewClaimMain.bindData(mapData)
                isFormShown = true
                mBinding.viewClaimMain.animate().alpha(1f).setDuration(400).start()
            }
            if (mBinding.clClaimConfirm.visibility == View.VISIBLE) {
                mBinding.clClaimConfirm.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.clClaimConfirm.visibility = View.GONE
                    }
                }).start()
            }
            if (mBinding.rvMenu.visibility == View.VISIBLE) {
                mBinding.rvMenu.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.rvMenu.visibility = View.GONE
                    }
                }).start()
            }
            if (!hasEnteredEdit) hasEnteredEdit = true
        }
    }

    /**
     * Entry point for both area taps and the claim button, which passes null. A claimed or
     * unclaimable area only shows a toast. In claim mode the area is toggled. Otherwise the page
     * first switches to claim mode, hides areas recorded as not claimable, swaps the legend and
     * claim button for the confirm bar, and then toggles the area. A null area skips the status
     * checks and only refreshes the counter.
     */
    internal fun enterClaimMode(selectedArea: DorleRioClaimAreaData?) {
        try {
            selectedArea?.status?.let {
                if (it == DorleRioClaimAreaData.ClaimStatus.CLAIMED.value) {
                    ToastUtils.show("我已认领该片区\n点击右上角我的-已认领区域进入")
                    return
                }
            }

            selectedArea?.status?.let {
                if (it == DorleRioClaimAreaData.ClaimStatus.INVALID.value) {
                    ToastUtils.show("该区域无法认领！")
                    return
                }
            }

            if (mode == ClaimMode.Claim.type) {
                toggleAreaSelection(selectedArea)
                return
            }
            mode = ClaimMode.Claim.type
            hideCantClaimArea()
            mBinding.flExplanation.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.flExplanation.visibility = View.GONE
                }
            }).start()
            mBinding.clClaim.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.clClaim.visibility = View.GONE
                }
            }).start()
            mBinding.clClaimConfirm.visibility = View.VISIBLE
            mBinding.clClaimConfirm.animate().alpha(1f).setDuration(400).start()
            toggleAreaSelection(selectedArea)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("enterClaimMode error", e))
        }
    }

    /**
     * Selects or deselects one area, then refreshes the counter, tip and button colour; an area
     * without a polygon returns before the refresh. At most five areas can be selected: with five
     * chosen, tapping a new one shows a toast and changes nothing, while tapping a chosen one
     * still deselects it. Each selected area gets a marker at its coordinates, with 0.0 used for a
     * missing one.
     */
    private fun toggleAreaSelection(selectedArea: DorleRioClaimAreaData?) {
        selectedArea?.let { area ->
            val code = area.code ?: ""
            val polygon = polygonMap[code] ?: return
            if (selectedAreaMap.containsKey(code)) {
                // Deselecting restores the claimable colours and the two dp default stroke.
                polygon.fillColor = Color.parseColor("#4D347FFF")
                polygon.strokeWidth = dpToPx(2).toFloat()
                selectedAreaMap.remove(code)
                markerMap.remove(code)?.remove()
            } else {
                if (selectedAreaMap.size < 5) {
                    polygon.fillColor = Color.parseColor("#80347FFF")
                    polygon.strokeWidth = dpToPx(4).toFloat()
                    selectedAreaMap[code] = area
                    markerMap[code] = tencentMap.addMarker(ClaimMapOverlays.createClaimedAreaMarker(LatLng(area.lat ?: 0.0, area.lon ?: 0.0)))
                } else {
                    ToastUtils.show("抱歉，合并领取最多支持选中5个片区")
                    return
                }
            }
        }
        mBinding.tvClaimAreaCount.text = selectedAreaMap.size.toString()
        // With one or no area selected, the tip says more can be added; with two or more, it says
        // the areas are merged.
        mBinding.tvClaimConfirmTips.text = if (selectedAreaMap.size <= 1) " 可多选领取多个片区进行组合" else "已自动将领取的片区合并为商区"
        mBinding.btnClaimArea.background = DrawableCreator.Builder().setCornersRadius(dpToPx(20).toFloat())
            .apply {
                if (selectedAreaMap.size == 0) {
                    setSolidColor(Color.parseColor("#FFC3CCDB"))
                    mBinding.tvClaimAreaCount.setTextColor(Color.parseColor("#FF8893A7"))
                } else {
                    setSolidColor(Color.parseColor("#FF347FFF"))
                    mBinding.tvClaimAreaCount.setTextColor(Color.parseColor("#FF347FFF"))
                }
            }.build()
    }

    /**
     * Sends the codes of every selected area as "codeList" in the claim request; nothing is sent
     * when no area is selected.
     */
    private fun claimSelectedAreas() {
        if (selectedAreaMap.isEmpty()) {
            ToastUtils.show("请先选择片区！")
            return
        }
        showLoading("抢占中…")
        viewModel.fetchClaimArea(JSONObject().apply {
            put("codeList", JSONArray().apply {
                selectedAreaMap.values.forEach {
                    put(it.code)
                }
            })
        }.toString())
    }

    /**
     * Drops empty lists, so an empty response leaves the current polygons on the map. It also
     * drops lists outside normal and claim mode, so edit mode stays clear of area polygons.
     * Rendering runs on a background dispatcher under the mutex, so overlapping responses render
     * one after another.
     */
    internal fun tryRenderDorleRioArea(data: List<DorleRioClaimAreaData>) {
        if (data.isEmpty()) return
        if (mode != ClaimMode.Normal.type && mode != ClaimMode.Claim.type) return
        lifecycleScope.launch(Dispatchers.Default) {
            mutex.withLock {
                renderDorleRioArea(data)
            }
        }
    }

    /**
     * Removes every polygon and marker and clears their maps under the mutex; the selection map is
     * left as it is, and any error is swallowed.
     */
    private fun clearArea() {
        lifecycleScope.launch(Dispatchers.IO) {
            mutex.withLock {
                try {
                    polygonMap.forEach { it.value.remove() }
                    areaDataMap.clear()
                    polygonMap.clear()
                    markerMap.forEach { it.value.remove() }
                    markerMap.clear()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Hides every polygon whose recorded status is known and not claimable; polygons without a
     * recorded status stay visible. Hidden polygons stay in the maps and are skipped by
     * checkAreaPolygonHit.
     */
    private fun hideCantClaimArea() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                mutex.withLock {
                    polygonMap.entries.forEach { entry ->
                        val areaData = areaDataMap[entry.key]
                        val polygon = polygonMap[entry.key]
                        if (polygon != null && areaData?.status != null) {
                            if (areaData.status != DorleRioClaimAreaData.ClaimStatus.NOT_CLAIM.value) {
                                polygon.isVisible = false
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("hideCantClaimArea error"))
            }
        }
    }

    /**
     * Restores the map view state, sets the my-location style and turns off zoom controls, tilt,
     * buildings and traffic. This page receives map-loaded, camera, POI-click and map-click
     * events; a finished move sets mapMoved.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.mvMap.restoreInstanceState(savedInstanceState)
        myLocationStyle.apply {
            icon(BitmapDescriptorFactory.fromResource(DrawableRes.map_icon_my))
            strokeWidth(0)
            fillColor(Color.argb(0, 0, 0, 0))
            myLocationType(2)
        }
        tencentMap.setMyLocationStyle(myLocationStyle)
        uiSettings = tencentMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        tencentMap.setMyLocationStyle(myLocationStyle)
        tencentMap.isMyLocationEnabled = true
        tencentMap.setOnMapLoadedCallback(this)
        tencentMap.setOnCameraChangeListener(this)
        tencentMap.setBuildingEnable(false)
        tencentMap.setTrafficEnabled(false)
        tencentMap.setOnMapPoiClickListener(this::onMapPoiClicked)
        tencentMap.setOnMapClickListener(this::onMapClicked)
        mBinding.mvMap.setMoveEndListener {
            mapMoved = true
        }
    }

    /**
     * A tap on a map POI is treated like a tap on its position.
     */
    private fun onMapPoiClicked(poi: MapPoi) {
        val pos = poi.position
        checkAreaPolygonHit(pos)
    }

    private fun onMapClicked(latLng: LatLng) {
        onLatLngTapped(latLng)
    }

    /**
     * Routes the back button, claim button, claim-area button, submit button and explanation link
     * to their handlers.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            ViewIds.ll_back -> {
                onBackPressed()
            }

            ViewIds.cl_claim -> {
                enterClaimMode(null)
            }

            ViewIds.btn_claim_area -> {
                claimSelectedAreas()
            }

            ViewIds.btn_submit -> {
                submitClaim()
            }

            ViewIds.ll_claim_desc -> {
                ClaimConstants.claimIntroLink.postLinkEvent()
            }
        }
    }

    /**
     * Asks the view model to submit the edited area identified by areaId, showing loading
     * meanwhile.
     */
    private fun submitClaim() {
        showLoading(StringResources.lib_common_loading)
        viewModel.submit(JSONObject().apply {
            put("id", areaId)
        }.toString())
    }

    /**
     * Replaces any open confirm dialog. The dialog's callback supplies a name: a non-empty one is
     * sent with areaId to submitName and the dialog stays open. An empty one dismisses the dialog
     * and, if the callback's result carries a link, posts that link and closes the page.
     */
    internal fun showSubmitDialog(data: DorleRioClaimSubmitResultData) {
        submitDialog?.dismiss()
        submitResult = data
        submitDialog = ClaimConfirmDialog(this, data) { dialog, result, s ->
            if (!s.isNullOrEmpty()) {
                showLoading(StringResources.lib_common_loading)
                viewModel.submitName(JSONObject().apply {
                    put("id", areaId)
                    put("name", s)
                }.toString())
            } else {
                dialog.dismiss()
                result.link?.let { linkData ->
                    linkData.postLinkEvent()
                    finish()
                }
            }
        }
        submitDialog?.show()
    }

    /**
     * Applies the default zoom only if the edit form has not been shown.
     */
    override fun onMapLoaded() {
        if (!isFormShown) {
            tencentMap.moveCamera(CameraUpdateFactory.zoomTo(14.5f))
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    /**
     * In normal and claim mode, each finished camera move requests the areas around the new centre
     * and resolves the centre's city in the page scope; edit mode ignores camera moves.
     */
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        LogUtils.debug("onCameraChangeFinished level=${cameraPosition?.zoom}")
        cameraPosition?.let {
            if (mode == ClaimMode.Normal.type || mode == ClaimMode.Claim.type) {
                val jsonObject = JSONObject().apply {
                    put("lat", cameraPosition.target.latitude)
                    put("lng", cameraPosition.target.longitude)
                }
                viewModel.fetchAreaList(jsonObject.toString())
                lifecycleScope.launch {
                    city = MapRegeoUtil.resolveCity(cameraPosition.target.longitude, cameraPosition.target.latitude)
                }
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mBinding.mvMap.reset()
    }

    /**
     * The map view follows the activity lifecycle; while the permission or GPS prompt is showing,
     * the location style is applied again.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mvMap.onResume()
        try {
            if (mBinding.layoutGpsOrPermissionException.root.visibility == View.VISIBLE) {
                tencentMap.setMyLocationStyle(myLocationStyle)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onResume error", e))
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.mvMap.onPause()
    }

    /**
     * Drops the polygon references before the map view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        polygonMap.clear()
        mBinding.mvMap.onDestroy()
    }

    /**
     * On a picked search result, stores its city, marks the map as moved and animates the camera
     * to the place; the camera stop that follows then fetches the areas there. A cancelled search
     * or an unreadable result leaves the map unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SEARCH_POI -> {
                if (resultCode == RESULT_OK) {
                    try {
                        val info = data?.getParcelableExtra<MapPoiItem?>("key_select_location")
                        val city = data?.getStringExtra("city")

                        if (info != null) {
                            // Overwrites the city even when the result carries no city extra.
                            this.city = city
                            mapMoved = true
                            val latLng = LatLng(info.latitude, info.longitude)
                            tencentMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                        }
                    } catch (_: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * In edit mode the submit button is shown only for the gathering points view and the main form
     * view; for any other view it becomes invisible but keeps its space. Other modes leave the
     * button unchanged.
     */
    internal fun onClaimedViewResumed(view: DorleRioClaimBaseView) {
        try {
            if (mode == ClaimMode.Edit.type) {
                if (view !is DorleRioClaimGatheringPointsView && view !is DorleRioClaimMainView) {
                    mBinding.btnSubmit.visibility = View.INVISIBLE
                    return
                } else {
                    mBinding.btnSubmit.visibility = View.VISIBLE
                }
            }

        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onClaimedViewResumed error", e))
        }
    }

    /**
     * The first controller view may consume the back press. With unsaved form changes, a dialog
     * asks whether to submit: the left button exits and the right one triggers the submit button.
     * The updated flag is cleared when the dialog is shown, so the next back press goes to the
     * default handling. An exception also falls through to the default handling.
     */
    override fun onBackPressed() {
        try {
            if (instanceData.controllerViews.isNotEmpty() && instanceData.controllerViews.first().handleBackPress()) return
            if (instanceData.updated) {
                DialogHelper.createCommonDialog(this@DorleRioClaimActivity, "提示", "是否提交开店报告？", "退出", "确认", object : DialogHelper.ConfirmDialogListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                        finish()
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        mBinding.btnSubmit.performClick()
                        dialog.dismiss()
                    }
                }).show()
                instanceData.updated = false
                return
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onBackPressed error", e))
        }
        super.onBackPressed()
    }

    /**
     * The type values are the numbers accepted as "mode" in the launch JSON.
     */
    enum class ClaimMode(val type: Int) {
        Normal(0), Edit(1), Claim(2);
    }

    /**
     * These callback classes hold the page through a weak reference, so a callback that outlives
     * the page does nothing.
     */
    private class LocateOnStart(host: DorleRioClaimActivity) : () -> Unit {
        private val reference: WeakReference<DorleRioClaimActivity> = WeakReference(host)
        override fun invoke() {
            reference.get()?.let {
                it.checkLocationPermission()
            }
        }
    }

    /**
     * Forwards to onLocationSuccess while the page is still reachable.
     */
    private class LocateOnSuccess(host: DorleRioClaimActivity) : () -> Unit {
        private val reference: WeakReference<DorleRioClaimActivity> = WeakReference(host)
        override fun invoke() {
            reference.get()?.let {
                it.onLocationSuccess()
            }
        }
    }

    /**
     * Maps a missing city to the nationwide fallback label.
     */
    internal object LocateCityFilter : (String?) -> String {
        override fun invoke(city: String?): String {
            return city ?: "全国"
        }
    }

    /**
     * Only the first successful fix outside edit mode centres the camera on the controller's last
     * position and records it in latLng; later fixes and failed attempts leave the map alone.
     */
    private class LocatedListener(host: DorleRioClaimActivity) : (Boolean) -> Unit {
        private val reference: WeakReference<DorleRioClaimActivity> = WeakReference(host)
        override fun invoke(result: Boolean) {
            reference.get()?.let {
                if (result) {
                    if (it.latLng == null && it.mode != ClaimMode.Edit.type) {
                        it.tencentMap.moveCamera(CameraUpdateFactory.newLatLng(it.locateController.lastLatLng))
                        it.latLng = it.locateController.lastLatLng
                    }
                }
            }
        }
    }

    /**
     * Stores the reported city for the place search.
     */
    private class CityChangeListener(host: DorleRioClaimActivity) : (String) -> Unit {
        private val reference: WeakReference<DorleRioClaimActivity> = WeakReference(host)
        override fun invoke(city: String) {
            reference.get()?.let {
                it.city = city
            }
        }
    }

    /**
     * Wires callbacks into each attached form view. Only DorleRioClaimMainView gets the refresh
     * callbacks, while every view reports its resume back to this page.
     */
    private class InstanceAttachListener(host: DorleRioClaimActivity) : (DorleRioClaimBaseView) -> Unit {
        /**
         * Weak, so the form views do not keep the page alive.
         */
        private val reference: WeakReference<DorleRioClaimActivity> = WeakReference(host)
        override fun invoke(view: DorleRioClaimBaseView) {
            reference.get()?.let {
                (view as? DorleRioClaimMainView)?.let { viewInstance ->
                    it.runCatching {
                        viewInstance.apply {
                            onFormResumed = { _ ->
                                needsRefresh = false
                            }
                            // Marks a refresh as needed only while the map is shown.
                            onAddressFocused = {
                                if (mBinding.mvMap.visibility == View.VISIBLE) {
                                    if (!needsRefresh) {
                                        needsRefresh = true
                                    }
                                }
                            }
                        }
                    }
                }
                // Every view, main form or not, reports its resume to onClaimedViewResumed.
                view.apply {
                    onViewResumed = { _ ->
                        it.onClaimedViewResumed(view = view)
                    }
                }
            }
        }
    }
}
