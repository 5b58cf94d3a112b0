/*
 * Lists payment methods as rows with an icon, a name and a check mark, one of them selected at a
 * time, starting at position 0. setSelectedPosition rebinds the old and new rows to move the check
 * mark, and getSelectedItem returns the chosen method or null. Every row except the last shows a
 * divider.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.PayWayData
import imageloader.ImageLoader

class BrandIntroV3PayWayAdapter :
    BaseQuickAdapter<PayWayData, BaseViewHolder>(R.layout.item_brand_intro_v3_pay_way) {

    private var selectedPosition = 0

    private var lastSelectedPosition = 0

    private var useHighlightIcon = false

    override fun convert(holder: BaseViewHolder, item: PayWayData) {
        // The selected row's icon is chosen on every bind, so notifying a row is enough to refresh
        // its check state.
        val res = if (selectedPosition == holder.adapterPosition) {
            if (useHighlightIcon) R.drawable.ic_v3_select_leading else R.drawable.ic_v3_payway_selected
        } else {
            R.drawable.ic_v3_payway_unselected
        }
        holder.setImageResource(R.id.iv_selected, res)
        holder.setText(R.id.tv_name, item.name)
        ImageLoader.loadImageWithPlaceholder(
            holder.getView<ImageView>(R.id.iv_image),
            item.icon,
            R.drawable.default_placeholder
        )

        // The divider is hidden only on the last row: with 4 items, rows 0 to 2 show it and row 3
        // does not.
        holder.setVisible(R.id.view_line, holder.adapterPosition != (itemCount - 1))
    }

    fun getSelectedItem(): PayWayData? {
        // Returns null for an empty list or a position past the end, instead of calling getItem.
        if (selectedPosition in 0..(itemCount - 1)) {
            return getItem(selectedPosition)
        }
        return null
    }

    fun setSelectedPosition(position: Int) {
        // Reselecting the current row returns early. Otherwise the new row and the former row are
        // rebound, for example rows 3 and 1 when moving from 1 to 3.
        if (position == selectedPosition) {
            return
        }
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }
}
