/*
 * Draws each option row of a multi-pick list straight from the item's own selected flag. A picked
 * row shows the tick, the highlighted background and bold text, and any other row shows the plain
 * ones. The adapter keeps no selection of its own, so whoever flips an item's flag must also
 * refresh that row for it to redraw.
 */
package com.rendazo.sscm.ui.adapter.sku

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.rendazo.sscm.AppHelper

class SkuConditionalInputMultiOptionAdapterV2:
    BaseQuickAdapter<ConditionalInputKeyValueData, BaseViewHolder>(R.layout.item_common_select_and_input_adapter_v2) {
    override fun convert(helper: BaseViewHolder, item: ConditionalInputKeyValueData) {
        // Comparing with true makes a null flag draw the row as unselected, the same as false.
        val res:Int = if (item.selected == true) {
            helper.setVisible(R.id.tick_image, true)
            R.drawable.item_r8_selected_ffca73_ff9302
        } else {
            helper.setVisible(R.id.tick_image, false)
            R.drawable.item_r8_ffffff_e1e3ea
        }
        helper.setBackgroundResource(R.id.cl_root, res)
        helper.setText(R.id.tv_name,item.name)
        // The text is white on a selected row and black on an unselected one, so it stays
        // readable on the white background.
        helper.setTextColor(R.id.tv_name, if (item.selected == true) AppHelper.getColor( R.color.white) else Color.BLACK)
        helper.getView<TextView>(R.id.tv_name).typeface = if (item.selected == true) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
