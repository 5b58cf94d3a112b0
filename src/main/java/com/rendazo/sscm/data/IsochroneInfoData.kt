/*
 * Holds an isochrone type and fence string, plus settable bounds.
 */
package com.rendazo.sscm.data

import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds

data class IsochroneInfoData(
    val type: Int? = null,
    val fence: String? = null,
    var fenceLatLngBounds: LatLngBounds?,
)
