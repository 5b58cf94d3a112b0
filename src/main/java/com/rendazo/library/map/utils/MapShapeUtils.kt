/*
 * Turns strings of semicolon-separated "lng,lat" pairs into AMap coordinates. It uses them to draw
 * a polygon, and it tests whether a point lies near a polyline. It can also place a marker drawn
 * from a View. Polygons go at zIndex 2, above markers at zIndex 1. Each pair is stored longitude
 * first, so it is swapped into LatLng(lat, lng).
 */
package com.rendazo.library.map.utils

import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.AMapPara
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import utils.DensityUtils
import app.ext.ErrorReporter

object MapShapeUtils {

    fun createPolygon(
        aMap: AMap,
        fence: String?,
        fillColor: Int,
        strokeColor: Int,
        width: Float = DensityUtils.dpToPx(1).toFloat()
    ): Polygon? {
        if (fence == null || fence.isEmpty()) {
            return null
        }
        val paths = fence.split(";")
        val pathList = mutableListOf<LatLng>()
        paths.forEach { point ->
            // "lng,lat"
            val latLng = point.split(",")
            if (latLng.size >= 2) {
                pathList.add(LatLng(latLng[1].toDouble(), latLng[0].toDouble()))
            }
        }
        return aMap.addPolygon(
            PolygonOptions().apply { setPoints(pathList) }
                .strokeWidth(width)
                .lineJoinType(AMapPara.LineJoinType.LineJoinRound) //设置尖角程度。
                .zIndex(2f)
                .strokeColor(strokeColor)
                .fillColor(fillColor)
        )
    }

    fun createMarker(aMap: AMap, latLng: LatLng, view: View): Marker? {
        // With no top activity, no marker is added and null is returned.
        com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return null
        return aMap.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .zIndex(1f)
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(latLng)
        )
    }

    fun isPointOnLine(point: LatLng, line: String?): Boolean {
        try {
            if (line.isNullOrEmpty()) return false
            val list = line.split(";")
            // Each point is paired with the next one, so a one-point line returns false at once.
            list.forEachIndexed { index, ele ->
                val ll = ele.split(",")
                val nextIndex = index + 1
                if (nextIndex < list.size) {
                    val ll2 = list[nextIndex].split(",")
                    // how much longer the detour through the point is than the segment itself
                    val outLen = AMapUtils.calculateLineDistance(
                        point, LatLng(ll[1].toDouble(), ll[0].toDouble())
                    ) + AMapUtils.calculateLineDistance(
                        point, LatLng(ll2[1].toDouble(), ll2[0].toDouble())
                    ) - AMapUtils.calculateLineDistance(
                        LatLng(ll[1].toDouble(), ll[0].toDouble()),
                        LatLng(ll2[1].toDouble(), ll2[0].toDouble())
                    )
                    // calculateLineDistance gives meters, and the excess is zero for a point
                    // exactly on the segment. With ends 100 m apart, sums of 51 + 51 give an
                    // excess of 2, which counts as on the line.
                    if (outLen <= 2) {
                        return true
                    }
                } else {
                    // Reached at the last point, after every segment failed the test.
                    return false
                }
            }
        } catch (t: Throwable) {
            // Malformed pairs, such as a missing latitude, end up here, and the method then
            // returns false.
            ErrorReporter.report(Throwable("pointInLine error", t))
        }
        return false
    }
}
