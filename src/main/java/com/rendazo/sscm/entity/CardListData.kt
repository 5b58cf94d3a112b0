/*
 * Holds one card's display data and link; every field defaults to null, so callers may omit any.
 */
package com.rendazo.sscm.entity

import com.rendazo.android.common.data.LinkData

data class CardListData(

    val ext: String? = null,

    val icon: String? = null,

    val labelList: List<String>? = null,

    val link: LinkData? = null,

    val name: String? = null,

    val tag: String? = null
)
