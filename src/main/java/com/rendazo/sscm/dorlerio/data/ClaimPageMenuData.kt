/*
 * Immutable holder whose image may come as a resource id, a string, or neither, with an optional
 * name and link.
 */
package com.rendazo.sscm.dorlerio.data

import com.rendazo.android.common.data.LinkData

data class ClaimPageMenuData(
    val imageRes: Int?,
    val image: String?,
    val name: String?,
    val link: LinkData?,
)
