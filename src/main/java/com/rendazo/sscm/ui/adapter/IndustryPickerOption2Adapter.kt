/*
 * Second-level picker list in which the selected row's text takes the primary color and the other
 * rows use the main text color, with no change of typeface.
 */
package com.rendazo.sscm.ui.adapter

import app.common.ui.DrawableHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.ui.view.SWPickerView

class IndustryPickerOption2Adapter : BaseQuickAdapter<SWPickerView.PickerItem, BaseViewHolder>(
    R.layout.item_industry_picker_option2, data = null
) {

    private var selectedPosition = -1

    private var lastSelectedPosition = -1

    /**
     * The colors resolve lazily from the application context on the first bind and then stay
     * cached.
     */
    private val mainTextColor by lazy {
        DrawableHelper.resolveColor(BaseApplication.getAppContext(), R.color.main_text_color)
    }

    private val appColor by lazy {
        DrawableHelper.resolveColor(BaseApplication.getAppContext(), com.mobile.auth.R.color.colorPrimary)
    }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        holder.setText(R.id.tv_name, item.getText())
        holder.setTextColor(R.id.tv_name, if (selectedPosition == holder.adapterPosition) appColor else mainTextColor)
    }

    /**
     * Records the choice and refreshes just the newly selected row and the one selected before it.
     * For example, moving from 2 to 0 redraws rows 0 and 2.
     */
    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }
}
