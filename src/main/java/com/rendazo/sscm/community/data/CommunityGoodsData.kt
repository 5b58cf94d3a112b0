package com.rendazo.sscm.community.data

/**
 * The goods a post can be linked to.
 */
data class CommunityGoodsData(
    val data: List<CommunityGoodsItemData>? = null,
)
