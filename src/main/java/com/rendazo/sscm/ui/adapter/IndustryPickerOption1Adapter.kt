/*
 * Lists first-level picker items and marks the selected entry with bold text in the primary color.
 * The selection is held as an adapter position rather than an item, so it stays tied to that index
 * if the data changes.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import app.common.ui.DrawableHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.ui.view.SWPickerView

class IndustryPickerOption1Adapter : BaseQuickAdapter<SWPickerView.PickerItem, BaseViewHolder>(
    R.layout.item_industry_picker_text, data = null
) {

    /**
     * A value of -1 means nothing is selected, and convert compares this value with each holder's
     * adapterPosition.
     */
    private var selectedPosition = -1

    private var lastSelectedPosition = -1

    private val mainTextColor by lazy {
        DrawableHelper.resolveColor(BaseApplication.getAppContext(), R.color.main_text_color)
    }

    private val appColor by lazy {
        DrawableHelper.resolveColor(BaseApplication.getAppContext(), com.mobile.auth.R.color.colorPrimary)
    }

    private val grayColor by lazy {
        Color.parseColor("#F8F8F9")
    }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        holder.setText(R.id.tv_name, item.getText())
        holder.getView<TextView>(R.id.tv_name).typeface = if (selectedPosition == holder.adapterPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.setTextColor(R.id.tv_name, if (selectedPosition == holder.adapterPosition) appColor else mainTextColor)
    }

    /**
     * Redraws only the newly selected row and the previously selected row instead of the whole
     * list, and repeating the current position returns early. For example, selecting 3 and then 5
     * refreshes rows 5 and 3.
     */
    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }
}
