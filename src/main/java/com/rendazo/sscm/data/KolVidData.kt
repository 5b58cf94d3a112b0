/*
 * Immutable value holder for one video entry: its text, cover image, share details, an attached
 * goods record and a link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.LinkData

/**
 * Every field is nullable, so any may be absent; the generated equality compares all fifteen
 * properties.
 */
data class KolVidData(
    val content: String?,
    val cover: ImageData?,
    val gmtCreate: String?,
    val goodsName: String?,
    val remark: String?,
    val id: Long?,
    val kolGoods: KolVidGoodsData?,
    val tag: String?,
    val source: String?,
    val playCount: String?,
    val shareDescribe: String?,
    val shareUrl: String?,
    val videoId: String?,
    val videoName: String?,
    val link: LinkData?
)
