/*
 * Turns heat-grid records into filled polygons on a TencentMap and reads the map's current ground
 * scale. buildHeatGridPolygons adds each polygon to the map at once and returns them in a
 * PolygonGroup, which the caller uses to hide, show or remove them together.
 */
package cluster

import android.graphics.Color

import com.rendazo.sscm.data.HeatGridData
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions

import kotlin.text.split

/** 热力格子为多个独立多边形，一次构建返回，setAllVisible 统一显隐 */
fun TencentMap.buildHeatGridPolygons(features: List<HeatGridData>): PolygonGroup {
    val list = features.mapNotNull { feature ->
        val points = mutableListOf<LatLng>()
        // fence is a ';'-separated list of "lng,lat" pairs. For example, "116.3,39.9" becomes
        // LatLng(39.9, 116.3). Items with fewer than two parts are skipped, and a non-numeric part
        // throws.
        feature.fence?.split(";")?.forEach { item ->
            val parts = item.split(",")
            if (parts.size >= 2) points.add(LatLng(parts[1].toDouble(), parts[0].toDouble()))
        }
        // A record whose fence is null or yields no points adds nothing to the map.
        if (points.isEmpty()) return@mapNotNull null
        addPolygon(
            PolygonOptions()
                .addAll(points)
                .fillColor(Color.parseColor(feature.color ?: "#00000000"))
                .strokeWidth(0f)
                .zIndex(1)
        )
    }
    return PolygonGroup(list)
}

/** 当前相机纬度下每像素对应的实地米数；无相机目标或投影时返回 1 */
fun TencentMap.getMetersPerPixel() = cameraPosition?.target?.let { projection?.metersPerPixel(it.latitude)?.toFloat() } ?: 1f
