/*
 * Describes one menu entry; every field may be null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class MeMenuData(
    val name: String?,
    val icon: String?,
    val link: LinkData?,
    val count: Int?,
    val type: Int?,
    val desc: String?,
    val tips: String?
) {
    /**
     * Named codes for the type field, which stays a raw Int.
     */
    enum class Type(val type: Int) {
        Report(1), Course(2), Collect(3)
    }
}
