/*
 * Immutable value holding one card's display fields, with a link that may be null.
 */
package com.rendazo.sscm.community.data

import com.rendazo.android.common.data.LinkData

data class CardItemData(
    val goodsGroup: String,
    val iconUrl: String,
    val identityType: Int,
    val link: LinkData?,
    val name: String
)
