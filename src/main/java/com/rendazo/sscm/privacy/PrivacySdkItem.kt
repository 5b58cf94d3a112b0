package com.rendazo.sscm.privacy

import e4.c_2

/**
 * Every field defaults to an empty string rather than null.
 */
data class PrivacySdkItem(
    @c_2("name") val name: String = "",
    @c_2("provider") val provider: String = "",
    @c_2("purpose") val purpose: String = "",
    @c_2("dataTypes") val dataTypes: String = "",
    @c_2("privacyUrl") val privacyUrl: String = "",
)
