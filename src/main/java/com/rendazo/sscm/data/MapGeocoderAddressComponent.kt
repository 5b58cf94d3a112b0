package com.rendazo.sscm.data

import e4.c_2

/**
 * Every field is nullable with a null default, so callers must check each one.
 */
data class MapGeocoderAddressComponent(
    @c_2("nation")
    val nation: String? = null,
    @c_2("province")
    val province: String? = null,
    @c_2("city")
    val city: String? = null,
    @c_2("district")
    val district: String? = null,
    @c_2("street")
    val street: String? = null,
    @c_2("street_number")
    val streetNumber: String? = null,
)
