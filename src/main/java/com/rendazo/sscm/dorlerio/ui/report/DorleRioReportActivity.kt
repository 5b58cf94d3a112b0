/*
 * Shows one report, chosen by an intent id, on a Tencent map under a draggable bottom sheet of tab
 * pages. init reads the id and wires views, tabs, map and sheet; initData gets the view model,
 * observes its report LiveData and requests the detail. showReportDetail fits the camera to the
 * fence, adds one tab page per non-null section and fills the legend. Selecting a tab runs its
 * show…Map method, which draws that tab's overlays once and later only toggles their visibility.
 * Taps on markers, lines and polygons replace the sheet with a card built on a reused binding.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.utils.MapOverlayUtils
import com.rendazo.sscm.dorlerio.data.MainShop
import com.rendazo.sscm.dorlerio.data.MediaData
import com.rendazo.sscm.dorlerio.data.PolygonObject
import com.rendazo.sscm.dorlerio.data.PolylineObject
import com.rendazo.sscm.dorlerio.data.Position
import com.rendazo.sscm.dorlerio.data.ReportAoiData
import com.rendazo.sscm.dorlerio.data.ShopData
import com.rendazo.sscm.dorlerio.data.DorleRioReportDetailData
import com.rendazo.sscm.dorlerio.ui.claim.ClaimMapOverlays
import com.rendazo.sscm.dorlerio.ui.report.adapter.AoiParamsAdapter
import com.rendazo.sscm.dorlerio.ui.report.adapter.CardMediaAdapter
import com.rendazo.sscm.dorlerio.ui.report.adapter.LegendAdapter
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import app.ui.decoration.ListSpacingDecoration
import app.ext.dpToPx
import imageloader.ImageLoader
import app.common.ui.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listener.ViewClickListener
import app.pager.FragmentListAdapter
import resource.ColorRes
import app.res2.DrawableRes
import app.res2.LayoutIds
import app.res2.MapExt
import analytics.EventTracker
import app.obmeno.binding.ReportActivityBinding
import app.obmeno.binding.ReportBottomContentBinding
import app.obmeno.binding.ReportCardAoiBinding
import app.obmeno.binding.ReportCardShopBinding

/**
 * The map load and camera callbacks are implemented with empty bodies. The MapView lifecycle is
 * forwarded from onPause, onResume and onDestroy, and its onCreate is called from initMap.
 */
