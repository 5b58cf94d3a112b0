package com.rendazo.sscm.shop.data

/**
 * 商服专员列表响应体
 */
data class ShopSquareStaffData(
    val data: List<AdviserData>? = null,
)
