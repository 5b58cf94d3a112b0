/*
 * Holds one SDK entry of a privacy list, read from JSON by Gson; every field defaults to empty
 * text.
 */
package com.rendazo.sscm.privacy

import com.google.gson.annotations.SerializedName

data class PrivacySdkItem(
    @SerializedName("name") val name: String = "",
    @SerializedName("provider") val provider: String = "",
    @SerializedName("purpose") val purpose: String = "",
    @SerializedName("dataTypes") val dataTypes: String = "",
    @SerializedName("privacyUrl") val privacyUrl: String = "",
)
