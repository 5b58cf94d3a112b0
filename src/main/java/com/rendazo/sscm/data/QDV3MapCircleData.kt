/*
 * Describes a map circle by nullable centre coordinates and radius.
 */
package com.rendazo.sscm.data

data class QDV3MapCircleData(
    val lat: Double?,
    val lon: Double?,
    //半径
    val radius: Float?,
)
