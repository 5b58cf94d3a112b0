/*
 * Display data for a service card: banner images, price text with its prefix, a title and a link
 * to open.
 */
package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.LinkData

data class IntentSquareServiceData(
    val bottomBannerImageList: List<ImageData>? = null,
    val salePrice: String? = null,
    val price: String? = null,// 出售金额
    val pricePrefix: String? = null,// 文字提示
    val link: LinkData? = null,// 跳转链接
    val title: String? = null // 标题
)
