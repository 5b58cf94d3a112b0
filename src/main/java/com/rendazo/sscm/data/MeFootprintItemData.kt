/*
 * Holds one footprint entry and reports its type as the list item type through MultiItemEntity.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.LinkData

data class MeFootprintItemData(
    val type: Int?,
    val content: String?,
    val id: Long?,
    val refId: String?,
    val gmtCreate: String?,
    var link: LinkData?
) : MultiItemEntity {
    companion object {
        const val ITEM_TYPE_BRAND = 1
        const val ITEM_TYPE_SHOP = 2
    }

    /**
     * A null type becomes 0, which matches neither ITEM_TYPE_BRAND nor ITEM_TYPE_SHOP.
     */
    override val itemType: Int
        get() = type ?: 0
}
