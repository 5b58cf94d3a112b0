/*
 * Groups a nullable title, description and list of usage entries.
 */
package com.rendazo.sscm.data

data class BrandIntroSpecDialogUsageAreaData(
    val title: String?,
    val desc: String?,
    val modeList: List<BrandIntroSpecDialogUsageData>?
)
