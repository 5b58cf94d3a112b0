package com.rendazo.sscm.data

import e4.c_2

/**
 * Coordinates default to 0.0, not null, so an unset point looks the same as a real zero.
 */
data class MapGeocoderLatLng(
    @c_2("lat")
    val lat: Double = 0.0,
    @c_2("lng")
    val lng: Double = 0.0,
)
