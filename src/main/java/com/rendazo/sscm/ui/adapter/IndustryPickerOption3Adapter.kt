/*
 * Third-level picker list that marks the selected row with the primary color and a check icon at
 * the end of its text. The selection is an adapter position updated through setSelectedPosition,
 * which refreshes only the rows that gain or lose the mark.
 */
package com.rendazo.sscm.ui.adapter

import android.widget.TextView
import app.common.ui.DrawableHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import app.ext.dp
import com.rendazo.sscm.ui.view.SWPickerView

class IndustryPickerOption3Adapter : BaseQuickAdapter<SWPickerView.PickerItem, BaseViewHolder>(
    R.layout.item_industry_picker_option3, data = null
) {

    private var selectedPosition = -1

    private var lastSelectedPosition = -1

    private val mainTextColor by lazy {
        DrawableHelper.resolveColor(BaseApplication.getAppContext(), R.color.main_text_color)
    }

    private val appColor by lazy {
        DrawableHelper.resolveColor(BaseApplication.getAppContext(), com.mobile.auth.R.color.colorPrimary)
    }

    /**
     * The bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
     * variant, uses the drawable's existing bounds. Here the icon is drawn at 10 by 7 dp.
     */
    private val selectedDrawable by lazy {
        DrawableHelper.getDrawable(context, R.drawable.icon_check).apply {
            setBounds(0, 0, 10.dp, 7.dp)
        }
    }

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        holder.setText(R.id.tv_name, item.getText())
        if (selectedPosition == holder.adapterPosition) {
            holder.getView<TextView>(R.id.tv_name).setCompoundDrawables(null, null, selectedDrawable, null)
        } else {
            // The icon is cleared explicitly because a recycled row may still carry it from an
            // earlier selected position.
            holder.getView<TextView>(R.id.tv_name).setCompoundDrawables(null, null, null, null)
        }
        holder.setTextColor(R.id.tv_name, if (selectedPosition == holder.adapterPosition) appColor else mainTextColor)
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }
}
