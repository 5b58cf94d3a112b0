/*
 * Holds the map shapes drawn for one fence so they can be taken off the map together; remove()
 * removes whichever of polygon, polyline and circle are set.
 */
package com.rendazo.sscm.ui.querydata.map

import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.Polyline

/**
 * 围栏覆盖物容器
 */
class FenceOverlay(private val code: String) {
    var polygon: Polygon? = null
    var polyline: Polyline? = null
        private set
    var circle: Circle? = null

    fun remove() {
        polygon?.remove()
        polyline?.remove()
        circle?.remove()
    }
}
