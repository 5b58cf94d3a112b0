package com.rendazo.sscm.data

/**
 * 获取行业赛道参数
 */
data class IndustryParams(
    val formatCategoryCode: String? = null,
    val formatCategoryName: String? = null
)
