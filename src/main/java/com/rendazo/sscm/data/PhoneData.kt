/*
 * Holds six optional strings; each defaults to null, so callers may set any subset.
 */
package com.rendazo.sscm.data

data class PhoneData(
    val logoUrl: String? = null,
    val name: String? = null,
    val desc: String? = null,
    val phone: String? = null,
    val phoneDesc: String? = null,
    val title: String? = null,
)
