package com.rendazo.sscm.data

import e4.c_2

/**
 * poiCount defaults to 0 and pois defaults to null. Nothing here checks them against each other,
 * so the count may differ from the list size.
 */
data class MapGeocoderResult(
    @c_2("address") val address: String? = null,
    @c_2("location") val location: MapGeocoderLatLng? = null,
    @c_2("formatted_addresses") val formattedAddresses: MapGeocoderFormattedAddresses? = null,
    @c_2("address_component") val addressComponent: MapGeocoderAddressComponent? = null,
    @c_2("ad_info") val adInfo: MapGeocoderAdInfo? = null,
    @c_2("address_reference") val addressReference: MapGeocoderAddressReference? = null,
    @c_2("poi_count") val poiCount: Int = 0,
    @c_2("pois") val pois: List<MapGeocoderPoi>? = null,
)
