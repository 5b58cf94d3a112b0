/*
 * Binds communities into city rows, where selfIsChecked picks one of two pairs of text and
 * background colors.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.Community

class RentSquareCityAdapter(
    dataList: MutableList<Community>?
) : BaseQuickAdapter<Community, BaseViewHolder>(LayoutIds.shop_rent_square_city_item, dataList) {

    override fun convert(holder: BaseViewHolder, item: Community) {
        holder.setText(ViewIds.title_tv, item.name)

        // Each branch sets both the text and the background color; setting only one would let a
        // recycled row mix the checked and unchecked styles.
        if (item.selfIsChecked) {
            holder.setTextColor(ViewIds.title_tv, -0xcb8001)
            holder.setBackgroundColor(ViewIds.title_tv, -0x80705)
        } else {
            holder.setTextColor(ViewIds.title_tv, -0x99999a)
            holder.setBackgroundColor(ViewIds.title_tv, -0x1)
        }
    }

}
