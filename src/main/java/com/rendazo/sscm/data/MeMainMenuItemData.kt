/*
 * Holds one menu entry's nullable texts, icon and two separate links, with num stored as a String.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class MeMainMenuItemData(
    val title: String?,
    val name: String?,
    val num: String?,
    val desc: String?,
    val icon: String?,
    val link: LinkData?,
    val moreLink: LinkData?
)
