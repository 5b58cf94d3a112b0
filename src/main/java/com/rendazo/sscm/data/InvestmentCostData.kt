package com.rendazo.sscm.data

/**
 * 投资费用数据
 */
data class InvestmentCostData(
    val text: String?,
    val min: Int?,
    val max: Int?,
)
