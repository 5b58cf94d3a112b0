package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.LinkData

/**
 * All fields default to null, so missing coordinates stay null rather than zero; address,
 * shopName, firstText and secondText can be reassigned.
 */
data class ShopData(
    // 门店地址
    var address: String? = null,
    // 纬度
    val latitude: Double? = null,
    // 经度
    val longitude: Double? = null,
    // 月租金
    val monthlyRent: String? = null,
    // 面积
    val shopArea: String? = null,
    // 门店id
    val shopId: Long? = null,
    // 门店名称
    var shopName: String? = null,
    // 门店图片
    val shopPhoto: String? = null,
    // 门店状态
    val shopStatus: String? = null,
    // 门店类型id
    val shopTypeId: Int? = null,
    // 门店类型名称
    val shopTypeName: String? = null,
    // 用户id
    val userId: Long? = null,
    // 按钮文案
    val buttonText: String? = null,
    // 第一行文案
    var firstText: String? = null,
    // 第二行文案
    var secondText: String? = null,
    // 跳转链接
    val link: LinkData? = null,
)
