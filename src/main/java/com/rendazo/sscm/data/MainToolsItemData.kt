/*
 * Holds one tools entry's icon, name and link, any of which may be null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class MainToolsItemData(
    val icon: String?,
    val name: String?,
    val link: LinkData?
)
