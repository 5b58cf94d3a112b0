/*
 * Carries nullable counters current, size and total beside a nullable list of item records.
 */
package com.rendazo.sscm.data

data class MeLocationAssetsModuleData(
    val current: Int?,
    val size: Int?,
    val total: Int?,
    val data: List<MeLocationAssetsModuleItemData>?
)
