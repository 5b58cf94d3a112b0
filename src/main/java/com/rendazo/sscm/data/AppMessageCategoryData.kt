/*
 * Message category pairing a title with an integer type code.
 */
package com.rendazo.sscm.data

data class AppMessageCategoryData(
    val title: String?,
    val type: Int?
) {
    /**
     * Known codes for type.
     */
    companion object {
        const val TYPE_SYSTEM_NOTIFICATION = 1
        const val TYPE_REPORT_NOTIFICATION = 2
    }
}
