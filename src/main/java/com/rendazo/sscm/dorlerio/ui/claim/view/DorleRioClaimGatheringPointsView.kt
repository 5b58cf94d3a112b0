/*
 * Shows gathering-point AOI polygons as a list in a bottom sheet over the map, and lets the user
 * pick one from the list, from a marker or by tapping inside its polygon. It opens an input form
 * to edit the picked AOI, or to fill in a polygon the user has just drawn. Data enters through
 * setGatheringPointData, which is posted to the view queue and fills the adapter. After a submit
 * or delete, the spinner starts and the controller is asked for map data, and onMapDataUpdated
 * replaces the list. currentAoiData and currentPolygon are shared by selection, form hiding and
 * page hiding, and pageActive limits map taps to the resumed state.
 */
package com.rendazo.sscm.dorlerio.ui.claim.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ClaimedMapCommonInputModuleData
import com.rendazo.sscm.dorlerio.data.ClaimedMapData
import com.rendazo.sscm.dorlerio.data.ClaimedMapGatheringPointAoiData
import com.rendazo.sscm.dorlerio.data.ClaimedMapGatheringPointListData
import com.rendazo.sscm.dorlerio.data.ClaimedMapMenuData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import com.rendazo.sscm.dorlerio.ui.claim.ClaimMapOverlays
import com.rendazo.sscm.dorlerio.ui.claim.DorleRioClaimedRenderer
import com.rendazo.sscm.dorlerio.ui.claim.adapter.DorleRioGatheringPointAdapter
import com.rendazo.sscm.dorlerio.ui.claim.controller.DorleRioGatheringPointsViewController
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import app.obmeno.binding.BottomContainerBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import listeners.OnItemChildClickListener
import listeners.OnItemClickListener2
import listeners.ViewClickListener
import app.res2.LayoutIds
import app.res2.ViewIds
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles clicks on its own views, and map and marker clicks once onAttachedToWindow has
 * registered it with the map.
 */
class DorleRioClaimGatheringPointsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : DorleRioClaimBaseView(context, attributeSet, defStyleAttr), ViewClickListener,
    TencentMap.OnMapClickListener, TencentMap.OnMarkerClickListener {

    /**
     * The controller is built from this view and is used only by onModuleInputSuccess to request
     * map data for mapId.
     */
    private val mController by lazy { DorleRioGatheringPointsViewController(this) }

    /**
     * Spinner drawn in circleImageView while a refresh is pending; onModuleInputSuccess starts it
     * and onMapDataUpdated stops it.
     */
    private val mCircleProgressDrawable: CircularProgressDrawable by lazy {
        ClaimMapOverlays.createRefreshLayout(context)
    }

    /**
     * Set only by bindGatheringPointData and passed unchanged into each form and each refresh
     * request; it stays null until data is bound.
     */
    private var mapId: Long? = null

    /**
     * Both bindGatheringPointData and onMapDataUpdated replace this; its modelType and fieldMap
     * feed every form that is opened, and its fieldMap supplies the pre-filled fields for new
     * points.
     */
    @Volatile
    private var gatheringPointListData: ClaimedMapGatheringPointListData? = null
    /**
     * Called first in onMapDataUpdated with the whole response, before the list is refreshed.
     */
    var mapDataUpdateListener: ((ClaimedMapData) -> Unit)? = null

    private val pointAdapter = DorleRioGatheringPointAdapter()

    private val mBinding: BottomContainerBinding

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * The AOI whose polygon is currently styled as selected; the form's hide listener resets its
     * style and clears it.
     */
    private var currentAoiData: ClaimedMapGatheringPointAoiData? = null

    /**
     * The polygon returned by the pick-point view; it is removed from the map when the form or the
     * page hides.
     */
    @Volatile
    private var currentPolygon: Polygon? = null

    // Map taps are only handled while this page is resumed
    private val pageActive = AtomicBoolean(false)

    /**
     * The layout is inflated without a parent, wired, given its sheet and list setup, and only
     * then added as this view's child.
     */
    init {
        val layout = LayoutInflater.from(context)
            .inflate(LayoutIds.ugcm_layout_claim_gathering_points_main, null)
        mBinding = BottomContainerBinding.bind(layout)
        mBinding.clBottom.clTop.setOnClickListener(this)
        mBinding.clBottom.llAddPoint.setOnClickListener(this)
        // viewTrigger toggles the sheet directly instead of going through onViewClick.
        mBinding.clBottom.viewTrigger.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                toggleBottomSheet()
            }
        })
        initBottomSheet()
        initListView()
        addView(layout)
    }

    /**
     * ll_add_point starts drawing a new polygon, and cl_top closes the whole page; handleBackPress
     * reaches cl_top through performClick.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            ViewIds.ll_add_point -> {
                showAddGatheringPointView()
            }
            ViewIds.cl_top -> {
                hideCurrentPage()
            }
        }
    }

    /**
     * The keyboard is hidden, then the drawn polygon is dropped, then the root animates out; any
     * failure is reported, not thrown.
     */
    private fun hideCurrentPage() {
        runCatching {
            KeyboardUtils.hideSoftInput(this)
            currentPolygon?.remove()
            currentPolygon = null
            hideWithAnimate(null, mBinding.cdlRoot)
        }.onFailure {
            ErrorReporter.report(Throwable("onHideCurrentPage error", it))
        }
    }

    /**
     * Returning true consumes the tap. While the page is paused every marker tap is consumed and
     * does nothing. A tag that is not a MarkerTag returns false, and so does an AOI id that is
     * null or has no match. The return inside forEach leaves this method, because the lambdas are
     * inline.
     */
    private fun onInnerMarkerClick(marker: Marker): Boolean {
        runCatching {
            if (!pageActive.get()) {
                return true
            }
            val tag = marker.tag as? DorleRioClaimedRenderer.Companion.MarkerTag ?: return false
            if (tag.type == DorleRioClaimedRenderer.Companion.MarkerType.Aoi) {
                // If the data is not an AOI, the cast throws, the failure is reported and the
                // method returns false.
                val data = tag.data as ClaimedMapGatheringPointAoiData
                pointAdapter.data.forEach {
                    if (data.id != null && data.id == it.id) {
                        selectAoi(it)
                        return true
                    }
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("onInnerMarkerClick error", it))
        }
        return false
    }

    /**
     * Highlights and frames the polygon, then opens the form with no initial data.
     */
    private fun selectAoi(aoiData: ClaimedMapGatheringPointAoiData) {
        moveCameraToPolygon(aoiData.aoiType, aoiData.polygon)
        showModuleInputView(aoiData, null)
    }

    /**
     * Each call stacks a new input view in flContainer. Submit and delete both trigger a reload.
     * Hiding the form removes the drawn polygon, restores the selected AOI's unselected style and
     * clears the selection.
     */
    private fun showModuleInputView(
        aoiData: ClaimedMapGatheringPointAoiData,
        initialData: List<CMKeyValueData>? = null
    ) {
        val childView = DorleRioClaimCommonInputView(context)
        // Called before the form shows, so the previously selected polygon loses its highlight
        // first.
        setCurrentAoi(aoiData)
        childView.hideListener = {
            currentPolygon?.remove()
            currentAoiData?.let { data ->
                ClaimMapOverlays.styleAoiPolygon(
                    data.aoiType,
                    data.polygon,
                    false
                )
                currentAoiData = null
            }
        }
        childView.submitSuccessListener = { onModuleInputSuccess(it) }
        childView.deleteSuccessListener = { onModuleInputSuccess(it) }
        mBinding.flContainer.addView(
            childView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val targetView = mBinding.cdlRoot
        // The last argument is true only when editStatus equals Edited.value; AOIs built in
        // addGatheringPoint carry NotEdit, so for them it is false.
        val dataObj = ClaimedMapCommonInputModuleData(
            mapId,
            gatheringPointListData?.modelType,
            aoiData.id,
            aoiData.fields,
            ClaimedMapMenuData(null, null, "编辑信息", null),
            gatheringPointListData?.fieldMap,
            initialData,
            aoiData.editStatus == ClaimedMapGatheringPointAoiData.Status.Edited.value
        )
        childView.bindDataLater(targetView, dataObj)
    }

    /**
     * Works only while resumed. The first adapter item whose polygon contains the tap is selected;
     * items without a polygon are skipped, and a tap outside every polygon does nothing.
     */
    private fun onInnerPolygonClick(latLng: LatLng) {
        runCatching {
            if (pageActive.get()) {
                pointAdapter.data.forEach {
                    val polygon = it.polygon
                    if (polygon != null && polygon.contains(latLng)) {
                        selectAoi(it)
                        return
                    }
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("onInnerPolygonClick error", it))
        }
    }

    /**
     * The argument is not read; the list is reloaded for the current mapId instead.
     */
    private fun onModuleInputSuccess(gatheringPointModuleData: ClaimedMapCommonInputModuleData) {
        mBinding.clBottom.circleImageView.visibility = View.VISIBLE
        mCircleProgressDrawable.start()
        mController.requestMapData(mapId)
    }

    /**
     * Opens the picker in polygon mode; the finished polygon is kept in currentPolygon and a form
     * is opened for it.
     */
    private fun showAddGatheringPointView() {
        val childView = DorleRioClaimPickPointView(
            context,
            DorleRioClaimPickPointView.Companion.Type.Polygon
        )
        childView.selectPolygonListener = {
            currentPolygon = it
            addGatheringPoint(it)
        }
        mBinding.flContainer.addView(
            childView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        childView.showPageDeferred(mBinding.cdlRoot, "新增聚客点")
    }

    /**
     * Builds a blank AOI with NotEdit status. Copies of the first two fields of the first fieldMap
     * entry are pre-filled only when that entry has at least two fields; otherwise initialData
     * stays empty.
     */
    private fun addGatheringPoint(polygon: Polygon) {
        runCatching {
            val initialData = mutableListOf<ModuleInputItemData>()
            gatheringPointListData?.fieldMap?.let {
                if (it.size > 0) {
                    val fields = it[0].fields
                    if (fields != null && fields.size > 1) {
                        initialData.add(fields[0].copy())
                        initialData.add(fields[1].copy())
                    }
                }
            }
            val aoiData = ClaimedMapGatheringPointAoiData(
                null, null, null, null,
                ClaimedMapGatheringPointAoiData.Status.NotEdit.value,
                null, initialData, null, null, null, null
            )
            // Fence is "lng,lat" pairs joined by ';'
            val fence = if (!polygon.points.isNullOrEmpty()) {
                // Example: points (116.1, 39.9), (116.2, 39.9), (116.2, 40.0) give
                // "116.1,39.9;116.2,39.9;116.2,40.0"; an empty builder marks the first pair, which
                // gets no separator.
                val sb = StringBuilder()
                polygon.points.forEach {
                    if (sb.isEmpty()) {
                        sb.append(it.longitude)
                            .append(",")
                            .append(it.latitude)
                    } else {
                        sb.append(";")
                            .append(it.longitude)
                            .append(",")
                            .append(it.latitude)
                    }
                }
                sb.toString()
            } else {
                // With no points, fence is null and is still sent under the "fence" key.
                null
            }
            showModuleInputView(aoiData, listOf(CMKeyValueData("fence", fence)))
        }.onFailure {
            ErrorReporter.report(Throwable("addGatheringPoint error", it))
        }
    }

    /**
     * addData appends to what the adapter already holds, while onMapDataUpdated replaces it. With
     * a null response, mapId is still stored and the panel still shows.
     */
    private fun bindGatheringPointData(
        mapId: Long?,
        customerResp: ClaimedMapGatheringPointListData?
    ) {
        this.mapId = mapId
        gatheringPointListData = customerResp
        customerResp?.let { listData ->
            listData.aoiList?.let { pointAdapter.addData(it) }
            mBinding.clBottom.tvTitle.text = listData.menu?.title
            mBinding.clBottom.tvDesc.text = listData.menu?.desc
        }
        showWithAnimate(mBinding.cdlRoot, null)
    }

    /**
     * The height is adjusted in a post, after the layout pass has given the sheet layout params.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.clBottom.root)
        mBinding.clBottom.clTop.setOnClickListener(this)
        mBinding.root.post { adjustBottomSheetHeight(this) }
    }

    /**
     * Tapping tv_input_desc in a row opens the form, while tapping the row itself only collapses
     * the sheet and highlights and frames the polygon.
     */
    private fun initListView() {
        mBinding.clBottom.circleImageView.setImageDrawable(mCircleProgressDrawable)
        mBinding.clBottom.recycler.apply {
            adapter = pointAdapter
            layoutManager = LinearLayoutManager(context.applicationContext)
        }
        pointAdapter.addChildClickViewIds(ViewIds.tv_input_desc)
        pointAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                ViewIds.tv_input_desc -> {
                    runCatching {
                        val aoiData = pointAdapter.getItem(position)
                        selectAoi(aoiData)
                    }.onFailure {
                        ErrorReporter.report(Throwable("editGatheringPoint error", it))
                    }
                }
            }
        })
        pointAdapter.setOnItemClickListener(OnItemClickListener2 { adapter, view, position ->
            runCatching {
                val aoiData = pointAdapter.getItem(position)
                onAoiItemSelected(aoiData)
            }.onFailure {
                ErrorReporter.report(Throwable("onGatheringPointClick error", it))
            }
        })
        val emptyView = LayoutInflater.from(context)
            .inflate(LayoutIds.ugcm_layout_view_no_content, null)
        emptyView.findViewById<TextView>(ViewIds.tv_no_data_desc).text = "可手动新增聚客点"
        pointAdapter.setEmptyView(emptyView)
    }

    /**
     * Selects and frames an item without opening the form.
     */
    private fun onAoiItemSelected(item: ClaimedMapGatheringPointAoiData) {
        collapseBottomSheet()
        setCurrentAoi(item)
        moveCameraToPolygon(item.aoiType, item.polygon)
    }

    // The AOI selected before is put back to its unselected style, so only one polygon stays
    // highlighted.
    private fun setCurrentAoi(item: ClaimedMapGatheringPointAoiData) {
        // Identity comparison: reselecting the same object keeps its highlight.
        currentAoiData?.let { previous ->
            if (previous !== item) {
                ClaimMapOverlays.styleAoiPolygon(previous.aoiType, previous.polygon, false)
            }
        }
        currentAoiData = item
    }

    /**
     * Returns early for a null polygon. The bounds include every vertex. The padding is 10dp on
     * the left, top and right and 410dp at the bottom, so the polygon is framed in the upper part
     * of the map. The polygon is restyled as selected before the camera starts moving.
     */
    private fun moveCameraToPolygon(aoiType: Int?, polygon: Polygon?) {
        if (polygon == null) {
            return
        }
        val builder = LatLngBounds.builder()
        val points = polygon.points
        points.forEach {
            builder.include(it)
        }
        ClaimMapOverlays.styleAoiPolygon(aoiType, polygon, true)
        mapView?.map?.animateCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                builder.build(),
                10.dpToPx(),
                10.dpToPx(),
                10.dpToPx(),
                410.dpToPx()
            )
        )
    }

    /**
     * The spinner stops before the data is applied. The adapter is replaced only when the new
     * aoiList is non-null; a null customerResp nulls gatheringPointListData but keeps the old
     * rows. Failures are reported.
     */
    fun onMapDataUpdated(mapData: ClaimedMapData) {
        runCatching {
            mapDataUpdateListener?.invoke(mapData)
            mBinding.clBottom.circleImageView.visibility = View.GONE
            mCircleProgressDrawable.stop()
            gatheringPointListData = mapData.businessResp?.customerResp
            gatheringPointListData?.let {
                it.aoiList?.let {
                    pointAdapter.data.clear()
                    pointAdapter.data.addAll(it)
                    pointAdapter.notifyDataSetChanged()
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("onUpdateMapDataSuccess error", it))
        }
    }

    /**
     * Any state other than collapsed, such as expanded or settling, goes to collapsed.
     */
    private fun toggleBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Runs only while the root is visible, and is also triggered by every touch-down on the map.
     */
    private fun collapseBottomSheet() {
        if (mBinding.cdlRoot.visibility == View.VISIBLE) {
            LogUtils.d("GPV setBottomSheetCollapsed")
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Posted, so binding runs on this view's message queue after the current work has finished.
     */
    fun setGatheringPointData(
        mapId: Long?,
        customerResp: ClaimedMapGatheringPointListData?
    ) {
        post {
            bindGatheringPointData(mapId, customerResp)
        }
    }

    /**
     * Always consumes back, closing the page the same way as a tap on cl_top.
     */
    override fun handleBackPress(): Boolean {
        mBinding.clBottom.clTop.performClick()
        return true
    }

    /**
     * Map and marker taps are ignored from here on until resumeView.
     */
    override fun pauseView() {
        super.pauseView()
        pageActive.set(false)
    }

    /**
     * Map and marker taps are handled again.
     */
    override fun resumeView() {
        super.resumeView()
        pageActive.set(true)
    }

    /**
     * Registers this view for map clicks, marker clicks and touch-downs. If the map view carries a
     * LatLngBounds tag, the camera fits it with 310dp of bottom padding. Errors are reported.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            mapView?.let { mapView ->
                mapView.touchDownListener = {
                    collapseBottomSheet()
                }
                mapView.map.setOnMapClickListener(this)
                mapView.map.setOnMarkerClickListener(this)
                (mapView.getTag(ViewIds.ugcm_tag_map_latlngbounds))?.let {
                    if (it is LatLngBounds) {
                        mapView.map.animateCamera(
                            CameraUpdateFactory.newLatLngBoundsRect(
                                it,
                                10.dpToPx(),
                                10.dpToPx(),
                                10.dpToPx(),
                                310.dpToPx()
                            )
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onAttachedToWindow error", e))
        }
    }

    /**
     * Clears the listeners set on attach, so the map no longer calls into this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            mapView?.let { mapView ->
                mapView.touchDownListener = null
                mapView.map.setOnMapClickListener(null)
                mapView.map.setOnMarkerClickListener(null)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onDetachedFromWindow error", e))
        }
    }

    override fun onMapClick(latLng: LatLng) {
        onInnerPolygonClick(latLng)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        return onInnerMarkerClick(marker)
    }

    companion object {

        /**
         * Example: a 2400px screen at density 3 gives 2400 − 900 = 1500px of sheet height; any
         * failure is silently dropped.
         */
        private fun adjustBottomSheetHeight(gatheringPointsView: DorleRioClaimGatheringPointsView) {
            runCatching {
                val params =
                    gatheringPointsView.mBinding.clBottom.root.layoutParams
                params.height =
                    ScreenUtils.getScreenHeight() - 300.dpToPx()
                gatheringPointsView.mBinding.clBottom.root.layoutParams = params
            }
        }
    }

}
