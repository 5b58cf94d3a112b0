/*
 * Holds one administrative-area record decoded by Gson, with each JSON key mapped through
 * @SerializedName to a nullable Kotlin property.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key absent from
 * the JSON stays null; location nests a MapGeocoderLatLng.
 */
data class MapGeocoderAdInfo(
    @SerializedName("_distance")
    val distance: Double? = null,
    @SerializedName("nation")
    val nation: String? = null,
    @SerializedName("nation_code")
    val nationCode: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("adcode")
    val adcode: String? = null,
    @SerializedName("city_code")
    val cityCode: String? = null,
    @SerializedName("phone_area_code")
    val phoneAreaCode: String? = null,
    @SerializedName("location")
    val location: MapGeocoderLatLng? = null,
)
