/*
 * Models a slide as an optional image, whose width and height default to zero, plus an optional
 * link.
 */
package com.rendazo.sscm.sku.data

import com.rendazo.android.common.data.LinkData

data class Slide(
    val image: Image?,
    val link: LinkData?
) {
    data class Image(
        val url: String?,
        val height: Int = 0,
        val width: Int = 0
    )
}
