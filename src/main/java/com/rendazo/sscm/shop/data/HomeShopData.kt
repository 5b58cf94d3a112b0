package com.rendazo.sscm.shop.data

/**
 * 房源列表经纬度
 */
data class HomeShopData(
    val latitude: Double?,// 纬度
    val longitude: Double?// 经度
)
