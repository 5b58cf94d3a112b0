/*
 * Immutable value holder of four nullable strings; equality compares all four.
 */
package com.rendazo.sscm.data

data class HomeConfigData(
    val id: String?,
    val version: String?,
    val params: String?,
    val settings: String?,
)
