/*
 * A Gson-decoded coordinate pair; a missing lat or lng reads as 0.0.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

data class MapGeocoderLatLng(
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lng")
    val lng: Double = 0.0,
)
