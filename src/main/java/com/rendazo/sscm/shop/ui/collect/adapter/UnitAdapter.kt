/*
 * Lists UnitData entries as text rows, each with a checkbox drawable on the left that reflects
 * isChecked.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.UnitData
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds

class UnitAdapter(data: MutableList<UnitData>) :
    BaseQuickAdapter<UnitData, BaseViewHolder>(LayoutIds.shop_unit_item, data) {
    override fun convert(holder: BaseViewHolder, item: UnitData) {
        holder.setText(ViewIds.value_tv, item.name)
        val id  = if(item.isChecked){
            DrawableIds.shop_collect_protocol_checked
        }else{
            DrawableIds.shop_collect_protocol_unchecked
        }
        // Only the left drawable is set, and 0 clears the top, right and bottom positions. Setting
        // the icon on every bind keeps recycled rows in step with their item.
        holder.getView<TextView>(ViewIds.value_tv).setCompoundDrawablesWithIntrinsicBounds(
            id, 0, 0, 0
        )

    }

}
