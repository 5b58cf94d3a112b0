/*
 * Draws one claimed-map data set onto a Tencent map view as separate layers of polygons, polylines
 * and markers. renderMap is the entry point: it launches a coroutine on the default dispatcher in
 * the given lifecycle scope and, under a mutex, runs onRenderMap. onRenderMap clears the old AOI
 * overlays and then calls the layer renderers in a fixed order: fence, AOI, hot shops, anchor
 * shops, flow lines, marker points. Each layer keeps its live overlays in its own list, so the
 * next render can remove them before adding the new set. Most markers carry a MarkerTag, so their
 * layer type and source item can be read back from the marker.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.res2.MapExt
import app.res2.ViewIds
import com.bumptech.glide.Glide
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.views.SscmMapView
import com.rendazo.sscm.dorlerio.data.ClaimedMapData
import com.rendazo.sscm.dorlerio.data.ClaimedMapGatheringPointAoiData
import com.rendazo.sscm.dorlerio.data.ShopAreaCommonData
import com.rendazo.sscm.dorlerio.data.ShopAreaItemData
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Every marker factory call casts mapView.context to Activity, so the map view must be hosted in
 * an Activity or those calls throw ClassCastException.
 */
internal class DorleRioClaimedRenderer(private val scope:LifecycleCoroutineScope, private val mapView: SscmMapView){
    companion object{
        /**
         * Set as a marker's tag. data is the item the marker was built from: an AOI, a shop area
         * item or a marker point item. It is typed Any? so one class fits every layer.
         */
        class MarkerTag(
            val type:MarkerType,
            val data:Any?
        )
        /**
         * value gives each layer a fixed integer code. The anchor-shop layer uses MainShop.
         * FlowLine tags only the flow-line name markers; endpoint markers get no tag.
         */
        enum class MarkerType(val value:Int){
            Aoi(1),
            MainShop(2),
            HotShop(3),
            FlowLine(4),
            MarkerPoint(5)
        }
    }
    /**
     * Serializes whole renders, so two renderMap calls never interleave their clearing and adding
     * on the same lists.
     */
    private val mutex = Mutex()
    /**
     * Resolved on first use, which happens inside the first render.
     */
    private val tencentMap by lazy {
        mapView.map
    }
    /**
     * Set once the first non-empty fence has been handled. From then on renderFence returns early,
     * so fence polygons are added and the camera is fitted only once per renderer.
     */
    private val boundsFitted=AtomicBoolean(false)
    /**
     * Each list holds one layer's live overlays. Renders remove them from the map and clear the
     * list before adding the new ones. Copy-on-write lists can be iterated while they are being
     * modified without throwing.
     */
    private val aoiPolygons = CopyOnWriteArrayList<Polygon>()
    private val aoiMarkers = CopyOnWriteArrayList<Marker>()
    private val anchorShopMarkers = CopyOnWriteArrayList<Marker>()
    private val hotShopPolygons = CopyOnWriteArrayList<Polygon>()
    private val hotShopMarkers = CopyOnWriteArrayList<Marker>()
    private val flowLines = CopyOnWriteArrayList<Polyline>()
    private val flowLineMarkers = CopyOnWriteArrayList<Marker>()
    /**
     * Start and end markers of every flow line; they carry no tag.
     */
    private val flowEndpointMarkers = CopyOnWriteArrayList<Marker>()
    private val flowExtraMarkers = CopyOnWriteArrayList<Marker>()
    private val markerPointMarkers = CopyOnWriteArrayList<Marker>()

    internal fun getMapView(): SscmMapView{
        return mapView
    }
    /**
     * Replaces the anchor-shop markers. Old ones are removed first, then one marker is added for
     * each item whose isValid() is true. A null list leaves the layer empty. Any failure is
     * reported and swallowed, so the later layers still draw.
     */
    private fun renderAnchorShop(list: List<ShopAreaItemData>?) {
        try {
            val t = System.currentTimeMillis()
            for (marker in anchorShopMarkers) {
                marker.remove()
            }
            anchorShopMarkers.clear()
            list?.forEach {
                if (it.isValid()) {
                    val markerShop = tencentMap.addMarker(
                        ClaimMapOverlays.createShopMarker(
                            mapView.context as Activity,
                            it
                        )
                    )
                    markerShop.tag =
                        MarkerTag(
                            MarkerType.MainShop,it
                        )
                    anchorShopMarkers.add(markerShop)
                }
            }
            LogUtils.log("renderAnchorShop time=${(System.currentTimeMillis() - t)}")
        } catch (e: Throwable) {
            ErrorReporter.report(
                Throwable("onRenderAnchorShop error", e)
            )
        }
    }

