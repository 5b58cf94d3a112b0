package com.rendazo.sscm.data

import e4.c_2

/**
 * All fields default to null, so any unset value, including the nested location, stays null and
 * needs a check before use.
 */
data class MapGeocoderAdInfo(
    @c_2("_distance")
    val distance: Double? = null,
    @c_2("nation")
    val nation: String? = null,
    @c_2("nation_code")
    val nationCode: String? = null,
    @c_2("province")
    val province: String? = null,
    @c_2("city")
    val city: String? = null,
    @c_2("district")
    val district: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("adcode")
    val adcode: String? = null,
    @c_2("city_code")
    val cityCode: String? = null,
    @c_2("phone_area_code")
    val phoneAreaCode: String? = null,
    @c_2("location")
    val location: MapGeocoderLatLng? = null,
)
