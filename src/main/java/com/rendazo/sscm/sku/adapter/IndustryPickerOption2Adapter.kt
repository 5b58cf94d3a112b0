/*
 * Binds second-level picker rows, showing highlighted items in blue text on a white background.
 */
package com.rendazo.sscm.sku.adapter

import android.widget.TextView
import app.res.LayoutRes
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.sku.view.SWPickerView

class IndustryPickerOption2Adapter : BaseQuickAdapter<SWPickerView.PickerItem, BaseViewHolder>(
    LayoutRes.sku_ind_rv_item_picker_option2
) {
    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        holder.getView<TextView>(ViewIds.tv_name).apply {
            text = item.text
            // Both text and background colours are set in each branch so reused rows lose a
            // previous highlight.
            if (item.isHighlight) {
                setTextColor(0xFF347FFF.toInt())
                setBackgroundColor(0xFFFFFFFF.toInt())
            } else {
                setTextColor(0xFF333333.toInt())
                setBackgroundColor(0xFFF7F7F7.toInt())
            }
        }
    }
}
