/*
 * Result body of a geocoder reply: the resolved address and location, its formatted and component
 * forms, region info, nearby references and points of interest.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

/**
 * poiCount defaults to 0 and pois to null when the JSON omits them, and the two are parsed
 * independently.
 */
data class MapGeocoderResult(
    @SerializedName("address") val address: String? = null,
    @SerializedName("location") val location: MapGeocoderLatLng? = null,
    @SerializedName("formatted_addresses") val formattedAddresses: MapGeocoderFormattedAddresses? = null,
    @SerializedName("address_component") val addressComponent: MapGeocoderAddressComponent? = null,
    @SerializedName("ad_info") val adInfo: MapGeocoderAdInfo? = null,
    @SerializedName("address_reference") val addressReference: MapGeocoderAddressReference? = null,
    @SerializedName("poi_count") val poiCount: Int = 0,
    @SerializedName("pois") val pois: List<MapGeocoderPoi>? = null,
)
