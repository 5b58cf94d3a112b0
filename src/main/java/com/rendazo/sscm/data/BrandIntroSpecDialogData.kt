/*
 * Bundles nullable image and button strings with package, usage and input area objects.
 */
package com.rendazo.sscm.data

data class BrandIntroSpecDialogData(
        val image: String?,
        val button: String?,
        val pkgInfo: BrandIntroSpecDialogPackageAreaData?,
        val usage: BrandIntroSpecDialogUsageAreaData?,
        val reportItemConfigRes: BrandIntroSpecDialogInputAreaData?
)
