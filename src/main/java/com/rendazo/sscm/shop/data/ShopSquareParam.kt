package com.rendazo.sscm.shop.data

/**
 * 广场列表参数
 */
data class ShopSquareParam(
    val isSelectRentSquare: Boolean? = false
)
