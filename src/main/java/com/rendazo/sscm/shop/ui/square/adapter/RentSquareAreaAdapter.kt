/*
 * Binds communities into sub-area rows whose text color and check flag follow selfIsChecked.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.Community

class RentSquareAreaAdapter(
    dataList: MutableList<Community>?
) : BaseQuickAdapter<Community, BaseViewHolder>(LayoutIds.shop_list_item_rent_square_sub_area, dataList) {

    override fun convert(holder: BaseViewHolder, item: Community) {
        holder.setText(ViewIds.title_tv, item.name)
        // Both branches set the color and the flag's visibility, so a recycled row never keeps the
        // checked look of the item it showed before.
        if (item.selfIsChecked) {
            holder.setTextColor(ViewIds.title_tv, -0xcb8001)
            holder.setGone(ViewIds.iv_flag, false)
        } else {
            holder.setTextColor(ViewIds.title_tv, -0x99999a)
            holder.setGone(ViewIds.iv_flag, true)
        }
    }

}
