package com.rendazo.sscm.data

import e4.c_2

/**
 * All three address strings default to null, and any of them may be absent.
 */
data class MapGeocoderFormattedAddresses(
    @c_2("recommend")
    val recommend: String? = null,
    @c_2("rough")
    val rough: String? = null,
    @c_2("standard_address")
    val standardAddress: String? = null,
)
