package com.rendazo.sscm.community.data

/**
 * Desc: 商品数据
 */
data class CommunityGoodsReqs(
    val refCover: String?,
    val refId: String?,
    val refName: String?,
    val refType: Int?
)
