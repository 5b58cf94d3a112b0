/*
 * Draws query results on the Tencent map. render turns each zone of a QDV4MapData into a polygon
 * or circle fence and keeps the resulting FenceOverlay objects in dataManager.markerList.
 * renderGridHeatMap draws a separate heat grid, held in polygonGroup. Both run on
 * Dispatchers.Default inside lifecycleScope, and each is guarded by its own mutex, so the two
 * paths are independent but neither runs two of its own bodies at once. renderListener hears
 * onRenderReset when a fence render is requested and onRenderFinished on the main thread once it
 * completes.
 */
package com.rendazo.sscm.ui.querydata.map

import android.graphics.Color
import androidx.lifecycle.LifecycleCoroutineScope
import app.res2.MapExt
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.utils.cancelJob
import cluster.PolygonGroup
import cluster.buildHeatGridPolygons
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.QDV3HeatGridData
import com.rendazo.sscm.data.QDV4FenceRenderData
import com.rendazo.sscm.data.QDV4MapData
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

// ============ 地图渲染器 ============
class QDV4MapRenderer(
    val map: TencentMap,
    private val lifecycleScope: LifecycleCoroutineScope,
    val dataManager: MapQueryStateLite
) {

    interface RenderListener {
        fun onRenderFinished()
        fun onRenderReset()
    }

    var renderListener: RenderListener? = null
    private val renderMutex = Mutex()
    private val heatMutex = Mutex()
    /**
     * Holds the heat grid from the last non-empty heat result. When a later result is empty, the
     * grid's shapes are removed but the reference stays.
     */
    private var polygonGroup: PolygonGroup? = null
    private var renderJob: Job? = null
    /**
     * Cleared the first time a heat result arrives empty with heatDataFlag 1, so the zoom-out
     * toast appears at most once per renderer; nothing here sets it back.
     */
    private var allowHeatMap = true

    fun setAllVisible(visible: Boolean) {
        polygonGroup?.setAllVisible(visible)
    }

    fun render(mapData: QDV4MapData) {
        renderListener?.onRenderReset()
        // The previous render job is handed to cancelJob before the new one starts. renderMutex
        // still keeps a render that is already running from overlapping this one.
        cancelJob(renderJob)
        renderJob =
            lifecycleScope.launch(RenderErrorHandler() + Dispatchers.Default) {
                renderMutex.withLock {
                    LogUtils.d("QDV4MapRenderer render start real")
                    val fenceList = mutableListOf<QDV4FenceRenderData>()
                    mapData.zoneList?.forEach { zoneRes ->
                        val fencePoints = zoneRes.fence.takeIf { it?.isNotEmpty() == true }?.let { MapExt.parseFenceString(it) }
                        // Zones without a code get one built from the zone object's hashCode.
                        val code = zoneRes.code ?: zoneRes.hashCode().toString()
                        fenceList.add(QDV4FenceRenderData(code, fencePoints, zoneRes.circle))
                    }
                    renderFence(fenceList)
                    // Reached only if renderFence finished without throwing; on a failure
                    // RenderErrorHandler reports it and onRenderFinished never fires.
                    withContext(Dispatchers.Main) { renderListener?.onRenderFinished() }
                }
            }
    }

    private fun renderFence(list: MutableList<QDV4FenceRenderData>): Int {
        val startTime = System.currentTimeMillis()
        // Old overlays are removed from the map first, so markerList holds only the shapes of the
        // latest render.
        clearFences()
        list.forEach { fence ->
            dataManager.markerList.add(buildFenceOverlay(map, fence))
        }
        LogUtils.d(
            "QDV4MapRenderer renderFence cost: ${System.currentTimeMillis() - startTime}ms, " +
                    "size=${dataManager.markerList.size}, " +
                    "thread=${Thread.currentThread().name}"
        )
        return dataManager.markerList.size
    }

    /**
     * markerList belongs to dataManager, so anything else reading it sees the list empty after
     * this call.
     */
    fun clearFences() {
        dataManager.markerList.forEach { it.remove() }
        dataManager.markerList.clear()
    }

    private fun buildFenceOverlay(map: TencentMap, data: QDV4FenceRenderData): FenceOverlay {
        val overlay = FenceOverlay(data.code)
        when {
            // A non-empty point list wins, so a zone with both points and circle data gets only
            // the polygon. A zone with neither yields an overlay with no shapes, whose remove()
            // does nothing.
            !data.points.isNullOrEmpty() -> {
                overlay.polygon =
                    map.addPolygon(PolygonStyles.createPolygonOptions(data.points))
            }

            // A missing lat or lon becomes 0.0. A missing radius falls back to
            // PoiData.Companion.Radius.HalfOfOne.value before the ×1000 scaling; for example, a
            // radius of 2.0 is passed to the map as 2000.
            data.circleData != null -> {
                overlay.circle = map.addCircle(
                    CircleOptions().center(
                        LatLng(
                            data.circleData.lat ?: 0.0,
                            data.circleData.lon ?: 0.0
                        )
                    )
                        .fillColor(Color.parseColor("#14347FFF"))
                        .radius((data.circleData.radius ?: PoiData.Companion.Radius.HalfOfOne.value) * 1000)
                        .strokeColor(Color.parseColor("#347FFF"))
                        .strokeWidth(2.dpToPx().toFloat())
                )
            }
        }
        return overlay
    }

    /**
     * Each call launches its own coroutine without keeping its Job. heatMutex makes later calls
     * wait until the earlier one has cleared and redrawn the grid.
     */
    fun renderGridHeatMap(data: QDV3HeatGridData?) {
        lifecycleScope.launch(HeatMapErrorHandler() + Dispatchers.Default) {
            heatMutex.withLock {
                polygonGroup?.removeAll()
                val heatDataList = data?.heatDataList ?: mutableListOf()
                if (heatDataList.isEmpty()) {
                    // An empty list with heatDataFlag 1 marks an area too large for the heat grid.
                    // Any other empty result just leaves the map without a heat grid.
                    if (data?.heatDataFlag == 1 && allowHeatMap) {
                        allowHeatMap = false
                        ToastUtils2.show("当前范围过大，热力效果无法加载，请缩小地图查看")
                    }
                } else {
                    polygonGroup = map.buildHeatGridPolygons(heatDataList)
                }
            }
        }
    }

    /**
     * Added to the render coroutine's context, so an exception thrown while rendering fences is
     * wrapped and sent to ErrorReporter.
     */
    private class RenderErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.reportException(Throwable("QDV4MapRenderer render error", exception))
        }
    }

    private class HeatMapErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.reportException(Throwable("QDV3MapRenderer renderGridHeatMap error", exception))
        }
    }
}
