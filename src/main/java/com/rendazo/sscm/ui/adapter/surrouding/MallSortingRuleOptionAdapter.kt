/*
 * Shows sort rules grouped under section headers, where only one rule can be picked. The picked
 * row gets the selected background and the theme primary colour. setSelectedPosition moves the
 * pick and redraws just the old and new rows.
 */
package com.rendazo.sscm.ui.adapter.surrouding

import android.graphics.Color

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.data.MallSearchOptionAdapterData

import app.common.ui.DrawableHelper

class MallSortingRuleOptionAdapter : BaseSectionQuickAdapter<MallSearchOptionAdapterData, BaseViewHolder>(
    R.layout.item_filter_condition,
    R.layout.item_filter_condition_header
) {

    /**
     * A value of -1 means no rule is picked, so every row starts unselected.
     */
    private var selectedPosition = -1
    /**
     * The previous pick, used to redraw that row plain when the pick moves.
     */
    private var lastPosition = -1
    private val mainTextColor by lazy {
        Color.parseColor("#333333")
    }
    private val appColor by lazy {
        DrawableHelper.resolveColor(
            BaseApplication.getAppContext(),
            com.mobile.auth.R.color.colorPrimary
        )
    }

    override fun convert(helper: BaseViewHolder, item: MallSearchOptionAdapterData) {
        helper.setText(R.id.tv_content, item.nameValue.name)
        val res: Int = if (selectedPosition == helper.adapterPosition) {
            R.drawable.add_star_selected_bg
        } else {
            R.drawable.add_star_unselected_bg
        }
        helper.setBackgroundResource(R.id.cl_root, res)
        helper.setTextColor(R.id.tv_content, if (selectedPosition == helper.adapterPosition) appColor else mainTextColor)
    }

    override fun convertHeader(helper: BaseViewHolder, item: MallSearchOptionAdapterData) {
        // Headers show only the name and never take the selected look.
        helper.setText(R.id.tv_header, item.nameValue.name)
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        selectedPosition = position
        // Moving from row 3 to row 5 redraws 5 as picked and 3 as plain, then stores 5.
        notifyItemChanged(position)
        notifyItemChanged(lastPosition)
        lastPosition = position
    }
}
