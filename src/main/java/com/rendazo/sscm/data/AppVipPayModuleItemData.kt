package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.HeaderData

data class AppVipPayModuleItemData(
    val id: Long?, //套餐id
    val name: String?, // 套餐名
    val price: String?,// 原价
    val payPrice: String?, // 实付
    val salePrice: String?, // 极荐
    val type: Int?, // 套餐类型
    val avgDayPrice: String?, // 日均
    val pricePre: String?,
    val tag: String?,
    val labels: List<String>?,
    val goodsAlias: String?, // 月度会员
    val goodsDesc: String?, // 免费体验等
    val goodsHighlight: String?, // 官方发起付
    val headerData: HeaderData?,
) : MultiItemEntity {
    companion object {
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_ITEM = 2
    }

    /**
     * A non-null headerData alone makes this entry a header row. Every other entry is a normal
     * item, even one whose package fields are all null.
     */
    override val itemType: Int
        get() = if (headerData != null) ITEM_TYPE_HEADER else ITEM_TYPE_ITEM
}
