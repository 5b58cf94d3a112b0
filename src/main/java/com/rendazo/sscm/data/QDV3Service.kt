/*
 * Holds one service entry as plain data; every field is nullable and defaults to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * Tag is the only field that can be reassigned after construction.
 */
data class QDV3Service(
    val name: String? = null,
    val image: String? = null,
    val goodsId: String? = null,
    val link: LinkData? = null,
    var tag: String? = null,
    val imageLink: ImageLink? = null,
    val type: Int? = null,
    val code: String? = null
)
