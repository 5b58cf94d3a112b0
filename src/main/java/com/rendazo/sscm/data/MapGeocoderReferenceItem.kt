package com.rendazo.sscm.data

import e4.c_2

/**
 * Uses the same "_distance" and "_dir_desc" keys as MapGeocoderPoi. All fields default to null.
 */
data class MapGeocoderReferenceItem(
    @c_2("id") val id: String? = null,
    @c_2("title") val title: String? = null,
    @c_2("_distance") val distance: Double? = null,
    @c_2("_dir_desc") val directionDesc: String? = null,
    @c_2("location") val location: MapGeocoderLatLng? = null,
)
