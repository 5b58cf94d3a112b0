/*
 * Shows first-level picker items with one highlighted row. The selected row gets a white
 * background and primary-colour text, and the others get a light gray background and the main text
 * colour. The colours are resolved lazily from the application context on first use.
 * setSelectedPosition records the new index and rebinds only the new and previous rows.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import app.common.ui.DrawableHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.ui.view.SWPickerView

class SWPickerOption1Adapter: BaseQuickAdapter<SWPickerView.PickerItem, BaseViewHolder>(R.layout.item_option1) {
    private var selectedPosition = -1
    private var previousPosition = -1
    private val mMainTextColor by lazy { DrawableHelper.resolveColor(BaseApplication.getAppContext(), R.color.main_text_color) }
    private val mAppColor by lazy { DrawableHelper.resolveColor(BaseApplication.getAppContext(), R.color.colorPrimary) }
    private val mGrayColor by lazy { Color.parseColor("#F8F8F9") }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        holder.setText(R.id.tv_name, item.getText())
        holder.setBackgroundColor(R.id.cl_root, if(selectedPosition == holder.adapterPosition) Color.WHITE else mGrayColor)
        holder.setTextColor(R.id.tv_name,  if(selectedPosition == holder.adapterPosition) mAppColor else mMainTextColor)
    }

    fun setSelectedPosition(position: Int) {
        // Re-selecting the current index returns early, so no row is redrawn.
        if (position == selectedPosition) return
        selectedPosition = position
        // Moving from 2 to 5 rebinds rows 5 and 2, and previousPosition then holds 5 for the next
        // change.
        notifyItemChanged(position)
        notifyItemChanged(previousPosition)
        previousPosition = position
    }
}
