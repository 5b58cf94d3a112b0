/*
 * Maps the nation-to-street-number parts of a JSON address object onto nullable strings through
 * Gson.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null, so callers must null-check each level.
 */
data class MapGeocoderAddressComponent(
    @SerializedName("nation")
    val nation: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("street_number")
    val streetNumber: String? = null,
)
