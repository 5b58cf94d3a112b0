/*
 * Label and value pair; both are optional and default to null.
 */
package com.rendazo.sscm.dorlerio.data

data class AoiParamsData(
    val label: String? = null,
    val value: String? = null,
)
