/*
 * Holds the region details attached to a point of interest.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

/**
 * adcode is typed as Number, so callers convert it themselves.
 */
data class MapGeocoderPoiAdInfo(
    @SerializedName("adcode") val adcode: Number? = null,
    @SerializedName("province") val province: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("district") val district: String? = null,
)
