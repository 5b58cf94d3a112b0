/*
 * Holds one reference place near a geocoded address. Its distance and direction text come from
 * keys that start with an underscore.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

data class MapGeocoderReferenceItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("_distance") val distance: Double? = null,
    @SerializedName("_dir_desc") val directionDesc: String? = null,
    @SerializedName("location") val location: MapGeocoderLatLng? = null,
)
