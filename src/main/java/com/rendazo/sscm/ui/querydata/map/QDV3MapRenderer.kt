/*
 * Draws query results on a Tencent map: POIs, fences, markers for important points and an optional
 * heat grid. render() collects POIs and fences from the zones and clusters the POIs. It sorts each
 * cluster's in-view items into ordinary points or its in-view highest-level item, thins those
 * important items by distance, then draws fences, ordinary points and important markers
 * concurrently through MapUiExecutor. Each render call cancels the previous job, and renderMutex
 * makes passes run one after another. Important markers are kept by uniqueKey in highlightMarkers
 * and reused across passes. The selected POI lives in dataManager.poiData and is swapped in and
 * out by renderHighlightPoi and clearHighlightPoi.
 */
package com.rendazo.sscm.ui.querydata.map

import androidx.lifecycle.LifecycleCoroutineScope
import app.ext.ErrorReporter
import app.res2.MapExt
import cluster.PolygonGroup
import cluster.buildHeatGridPolygons
import cluster.getMetersPerPixel
import com.rendazo.library.map.cluster.suspendPolyCluster
import com.blankj.utilcode.util.ScreenUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.utils.cancelJob
import com.rendazo.library.map.cluster.ClusterItem
import com.rendazo.library.map.cluster.suspendPolyCluster
import com.rendazo.library.map.utils.DistanceCalculator
import com.rendazo.library.map.utils.MapUiExecutor
import com.rendazo.sscm.data.QDV3FenceRenderData
import com.rendazo.sscm.data.QDV3HeatGridData
import com.rendazo.sscm.data.QDV3MapData
import com.rendazo.sscm.data.QDV3MapPoiData
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Holds the map, the shared query state and the marker pools for one map screen; coroutines run in
 * the lifecycle scope it is given.
 */
