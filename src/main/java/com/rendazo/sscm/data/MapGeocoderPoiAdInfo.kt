package com.rendazo.sscm.data

import e4.c_2

/**
 * adcode is typed as Number, so each reader chooses its own numeric conversion.
 */
data class MapGeocoderPoiAdInfo(
    @c_2("adcode") val adcode: Number? = null,
    @c_2("province") val province: String? = null,
    @c_2("city") val city: String? = null,
    @c_2("district") val district: String? = null,
)
