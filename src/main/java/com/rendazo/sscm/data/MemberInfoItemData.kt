/*
 * Holds one titled entry with a description and link, all nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class MemberInfoItemData(
    val title: String?,
    val desc: String?,
    val link: LinkData?,
)
