/*
 * Groups eight optional reference entries, each decoded by Gson into a MapGeocoderReferenceItem
 * under its snake_case JSON key.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

/**
 * Each entry defaults to null, so JSON carrying only street and landmark_l1 yields an object whose
 * other six fields stay null.
 */
data class MapGeocoderAddressReference(
    @SerializedName("town")
    val town: MapGeocoderReferenceItem? = null,
    @SerializedName("famous_area")
    val famousArea: MapGeocoderReferenceItem? = null,
    @SerializedName("street")
    val street: MapGeocoderReferenceItem? = null,
    @SerializedName("crossroad")
    val crossroad: MapGeocoderReferenceItem? = null,
    @SerializedName("street_number")
    val streetNumber: MapGeocoderReferenceItem? = null,
    @SerializedName("business_area")
    val businessArea: MapGeocoderReferenceItem? = null,
    @SerializedName("landmark_l1")
    val landmarkL1: MapGeocoderReferenceItem? = null,
    @SerializedName("landmark_l2")
    val landmarkL2: MapGeocoderReferenceItem? = null,
)
