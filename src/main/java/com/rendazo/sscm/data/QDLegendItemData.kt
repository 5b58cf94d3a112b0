/*
 * Wraps a nullable ColumnData as a MultiItemEntity whose itemType is the constructor's type, so a
 * multi-item adapter can tell long from short entries.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.ColumnData

data class QDLegendItemData(
    val column: ColumnData?,
    var checked: Boolean? = true,
    val type: Int = ITEM_TYPE_SHORT,
): MultiItemEntity {


    /**
     * Fixed at construction; an item built without type reports ITEM_TYPE_SHORT (1).
     */
    override val itemType: Int
        get() = type

    companion object {
        const val ITEM_TYPE_LONG = 2
        const val ITEM_TYPE_SHORT = 1
    }
}
