/*
 * Holds one map circle as nullable latitude, longitude and radius values.
 */
package com.rendazo.sscm.data

data class QDV4MapCircleData(
    val lat: Double?,
    val lon: Double?,
    val radius: Double?
)
