/*
 * Binds each MultiLevelData row by putting its name in title_tv and using selfIsChecked to pick
 * blue or dark text. The list given to the constructor, which may be null, becomes the adapter's
 * starting data.
 */
package com.rendazo.sscm.component.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.component.R
import com.rendazo.sscm.component.data.MultiLevelData

class RentSquareAreaAdapter(list: MutableList<MultiLevelData>?) :
    BaseQuickAdapter<MultiLevelData, BaseViewHolder>(
        R.layout.component_list_item_rent_square_sub_area, list
    ) {

    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        holder.setText(R.id.title_tv, item.name)
        if (item.selfIsChecked) {
            holder.setTextColor(R.id.title_tv, 0xFF347FFF.toInt())
        } else {
            holder.setTextColor(R.id.title_tv, 0xFF121622.toInt())
        }
    }
}
