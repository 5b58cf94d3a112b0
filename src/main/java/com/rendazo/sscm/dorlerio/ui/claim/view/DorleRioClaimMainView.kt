/*
 * Drives the bottom panel of a claimed-map screen and handles the map's marker, info-window, map
 * and polyline taps. bindData and updateMapData store a ClaimedMapData, hand it to the host
 * activity's renderer and refill the tab grids. Menu taps add overlay views (pickers, input forms,
 * analysis panels) into flContainer, and their success callbacks ask the controller to reload the
 * map through requestMapData. Map taps look the touched element up in the stored mapData and open
 * an editor for it, mostly only while the resumed flag is set. The handlers share mapData, resumed
 * and selectedMarker; map listeners are installed only by bindData, and pauseView and resumeView
 * switch the resumed flag.
 */
package com.rendazo.sscm.dorlerio.ui.claim.view

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.DialogHelper
import app.res2.LayoutIds
import app.res2.ViewIds
import app.obmeno.binding.BottomMenuBinding
import app.ui.decoration.TabPagerAdapter
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.dorlerio.data.BDIndustryAnalysisData
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ClaimedMapCommonInputModuleData
import com.rendazo.sscm.dorlerio.data.ClaimedMapData
import com.rendazo.sscm.dorlerio.data.ClaimedMapGatheringPointAoiData
import com.rendazo.sscm.dorlerio.data.ClaimedMapMenuData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import com.rendazo.sscm.dorlerio.data.ShopAreaItemData
import com.rendazo.sscm.dorlerio.data.DorleRioClaimProgressData
import com.rendazo.sscm.dorlerio.ui.claim.ClaimConstants
import com.rendazo.sscm.dorlerio.ui.claim.DorleRioClaimActivity
import com.rendazo.sscm.dorlerio.ui.claim.DorleRioClaimedRenderer
import com.rendazo.sscm.dorlerio.ui.claim.adapter.DorleRioClaimBestShopAreaAdapter
import com.rendazo.sscm.dorlerio.ui.claim.adapter.DorleRioClaimEditBAOptionsAdapter
import com.rendazo.sscm.dorlerio.ui.claim.controller.DorleRioClaimMainViewController
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import listeners.ViewClickListener
import java.util.concurrent.atomic.AtomicBoolean
import app.font.FontManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import listeners.OnItemClickListener2

/**
 * Bottom panel of the claimed-map screen, with a "区域商业分析" tab and a "最佳开店位置" tab, registered as
 * the handler for the map's marker, info window, map and polyline events. bindData and
 * updateMapData cast the context to DorleRioClaimActivity. Any other host makes them throw, and the
 * catch only reports it.
 */
class DorleRioClaimMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DorleRioClaimBaseView(context, attrs, defStyleAttr),
    ViewClickListener,
    TencentMap.OnInfoWindowClickListener,
    TencentMap.InfoWindowAdapter,
    TencentMap.OnMarkerClickListener,
    TencentMap.OnMapClickListener,
    TencentMap.OnPolylineClickListener {

    /**
     * Inflated without a parent, so the root gets its layout params only when init adds it with
     * addView.
     */
    private val binding: BottomMenuBinding =
        BottomMenuBinding.bind(
            LayoutInflater.from(context).inflate(LayoutIds.ugcm_layout_claim_main, null)
        )

    // Recycler Views
    private val baOptionsRecycler: RecyclerView = RecyclerView(context).apply {
        // dpToPx turns these into pixels: 10dp on the left, top and right and 5dp at the bottom
        // around the three-column options grid.
        setPadding(10.dpToPx(), 10.dpToPx(), 10.dpToPx(), 5.dpToPx())
    }

    /**
     * Horizontal padding only; this grid gets no spacing decoration, unlike the options grid.
     */
    private val bestShopRecycler: RecyclerView = RecyclerView(context).apply {
        setPadding(10.dpToPx(), 0, 10.dpToPx(), 0)
    }

    /**
     * Index 0 is the analysis tab and index 1 the best-shop tab. createTabView reads titles by
     * these indexes, so both items must be added before it is called.
     */
    private val tabItems = mutableListOf<TabPagerAdapter.TabItem>()

    /**
     * Though lazy, it is first touched by initializeBusinessAnalysisTab during init, so it exists
     * from construction.
     */
    private val baOptionsAdapter: DorleRioClaimEditBAOptionsAdapter by lazy {
        DorleRioClaimEditBAOptionsAdapter()
    }

    private val bestShopAreaAdapter = DorleRioClaimBestShopAreaAdapter()

    /**
     * Built on first use (progress, map, delete or industry requests) and given this view.
     */
    private val mController: DorleRioClaimMainViewController by lazy {
        DorleRioClaimMainViewController(this)
    }

    /**
     * Volatile, so a value written by bindData or updateMapData on one thread is visible to
     * handlers on others. While it is null, pause and resume skip their map work and controller
     * requests receive a null id.
     */
    @Volatile
    private var mapData: ClaimedMapData? = null
    /**
     * True from resumeView until pauseView. The flow-line, AOI, main-shop and best-shop tap paths
     * check it, so those taps do nothing while paused; MarkerPoint taps and info-window taps do
     * not check it.
     */
    private val resumed: AtomicBoolean = AtomicBoolean(false)
    /**
     * The MarkerPoint whose info window onMarkerClick opened. Map taps and pause clear it, and
     * onInfoWindowClickLocation acts on it.
     */
    private var selectedMarker: Marker? = null
    /** Called with this form each time it resumes (set by the claim page). */
    var onFormResumed: ((DorleRioClaimMainView) -> Unit)? = null
    /** Set by the claim page for when the form's address field takes focus. */
    var onAddressFocused: (() -> Unit)? = null


    /**
     * Styles the progress label, zeroes the bar, builds the tabs, and only then attaches the
     * inflated root.
     */
    init {
        binding.tvProgress.typeface = FontManager.dinBoldTypeface
        binding.pbEdit.progress = 0
        initializeTabs()
        addView(binding.root)
    }

    // region Initialization and Setup
    private fun initializeTabs() {
        // Both grids get their adapters, layout managers and click routing before they are wrapped
        // in tab items.
        initializeBusinessAnalysisTab()
        initializeBestShopTab()

        // Setup tab items
        tabItems.add(TabPagerAdapter.TabItem("区域商业分析", baOptionsRecycler))
        tabItems.add(TabPagerAdapter.TabItem("最佳开店位置", bestShopRecycler))

        // setupWithViewPager rebuilds the tabs from the adapter pages, so custom tab views have to
        // be set after it.
        binding.viewPager.adapter = TabPagerAdapter(tabItems)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // getTabAt returns null for a missing index, and the safe call then skips that tab.
        binding.tabLayout.getTabAt(0)?.customView = createTabView(0)
        binding.tabLayout.getTabAt(1)?.customView = createTabView(1)
        // Every callback is empty, so changing tabs here does not restyle the tab labels.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun initializeBusinessAnalysisTab() {
        baOptionsRecycler.apply {
            adapter = baOptionsAdapter
            // Three columns with 5dp gaps between cells.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingItemDecoration(3, 5.dpToPx(), false))
        }
        // The tapped item's value chooses the action in handleMenuItem.
        baOptionsAdapter.setOnItemClickListener { _, _, position ->
            handleMenuItem(baOptionsAdapter.getItem(position))
        }
    }

    private fun initializeBestShopTab() {
        bestShopRecycler.apply {
            adapter = bestShopAreaAdapter
            // Four columns with no item decoration.
            layoutManager = GridLayoutManager(context, 4)
        }
        // The tapped item's value string chooses the picker in handleBestShopMenuItem.
        bestShopAreaAdapter.setOnItemClickListener { _, _, position ->
            handleBestShopMenuItem(bestShopAreaAdapter.getItem(position))
        }
    }

    /**
     * position indexes tabItems, so only 0 and 1 are valid here; tab 0 gets a bold title, tab 1
     * shows its image, and any other index would fail at tabItems[position].
     */
    private fun createTabView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(LayoutIds.ugcm_layout_claim_tab, null)
        view.findViewById<TextView>(ViewIds.tv_name).text = tabItems[position].title
        when (position) {
            0 -> {
                // 区域商业分析
                view.findViewById<TextView>(ViewIds.tv_name).typeface = Typeface.DEFAULT_BOLD
            }

            1 -> {
                // 最佳开店位置
                view.findViewById<View>(ViewIds.iv_image).visibility = View.VISIBLE
            }

        }
        return view
    }

    // endregion

    // region View Lifecycle
    override fun handleBackPress(): Boolean = false

    /**
     * Clears resumed first, so map taps arriving during the pause are ignored even when no data
     * has been bound yet.
     */
    override fun pauseView() {
        try {
            super.pauseView()
            resumed.set(false)
            if (mapData == null) return
            // Hides the open info window and drops the reference, so a later
            // onInfoWindowClickLocation has no marker to act on.
            selectedMarker?.hideInfoWindow()
            selectedMarker = null
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("pause error", e))
        }
    }

    /**
     * Sets resumed and calls onFormResumed even before data exists. With data present it reframes
     * the camera and refreshes progress.
     */
    override fun resumeView() {
        try {
            super.resumeView()
            resumed.set(true)
            onFormResumed?.invoke(this)
            if (mapData == null) return

            mapView?.apply {
                // The bounds come from a tag stored on the map view. If the tag is missing, this
                // return leaves resumeView entirely, because apply is inline, so getProgress is
                // skipped too. If mapView is null, the block is skipped and getProgress still
                // runs.
                val bounds = getTag(ViewIds.ugcm_tag_map_latlngbounds) as? LatLngBounds ?: return
                // Padding of 10dp on the left, top and right and 190dp at the bottom keeps the
                // bounds clear of the bottom panel; moveCameraToBounds uses 410dp instead.
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        bounds, 10.dpToPx(), 10.dpToPx(), 10.dpToPx(), 190.dpToPx()
                    )
                )
            }

            // Progress is requested again on every resume that has data and reaches this line.
            mController.getProgress(mapData?.id)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("resume error", e))
        }
    }

    // endregion

    // region Map Operations

    private fun setupMapListeners() {
        // Registers this view for all five map callbacks. Each bindData repeats this and replaces
        // the previous registration with the same object.
        try {
            mapView?.apply {
                map.setOnInfoWindowClickListener(this@DorleRioClaimMainView)
                map.setInfoWindowAdapter(this@DorleRioClaimMainView)
                map.setOnMarkerClickListener(this@DorleRioClaimMainView)
                map.setOnMapClickListener(this@DorleRioClaimMainView)
                map.setOnPolylineClickListener(this@DorleRioClaimMainView)
                // The map centre is moved to half the screen width and to half of the height left
                // above the bottom 180dp. For example, a 2000px-tall screen at 3x density loses
                // 540px, giving y = 730.
                map.setPointToCenter(ScreenUtils.getScreenWidth() / 2, (ScreenUtils.getScreenHeight() - 180.dpToPx()) / 2)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onAttachedToWindow error", e))
        }
    }

    /**
     * Same stored bounds as resumeView but with 410dp bottom padding. Called whenever a drawn
     * shape is confirmed or an element editor opens; it does nothing when the tag or mapView is
     * absent.
     */
    private fun moveCameraToBounds() {
        try {
            mapView?.apply {
                (getTag(ViewIds.ugcm_tag_map_latlngbounds) as? LatLngBounds)?.let { bounds ->
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngBoundsRect(
                            bounds, 10.dpToPx(), 10.dpToPx(), 10.dpToPx(), 410.dpToPx()
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("moveCameraWhenEditMainShop error", e))
        }
    }

    /**
     * Only a MarkerPoint tag that carries ShopAreaItemData leads to the delete prompt. Any other
     * marker returns quietly, and exceptions are dropped without a report.
     */
    private fun onMarkerInfoClick(marker: Marker) {
        try {
            LogUtils.debug("onInfoWindowClick")
            val tag =
                marker.tag as? DorleRioClaimedRenderer.Companion.MarkerTag
            if (tag == null || tag.type != DorleRioClaimedRenderer.Companion.MarkerType.MarkerPoint) return
            val data = tag.data as? ShopAreaItemData ?: return
            confirmDeleteMarker(data)
        } catch (e: Throwable) {

        }
    }

    /**
     * Cancel only dismisses the dialog. Confirm sends a delete for the current map id with the
     * item's modelType and id, then dismisses; the result is handled outside this view.
     */
    private fun confirmDeleteMarker(item: ShopAreaItemData) {
        DialogHelper.createCommonDialog(
            context,
            "提示",
            "是否确认删除该标记？",
            "取消",
            "确认",
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClicked(dialog: Dialog) {
                    mController.requestDeleteObject(mapData?.id, item.modelType, item.id)
                    dialog.dismiss()
                }

            }).show()
    }
    // endregion

    // region Data Processing
    fun bindData(mapData: ClaimedMapData) {
        try {
            // Stored before rendering, so handlers that fire while the renderer draws already see
            // the new data.
            this.mapData = mapData
            (context as DorleRioClaimActivity).instanceData.renderer.renderMap(mapData)
            // Tab titles are replaced by the first two menu keys only when there are at least two
            // entries. For example, a list of two entries puts entry 0's key on tab 0 and entry
            // 1's key on tab 1, while 0 or 1 entries keep the default titles.
            val size = mapData.imgDataMap?.size ?: 0
            if (size > 1) {
                binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(ViewIds.tv_name)?.text =
                    mapData.imgDataMap?.get(0)?.key
                binding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(ViewIds.tv_name)?.text =
                    mapData.imgDataMap?.get(1)?.key
            }
            // Must run before the progress request so the options adapter holds the items that
            // updateProgress updates.
            bindMenuOptions(mapData)
            // addData appends to the existing items, unlike bindMenuOptions, which clears first;
            // updateMapData leaves this adapter untouched.
            mapData.bestShopResp?.imgDataMap?.let(bestShopAreaAdapter::addData)

            // Progress is fetched and listeners are installed only after the data is stored and
            // rendered.
            mController.getProgress(this.mapData?.id)
            this.setupMapListeners()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("bindData error"))
        }
    }

    /**
     * Each menu entry whose value matches a response key is attached as that response's menu;
     * showCustomerPortraitInput later passes crowdResp.menu to its form. The industry key attaches
     * nothing. When businessResp or its list is null, nothing runs and the previous options stay
     * on screen.
     */
    private fun bindMenuOptions(mapData: ClaimedMapData) {
        mapData.businessResp?.imgDataMap?.let { imgDataMap ->
            imgDataMap.forEach { data ->
                when (data.value) {
                    ClaimConstants.customerRespKey -> {
                        mapData.businessResp?.customerResp?.menu = data
                    }

                    ClaimConstants.crowdRespKey -> {
                        mapData.businessResp?.crowdResp?.menu = data
                    }

                    ClaimConstants.industryRespKey -> {
                    }
                }
            }
            // The adapter's own list is cleared and refilled, followed by a full refresh, so the
            // grid shows exactly the new entries.
            baOptionsAdapter.data.run {
                clear()
                addAll(imgDataMap)
                baOptionsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The add-markers panel gets the current map id and the draw-mark-point response. On success
     * it reloads the map through the controller.
     */
    private fun showAddMarkersView(item: ClaimedMapMenuData) {
        val view = DorleRioClaimAddMarkersView(context).apply {
            addMarkersSuccessListener = {
                mController.requestMapData(mapData?.id)
            }
        }
        binding.flContainer.addView(view)
        view.show(
            mapData?.id,
            mapData?.bestShopResp?.drawMarkPointResp,
            null
        )
    }

    /**
     * After the user draws a polyline, the camera is reframed, the points are serialised into a
     * fence, and a form for the people-flow model opens. Closing the form removes the temporary
     * line; a successful submit removes it and reloads the map.
     */
    private fun showFlowLinePicker(item: ClaimedMapMenuData) {
        val view =
            DorleRioClaimPickPointView(context, DorleRioClaimPickPointView.Companion.Type.Polyline)
        view.selectPolylineListener = { polyline ->
            moveCameraToBounds()
            // "lng,lat" pairs joined by ';'
            var fence: String? = null
            if (!polyline.points.isNullOrEmpty()) {
                // Builds the fence as "lng,lat" pairs. For example, points (lng 116.1, lat 39.9)
                // and (116.2, 40.0) give "116.1,39.9;116.2,40.0".
                val builder = StringBuilder()
                for (point in polyline.points) {
                    // The first point is written without a leading ';'. A null or empty point list
                    // leaves fence null.
                    if (builder.isEmpty()) {
                        builder.append(point.longitude, ",", point.latitude)
                        continue
                    }
                    builder.append(";", point.longitude, ",", point.latitude)
                }
                fence = builder.toString()
            }
            showCommonInputView(
                mapData?.bestShopResp?.drawPeopleFlowResp?.modelType,
                null,
                mapData?.bestShopResp?.drawPeopleFlowResp?.fields,
                listOf(CMKeyValueData("fence", fence)),
                hideListener = { polyline.remove() },
                submitSuccessListener = {
                    polyline.remove()
                    mController.requestMapData(mapData?.id)
                }
            )
        }
        // -1 is MATCH_PARENT, so the picker covers the whole container.
        binding.flContainer.addView(view, ViewGroup.LayoutParams(-1, -1))
        view.showPageDeferred(null, item.title)
    }

    /**
     * Same flow for a single point: the fence is "lng,lat" (for example "116.1,39.9"), or null
     * when the marker has no position. Closing the form or a successful submit removes the
     * temporary marker.
     */
    private fun showMainShopPicker(item: ClaimedMapMenuData) {
        val view = DorleRioClaimPickPointView(context, DorleRioClaimPickPointView.Companion.Type.Point)
        view.selectPointListener = { marker ->
            moveCameraToBounds()
            showCommonInputView(
                mapData?.bestShopResp?.markShopResp?.modelType,
                null,
                mapData?.bestShopResp?.markShopResp?.fields,
                listOf(
                    CMKeyValueData(
                        "fence",
                        marker.position?.let { "${it.longitude},${it.latitude}" })
                ),
                hideListener = { marker.remove() },
                submitSuccessListener = {
                    marker.remove()
                    mController.requestMapData(mapData?.id)
                }
            )
        }
        binding.flContainer.addView(view, ViewGroup.LayoutParams(-1, -1))
        view.showPageDeferred(null, item.title)
    }

    /**
     * Same flow as the flow-line picker for a polygon, with the draw-area model. The serialised
     * points are only those the polygon reports, and no closing point is added here.
     */
    private fun showBestShopAreaPicker(item: ClaimedMapMenuData) {
        val view =
            DorleRioClaimPickPointView(context, DorleRioClaimPickPointView.Companion.Type.Polygon)
        view.selectPolygonListener = { polygon ->
            moveCameraToBounds()
            // "lng,lat" pairs joined by ';'
            var fence: String? = null
            if (!polygon.points.isNullOrEmpty()) {
                val builder = StringBuilder()
                for (point in polygon.points) {
                    if (builder.isEmpty()) {
                        builder.append(point.longitude, ",", point.latitude)
                        continue
                    }
                    builder.append(";", point.longitude, ",", point.latitude)
                }
                fence = builder.toString()
            }
            showCommonInputView(
                mapData?.bestShopResp?.drawAreaResp?.modelType,
                null,
                mapData?.bestShopResp?.drawAreaResp?.fields,
                listOf(CMKeyValueData("fence", fence)),
                hideListener = { polygon.remove() },
                submitSuccessListener = {
                    polygon.remove()
                    mController.requestMapData(mapData?.id)
                }
            )
        }
        binding.flContainer.addView(view, ViewGroup.LayoutParams(-1, -1))
        view.showPageDeferred(null, item.title)
    }

    /**
     * Opens the form for an existing element by id, after reframing the camera. Deleting and
     * submitting both reload the map. No hide callback is passed, because the element is not
     * temporary.
     */
    private fun showMapElementEditor(
        modelType: Int?,
        modelId: Long?,
        fields: List<ModuleInputItemData>?,
        fieldMap: List<ClaimedMapGatheringPointAoiData>? = null,
        canDelete: Boolean = true
    ) {
        moveCameraToBounds()
        showCommonInputView(modelType,
            modelId,
            fields,
            null,
            hideListener = null,
            deleteListener = {
                mController.requestMapData(mapData?.id)
            },
            submitSuccessListener = {
                mController.requestMapData(mapData?.id)
            },
            fieldMap,
            canDelete
        )
    }

    /**
     * The customer-portrait form is filled from crowdResp and is never deletable. On submit, the
     * returned modelId is stored as the feature id (skipped when feature is null) before the map
     * is reloaded.
     */
    private fun showCustomerPortraitInput() {
        val view = DorleRioClaimCommonInputView(context).apply {
            submitSuccessListener = {
                mapData?.businessResp?.crowdResp?.feature?.id = it.modelId
                mController.requestMapData(mapData?.id)
            }
        }
        // Added with the container's default layout params, unlike the pickers, which pass
        // MATCH_PARENT explicitly.
        binding.flContainer.addView(view)
        mapData?.businessResp?.crowdResp?.let { data ->
            data.mapId = mapData?.id
            view.bindDataLater(
                null,
                ClaimedMapCommonInputModuleData(
                    data.mapId,
                    data.modelType,
                    data.feature?.id,
                    data.feature?.fields?.toMutableList(),
                    data.menu,
                    canDelete = false
                )
            )
        }
        // The camera is reframed after the form is queued, whether or not crowdResp existed.
        moveCameraToBounds()
    }

    /**
     * Every form opened here passes through this method. The nullable callbacks are wrapped in
     * non-null lambdas, so the form can call them without checks, and missing ones do nothing.
     * transparent carries extra key-value pairs, such as the fence, alongside the fields. Failures
     * are reported, not thrown.
     */
    private fun showCommonInputView(
        modelType: Int?,
        modelId: Long?,
        fields: List<ModuleInputItemData>?,
        transparent: List<CMKeyValueData>? = null,
        hideListener: (() -> Unit)? = null,
        deleteListener: ((data: ClaimedMapCommonInputModuleData) -> Unit)? = null,
        submitSuccessListener: ((data: ClaimedMapCommonInputModuleData) -> Unit)? = null,
        fieldMap: List<ClaimedMapGatheringPointAoiData>? = null,
        canDelete: Boolean = true
    ) {
        try {
            val view = DorleRioClaimCommonInputView(context).apply {
                this.deleteSuccessListener = { deleteListener?.invoke(it) }
                this.submitSuccessListener = { submitSuccessListener?.invoke(it) }
                this.hideListener = { hideListener?.invoke() }
            }
            binding.flContainer.addView(view, ViewGroup.LayoutParams(-1, -1))
            // Positional order matters: map id, model type, element id, fields, a menu titled
            // "编辑信息", fieldMap, transparent pairs and canDelete.
            view.bindDataLater(
                null,
                ClaimedMapCommonInputModuleData(
                    mapData?.id,
                    modelType,
                    modelId,
                    fields,
                    ClaimedMapMenuData(null, null, "编辑信息", null),
                    fieldMap,
                    transparent,
                    canDelete
                )
            )
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShowInputView error", e))
        }
    }

    /**
     * The camera animation is requested twice here: once inside showMapElementEditor and again
     * below.
     */
    private fun onFlowLineSelected(shopAreaItemData: ShopAreaItemData) {
        showMapElementEditor(
            mapData?.bestShopResp?.drawPeopleFlowResp?.modelType,
            shopAreaItemData.id,
            shopAreaItemData.fields,
            null,
            true
        )
        moveCameraToBounds()
    }

    /**
     * The AOI can be deleted only when its editStatus equals the Edited status value. The customer
     * response's fieldMap goes to the form along with the AOI's own fields.
     */
    private fun onAoiSelected(aoiData: ClaimedMapGatheringPointAoiData) {
        showMapElementEditor(
            mapData?.businessResp?.customerResp?.modelType,
            aoiData.id,
            aoiData.fields,
            mapData?.businessResp?.customerResp?.fieldMap,
            aoiData.editStatus == ClaimedMapGatheringPointAoiData.Status.Edited.value
        )
    }

    private fun onBestShopAreaSelected(data: ShopAreaItemData) {
        showMapElementEditor(
            mapData?.bestShopResp?.drawAreaResp?.modelType,
            data.id,
            data.fields,
            null,
            true
        )
    }

    private fun onMainShopSelected(data: ShopAreaItemData) {
        showMapElementEditor(
            mapData?.bestShopResp?.markShopResp?.modelType,
            data.id,
            data.fields,
            null,
            true
        )
    }

    // endregion

    // region Public Methods
    fun updateProgress(data: DorleRioClaimProgressData) {
        // A null progress shows as 0 and "0%"; a progress of 45 sets the bar to 45 and the label
        // to "45%". The options adapter receives the same data.
        binding.pbEdit.progress = data.progress ?: 0
        binding.tvProgress.text = "${data.progress ?: 0}%"
        baOptionsAdapter.updateProgress(data)
    }

    /**
     * Called with loaded industry data. Any update made inside the panel reloads the map through
     * the controller.
     */
    fun showBDIndustryAnalysis(data: BDIndustryAnalysisData) {
        try {
            val view = DorleRioClaimBDIndustryAnalysisView(context).apply {
                dataUpdateListener = { mController.requestMapData(mapData?.id) }
            }
            binding.flContainer.addView(view)
            view.bindDataAsync(data)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onLoadBDIndustryAnalysisDataSuccess error", e))
        }
    }

    /**
     * The panel returns the new map data itself, and that data goes straight to updateMapData with
     * no controller request. The panel receives customerResp, but only when crowdResp is non-null;
     * otherwise it is added empty.
     */
    private fun showGatheringPointsView() {
        val view = DorleRioClaimGatheringPointsView(context).apply {
            mapDataUpdateListener = { updateMapData(it) }
        }
        binding.flContainer.addView(view)
        mapData?.businessResp?.crowdResp?.let { data ->
            data.mapId = mapData?.id
            view.setGatheringPointData(mapData?.id, mapData?.businessResp?.customerResp)
        }
    }

    /**
     * Reloads using the stored id, which is null before any data is bound.
     */
    fun refreshMapData() {
        mController.requestMapData(mapData?.id)
    }

    /**
     * Unlike bindData, this sets the activity's updated flag and leaves alone the tab titles, the
     * best-shop items, the progress and the map listeners.
     */
    fun updateMapData(mapData: ClaimedMapData) {
        try {
            this.mapData = mapData
            val instanceData =
                (context as DorleRioClaimActivity).instanceData
            instanceData.renderer.renderMap(mapData)
            instanceData.updated = true

            this.bindMenuOptions(mapData)
        } catch (e: Throwable) {
            ErrorReporter.report((Throwable("onUpdateMapData error", e)))
        }
    }
    // endregion

    // region Event Handlers
    private fun handleMenuItem(item: ClaimedMapMenuData) {
        // Values that match no key are ignored.
        when (item.value) {
            ClaimConstants.customerRespKey -> showGatheringPointsView()
            ClaimConstants.industryRespKey -> mController.requestBDIndustryAnalysisData(mapData?.id, item)
            ClaimConstants.crowdRespKey -> showCustomerPortraitInput()
        }
    }

    /**
     * Matched against literal strings; unknown values are ignored. Each picker uses the item's
     * title for its page.
     */
    private fun handleBestShopMenuItem(item: ClaimedMapMenuData) {
        when (item.value) {
            "drawMarkPointResp" -> {
                showAddMarkersView(item)
            }

            "drawPeopleFlowResp" -> {
                showFlowLinePicker(item)
            }

            "markShopResp" -> {
                showMainShopPicker(item)
            }

            "drawAreaResp" -> {
                showBestShopAreaPicker(item)
            }
        }
    }

    override fun onViewClick(v: View) {

    }

    /** 标记弹标注框 */
    override fun onInfoWindowClick(marker: Marker) {
        // No resumed check, so the delete prompt can appear while paused.
        onMarkerInfoClick(marker)
    }

    /** 标记弹标注框 */
    override fun onInfoWindowClickLocation(
        windowWidth: Int,
        windowHigh: Int,
        x: Int,
        y: Int
    ) {
        // The window size and tap position are not used. The remembered marker is handled as if
        // its info window had been tapped, and nothing happens when there is none.
        this.selectedMarker?.let(this::onMarkerInfoClick)
    }

    // 自定义弹框
    override fun getInfoContents(marker: Marker): View? {
        // No contents view is supplied, so only the view from getInfoWindow is offered.
        return null
    }

    /**
     * Each call inflates a new info-window layout. For an untagged marker, info windows are
     * switched off on the marker, but this call still returns the layout.
     */
    override fun getInfoWindow(marker: Marker): View? {
        LogUtils.debug("getInfoWindow marker=${marker}")
        if (marker.tag == null) {
            marker.isInfoWindowEnable = false
        }
        return LayoutInflater.from(context)
            .inflate(LayoutIds.ugcm_layout_marker_infowindow, null)
    }

    /** 标记点击事件 */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true marks the tap as handled; false leaves it to the map's own handling,
        // including every untagged or unhandled marker.
        try {
            LogUtils.debug("onMarkerClick")
            val tag =
                marker.tag as? DorleRioClaimedRenderer.Companion.MarkerTag ?: return false
            when (tag.type) {
                // Works even while paused: it opens the info window, remembers the marker for the
                // delete flow and centres the camera on it.
                DorleRioClaimedRenderer.Companion.MarkerType.MarkerPoint -> {
                    marker.showInfoWindow()
                    selectedMarker = marker
                    mapView?.map?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
                    return true
                }

                DorleRioClaimedRenderer.Companion.MarkerType.FlowLine -> {
                    // The hard casts throw when a tag's data has another type. The catch below
                    // reports that and returns false.
                    if (!resumed.get()) return false
                    onFlowLineSelected(tag.data as ShopAreaItemData)
                    return true
                }

                DorleRioClaimedRenderer.Companion.MarkerType.Aoi -> {
                    if (!resumed.get()) return false
                    onAoiSelected(tag.data as ClaimedMapGatheringPointAoiData)
                    return true
                }

                DorleRioClaimedRenderer.Companion.MarkerType.MainShop -> {
                    if (!resumed.get()) return false
                    onMainShopSelected(tag.data as ShopAreaItemData)
                    return true
                }

                DorleRioClaimedRenderer.Companion.MarkerType.HotShop -> {
                    if (!resumed.get()) return false
                    onBestShopAreaSelected(tag.data as ShopAreaItemData)
                    return true
                }

                else -> {
                }
            }
            // Tag types with no branch fall through to here.
            return false
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onMarkerClick error", e))
            return false
        }
    }

    /** 地图点击事件 */
    override fun onMapClick(latLng: LatLng) {
        try {
            LogUtils.debug("onMapClick")
            // 关闭标注框
            this.selectedMarker?.hideInfoWindow()
            this.selectedMarker = null

            // Every visible AOI polygon that contains the point opens an editor. After that, the
            // first visible best-shop area containing it opens one and ends the method. A null
            // polygon or visibility counts as false through the == true checks.
            if (resumed.get()) {
                // 判断是否点击商圈，是否点击面
                mapData?.businessResp?.customerResp?.aoiList?.forEach { aoi ->
                    if (aoi.polygon?.isVisible == true && aoi.polygon?.contains(latLng) == true) {
                        onAoiSelected(aoi)
                    }
                }
                mapData?.bestShopResp?.drawAreaResp?.list?.forEach { bestShopArea ->
                    if (bestShopArea.polygon?.isVisible == true && bestShopArea.polygon?.contains(
                            latLng
                        ) == true
                    ) {
                        onBestShopAreaSelected(bestShopArea)
                        // Because forEach is inline, this returns from onMapClick, so later areas
                        // are not checked.
                        return
                    }

                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onMapClick error", e))
        }
    }

    /**
     * The resumed check sits outside the try. The tapped polyline is matched by equality against
     * each stored flow line, and every match opens an editor; the tap position is not used.
     */
    override fun onPolylineClick(polyline: Polyline, latLng: LatLng) {
        LogUtils.debug("onPolylineClick")
        if (!resumed.get()) {
            return
        }
        try {
            mapData?.bestShopResp?.drawPeopleFlowResp?.list?.forEach { line ->
                if (line.polyline == polyline) {
                    onFlowLineSelected(line)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPolylineClick error"))
        }
    }

    // endregion

    // region Nested callbacks

    internal class DeleteInputCallback(
        private val block: ((ClaimedMapCommonInputModuleData) -> Unit)?
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        /**
         * Runs the wrapped block when there is one and does nothing when it is null.
         */
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            block?.invoke(data)
        }
    }

    /**
     * Function1 wrapper that forwards the form data to an optional block; a null block makes it a
     * no-op.
     */
    internal class SubmitInputCallback(
        private val block: ((ClaimedMapCommonInputModuleData) -> Unit)?
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            block?.invoke(data)
        }
    }

    /**
     * Zero-argument wrapper that runs an optional block when it is present.
     */
    internal class HideInputCallback(
        private val block: (() -> Unit)?
    ) : Function0<Unit> {
        override fun invoke() {
            block?.invoke()
        }
    }

    /**
     * Holds one polyline and removes it from the map when invoked.
     */
    internal class RemovePolylineAction(
        private val polyline: Polyline
    ) : Function0<Unit> {
        override fun invoke() {
            polyline.remove()
        }
    }

    /**
     * Holds one marker and removes it from the map when invoked.
     */
    internal class RemoveMarkerAction(
        private val marker: Marker
    ) : Function0<Unit> {
        override fun invoke() {
            marker.remove()
        }
    }

    /**
     * Holds one polygon and removes it from the map when invoked.
     */
    internal class RemovePolygonAction(
        private val polygon: Polygon
    ) : Function0<Unit> {
        override fun invoke() {
            polygon.remove()
        }
    }

    // Bolds the name label of the selected tab and resets it when deselected
    internal class TabStyleListener : TabLayout.OnTabSelectedListener {
        /**
         * Only tabs with a custom view, such as those from createTabView, are touched; the others
         * are skipped.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                it.findViewById<TextView>(ViewIds.tv_name).typeface = Typeface.DEFAULT_BOLD
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                it.findViewById<TextView>(ViewIds.tv_name).typeface = Typeface.DEFAULT
            }
        }

        /**
         * Reselecting a tab leaves its style as it is.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    /**
     * Adapts a three-argument lambda to OnItemClickListener2, passing the adapter, view and
     * position through unchanged.
     */
    internal class ItemClickListener(
        private val block: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) : OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            block(adapter, view, position)
        }
    }

    /**
     * Each invoke returns a new adapter, the same construction as the lazy property.
     */
    private object BAOptionsAdapterFactory : Function0<DorleRioClaimEditBAOptionsAdapter> {
        override fun invoke(): DorleRioClaimEditBAOptionsAdapter {
            return DorleRioClaimEditBAOptionsAdapter()
        }
    }

    // Removes the temporary overlay and reloads the claimed map
    internal class MainShopInputCallback(
        private val item: Marker,
        private val view: DorleRioClaimMainView
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        /**
         * Reads the outer view's private controller and mapData through the stored reference, so
         * the map id is taken at call time, not when the callback was made.
         */
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            item.remove()
            view.mController.requestMapData(view.mapData?.id)
        }
    }

    // Removes the temporary overlay and reloads the claimed map
    internal class BestShopAreaInputCallback(
        private val item: Polygon,
        private val view: DorleRioClaimMainView
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        /**
         * Removes the temporary polygon before the reload, so it does not linger beside the area
         * the reload may draw.
         */
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            item.remove()
            view.mController.requestMapData(view.mapData?.id)
        }
    }

    // Removes the temporary overlay and reloads the claimed map
    internal class FlowLineInputCallback(
        private val item: Polyline,
        private val view: DorleRioClaimMainView
    ) : Function1<ClaimedMapCommonInputModuleData, Unit> {
        /**
         * Removes the temporary polyline, then reloads using the view's current map id.
         */
        override fun invoke(data: ClaimedMapCommonInputModuleData) {
            item.remove()
            view.mController.requestMapData(view.mapData?.id)
        }
    }
    // endregion
}
