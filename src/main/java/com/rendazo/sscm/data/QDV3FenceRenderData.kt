/*
 * Pairs a fence code with an optional LatLng point list and optional circle data for map
 * rendering.
 */
package com.rendazo.sscm.data

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

data class QDV3FenceRenderData(
    val code: String,
    val points: List<LatLng>?,
    val circleData: QDV3MapCircleData?
)
