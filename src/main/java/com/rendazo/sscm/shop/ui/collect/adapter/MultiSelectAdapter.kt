/*
 * Shows each CheckableOption as a row with its displayText in name_tv and a checked or normal
 * drawable picked from isCheckedOption. A row reflects the option's state only at bind time, so a
 * changed option shows once its row is rebound.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.widget.TextView
import app.shop.callback.CheckableOption
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.R

class MultiSelectAdapter<T : CheckableOption>(datas: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.shop_collect_multi_select_item, datas) {

    override fun convert(holder: BaseViewHolder, item: T) {
        val textView = holder.getView<TextView>(R.id.name_tv)
        textView.text = item.displayText
        // Only the left drawable is set; the zeros clear top, right and bottom.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isCheckedOption) {
                R.drawable.shop_collect_multi_select_checked
            } else {
                R.drawable.shop_collect_multi_select_normal
            }, 0, 0, 0
        )
    }
}
