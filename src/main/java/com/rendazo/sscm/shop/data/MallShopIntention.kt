package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.LinkData

/**
 * 商铺意向精选
 */
data class MallShopIntention(
    val image: String? = null,// 图片
    val link: LinkData? = null// 跳转链接
)
