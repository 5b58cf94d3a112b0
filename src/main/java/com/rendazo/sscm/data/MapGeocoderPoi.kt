package com.rendazo.sscm.data

import e4.c_2

/**
 * The keys "_distance" and "_dir_desc" map to distance and directionDesc. Every field may be null.
 */
data class MapGeocoderPoi(
    @c_2("id") val id: String? = null,
    @c_2("title") val title: String? = null,
    @c_2("address") val address: String? = null,
    @c_2("category") val category: String? = null,
    @c_2("location") val location: MapGeocoderLatLng? = null,
    @c_2("_distance") val distance: Double? = null,
    @c_2("_dir_desc") val directionDesc: String? = null,
    @c_2("ad_info") val adInfo: MapGeocoderPoiAdInfo? = null,
)
