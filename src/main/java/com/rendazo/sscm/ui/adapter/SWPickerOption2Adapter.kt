/*
 * Shows second-level picker items with one highlighted row. The selected name gets the
 * bg_10radius_rec_4396A5 background with white text, and the others get bg_10radius_rec_f8f8f9
 * with the main text colour. setSelectedPosition stores the index and rebinds only the new and
 * previous rows.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import app.common.ui.DrawableHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.ui.view.SWPickerView

class SWPickerOption2Adapter: BaseQuickAdapter<SWPickerView.PickerItem, BaseViewHolder>(R.layout.item_option2) {
    private var selectedPosition = -1
    private var previousPosition = -1

    private val mMainTextColor by lazy { DrawableHelper.resolveColor(BaseApplication.getAppContext(), R.color.main_text_color) }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        holder.setText(R.id.tv_name, item.getText())
        // Selection is compared with the holder's adapter position at bind time.
        holder.setBackgroundResource(R.id.tv_name, if (selectedPosition == holder.adapterPosition) R.drawable.bg_10radius_rec_4396A5 else R.drawable.bg_10radius_rec_f8f8f9)
        holder.setTextColor(R.id.tv_name, if (selectedPosition == holder.adapterPosition) Color.WHITE else mMainTextColor)
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        selectedPosition = position
        // Moving from 1 to 3 rebinds rows 3 and 1, and previousPosition then holds 3.
        notifyItemChanged(position)
        notifyItemChanged(previousPosition)
        previousPosition = position
    }
}
