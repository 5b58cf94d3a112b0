/*
 * Shows each sort option as a label built from pickerViewText. Its checked state drives two things
 * at once: the text turns blue or dark, and ct_layout gets the selected or unselected background
 * drawable.
 */
package com.rendazo.sscm.component.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.component.R
import com.rendazo.sscm.component.data.FilterSortItemData

class RentSquareSortAdapter :
    BaseQuickAdapter<FilterSortItemData, BaseViewHolder>(R.layout.component_item_sort_list) {

    override fun convert(holder: BaseViewHolder, item: FilterSortItemData) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.pickerViewText
        // Both looks are set on every bind, so a view reused from a checked item is reset when it
        // shows an unchecked one.
        tvName.setTextColor(if (item.selfIsChecked) 0xFF347FFF.toInt() else 0xFF121622.toInt())
        holder.setBackgroundResource(
            R.id.ct_layout,
            if (item.selfIsChecked) R.drawable.component_filter_item_select_bg else R.drawable.component_filter_item_unselect_bg
        )
    }
}
