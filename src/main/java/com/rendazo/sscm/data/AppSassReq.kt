/*
 * Pairs a required version string with a params string that may be null.
 */
package com.rendazo.sscm.data

data class AppSassReq constructor(
    val params: String?,
    val version: String,
)
