/*
 * Pairs a fence string with a color string; both default to null.
 */
package com.rendazo.sscm.data

data class HeatGridData(
    val fence: String? = null,
    val color: String? = null
)
