/*
 * Holds one message entry with two links; only count is var, so it can change later.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class MessageModuleData(
    val id: Long?,
    val icon: String?,
    val name: String?,
    val title: String?,
    val content: String?,
    val time: String?,
    var count: Int?,
    val link: LinkData?,
    val contentLink: LinkData?,
)
