/*
 * Shows a compare-point list with two row kinds. itemType 0 inflates the input row, and itemType 1
 * inflates a point row that shows an address with a lettered marker chosen by position.
 */
package com.rendazo.sscm.ui.adapter.data_compare

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.ComparePoint

class DataCompareAddPointAdapter : BaseMultiItemQuickAdapter<ComparePoint, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.item_compare_input)
        addItemType(1, R.layout.item_compare_point)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ComparePoint
    ) {
        when (item.itemType) {
            0 -> {
                // the input row has nothing to bind
            }

            1 -> {
                holder.setImageResource(R.id.ivRight, getPointIcon(holder.layoutPosition))
                holder.setText(R.id.tv, item.address)
            }
        }
    }

    /**
     * Row 0 gets marker a, row 1 gets marker b, and every later row gets marker c, so the third
     * and fourth points share the same icon.
     */
    fun getPointIcon(position: Int): Int {
        return if (position == 0) {
            R.drawable.icon_compare_point_a
        } else if (position == 1) {
            R.drawable.icon_compare_point_b
        } else {
            R.drawable.icon_compare_point_c
        }
    }
}
