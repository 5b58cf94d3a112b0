/*
 * Nullable coordinate pair; the constructor takes longitude before latitude.
 */
package com.rendazo.sscm.data

data class LatLngData(
    val longitude: Double?,
    val latitude: Double?
)
