/*
 * Holds three alternative address strings read from JSON; any missing key stays null.
 */
package com.rendazo.sscm.data

import com.google.gson.annotations.SerializedName

data class MapGeocoderFormattedAddresses(
    @SerializedName("recommend")
    val recommend: String? = null,
    @SerializedName("rough")
    val rough: String? = null,
    @SerializedName("standard_address")
    val standardAddress: String? = null,
)
