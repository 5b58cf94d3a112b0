/*
 * Describes one row of a VIP package list for a multi-type adapter: a section header when
 * headerData is set, otherwise a package row carrying prices and labels.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.HeaderData

data class AppVipPayModuleItemData(
    val id: Long? = null, //套餐id
    val name: String? = null, // 套餐名
    val price: String? = null,// 原价
    val payPrice: String? = null, // 实付
    val salePrice: String? = null, // 极荐
    val type: Int? = null, // 套餐类型
    val avgDayPrice: String? = null, // 日均
    val pricePre: String? = null,
    val tag: String? = null,
    val labels: List<String>? = null,
    val goodsAlias: String? = null, // 月度会员
    val goodsDesc: String? = null, // 免费体验等
    val goodsHighlight: String? = null, // 官方发起付
    val headerData: HeaderData? = null,
) : MultiItemEntity {
    companion object {
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_ITEM = 2
    }

    /**
     * A non-null headerData takes priority, so a row built with both header and package fields
     * shows as ITEM_TYPE_HEADER.
     */
    override val itemType: Int
        get() = if (headerData != null) ITEM_TYPE_HEADER else ITEM_TYPE_ITEM
}
