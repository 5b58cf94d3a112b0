/*
 * Bundles an optional latitude, longitude, radiusKm text and poiName, each defaulting to null.
 */
package com.rendazo.sscm.data

data class PointParams(
    val lat: Double? = null,
    val lng: Double? = null,
    val radiusKm: String? = null,
    val poiName: String? = null
)
