/*
 * Holds footprint items with current, size and total counters, all nullable and read-only.
 */
package com.rendazo.sscm.data

data class MeFootprintModuleData(
    val current: Int?,
    val size: Int?,
    val total: Int?,
    val data: List<MeFootprintItemData>?
)
