package com.rendazo.sscm.dorlerio.data

/**
 * An area on the claim map: code identifies it, fence is its polygon string, lat/lon its centre
 * (where the selected-area marker goes) and status one of ClaimStatus's values.
 */
data class DorleRioClaimAreaData(
    val code: String? = null,
    val status: Int? = null,
    val fence: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
) {
    enum class ClaimStatus(val value: Int) {
        NOT_CLAIM(0),
        CLAIMED(1),
        INVALID(2)
    }
}
