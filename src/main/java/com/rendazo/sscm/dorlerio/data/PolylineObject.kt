/*
 * Pairs a Tencent map polyline with arbitrary data. remove clears it from the map and drops the
 * reference, so a repeat call does nothing.
 */
package com.rendazo.sscm.dorlerio.data

import com.tencent.tencentmap.mapsdk.maps.model.Polyline

/**
* polyline:区域腾讯polyline对象
* */
data class PolylineObject<T>(
        var polyline: Polyline? = null,
        val data: T? = null
) {
    fun remove(){
        polyline?.remove()
        polyline = null
    }
}
