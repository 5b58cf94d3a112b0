/*
 * Pairs a Tencent map polygon with arbitrary data. remove takes the shape off the map and clears
 * the reference, after which contains returns false.
 */
package com.rendazo.sscm.dorlerio.data

import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Polygon

/**
* polygon:区域腾讯polygon对象
* */
data class PolygonObject<T>(
        var polygon: Polygon? = null,
        val data: T? = null
) {
    fun contains(latLng: LatLng): Boolean {
        return polygon?.contains(latLng) ?: false
    }

    fun remove(){
        polygon?.remove()
        polygon = null
    }
}
