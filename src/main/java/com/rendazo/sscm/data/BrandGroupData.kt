package com.rendazo.sscm.data

/**
 * 品牌首页分组
 */
data class BrandGroupData(
    val key: String?,
    val brandLists: List<BrandData>?,
)
