/*
 * Describes a quick-entry item with a code, icon URL, id, link and name.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class ServiceQuickEntryData(
    val code: String?,
    val iconUrl: String?,
    val id: Long?,
    val link: LinkData?,
    val name: String?
) {
    /**
     * Known code values; code itself is a nullable free string, so other values can appear.
     */
    companion object {
        const val CODE_CUSTOMER_GOODS = "CUSTOMER_GOODS"
        const val CODE_CUSTOMER_REPORT = "CUSTOMER_REPORT"
    }
}