    /**
     * Adds a polygon and a name marker for each valid AOI. It does no clearing itself, because
     * onRenderMap removes the previous AOI overlays before calling it. A null list returns before
     * anything is logged.
     */
    private fun renderAoi(list: List<ClaimedMapGatheringPointAoiData>?) {
        if (list == null) {
            return
        }
        val t = System.currentTimeMillis()
        list.forEach { aoi ->
            if (aoi.isValid()) {
                //添加AOI
                val polygon = tencentMap.addPolygon(ClaimMapOverlays.createAoiPolygon(aoi))
                // Stores the map polygon back on the data object, so any holder of the item can
                // reach its overlay.
                aoi.polygon = polygon
                aoiPolygons.add(polygon)

                //添加AOI名称marker
                val marker = tencentMap.addMarker(
                    ClaimMapOverlays.createAoiMarker(
                        mapView.context as Activity,
                        aoi
                    )
                )
                // Tapping the name marker opens no info window; the tag carries the AOI instead.
                marker.isInfoWindowEnable=false
                marker.tag =
                    MarkerTag(
                        MarkerType.Aoi,aoi
                    )
                aoiMarkers.add(marker)
            }
        }
        LogUtils.log("renderAoi time=${(System.currentTimeMillis() - t)}")
    }

    /**
     * s holds one or more fences separated by '|'. Each fence is parsed into points and drawn as a
     * highlight polygon, and every point goes into one shared bounds builder. For example, "A|B"
     * yields two polygons and one bounds covering both.
     */
    private fun renderFence(s: String?) {
        if(s.isNullOrEmpty()){
            return
        }
        // Once the camera has been fitted, later renders skip the fence entirely, so a new fence
        // string is not drawn.
        if(boundsFitted.get()){
            return
        }
        val builder = LatLngBounds.builder()
        val polygons= mutableListOf<Polygon>()
        s.split("|").forEach { fence ->
            val points = MapExt.parseFenceString(fence)
            points.forEach { point ->
                builder.include(point)
            }
            val polygon = tencentMap.addPolygon(ClaimMapOverlays.createHighlightPolygon(points))
            polygons.add(polygon)
        }
        try {
            // The polygons, and later the bounds, are saved as view tags so other code can read
            // them back. Failures here are ignored.
            mapView.setTag( ViewIds.ugcm_tag_map_polygons,polygons)
        } catch (e: Throwable) {
        }
        // Posted to the view's queue, so the camera move runs on the UI thread after the current
        // work. Any error in building the bounds or moving the camera is ignored.
        mapView.post {
            try {
                val bounds = builder.build()
                mapView.setTag( ViewIds.ugcm_tag_map_latlngbounds,bounds)
                //TencentMap查看包含指定多个坐标点的LatLngBounds
                val left = dpToPx(10) //左边距
                val right = dpToPx(10) //右边距
                val top = dpToPx(10) //上边距
                // Insets are in pixels converted from dp: 10 dp on three sides and 190 dp at the
                // bottom, so the fitted area sits above the centre of the view.
                val bottom = dpToPx(190) //下边距
                val reduceCameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
                    bounds,
                    left,
                    right,
                    top,
                    bottom
                )
                tencentMap.moveCamera(reduceCameraUpdate) //缩小显示整个区域
            } catch (_: Throwable) {
            }
        }
        // Set right after posting, before the camera move runs, so a render started meanwhile
        // already skips the fence.
        boundsFitted.set(true)
    }

    /**
     * Clears all four flow-line lists, then parses each item's fence into points and draws a
     * textured polyline. Its second argument is true only when the name is exactly "主动线". A name
     * marker at the item's lat/lng is added for every item.
     */
    private fun renderFlowLine(list: List<ShopAreaItemData>?) {
        val t = System.currentTimeMillis()
        for (item in flowLines) {
            item.remove()
        }
        flowLines.clear()
        for (marker in flowLineMarkers) {
            marker.remove()
        }
        flowLineMarkers.clear()
        for (marker in flowEndpointMarkers) {
            marker.remove()
        }
        flowEndpointMarkers.clear()
        for (marker in flowExtraMarkers) {
            marker.remove()
        }
        flowExtraMarkers.clear()
        list?.forEach { aoi ->
            val flowLinePoints = MapExt.parseFenceString(aoi.fence)
            val polyline = tencentMap.addPolyline(
                ClaimMapOverlays.createTexturedPolyline(
                    flowLinePoints,
                    aoi.name == "主动线"
                )
            )
            aoi.polyline = polyline
            flowLines.add(polyline)

            // With fewer than two points there is no separate start and end, so endpoint markers
            // are skipped. The polyline and name marker are still added.
            if (flowLinePoints.size >= 2) {
                val firstPoint = flowLinePoints.first()
                val lastPoint = flowLinePoints.last()
                //添加端点marker
                val startMarker = tencentMap.addMarker(
                    ClaimMapOverlays.createFlowlineEndMarker(
                        LatLng(firstPoint.latitude, firstPoint.longitude)
                    )
                )
                flowEndpointMarkers.add(startMarker)
                val endMarker = tencentMap.addMarker(
                    ClaimMapOverlays.createFlowlineEndMarker(
                        LatLng(lastPoint.latitude, lastPoint.longitude)
                    )
                )
                flowEndpointMarkers.add(endMarker)
            }

            //添加marker，展示名称
            val marker = tencentMap.addMarker(
                ClaimMapOverlays.createAoiNameMarker(
                    mapView.context as Activity,
                    aoi.name,
                    aoi.lat,
                    aoi.lng
                )
            )
            marker.tag= MarkerTag(MarkerType.FlowLine,aoi)
            marker.isInfoWindowEnable=false
            flowLineMarkers.add(marker)
        }
        LogUtils.log("onRenderFlowLine time=${(System.currentTimeMillis() - t)}")
    }

    /**
     * Redraws the hot-shop areas as one polygon and one name marker per item, with no validity
     * check. As in renderAoi, the polygon is stored back on the item.
     */
    private fun renderHotShop(list: List<ShopAreaItemData>?) {
        val t = System.currentTimeMillis()
        for (hotShopPolygon in hotShopPolygons) {
            hotShopPolygon.remove()
        }
        hotShopPolygons.clear()
        for (marker in hotShopMarkers) {
            marker.remove()
        }
        hotShopMarkers.clear()
        list?.forEach { aoi ->
            //绘制区域
            val polygon = tencentMap.addPolygon(ClaimMapOverlays.createShopAreaPolygon(aoi))
            aoi.polygon = polygon
            hotShopPolygons.add(polygon)

            //绘制文字
            val marker = tencentMap.addMarker(
                ClaimMapOverlays.createAoiNameMarker(
                    mapView.context as Activity,
                    aoi.name,
                    aoi.lat,
                    aoi.lng
                )
            )
            marker.tag=MarkerTag(MarkerType.HotShop,aoi)
            marker.isInfoWindowEnable=false
            hotShopMarkers.add(marker)
        }
        LogUtils.log("onRenderHotShop time=${(System.currentTimeMillis() - t)}")
    }

    /**
     * Runs inside the mutex. Old AOI overlays are cleared here because renderAoi does not clear
     * them; the other layers clear themselves. Nested response fields are read with safe calls, so
     * a missing level passes null and that layer ends up empty. A throw stops the remaining layers
     * and is reported.
     */
    private suspend fun onRenderMap(data: ClaimedMapData) {
        val t1 = System.currentTimeMillis()
        try {
            //清除旧的AOI
            aoiPolygons.forEach { polygon ->
                polygon.remove()
            }
            aoiPolygons.clear()
            aoiMarkers.forEach { marker ->
                marker.remove()
            }
            aoiMarkers.clear()
            //地图填充模块
            renderFence(data.fence)
            //获客点AOI
            val aoiList=data.businessResp?.customerResp?.aoiList
            renderAoi(aoiList)
            //绘制热点区域
            val hotShopList=data.bestShopResp?.drawAreaResp?.list
            renderHotShop(hotShopList)
            //锚点店铺
            val anchorShopList=data.bestShopResp?.markShopResp?.list
            renderAnchorShop(anchorShopList)
            //绘制人流方向
            val flowLineList=data.bestShopResp?.drawPeopleFlowResp?.list
            renderFlowLine(flowLineList)
            //绘制打点数据
            val markerPointList=data.bestShopResp?.drawMarkPointResp
            onRenderMarkerPoints(markerPointList)
            LogUtils.log("renderClaimedMapData time=${(System.currentTimeMillis() - t1)}")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onRenderMap error"))
        }
    }

    /**
     * Only items with a non-empty name and both coordinates are drawn. Each image is loaded
     * through Glide and awaited with get(), then the marker options are built on the main
     * dispatcher. A failure on one item is reported and the loop moves to the next, but
     * cancellation is rethrown so the coroutine can stop.
     */
    private suspend fun onRenderMarkerPoints(data:ShopAreaCommonData?){
        val t = System.currentTimeMillis()
        for (marker in markerPointMarkers) {
            marker.remove()
        }
        markerPointMarkers.clear()
        data?.list?.filter {
           !it.name.isNullOrEmpty()&&it.lat!=null&&it.lng!=null
       }?.forEach { item ->
             try {
                 // Copies the group's modelType onto each item, so the item held in the marker tag
                 // carries it.
                 item.modelType=data.modelType
                 val future = Glide.with(mapView.context)
                     .asBitmap()
                     .load(item.img)
                     .submit()
                 val bitmap=future.get()
                 val markerOptions= withContext(Dispatchers.Main){
                     ClaimMapOverlays.createBitmapMarker(
                         mapView.context as Activity,
                         bitmap,
                         LatLng(item.lat?:0.0,item.lng?:0.0)
                     )
                 }
                 val marker=tencentMap.addMarker(markerOptions)
                 marker.tag= MarkerTag(MarkerType.MarkerPoint,item)
                 markerPointMarkers.add(marker)
             } catch (e: Throwable) {
                 if (e is CancellationException) throw e
                 ErrorReporter.report(Throwable("onRenderMarkerPoints", e))
             }
        }
        LogUtils.log("onRenderMarkerPoints time=${(System.currentTimeMillis() - t)}")
    }

    /**
     * Returns at once. Each call launches its own coroutine, and the coroutines take the mutex one
     * at a time, so renders run one after another. Each coroutine is cancelled along with the
     * lifecycle scope.
     */
    internal fun renderMap(mapData:ClaimedMapData) {
        scope.launch(Dispatchers.Default){
            mutex.withLock {
                onRenderMap(mapData)
            }
        }
    }
}
