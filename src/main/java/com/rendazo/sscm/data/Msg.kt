/*
 * Holds a message entry's icon, link, name and count, all nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class Msg(
    val icon:String?,
    val link: LinkData?,
    val name: String?,
    val cnt: Int?
)
