package com.rendazo.sscm.data

/**
 * 品牌调研数据
 */
data class BusinessBrandResultData(
    val current: Int?,
    val size: Int?,
    val total: Int?,
    val data: List<BusinessBrandData>?
)