class DorleRioReportActivity : BaseViewBindingActivity<ReportActivityBinding>(),
    TencentMap.OnMapLoadedCallback, TencentMap.OnCameraChangeListener {

    companion object {
        /**
         * Same value as the page argument passed, as a literal, to every EventTracker.trackClick
         * call in this class.
         */
        const val PAGE_ID = "10398"
        /**
         * Image loaded into the header of the legend panel by setupLegend.
         */
        const val LEGEND_URL =
            "https://assets.example/lego/prod/article/images/20220722/1658460251004.png"
    }

    /**
     * Read from the "key_ref_id" extra; if it is null or empty, init shows the failed page state
     * and skips all view, tab and map setup.
     */
    private var refId: String? = null
    /**
     * Public. The render methods, setupLegend and buildFenceCameraUpdate read it and do nothing
     * while it is null, so it must hold the report before showReportDetail runs.
     */
    var detailData: DorleRioReportDetailData? = null

    /**
     * Assigned in initData. loadReportData, the card builders and the colour helpers all call it,
     * so none of them may run before initData.
     */
    private lateinit var viewModel: DorleRioReportStateViewModel

    private lateinit var legendAdapter: LegendAdapter

    /**
     * Holds the tab layout and ViewPager2. setupTabs registers its listener in init;
     * setupTabContent fills the pages and adds the root to bottomDetail.
     */
    private val reportBinding: ReportBottomContentBinding by lazy {
        ReportBottomContentBinding.inflate(layoutInflater)
    }

    private lateinit var uiSettings: UiSettings

    private val vp2Adapter: FragmentListAdapter by lazy {
        FragmentListAdapter(this)
    }

    /**
     * First read in initMap, after the MapView's onCreate has been forwarded.
     */
    private val tencentMap: TencentMap by lazy {
        mBinding.mvMap.map
    }

    /**
     * Set only in setupBottomSheet, which runs from a post queued in setupLocationButton. The map
     * touch-down listener and updateCardMargins with a null view both read it, so they depend on
     * that post having run.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Overlay caches, each filled once and afterwards only shown or hidden. aoiMarkers and
     * aoiPolygons come from renderCustomerMarkers, customerMarkers from renderCustomerAoiMarkers,
     * mainShopMarkers from renderMainShopMarkers, and the bestPosition lists from
     * renderBestPositionMarkers. Entries are nullable, so every loop uses safe calls.
     */
    private val aoiMarkers = ArrayList<Marker?>()
    private val customerMarkers = ArrayList<Marker?>()
    private val aoiPolygons = ArrayList<PolygonObject<*>?>()
    private val mainShopMarkers = ArrayList<Marker?>()
    private val bestPositionMarkers = ArrayList<Marker?>()
    private val bestPositionPolylines = ArrayList<PolylineObject<*>?>()
    private val bestPositionPolygons = ArrayList<PolygonObject<*>?>()
    /**
     * Non-null after renderFence's first drawing; that stops later calls from drawing the fence
     * again.
     */
    private var fencePolygon: Polygon? = null

    /**
     * A single card view shared by the AOI, main-shop and position cards. Each builder overwrites
     * its adapters and texts, so only one of those cards can be on screen at a time.
     */
    private val aoiCardBinding: ReportCardAoiBinding by lazy {
        ReportCardAoiBinding.inflate(
            layoutInflater
        ).apply {
            // Placeholder title; every card builder overwrites it.
            tvTitle.text = "海岸城"
            rvMedia.adapter = CardMediaAdapter().apply {
                // Opens MediaPreviewActivity with the whole media list and the tapped index.
                setOnItemClickListener { adapter, view, position ->
                    val intent = Intent(this@DorleRioReportActivity, MediaPreviewActivity::class.java)
                    // The cast holds because every card builder fills this adapter with MediaData
                    // items.
                    @Suppress("UNCHECKED_CAST")
                    intent.putParcelableArrayListExtra(
                        "data",
                        ArrayList(adapter.data as MutableList<MediaData>)
                    )
                    intent.putExtra("position", position)
                    startActivity(intent)
                }
            }
            rvParams.adapter = AoiParamsAdapter()

            // Closing restores the default tag and description visibility, undoes the polygon
            // highlight, recomputes margins from the peek height and swaps the card container back
            // for the bottom sheet.
            ivClose.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    resetAoiCardTag()
                    resetSelectedPolygon()
                    showCard()
                    mBinding.cdlRoot.visibility = View.GONE
                    mBinding.clBottom.visibility = View.VISIBLE
                }
            })

            rvMedia.addItemDecoration(
                ListSpacingDecoration(right = 5.dpToPx())
            )
            rvMedia.layoutManager = LinearLayoutManager(
                this@DorleRioReportActivity, LinearLayoutManager.HORIZONTAL, false
            )
            rvParams.addItemDecoration(
                ListSpacingDecoration(right = 12.dpToPx(), bottom = 8.dpToPx())
            )
            // Parameters are laid out in a grid of 3 columns.
            rvParams.layoutManager = GridLayoutManager(this@DorleRioReportActivity, 3)
        }
    }

    /**
     * Used only by buildShopCard, which re-binds its close and detail listeners on every call.
     */
    private val shopCardBinding: ReportCardShopBinding by lazy {
        ReportCardShopBinding.inflate(layoutInflater)
    }

    /**
     * The current highlights. The next selection reads them to restore the old polygon's normal
     * fill and 1dp stroke and to clear the old polyline highlight.
     */
    private var selectedPolygon: PolygonObject<*>? = null
    private var selectedPolyline: PolylineObject<*>? = null

    /**
     * The tab texts are the keys of both maps below. onTabSelected looks tabs up by their text, so
     * a text not in this list gets no element id and no map change.
     */
    private val tabTitles = listOf("片区聚客点", "主力客群", "适合开店行业", "最佳开店位置")

    /**
     * Element id sent in the tab-click tracking event for each tab.
     */
    private val tabReportIdMap = mapOf(
        tabTitles[0] to "3980101",
        tabTitles[1] to "3980102",
        tabTitles[2] to "3980103",
        tabTitles[3] to "3980104"
    )

    /**
     * Map-drawing routine run when each tab is selected.
     */
    private val tabInvokeMap: Map<String, () -> Unit> = mapOf(
        tabTitles[0] to ::showGatherGuestMap,
        tabTitles[1] to ::showMainGuestMap,
        tabTitles[2] to ::showSuitableIndustryMap,
        tabTitles[3] to ::showBestPositionMap
    )
    /**
     * Held by asyncRender around each render block, so blocks from quick tab switches run one
     * after another and never interleave creating and hiding overlays.
     */
    private val mutex = Mutex()

    override fun getViewBinding(): (LayoutInflater) -> ReportActivityBinding {
        return ReportActivityBinding::inflate
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    /**
     * When refId is missing, the method returns right after showing the error state. The order
     * matters: setupLocationButton runs last and posts the bottom-sheet setup, which needs clMap
     * to be measured.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        refId = intent.getStringExtra("key_ref_id")
        if (refId.isNullOrEmpty()) {
            // -1 is not the no-network code -9999, so this shows the LOAD_FAILED state.
            setPageState(true, -1)
            return
        }

        initView()
        setupTabs()
        initMap(savedInstanceState)
        setupLocationButton()
    }

    override fun initData() {
        super.initData()

        // The observer also receives the activity, whose public showReportDetail, setLoading and
        // setPageState are the entry points for a result.
        val liveData = getActivityViewModel(DorleRioReportStateViewModel::class.java).also {
            viewModel = it
        }.reportLiveData
        liveData.observe(this, ReportResponseObserver(liveData, this))

        loadReportData()
    }

    /**
     * The legend button only opens the panel. hideLegendExtension closes it, called from the
     * panel's close icon and from three of the tab routines.
     */
    private fun initView() {
        mBinding.ivBack.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })

        mBinding.ivLegend.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                toggleLegendExtension()
            }
        })

        // The reload button sends the same request as initData.
        mBinding.layoutPageState.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadReportData()
            }
        })
    }

    /**
     * The location button animates the camera back to the fence bounds.
     */
    private fun setupLocationButton() {
        mBinding.llLocation.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                tencentMap.animateCamera(buildFenceCameraUpdate())
            }
        })
        // A clickable sheet consumes taps on its empty areas instead of passing them on to the
        // views below.
        mBinding.clBottom.isClickable = true
        // Posted so that clMap has a measured height when setupBottomSheet derives the expanded
        // sheet height from it.
        mBinding.clBottom.post { setupBottomSheet(this) }
    }

    /**
     * onCreate is forwarded before any other map call. Zoom controls and tilt gestures are turned
     * off.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.mvMap.onCreate(savedInstanceState)
        uiSettings = tencentMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        tencentMap.setOnMapLoadedCallback(this)
        tencentMap.setOnCameraChangeListener(this)
        tencentMap.setBuildingEnable(false)
        tencentMap.setTrafficEnabled(false)
        // Returning true marks the marker click as handled.
        tencentMap.setOnMarkerClickListener {
            onMarkerSelected(it)
            true
        }
        // Empty move-end listener.
        mBinding.mvMap.setMoveEndListener { }
        // Touching the map collapses the bottom sheet back to its peek height.
        mBinding.mvMap.setTouchDownListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Plain map taps and POI taps both go through handleMapTap with the tapped coordinate.
        tencentMap.setOnMapClickListener {
            handleMapTap(it)
        }
        tencentMap.setOnMapPoiClickListener {
            handleMapTap(it.position)
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.mvMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mvMap.onResume()
    }

    /**
     * Reading aoiCardBinding here inflates it if no card was ever shown, and then releases the
     * media adapter's video player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mvMap.onDestroy()
        (aoiCardBinding.rvMedia.adapter as? CardMediaAdapter)?.videoPlayer?.release()
    }

    /**
     * Required by OnMapLoadedCallback and OnCameraChangeListener; nothing is done on these events.
     */
    override fun onMapLoaded() {}

    override fun onCameraChange(position: CameraPosition?) {}

    override fun onCameraChangeFinished(position: CameraPosition?) {}

    /**
     * Only the null check uses rdd. The camera fit and the legend read detailData, so detailData
     * must already hold the report.
     */
    fun showReportDetail(rdd: DorleRioReportDetailData?) {
        if (rdd == null) {
            return
        }
        tencentMap.moveCamera(buildFenceCameraUpdate())
        setupTabContent(rdd)
        setupLegend()
    }

    /**
     * Legend rows come from detailData.location.cutlineList. The header uses the fixed LEGEND_URL
     * image with square corners.
     */
    private fun setupLegend() {
        legendAdapter = LegendAdapter()
        legendAdapter.setList(detailData?.location?.cutlineList)
        mBinding.legendExtension.rvLegend.adapter = legendAdapter
        mBinding.legendExtension.rvLegend.layoutManager = LinearLayoutManager(this)
        mBinding.legendExtension.rvLegend.addItemDecoration(TopItemSpacingDecoration())
        ImageLoader.loadImageWithRadius(
            mBinding.legendExtension.ivLegendExt,
            LEGEND_URL,
            defaultImage = false,
            radiusDp = 0
        )
        mBinding.legendExtension.tvLegendExt.text = "图例"
        mBinding.legendExtension.ivLegendExtClose.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                hideLegendExtension()
            }
        })
    }

    /**
     * Pages are added in a fixed order and only for non-null sections, with a parallel list of
     * titles. Example: if customer and industry are null, the tabs are tabTitles[1] and
     * tabTitles[3] at positions 0 and 1.
     */
    private fun setupTabContent(dorleRioReportDetailData: DorleRioReportDetailData) {
        val finalTab = ArrayList<Fragment>()
        val finalTabTitle = ArrayList<String>()
        if (dorleRioReportDetailData.customer != null) {
            finalTab.add(GatherGuestFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("params", dorleRioReportDetailData.customer)
                }
            })
            finalTabTitle.add(tabTitles[0])
        }

        if (dorleRioReportDetailData.crowd != null) {
            finalTab.add(MainGuestGroupFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("params", dorleRioReportDetailData.crowd)
                }
            })
            finalTabTitle.add(tabTitles[1])
        }

        if (dorleRioReportDetailData.industry != null) {
            finalTab.add(SuitableIndustryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("params", dorleRioReportDetailData.industry)
                }
            })
            finalTabTitle.add(tabTitles[2])
        }

        if (dorleRioReportDetailData.location != null) {
            finalTab.add(BestPositionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("params", dorleRioReportDetailData.location)
                }
            })
            finalTabTitle.add(tabTitles[3])
        }

        vp2Adapter.setData(finalTab)
        reportBinding.vpReport.adapter = vp2Adapter
        // A limit of 5 keeps all four possible pages alive off screen.
        reportBinding.vpReport.offscreenPageLimit = 5
        // The two true arguments enable auto refresh and smooth scrolling. The mediator labels
        // each position from finalTabTitle, and those labels are what onTabSelected uses as keys.
        TabLayoutMediator(
            reportBinding.tabLayout, reportBinding.vpReport,
            true, true
        ) { tab, position ->
            tab.text = finalTabTitle[position]
        }.attach()

        mBinding.bottomDetail.addView(reportBinding.root)
    }

    /**
     * The view changes happen at once; the map work waits its turn on the mutex.
     * renderCustomerMarkers shows aoiMarkers and AOI polygons, and everything from the other tabs
     * is hidden. AOI polygons, once drawn, stay visible in every tab.
     */
    fun showGatherGuestMap() {
        hideLegendExtension()
        mBinding.ivLegend.visibility = View.GONE
        mBinding.llMainShop.visibility = View.GONE
        asyncRender {
            renderFence()
            renderCustomerMarkers()
            customerMarkers.forEach {
                it?.isVisible = false
            }
            mainShopMarkers.forEach {
                it?.isVisible = false
            }
            hideMarkersAndPolygons()
        }
    }


    /**
     * Shows the customerMarkers set and hides aoiMarkers, main-shop markers and best-position
     * overlays. The AOI polygons stay drawn.
     */
    fun showMainGuestMap() {
        hideLegendExtension()
        mBinding.ivLegend.visibility = View.GONE
        mBinding.llMainShop.visibility = View.GONE
        asyncRender {
            renderFence()
            renderCustomerAoiMarkers()
            aoiMarkers.forEach {
                it?.isVisible = false
            }
            mainShopMarkers.forEach {
                it?.isVisible = false
            }
            hideMarkersAndPolygons()
        }
    }


    /**
     * The main-shop button is shown only on this tab.
     */
    fun showSuitableIndustryMap() {
        hideLegendExtension()
        mBinding.ivLegend.visibility = View.GONE
        mBinding.llMainShop.visibility = View.VISIBLE
        asyncRender {
            renderFence()
            renderMainShopMarkers()
            aoiMarkers.forEach {
                it?.isVisible = false
            }
            customerMarkers.forEach {
                it?.isVisible = false
            }
            hideMarkersAndPolygons()
        }
    }

    /**
     * Shows the legend button without closing the legend panel. It hides the marker sets of the
     * other three tabs but leaves AOI polygons visible.
     */
    fun showBestPositionMap() {
        mBinding.ivLegend.visibility = View.VISIBLE
        mBinding.llMainShop.visibility = View.GONE
        asyncRender {
            renderFence()
            renderBestPositionMarkers()
            aoiMarkers.forEach {
                it?.isVisible = false
            }
            customerMarkers.forEach {
                it?.isVisible = false
            }
            mainShopMarkers.forEach {
                it?.isVisible = false
            }
        }
    }

    /**
     * Hides every overlay made by renderBestPositionMarkers, including the shop markers added
     * there.
     */
    private fun hideMarkersAndPolygons() {
        bestPositionMarkers.forEach {
            it?.isVisible = false
        }
        bestPositionPolylines.forEach {
            it?.polyline?.isVisible = false
        }
        bestPositionPolygons.forEach {
            it?.polygon?.isVisible = false
        }
    }

    /**
     * Registered before the mediator fills the tabs, so the selection of the initial tab also
     * reaches this listener and draws its map.
     */
    private fun setupTabs() {
        reportBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text?.let {
                    // Page id, action id and the tab's element id, which is null for an unknown
                    // title.
                    EventTracker.trackClick("10398", null, "3980100", tabReportIdMap[it])
                    tabInvokeMap[it]?.invoke()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Clears any error state, shows loading, then asks the view model for the detail.
     */
    private fun loadReportData() {
        setPageState(show = false, error = -1)
        setLoading(true)
        viewModel.getReportDetail(refId)
    }

    /**
     * The peek height is 242dp, and the first showCard call uses it for the button margins. The
     * expanded height is clMap's height minus 140dp minus 94dp; for example, 2000px at density 3
     * gives 2000 − 420 − 282 = 1298px.
     */
    private fun setupBottomSheet(activity: DorleRioReportActivity) {
        activity.bottomSheetBehavior = BottomSheetBehavior.from(activity.mBinding.clBottom)
        activity.bottomSheetBehavior.peekHeight = 242.dpToPx()
        activity.showCard()
        // 设置bottomSheet展开后距离顶部的高度
        activity.mBinding.clBottom.layoutParams.height =
            activity.mBinding.clMap.height - 140.dpToPx() - 94.dpToPx()
        // The slide and state callbacks are empty.
        activity.bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }
        })
        activity.bottomSheetBehavior.state =
            BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * show=false clears the state layout. When shown, -9999 selects the no-network state and any
     * other code selects load-failed.
     */
    fun setPageState(show: Boolean, error: Int) {
        if (show) {
            if (error == -9999) {
                mBinding.layoutPageState.setState(PageStateLayout.Companion.State.NO_NET)
            } else {
                mBinding.layoutPageState.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            mBinding.layoutPageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * Null data shows a toast and leaves the bottom sheet in place.
     */
    private fun showAoiCard(aoiData: ReportAoiData?) {
        if (aoiData == null) {
            ToastUtils2.show("数据不存在！")
            return
        }
        mBinding.clBottom.visibility = View.GONE
        mBinding.cdlRoot.visibility = View.VISIBLE
        // removeAllViews also detaches the shared card root left from an earlier card, which must
        // have no parent before it is added again.
        mBinding.cdlRoot.removeAllViews()
        val cardView = buildAoiCard(aoiData)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        mBinding.cdlRoot.addView(cardView, ViewGroup.LayoutParams(-1, -2))
        // Passing the container makes the margins follow the card's measured height once the
        // posted update runs.
        showCard(mBinding.cdlRoot)
    }

    /**
     * Same swap as showAoiCard, but null returns silently.
     */
    private fun showPositionCard(position: Position?) {
        if (position == null) {
            return
        }
        mBinding.clBottom.visibility = View.GONE
        mBinding.cdlRoot.visibility = View.VISIBLE
        mBinding.cdlRoot.removeAllViews()
        val cardView = buildPositionCard(position)
        mBinding.cdlRoot.addView(cardView, ViewGroup.LayoutParams(-1, -2))
        showCard(mBinding.cdlRoot)
    }

    /**
     * Opens the panel only if it is not already visible. The list is measured at an exact 191.5dp
     * width with a zero spec for height, which is UNSPECIFIED mode. 55.5dp for the header is then
     * added, and the height animates from 1 to that total over 200ms. Example: a 300px list at
     * density 2 gives 300 + 111 = 411px.
     */
    private fun toggleLegendExtension() {
        val clLegendExtensionRoot = mBinding.legendExtension.clRoot
        if (clLegendExtensionRoot.visibility != View.VISIBLE) {
            val onWidthMeasure = View.MeasureSpec.makeMeasureSpec(191.5.dpToPx(), View.MeasureSpec.EXACTLY)
            mBinding.legendExtension.rvLegend.measure(onWidthMeasure, 0)
            mBinding.legendExtension.rvLegend.layoutParams.height = 0
            val measuredHeight = mBinding.legendExtension.rvLegend.measuredHeight + 55.5.dpToPx()
            val animator = ValueAnimator.ofInt(1, measuredHeight)
            animator.duration = 200
            animator.addUpdateListener {
                updateExtensionHeight(clLegendExtensionRoot, it)
            }
            clLegendExtensionRoot.visibility = View.VISIBLE
            animator.start()
        }
    }

    /**
     * Applies the current animated value as the panel's layout height.
     */
    private fun updateExtensionHeight(
        clLegendExtensionRoot: ConstraintLayout,
        animator: ValueAnimator?
    ) {
        val layoutParams = clLegendExtensionRoot.layoutParams
        layoutParams.height = animator?.animatedValue as Int
        clLegendExtensionRoot.layoutParams = layoutParams
        clLegendExtensionRoot.requestLayout()
    }

    /**
     * Runs only while the panel is visible. It animates from the current measured height down to 0
     * over 200ms, and LegendHideListener receives the root.
     */
    private fun hideLegendExtension() {
        val clLegendExtensionRoot = mBinding.legendExtension.clRoot
        if (clLegendExtensionRoot.visibility == View.VISIBLE) {
            val animator = ValueAnimator.ofInt(clLegendExtensionRoot.measuredHeight, 0)
            animator.duration = 200
            animator.addUpdateListener {
                updateLegendHeight(clLegendExtensionRoot, it)
            }
            animator.addListener(LegendHideListener(clLegendExtensionRoot))
            animator.start()
        }
    }

    /**
     * Same height update as updateExtensionHeight, used by the closing animation.
     */
    private fun updateLegendHeight(
        clLegendExtensionRoot: ConstraintLayout,
        animator: ValueAnimator?
    ) {
        val layoutParams = clLegendExtensionRoot.layoutParams
        layoutParams.height = animator?.animatedValue as Int
        clLegendExtensionRoot.layoutParams = layoutParams
        clLegendExtensionRoot.requestLayout()
    }

    /**
     * Hiding the loader clears the state layout, just like setPageState(false, …).
     */
    fun setLoading(show: Boolean) {
        if (show) {
            mBinding.layoutPageState.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            mBinding.layoutPageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * Tap priority: best-position lines, then area polygons, then AOI polygons. The first two
     * apply only while that tab's overlays are visible and return on the first hit. AOI polygons
     * have no early return, so overlapping ones are selected in list order and the last one ends
     * up highlighted with its card shown.
     */
    private fun handleMapTap(point: LatLng) {
        // The visibility of the first polyline stands for the whole list, because the render and
        // hide routines toggle them together.
        if (bestPositionPolylines.isNotEmpty() && bestPositionPolylines[0]?.polyline?.isVisible == true) {
            for (polylineObject in bestPositionPolylines) {
                // Points are joined as "lon,lat;lon,lat". Example: (22.5, 113.9) and (22.6, 114.0)
                // give "113.9,22.5;114.0,22.6". A null polyline, or one with no points, passes
                // null.
                if (MapOverlayUtils.isPointOnPath(
                        point,
                        polylineObject?.let {
                            val polyline = it.polyline
                            if (polyline != null && !polyline.points.isNullOrEmpty()) {
                                buildString {
                                    polyline.points.forEach {
                                        if (isEmpty()) {
                                            append("${it.longitude},${it.latitude}")
                                        } else {
                                            append(";${it.longitude},${it.latitude}")
                                        }
                                    }
                                }
                            } else null
                        }
                    )
                ) {
                    // Clears the previous highlights, then highlights this line, before its
                    // Position card is shown.
                    selectedPolyline?.let { MapExt.setPolylineHighlight(it, false) }
                    selectedPolygon?.polygon?.setFillColor(
                        viewModel.getAoiFillColor(
                            selectedPolygon?.data as ReportAoiData?
                        )
                    )

                    selectedPolygon?.polygon?.setStrokeWidth(1.dpToPx().toFloat())
                    selectedPolyline = polylineObject
                    selectedPolyline?.let {
                        MapExt.setPolylineHighlight(it, true)
                    }
                    showPositionCard(polylineObject?.data as Position?)
                    return
                }
            }
        }
        if (bestPositionPolygons.isNotEmpty() && bestPositionPolygons[0]?.polygon?.isVisible == true) {
            for (polygonObject in bestPositionPolygons) {
                if (polygonObject != null && polygonObject.contains(point)) {
                    // The polygon is wrapped with null data. selectPolygon, and any later restore,
                    // therefore take their colours from getAoiFillColor with null data, while the
                    // card still gets the Position from the original object.
                    selectPolygon(PolygonObject<Any?>(polygonObject.polygon, null))
                    showPositionCard(polygonObject.data as Position?)
                    return
                }
            }
        }
        aoiPolygons.forEach { polygonObject ->
            if (polygonObject?.contains(point) == true) {
                selectAoiPolygon(polygonObject)
            }
        }
    }

    /**
     * Highlights the polygon, then shows a card from its ReportAoiData.
     */
    private fun selectAoiPolygon(polygonObject: PolygonObject<*>) {
        selectPolygon(polygonObject)
        showAoiCard(polygonObject.data as ReportAoiData?)
    }

    /**
     * Order: clear the line highlight, restore the previous polygon to its normal fill and 1dp
     * stroke, then give the new one the highlighted fill and a 3dp stroke, and remember it.
     */
    private fun selectPolygon(polygonObject: PolygonObject<*>) {
        selectedPolyline?.let { MapExt.setPolylineHighlight(it, false) }
        selectedPolygon?.polygon?.setFillColor(
            viewModel.getAoiFillColor(
                selectedPolygon?.data as ReportAoiData?
            )
        )
        selectedPolygon?.polygon?.setStrokeWidth(1.dpToPx().toFloat())
        polygonObject.polygon?.setFillColor(
            viewModel.getAoiFillColor(
                polygonObject.data as ReportAoiData?,
                true
            )
        )
        polygonObject.polygon?.setStrokeWidth(3.dpToPx().toFloat())
        selectedPolygon = polygonObject
    }

    /**
     * Element 3980202 is sent when the tag's video string is non-empty, otherwise 3980201.
     * ShopData tags and untagged markers always count as having no video.
     */
    private fun trackMarkerClick(marker: Marker?) {
        marker ?: return
        var hasVideo = if (marker.tag is ReportAoiData) {
            !(marker.tag as ReportAoiData).video.isNullOrEmpty()
        } else {
            false
        }
        if (marker.tag is MainShop) {
            hasVideo = !(marker.tag as MainShop).video.isNullOrEmpty()
        }
        if (marker.tag is Position) {
            hasVideo = !(marker.tag as Position).video.isNullOrEmpty()
        }
        val elementId = if (hasVideo) "3980202" else "3980201"
        EventTracker.trackClick("10398", null, "3980200", elementId)
    }

    /**
     * Every click is tracked first. An AOI marker selects each AOI polygon under it; if none
     * contains it, the highlight is cleared and its card is shown. A Position marker first runs
     * handleMapTap at its own position, which may highlight a line or area, and then shows its own
     * card. Untagged markers, such as line end points, do nothing more.
     */
    private fun onMarkerSelected(marker: Marker) {
        trackMarkerClick(marker)
        if (marker.tag is ReportAoiData) {
            var noSelected = true
            aoiPolygons.forEach {
                if (it?.contains(marker.position) == true) {
                    selectAoiPolygon(it)
                    noSelected = false
                }
            }
            if (noSelected) {
                resetSelectedPolygon()
                showAoiCard(marker.tag as ReportAoiData)
            }
        } else if (marker.tag is MainShop) {
            showMainShopCard(marker.tag as MainShop)
        } else if (marker.tag is Position) {
            handleMapTap(marker.position)
            showPositionCard(marker.tag as Position)
        } else if (marker.tag is ShopData) {
            showShopCard(marker.tag as ShopData)
        }
    }

    /**
     * Same card swap as showAoiCard, for a main shop.
     */
    private fun showMainShopCard(mainShop: MainShop) {
        mBinding.clBottom.visibility = View.GONE
        mBinding.cdlRoot.visibility = View.VISIBLE
        mBinding.cdlRoot.removeAllViews()
        val cardView = buildMainShopCard(mainShop)
        mBinding.cdlRoot.addView(cardView, ViewGroup.LayoutParams(-1, -2))
        showCard(mBinding.cdlRoot)
    }

    /**
     * Same card swap, but using the separate shop card binding.
     */
    private fun showShopCard(shop: ShopData) {
        mBinding.clBottom.visibility = View.GONE
        mBinding.cdlRoot.visibility = View.VISIBLE
        mBinding.cdlRoot.removeAllViews()
        val cardView = buildShopCard(shop)
        mBinding.cdlRoot.addView(cardView, ViewGroup.LayoutParams(-1, -2))
        showCard(mBinding.cdlRoot)
    }

    /**
     * Videos are listed first, as type 1, then images, as type 0, each parsed from a JSON array
     * string. Example: video ["a","b"] and img ["c"] give a/1, b/1, c/0. The tag is hidden when
     * getAoiLabel returns null or empty.
     */
    private fun buildAoiCard(aoiData: ReportAoiData): View {
        val dataRv = aoiCardBinding.rvMedia.adapter as CardMediaAdapter

        val paramsRv = aoiCardBinding.rvParams.adapter as AoiParamsAdapter
        val data = arrayListOf<MediaData>()
        aoiData.video?.let {
            JsonHelper.parseArraySafely(it, Array<String>::class.java).toList().forEach { url ->
                data.add(MediaData(url, 1))
            }
        }
        aoiData.img?.let {
            JsonHelper.parseArraySafely(it, Array<String>::class.java).toList().forEach { url ->
                data.add(MediaData(url, 0))
            }
        }
        dataRv.setList(data)
        paramsRv.setList(viewModel.buildAoiParams(aoiData))

        aoiCardBinding.tvTitle.text = aoiData.name
        aoiCardBinding.tvTag.background = viewModel.createAoiBackground(aoiData)
        aoiCardBinding.tvTag.setTextColor(viewModel.getAoiStrokeColor(aoiData))
        aoiCardBinding.tvDes.visibility = View.GONE
        val label = viewModel.getAoiLabel(aoiData)
        if (label.isNullOrEmpty()) {
            aoiCardBinding.tvTag.visibility = View.GONE
        } else {
            aoiCardBinding.tvTag.visibility = View.VISIBLE
            aoiCardBinding.tvTag.text = label
        }
        return aoiCardBinding.root
    }

    /**
     * Same media order as buildAoiCard. The tag always shows the category name with a fixed text
     * colour and the default background.
     */
    private fun buildMainShopCard(mainShop: MainShop): View {
        val dataRv = aoiCardBinding.rvMedia.adapter as CardMediaAdapter

        val paramsRv = aoiCardBinding.rvParams.adapter as AoiParamsAdapter
        val data = arrayListOf<MediaData>()
        mainShop.video?.let {
            JsonHelper.parseArraySafely(it, Array<String>::class.java).toList().forEach { url ->
                data.add(MediaData(url, 1))
            }
        }
        mainShop.img?.let {
            JsonHelper.parseArraySafely(it, Array<String>::class.java).toList().forEach { url ->
                data.add(MediaData(url, 0))
            }
        }
        dataRv.setList(data)
        paramsRv.setList(viewModel.buildMainShopParams(mainShop))

        aoiCardBinding.tvTitle.text = mainShop.name
        aoiCardBinding.tvTag.visibility = View.VISIBLE
        aoiCardBinding.tvDes.visibility = View.GONE
        aoiCardBinding.tvTag.text = mainShop.categoryName
        aoiCardBinding.tvTag.setTextColor(Color.parseColor("#FFFF6433"))
        aoiCardBinding.tvTag.background = viewModel.createDefaultBackground()
        return aoiCardBinding.root
    }

    /**
     * Tags are cleared and inflated again on each call. The close action does not call
     * resetAoiCardTag, since this card uses its own binding.
     */
    private fun buildShopCard(shop: ShopData): View {
        shopCardBinding.ivClose.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                resetSelectedPolygon()
                showCard()
                mBinding.cdlRoot.visibility = View.GONE
                mBinding.clBottom.visibility = View.VISIBLE
            }
        })

        shopCardBinding.tvName.text = shop.shopName
        shopCardBinding.tvLeftSubtitle.text = shop.leftSubtitle
        shopCardBinding.tvRightSubtitle.text = shop.rightSubtitle
        shopCardBinding.tvRent.text = shop.monthRent
        if (!shop.platformSurveyTagUrl.isNullOrEmpty()) {
            shopCardBinding.ivTag.visibility = View.VISIBLE
            ImageLoader.loadImageWithOptions(
                this,
                shop.platformSurveyTagUrl,
                shopCardBinding.ivTag,
                centerCrop = true
            )
        } else {
            shopCardBinding.ivTag.visibility = View.GONE
        }

        if (shop.frontDoorUrl.isNullOrEmpty()) {
            ImageLoader.loadResourceId(
                this,
                DrawableRes.ps_image_placeholder,
                shopCardBinding.ivPic,
                centerCrop = true
            )
        } else {
            ImageLoader.loadImageWithDrawables(
                this,
                shop.frontDoorUrl,
                DrawableRes.ps_image_placeholder,
                shopCardBinding.ivPic, centerCrop = true
            )
        }

        shopCardBinding.qflTag.removeAllViews()
        shop.tagList?.forEach {
            val textView = LayoutInflater.from(this).inflate(
                LayoutIds.ugcm_item_shop_tag, null
            ) as TextView
            textView.text = it
            shopCardBinding.qflTag.addView(textView)
        }

        shopCardBinding.tvDetail.setOnClickListener(ShopLinkClickListener(shop))

        return shopCardBinding.root
    }

    /**
     * The tag is always hidden here, which is why resetAoiCardTag restores it when the AOI card is
     * closed. The description view is shown only when the description is non-null.
     */
    private fun buildPositionCard(position: Position): View {
        val dataRv = aoiCardBinding.rvMedia.adapter as CardMediaAdapter

        val paramsRv = aoiCardBinding.rvParams.adapter as AoiParamsAdapter
        val data = arrayListOf<MediaData>()
        position.video?.let {
            JsonHelper.parseArraySafely(it, Array<String>::class.java).toList().forEach { url ->
                data.add(MediaData(url, 1))
            }
        }
        position.img?.let {
            JsonHelper.parseArraySafely(it, Array<String>::class.java).toList().forEach { url ->
                data.add(MediaData(url, 0))
            }
        }
        dataRv.setList(data)
        paramsRv.setList(viewModel.buildPositionParams(position))

        aoiCardBinding.tvTitle.text = position.name
        aoiCardBinding.tvTag.visibility = View.GONE
        aoiCardBinding.tvDes.visibility =
            if (position.description == null) View.GONE else View.VISIBLE
        position.description?.let {
            aoiCardBinding.tvDes.text = it
        }
        return aoiCardBinding.root
    }

    /**
     * Restores the AOI card defaults that buildPositionCard changes.
     */
    private fun resetAoiCardTag() {
        aoiCardBinding.tvTag.visibility = View.VISIBLE
        aoiCardBinding.tvDes.visibility = View.GONE
    }

    /**
     * The first call draws both polygons and markers. Later calls show the existing markers and
     * return. If markers exist but no polygons were drawn, only polygons are created. Missing
     * coordinates become 0.0.
     */
    private fun renderCustomerMarkers() {
        detailData ?: return
        var isShowLocationView = false
        if (aoiMarkers.isNotEmpty()) {
            isShowLocationView = true
            aoiMarkers.forEach {
                it?.isVisible = true
            }
        }
        val isShowAoiView = aoiPolygons.isEmpty()
        if (isShowLocationView && !isShowAoiView) return
        detailData?.customer?.list ?: return
        detailData?.customer?.list?.forEach { aoiData ->
            if (isShowAoiView) {
                aoiPolygons.add(
                    PolygonObject(
                        MapOverlayUtils.createPolygon(
                            tencentMap,
                            aoiData.fence,
                            viewModel.getAoiFillColor(aoiData),
                            viewModel.getAoiSolidColor(aoiData)
                        ), aoiData
                    )
                )
            }
            if (!isShowLocationView) {
                aoiMarkers.add(
                    MapOverlayUtils.addViewMarker(
                        tencentMap, LatLng(
                            aoiData.latitude ?: 0.0, aoiData.longitude ?: 0.0
                        ),
                        viewModel.createAoiView(layoutInflater, aoiData)
                    )?.apply {
                        tag = aoiData
                    }
                )
            }
        }
    }

    /**
     * Existing polygons and lines are shown again. The marker list decides whether the overlays
     * were already built: if it is non-empty, the markers are shown and the method returns.
     */
    private suspend fun renderBestPositionMarkers() {
        detailData ?: return
        if (bestPositionPolygons.isNotEmpty()) {
            bestPositionPolygons.forEach {
                it?.polygon?.isVisible = true
            }
        }
        if (bestPositionPolylines.isNotEmpty()) {
            bestPositionPolylines.forEach {
                it?.polyline?.isVisible = true
            }
        }
        if (bestPositionMarkers.isNotEmpty()) {
            bestPositionMarkers.forEach {
                it?.isVisible = true
            }
            return
        }
        detailData?.location?.list?.forEach { position ->
            val flowlineList = position.fence?.split(";")
            if (position.type == Position.TYPE_LINE) {
                val latLngs = arrayListOf<LatLng>().apply {
                    flowlineList?.forEach {
                        val split = it.split(",")
                        if (split.size >= 2) {
                            add(LatLng(split[1].toDouble(), split[0].toDouble()))
                        }
                    }
                }
                // Lines with at least two points get end markers at the first and last point,
                // drawn at zIndex 3.
                if (latLngs.size >= 2) {
                    val start = latLngs.first()
                    val end = latLngs.last()
                    tencentMap.addMarker(
                        ClaimMapOverlays.createFlowlineEndMarker(
                            LatLng(start.latitude, start.longitude)
                        )
                    ).apply {
                        zIndex = 3f
                        bestPositionMarkers.add(this)
                    }
                    tencentMap.addMarker(
                        ClaimMapOverlays.createFlowlineEndMarker(
                            LatLng(end.latitude, end.longitude)
                        )
                    ).apply {
                        zIndex = 3f
                        bestPositionMarkers.add(this)
                    }
                }
                // The texture depends on whether the name equals this literal.
                val isMotion = position.name == "主动线"
                val polyline = tencentMap.addPolyline(
                    ClaimMapOverlays.createTexturedPolyline(latLngs, isMotion)
                )
                polyline.zIndex = 3
                bestPositionPolylines.add(
                    PolylineObject(polyline, position)
                )
            }
            // Area positions become polygons with a fixed fill colour.
            if (position.type == Position.TYPE_AREA) {
                bestPositionPolygons.add(
                    PolygonObject(
                        MapOverlayUtils.createPolygon(
                            tencentMap, position.fence, Color.parseColor("#C1FFDF2B"),
                            ext.colorRes(ColorRes.blank)
                        ), position
                    )
                )
            }
            // Every position gets a view marker, but only line and area markers are tagged, so
            // taps on markers of other types only reach the tracking call.
            MapOverlayUtils.addViewMarker(
                tencentMap, LatLng(
                    position.lat ?: 0.0,
                    position.lon ?: 0.0
                ),
                viewModel.getBestPositionMarkerView(layoutInflater, position)
            )?.apply {
                if (position.type == Position.TYPE_LINE || position.type == Position.TYPE_AREA) {
                    tag = position
                }
                bestPositionMarkers.add(this)
            }
        }
        // Shop markers reuse the best-position marker view through a Position of type 4 that
        // carries the front-door image, and are tagged with the ShopData.
        detailData?.shopList?.forEach { shop ->
            val pos = Position(img = shop.frontDoorUrl, type = 4)
            MapOverlayUtils.addViewMarker(
                tencentMap, LatLng(shop.latitude ?: 0.0, shop.longitude ?: 0.0),
                viewModel.getBestPositionMarkerView(layoutInflater, pos)
            )?.apply {
                tag = shop
                bestPositionMarkers.add(this)
            }
        }
    }

    /**
     * Posted so the card has been measured before its height is read.
     */
    private fun showCard(cardView: View? = null) {
        mBinding.ivBack.post {
            updateCardMargins(cardView)
        }
    }

    /**
     * Moves the location, legend and main-shop buttons to 10dp above the card, or above the peek
     * height when there is no card. Example: a 242dp peek at density 3 gives a margin of 30 + 726
     * = 756px.
     */
    private fun updateCardMargins(view: View?) {
        val h = view?.measuredHeight ?: bottomSheetBehavior.peekHeight
        (mBinding.llLocation.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            10.dpToPx() + h
        (mBinding.ivLegend.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            10.dpToPx() + h
        (mBinding.llMainShop.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            h + 10.dpToPx()
        mBinding.llLocation.requestLayout()
    }

    /**
     * Fits every fence point with three paddings of 10dp and a last one of 252dp, which is 10dp
     * more than the sheet's 242dp peek height.
     */
    private fun buildFenceCameraUpdate(): CameraUpdate {
        val parseFenceAreaString =
            MapExt.parseFenceAreaString(detailData?.fence)
        val builder = LatLngBounds.Builder()
        parseFenceAreaString.forEach {
            builder.include(it)
        }
        return CameraUpdateFactory.newLatLngBoundsRect(
            builder.build(),
            10.dpToPx(),
            10.dpToPx(),
            10.dpToPx(),
            252.dpToPx()
        )
    }

    /**
     * Restores the normal fill and stroke but keeps the reference, so the next selection restores
     * the same polygon again.
     */
    private fun resetSelectedPolygon() {
        selectedPolygon?.polygon?.setFillColor(
            viewModel.getAoiFillColor(
                selectedPolygon?.data as ReportAoiData?
            )
        )
        selectedPolygon?.polygon?.setStrokeWidth(1.dpToPx().toFloat())
    }

    /**
     * Runs on the main thread in the activity's lifecycleScope, which cancels it when the activity
     * is destroyed. The mutex keeps one block at a time.
     */
    private fun asyncRender(function: suspend () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            mutex.withLock {
                function.invoke()
            }
        }
    }

    private fun renderFence() {
        detailData ?: return
        if (fencePolygon == null) {
            // The fence string can hold several shapes separated by "|". Each one is drawn, and
            // fencePolygon keeps the last one created.
            detailData?.fence?.split("|")?.forEach { fence ->
                fencePolygon = MapOverlayUtils.createPolygon(
                    tencentMap,
                    fence, Color.parseColor("#33347FFF"), Color.parseColor(
                        "#FF347FFF"
                    )
                )
            }
        }
    }

    /**
     * Markers are created with the third createAoiView argument set to true. Once created, later
     * calls only make them visible.
     */
    private fun renderCustomerAoiMarkers() {
        detailData ?: return
        var isCreate = false
        if (customerMarkers.isNotEmpty()) {
            isCreate = true
            customerMarkers.forEach {
                it?.isVisible = true
            }
        }
        if (isCreate) return
        detailData?.customer?.list ?: return
        detailData?.customer?.list?.forEach { aoiData ->
            customerMarkers.add(
                MapOverlayUtils.addViewMarker(
                    tencentMap, LatLng(
                        aoiData.latitude ?: 0.0,
                        aoiData.longitude ?: 0.0
                    ),
                    viewModel.createAoiView(
                        layoutInflater, aoiData, true
                    )
                )?.apply {
                    tag = aoiData
                }
            )
        }
    }

    /**
     * Built once from industry.list. Later calls only show the existing markers, and only markers
     * that were created are kept.
     */
    private suspend fun renderMainShopMarkers() {
        detailData ?: return
        if (mainShopMarkers.isNotEmpty()) {
            mainShopMarkers.forEach {
                it?.isVisible = true
            }
            return
        }
        detailData?.industry ?: return
        detailData?.industry?.list ?: return
        detailData?.industry?.list?.forEach { shop ->
            MapOverlayUtils.addViewMarker(
                tencentMap, LatLng(shop.lat ?: 0.0, shop.lon ?: 0.0),
                viewModel.getMainShopMarkerView(layoutInflater, shop)
            )?.apply {
                tag = shop
                mainShopMarkers.add(this)
            }
        }
    }
}
