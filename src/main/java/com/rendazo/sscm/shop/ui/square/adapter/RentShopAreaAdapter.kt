/*
 * Binds plain strings into single-text rows; ShopSquareV3RentShopAdapter uses it for each card's
 * horizontal row of bottom tags, one string per row.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RentShopAreaAdapter(dataList: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.shop_intention_rent_area_item_view, dataList) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(ViewIds.title_tv, item)
    }
}
