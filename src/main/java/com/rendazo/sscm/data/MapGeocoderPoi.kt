/*
 * Holds one point-of-interest entry that Gson parses from a geocoder reply, with its location and
 * region details nested inside it.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON stays null.
 */
data class MapGeocoderPoi(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("location") val location: MapGeocoderLatLng? = null,
    @SerializedName("_distance") val distance: Double? = null,
    @SerializedName("_dir_desc") val directionDesc: String? = null,
    @SerializedName("ad_info") val adInfo: MapGeocoderPoiAdInfo? = null,
)
