/*
 * Draws a single-pick list where the row whose adapter position equals selectedPosition gets the
 * selected background and bold text, and every other row gets the plain background and normal
 * text. The selection lives only in this adapter. setSelectedPosition changes it and redraws the
 * previous and new rows, and getSelectedItem maps it back to an item.
 */
package com.rendazo.sscm.ui.adapter.sku

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import app.common.ui.DrawableHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.rendazo.sscm.AppHelper

class SkuConditionalInputSingleOptionAdapterV2:
    BaseQuickAdapter<ConditionalInputKeyValueData, BaseViewHolder>(R.layout.item_common_select_and_input_adapter) {
    /**
     * Private and starting at 0, so the first row stays lit until setSelectedPosition moves the
     * selection.
     */
    private var selectedPosition = 0
    /**
     * The row that was last lit, kept so the next selection change can redraw it back to plain.
     */
    private var lastPosition = 0
    private val mainTextColor by lazy {
        Color.parseColor("#1D2233")
    }
    private val appColor by lazy {
        DrawableHelper.resolveColor(
            BaseApplication.getAppContext(),
            com.mobile.auth.R.color.colorPrimary
        )
    }
    override fun convert(helper: BaseViewHolder, item: ConditionalInputKeyValueData) {
        val res:Int = if (selectedPosition == helper.adapterPosition) {
            R.drawable.item_r8_selected_ffca73_ff9302
        } else {
            R.drawable.item_r8_ffffff_e1e3ea
        }
        helper.setBackgroundResource(R.id.cl_root, res)
        helper.setText(R.id.tv_name,item.name)
        // The text is white on the selected row and the main text colour on the others, so it stays
        // readable on the white background.
        helper.setTextColor(R.id.tv_name, if (selectedPosition == helper.adapterPosition) AppHelper.getColor( R.color.white) else mainTextColor)
        helper.getView<TextView>(R.id.tv_name).typeface = if (selectedPosition == helper.adapterPosition) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    fun getSelectedItem():ConditionalInputKeyValueData?{
        // Yields null on an empty list or an out-of-range position instead of calling getItem.
        return if (selectedPosition >=0 && selectedPosition <= itemCount - 1) getItem(selectedPosition) else null
    }

    fun setSelectedPosition(position: Int) {
        // Picking the row that is already selected does nothing, so no redraw is requested.
        if (position == selectedPosition) return
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastPosition)
        lastPosition = position
    }
}
