package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * exchangeTimes
 * number
 * 使用次数
 * 结构说明：
 * cover
 * string
 * 封面
 * id
 * number
 * id
 * remark
 * string
 * 兑换说明
 * name
 * string
 * 名称
 * price
 * string
 * 原价
 * salePrice
 * string
 * 售价
 */
data class DiscountPackageData(
    val cover: String?,
    val exchangeTimes: Int?,
    val id: Long?,
    val name: String?,
    val price: String?,
    val remark: String?,
    val salePrice: String?,
    val link: LinkData?
)
