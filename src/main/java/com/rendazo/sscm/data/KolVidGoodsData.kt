/*
 * Goods attached to a video entry: icon, link and name, each nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class KolVidGoodsData(
    val goodsIcon: String?,
    val goodsLink: LinkData?,
    val goodsName: String?
)
