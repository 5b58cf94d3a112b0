package com.rendazo.sscm.data

import e4.c_2

/**
 * status defaults to -1, so a response built without it never reads as zero.
 */
data class MapGeocoderResponse(
    @c_2("status") val status: Int = -1,
    @c_2("message") val message: String? = null,
    @c_2("request_id") val requestId: String? = null,
    @c_2("result") val result: MapGeocoderResult? = null,
)
