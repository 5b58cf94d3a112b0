/*
 * Shows filter options grouped under section headers and keeps at most one picked option per
 * group, where a group is identified by the option's headerValue name and value. toggleSelection
 * updates the set of picked adapter positions. convert draws picked rows in the theme primary
 * colour, and selectedItems returns the picked options in list order.
 */
package com.rendazo.sscm.ui.adapter.surrouding

import android.graphics.Color

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.data.MallSearchOptionAdapterData

import app.common.ui.DrawableHelper

import java.util.HashSet

class MallFilterConditionOptionAdapter : BaseSectionQuickAdapter<MallSearchOptionAdapterData, BaseViewHolder>(
    R.layout.item_filter_condition,
    R.layout.item_filter_condition_header
) {

    /**
     * Holds adapter positions rather than items, so it refers to rows by index.
     */
    private val selectedPositions = HashSet<Int>()
    private val mainTextColor by lazy {
        Color.parseColor("#333333")
    }
    private val appColor by lazy {
        DrawableHelper.resolveColor(
            BaseApplication.getAppContext(),
            com.mobile.auth.R.color.colorPrimary
        )
    }

    fun toggleSelection(position: Int) {
        val itemData = getItem(position)
        //点击已经选过的直接返回
        if (selectedPositions.contains(position)) return
        //点击还未选过的但已经有了被选
        if (itemData.headerValue == null) return
        // If row 2 is picked under the same header as the clicked row 4, the set goes from {2} to
        // {4}; a row under a header with no pick yet is simply added. Returning right after the
        // removal stops the loop from iterating over the changed set.
        for (selectedPosition in selectedPositions) {
            val headerValue = getItem(selectedPosition).headerValue
            if (headerValue != null && itemData.headerValue.name == headerValue.name
                && itemData.headerValue.value == headerValue.value
            ) {
                selectedPositions.remove(selectedPosition)
                selectedPositions.add(position)
                notifyDataSetChanged()
                return
            }

        }
        selectedPositions.add(position)
        // Redraws every row, since the position that was dropped is not tracked separately.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MallSearchOptionAdapterData) {
        helper.setText(R.id.tv_content, item.nameValue.name)
        val selected = selectedPositions.contains(helper.adapterPosition)
        val res: Int = if (selected) {
            R.drawable.add_star_selected_bg
        } else {
            R.drawable.add_star_unselected_bg
        }
        helper.setBackgroundResource(R.id.cl_root, res)
        helper.setTextColor(
            R.id.tv_content,
            if (selected) appColor else mainTextColor
        )
    }

    /** The chosen options, in list order. */
    fun selectedItems(): List<MallSearchOptionAdapterData> = selectedPositions.sorted().map { getItem(it) }

    override fun convertHeader(helper: BaseViewHolder, item: MallSearchOptionAdapterData) {
        helper.setText(R.id.tv_header, item.nameValue.name)
    }
}
