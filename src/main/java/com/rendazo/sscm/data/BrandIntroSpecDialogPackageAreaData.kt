/*
 * Pairs a nullable title with a nullable list of package entries.
 */
package com.rendazo.sscm.data

data class BrandIntroSpecDialogPackageAreaData(
    val title: String?,
    val questionPkgList: List<BrandIntroSpecDialogPackageData>?
)
