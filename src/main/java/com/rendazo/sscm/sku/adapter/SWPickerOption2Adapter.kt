/*
 * Adapter for the second column of SWPickerView items, with single selection. The chosen row gets
 * a blue rounded background and white text, and the others get a light rounded background and the
 * main text color. convert decides by matching holder.adapterPosition against selectedPosition,
 * which is set through select.
 */
package com.rendazo.sscm.sku.adapter

import android.graphics.Color
import app.common.ui.DrawableHelper as ResourceUtils
import app.res.DrawableIds
import app.res.LayoutRes
import app.res.ResColors
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.sku.view.SWPickerView

class SWPickerOption2Adapter : BaseQuickAdapter<SWPickerView.PickerItem, BaseViewHolder>(
    LayoutRes.sku_rv_item_picker_option2
) {

    private val mainTextColor by lazy {
        ResourceUtils.resolveColor(
            BaseApplication.getAppContext(),
            ResColors.main_text_color
        )
    }

    private var selectedPosition = -1
    private var lastPosition = -1

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        holder.setText(ViewIds.tv_name, item.text)
        // Only the name view's background changes here, while the first-column adapter colors the
        // whole row.
        holder.setBackgroundResource(
            ViewIds.tv_name,
            if (selectedPosition == holder.adapterPosition) DrawableIds.sku_bg_blue_round_5dp else DrawableIds.sku_bg_f8f8f9_round_5dp
        )
        holder.setTextColor(
            ViewIds.tv_name,
            if (selectedPosition == holder.adapterPosition) Color.WHITE else mainTextColor
        )
    }

    // Refreshes the newly selected row and the previously selected one
    fun select(position: Int) {
        if (position == selectedPosition) {
            return
        }

        selectedPosition = position

        notifyItemChanged(position)
        // lastPosition still holds the previous pick at this point, so that row is rebound and
        // loses its highlight; it is updated only afterwards.
        notifyItemChanged(lastPosition)

        lastPosition = position

    }
}