class QDV3MapRenderer(
    val map: TencentMap,
    val cacheHelper: QDV3MapCacheHelper,
    private val lifecycleScope: LifecycleCoroutineScope,
    val dataManager: MapQueryState
) {
    /**
     * Shared by every draw path here for its menu data map, its ordinary-marker map and its
     * obtain/recycle calls for both marker kinds.
     */
    private val mMapElementManager by lazy {
        QDV3MapElementManager(cacheHelper)
    }

    /**
     * The latest render coroutine; each render call cancels it before launching a new one.
     */
    private var renderJob: Job? = null
    /**
     * Lets only one render pass touch the clustering results and marker maps at a time; a
     * cancelled pass still finishes or returns before the next one starts.
     */
    private val renderMutex = Mutex()
    private val heatMutex = Mutex()
    private val highlightMutex = Mutex()
    /**
     * Every clustered item from the latest pass, keyed by uniqueKey, including items outside the
     * visible region.
     */
    val fenceMap = ConcurrentHashMap<String, QDV3MapPoiData>()
    /**
     * Important markers now on the map, keyed by uniqueKey; renderImportantPois reuses entries
     * whose key appears again and recycles the rest.
     */
    private val highlightMarkers = ConcurrentHashMap<String, Marker>()
    /**
     * Important items rejected for being too close to a kept one; render drains them into the same
     * pass's ordinary list.
     */
    private val overflowPois = CopyOnWriteArrayList<ClusterItem>()
    /**
     * A quarter of the screen width, e.g. 1080 px gives 270 px; it is turned into meters with
     * getMetersPerPixel before any distance check.
     */
    private val limitInPixel: Float by lazy {
        ScreenUtils.getScreenWidth() / 4f
    }
    private var renderListener: RenderListener? = null
    /**
     * Once cleared, the too-large-area toast is not shown again for the life of this renderer.
     */
    private var allowHeatMap = true
    private var heatMapOverlay: PolygonGroup? = null

    /**
     * Does nothing when no POI is selected. Otherwise it removes the selected marker and clears
     * the highlight flag. With isRecreate it puts the POI back, as an important marker or an
     * ordinary one, before clearing the selection. Errors are reported, not thrown.
     */
    internal fun clearHighlightPoi(isRecreate: Boolean = false, isImportance: Boolean = false) {
        val data = dataManager.poiData ?: return
        try {
            removeMarker(data.marker)
            data.isHighlight = false

            if (isRecreate) {
                // An empty or null key never matches, so such a POI comes back as important only
                // when isImportance is set.
                if ((!data.getUniqueKey().isNullOrEmpty() && data.getUniqueKey() == data.cluster?.getHighestLevelItem()?.getUniqueKey()) || isImportance) {
                    mMapElementManager.obtainImportanceMarker(map, data)
                        ?.let { highlightMarkers[data.getUniqueKey()] = it.apply { resetMarkerAlpha(this) } }
                } else {
                    addPoiMarker(data)
                }
            }
            dataManager.poiData = null
        } catch (e: Throwable) {
            ErrorReporter.report(Exception("clearHighlightPoi error", e))
        }
    }

    /**
     * Hides each marker before returning it to the matching pool, then empties the map so no stale
     * entry points at a recycled marker.
     */
    private fun clearMarkerMap(
        map: MutableMap<String, Marker>,
        isImportance: Boolean
    ) {
        try {
            map.values.forEach {
                it.isVisible = false
                if (isImportance) mMapElementManager.recycleImportanceMarker(it)
                else mMapElementManager.recycleOrdinaryMarker(it)
            }
            map.clear()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("clearMarkerMap error with map=${map}", e))
        }
    }

    fun setHeatMapVisible(isVisible: Boolean) {
        heatMapOverlay?.setAllVisible(isVisible)
    }

    /**
     * A null mapData is ignored and leaves the old drawing on screen.
     */
    fun render(mapData: QDV3MapData?, isCallback: Boolean = true) {
        if (mapData == null) return
        val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                ErrorReporter.report(Throwable("QDV3MapRenderer render error", throwable))
            }
        }

        // The listener hears about the cancel before the old job is cancelled; the new pass
        // reports renderComplete later.
        if (isCallback) renderListener?.renderCancel()
        cancelJob(renderJob)
        renderJob = lifecycleScope.launch(coroutineExceptionHandler + Dispatchers.Default) {
            renderMutex.withLock {
                LogUtils.log("QDV3MapRenderer render start real")
                // Drops the current selection without re-adding it, so a highlighted marker does
                // not survive into the new layout.
                MapUiExecutor.runOnMapUi {
                    clearHighlightPoi()
                }

                val poiList: ArrayList<ClusterItem> = arrayListOf()
                val fenceList: ArrayList<QDV3FenceRenderData> = arrayListOf()

                // Entries are overwritten by type but never removed, so menu data from earlier
                // passes stays.
                mapData.menuList?.forEach { item ->
                    item.type?.let { mMapElementManager.menuDataMap[it] = item }
                }

                mapData.zoneList?.forEach { item ->
                    item.poiList?.let(poiList::addAll)
                    // Fences without a code are keyed by the zone's hashCode string; renderFence
                    // uses this key to reuse overlays.
                    fenceList.add(
                        QDV3FenceRenderData(
                            item.code ?: item.hashCode().toString(),
                            if (!item.fence.isNullOrEmpty()) MapExt.parseFenceString(item.fence) else null,
                            item.circle))
                }
                val firstTime = System.currentTimeMillis()
                // Clustering uses the same pixel limit that later spaces the important markers. A
                // null or empty result leaves no clusters, so fences are still drawn and the
                // marker layers are emptied.
                val clusters = suspendPolyCluster(poiList, map, limitInPixel)
                if (clusters.isNullOrEmpty()) {
                    LogUtils.log("QDV3MapRenderer clusters is null or empty")
                }

                val ordinaryPois = arrayListOf<ClusterItem>()
                val importantPois: MutableList<ClusterItem> = arrayListOf()
                // The visible region is read once, so every in-view test in this pass uses the
                // same bounds.
                val region = map.projection.visibleRegion

                // fenceMap is rebuilt on every pass, keyed by uniqueKey.
                fenceMap.clear()
                // Checked per cluster; returning from withLock skips drawing and the completion
                // callback.
                for (cluster in clusters.orEmpty()) {
                    if (!isActive) {
                        LogUtils.log("QDV3MapRenderer filter cluster job is not active, so return")
                        return@withLock
                    }
                    cluster.getItems().forEach {
                        // Non-highest items go to the ordinary layer only if their own position is
                        // in view; a null position throws here.
                        if (region.latLngBounds.contains(it.getPosition()!!) && it != cluster.getHighestLevelItem()) {
                            ordinaryPois.add(it)
                        }
                        // Every item must be a QDV3MapPoiData, or the cast throws and the handler
                        // reports the failure.
                        fenceMap[it.getUniqueKey()] = it as QDV3MapPoiData
                    }
                    val highestLevelItem = cluster.getHighestLevelItem()
                    if (highestLevelItem != null) {
                        // The in-view test uses the cluster's position, not the item's, so a
                        // leader slightly off screen can still be drawn.
                        if (region.latLngBounds.contains(cluster.position)) {
                            importantPois.add(highestLevelItem)
                        }
                        fenceMap[highestLevelItem.getUniqueKey()] = highestLevelItem as QDV3MapPoiData
                    }
                }

                val firstTime2 = System.currentTimeMillis()
                LogUtils.log("QDV3MapRenderer calculate with totalSize=${poiList.size}, after size=${ordinaryPois.size + importantPois.size}, cost: ${firstTime2 - firstTime}ms")

                val needRenderImportantPois = findImportantPois(importantPois, limitInPixel)

                // Moving the spaced-out important items here draws them as ordinary points instead
                // of dropping them.
                if (overflowPois.isNotEmpty()) {
                    ordinaryPois.addAll(overflowPois)
                    overflowPois.clear()
                }

                // The three draws run as child coroutines; awaitAll fails if any one fails, and
                // the handler reports it.
                listOf(
                    async { renderFence(fenceList) },
                    async { renderOrdinaryPois(ordinaryPois) },
                    async { renderImportantPois(needRenderImportantPois) }
                ).awaitAll()

                val endTime = System.currentTimeMillis()
                LogUtils.log("QDV3MapRenderer render size=${poiList.size}, cost: ${endTime - firstTime}ms")
                // Runs only if the pass was not cancelled earlier, and always on the main thread.
                if (isCallback) {
                    withContext(Dispatchers.Main) {
                        renderListener?.renderComplete()
                    }
                }
            }
        }
    }

    /**
     * Each call removes the previous heat overlay. An empty list with heatDataFlag 1 shows the
     * one-time toast. A non-empty list builds and stores a new polygon group.
     */
    fun renderGridHeatMap(heatGridData: QDV3HeatGridData?) {
        val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                ErrorReporter.report(Throwable("QDV3MapRenderer renderGridHeatMap error", throwable))
            }
        }

        lifecycleScope.launch(coroutineExceptionHandler + Dispatchers.Default) {
            heatMutex.withLock {
                heatMapOverlay?.removeAll()
                val heatDataList = heatGridData?.heatDataList ?: arrayListOf()
                if (heatDataList.isEmpty()) {
                    if (heatGridData?.heatDataFlag == 1 && allowHeatMap) {
                        allowHeatMap = false
                        // The toast says the area is too large for the heat effect and asks the
                        // user to zoom in.
                        ToastUtils2.show("当前范围过大，热力效果无法加载，请缩小地图查看")
                    }
                } else heatMapOverlay = map.buildHeatGridPolygons(heatDataList)
            }
        }
    }

    /**
     * Keeps items greedily in list order: an item is kept only if it is at least limitInMeter from
     * every item already kept, else it goes to overflowPois. For example, at 2 m/px and 270 px the
     * limit is 540 m, so an item 400 m from a kept one overflows. The cost is quadratic in the
     * number of items.
     */
    private suspend fun findImportantPois(importantPois: List<ClusterItem>, limitInPixel: Float) = coroutineScope {
        val firstTime = System.currentTimeMillis()
        val needRenderPois = arrayListOf<ClusterItem>()
        val limitInMeter = map.getMetersPerPixel() * limitInPixel

        run loop@{
            importantPois.forEach {
                if (!isActive) {
                    LogUtils.log("QDV3MapRenderer findImportantPois job is not active11, so return")
                    return@loop
                }
                val item = it as QDV3MapPoiData
                for (i in needRenderPois) {
                    if (!isActive) {
                        LogUtils.log("QDV3MapRenderer findImportantPois job is not active22, so return")
                        // This break only leaves the inner scan, so the current item is still
                        // kept; the outer check stops the next one.
                        break
                    }
                    if (DistanceCalculator.distanceBetween(item.getPosition(), i.getPosition()!!) < limitInMeter) {
                        overflowPois.add(item)
                        return@forEach
                    }
                }
                needRenderPois.add(item)
            }
        }

        // After cancellation both lists are emptied, so a half-finished result is neither drawn
        // nor carried over.
        if (!isActive) {
            needRenderPois.clear()
            overflowPois.clear()
        }

        val nowTime = System.currentTimeMillis()
        LogUtils.log("QDV3MapRenderer findImportantPois cost: ${nowTime - firstTime}ms, needRenderPois.size=${needRenderPois.size}, itoO.size=${overflowPois.size}, thread=${Thread.currentThread().name}")
        needRenderPois
    }

    /**
     * Runs on the main thread right away when already there; highlightMutex keeps overlapping
     * highlight taps in order.
     */
    fun renderHighlightPoi(poiData: QDV3MapPoiData) {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            highlightMutex.withLock {
                try {
                    // Removes any important or ordinary marker for this POI so it is not drawn
                    // twice next to its highlight marker.
                    highlightMarkers.remove(poiData.getUniqueKey())?.remove()
                    removePoiMarker(poiData)

                    // The previous selection is recreated only when it is a different POI;
                    // reselecting the same one just clears it.
                    clearHighlightPoi(dataManager.poiData?.getUniqueKey() != poiData.getUniqueKey())

                    val limitInMeter = map.getMetersPerPixel() * limitInPixel
                    // Important markers within the spacing limit of the new highlight are demoted
                    // to ordinary markers. Removing during the loop is allowed by
                    // ConcurrentHashMap's weakly consistent iterator. Each marker's tag must be a
                    // QDV3MapPoiData.
                    highlightMarkers.entries.forEach { entry ->
                        if (DistanceCalculator.distanceBetween(poiData.getPosition(), entry.value.position) < limitInMeter) {
                            highlightMarkers.remove(entry.key)
                            entry.value.isVisible = false
                            mMapElementManager.recycleImportanceMarker(entry.value)
                            addPoiMarker(entry.value.tag as QDV3MapPoiData)
                        }
                    }

                    poiData.isHighlight = true
                    // The selection is recorded only if a marker could be obtained; otherwise
                    // poiData stays null after the clear above.
                    mMapElementManager.obtainImportanceMarker(map, poiData)?.let {
                        resetMarkerAlpha(it)
                        dataManager.poiData = poiData
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Exception("renderHighlightPoi error with poiData=${poiData}", e))
                }
            }
        }
    }

    fun removeMarker(marker: Marker?, removeAllLines: Boolean = false) {
        // A null marker is a no-op.
        if (marker == null) return
        if (!removeAllLines) {
            marker.remove()
        } else {
            marker.remove()
        }
    }

    /**
     * All ordinary points are handed to one multi-point overlay call; the size is returned only
     * for the awaited result.
     */
    private suspend fun renderOrdinaryPois(clusterItems: MutableList<ClusterItem>) = MapUiExecutor.runOnMapUi {
        val startTime = System.currentTimeMillis()
        mMapElementManager.sCreateOrdinaryMultiPointOverlay(map, clusterItems)
        val endTime = System.currentTimeMillis()
        LogUtils.log("QDV3MapRenderer renderOrdinaryPois cost: ${endTime - startTime}ms, size=${clusterItems.size}, thread=${Thread.currentThread().name}")
        clusterItems.size
    }

    /**
     * Resets the reuse and create counters, which are read only for the log line below.
     */
    private suspend fun renderImportantPois(importantPois: MutableList<ClusterItem>) = MapUiExecutor.runOnMapUi {
        mMapElementManager.importanceRecycleCount.set(0)
        mMapElementManager.importanceCreateCount.set(0)
        val startTime = System.currentTimeMillis()

        val newMarkers = hashMapOf<String, Marker>()
        importantPois.forEach {
            val data = it as QDV3MapPoiData
            // A marker already shown for this key is moved across as is, so it does not flicker.
            val item = highlightMarkers[data.getUniqueKey()]
            if (item != null) {
                highlightMarkers.remove(data.getUniqueKey())
                newMarkers[data.getUniqueKey()] = item
            } else mMapElementManager.obtainImportanceMarker(map, data)?.let {
                newMarkers[data.getUniqueKey()] = it
                resetMarkerAlpha(it)
            }
        }

        // Whatever is left was not in this pass and is hidden and recycled before the new set
        // takes its place.
        clearMarkerMap(highlightMarkers, true)
        highlightMarkers.putAll(newMarkers)

        val endTime = System.currentTimeMillis()
        LogUtils.log("QDV3MapRenderer renderImportantPois cost: ${endTime - startTime}ms, size=${importantPois.size}, reuseSize=${mMapElementManager.importanceRecycleCount.get()}, createSize=${mMapElementManager.importanceCreateCount.get()}, thread=${Thread.currentThread().name}")
        highlightMarkers.size
    }

    /**
     * Same reuse-by-key scheme as renderImportantPois, keyed by fence code, with
     * dataManager.markerMap as the live overlay map.
     */
    private suspend fun renderFence(polygonList: MutableList<QDV3FenceRenderData>) = MapUiExecutor.runOnMapUi {
        val startTime = System.currentTimeMillis()

        val newPolygons = hashMapOf<String, FenceOverlay>()
        polygonList.forEach {
            dataManager.markerMap[it.code]?.let { item ->
                dataManager.markerMap.remove(it.code)
                newPolygons[it.code] = item
            } ?: run {
                newPolygons[it.code] = mMapElementManager.buildFenceOverlay(map, it)
            }
        }

        // Overlays whose code is missing from this pass are removed from the map before the new
        // set is stored.
        dataManager.markerMap.values.forEach { it.remove() }
        dataManager.markerMap.clear()
        dataManager.markerMap.putAll(newPolygons)

        val endTime = System.currentTimeMillis()
        LogUtils.log("QDV3MapRenderer renderFence cost: ${endTime - startTime}ms, size=${dataManager.markerMap.size}, thread=${Thread.currentThread().name}")
        dataManager.markerMap.size
    }

    private fun resetMarkerAlpha(marker: Marker) {
        marker.alpha = 1f
    }

    /**
     * Skips POIs that already have an ordinary marker, so repeated demotions don't stack markers.
     */
    private fun addPoiMarker(data: QDV3MapPoiData) {
        if (!mMapElementManager.ordinaryMarkerMap.containsKey(data.getUniqueKey())) {
            mMapElementManager.obtainOrdinaryMarker(map, data)?.let {
                mMapElementManager.ordinaryMarkerMap[data.getUniqueKey()] = it
            }
        }
    }

    //聚合点位数据，按uniqueKey索引
    fun getFenceMapView(): Map<String, QDV3MapPoiData> = fenceMap

    /**
     * The marker is hidden before recycling so a pooled marker is never left visible.
     */
    private fun removePoiMarker(data: QDV3MapPoiData) {
        mMapElementManager.ordinaryMarkerMap.remove(data.getUniqueKey())?.let {
            it.isVisible = false
            mMapElementManager.recycleOrdinaryMarker(it)
        }
    }

    /**
     * Called on the main thread by render, and only when its isCallback is true.
     */
    interface RenderListener {
        //渲染完成回调
        fun renderComplete()

        //正在渲染取消
        fun renderCancel()
    }

    fun getRenderListener(): RenderListener? = renderListener

    fun setRenderListener(renderListener: RenderListener?) {
        this.renderListener = renderListener
    }

    /**
     * Suspends until the clear has run on the map UI, so callers can follow it with other map work
     * in order.
     */
    suspend fun clearHighlightPoiAsync(recreatePoi: Boolean, addImportancePoi: Boolean) {
        MapUiExecutor.runOnMapUi {
            clearHighlightPoi(recreatePoi, addImportancePoi)
        }
    }
}
