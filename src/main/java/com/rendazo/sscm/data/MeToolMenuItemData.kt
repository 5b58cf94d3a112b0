/*
 * Holds one menu entry's icon, name, tag and link, each nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class MeToolMenuItemData(
    val icon: String?,
    val link: LinkData?,
    val name: String?,
    val tag: String?
)
