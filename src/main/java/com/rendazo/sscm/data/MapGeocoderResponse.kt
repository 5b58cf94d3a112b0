/*
 * Outer envelope of a geocoder reply, holding the result with its status, message and request id.
 * Status stays -1 when the JSON omits it.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

data class MapGeocoderResponse(
    @SerializedName("status") val status: Int = -1,
    @SerializedName("message") val message: String? = null,
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("result") val result: MapGeocoderResult? = null,
)
