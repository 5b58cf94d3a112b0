/*
 * Carries one usage option's id, title, description and tag, all nullable, plus numeric usage type
 * codes.
 */
package com.rendazo.sscm.data

data class BrandIntroSpecDialogUsageData(
    val id: Long?,
    val title: String?,
    val desc: String?,
    val tag: String?,
) {
    companion object {
        enum class UsageType(val type: Long) {
            Now(1),
            Later(2)
        }
    }
}
