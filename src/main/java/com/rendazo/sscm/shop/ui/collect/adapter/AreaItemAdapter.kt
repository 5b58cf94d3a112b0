/*
 * Binds each text-area Item to a row that shows its name and display text, and marks required
 * items with a tag icon.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Item

class AreaItemAdapter(
    data: MutableList<Item>?,
) : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.shop_collect_text_area_item, data) {

    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setText(R.id.name_tv, item.name)
        holder.setText(R.id.value_tv, item.displayText)

        val textView = holder.getView<TextView>(R.id.name_tv)
        // Only isRequired == 1 shows the icon at the end of the name. Any other value clears it,
        // which a recycled row needs in order to drop an earlier item's icon.
        if (item.isRequired == 1){
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.shop_collect_tag_ic,0)
        }else{
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }

    }
}
