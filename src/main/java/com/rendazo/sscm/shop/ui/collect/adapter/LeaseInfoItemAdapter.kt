/*
 * Binds each Item of a lease-info list into one row, with its name in name_tv and its displayText
 * in value_tv, and adds no click handling of its own.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.Item
import app.res4.LayoutIds
import app.res4.ViewIds

class LeaseInfoItemAdapter(data: MutableList<Item>?) :
    BaseQuickAdapter<Item, BaseViewHolder>(LayoutIds.shop_collect_lease_info_item, data) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setText(ViewIds.name_tv, item.name)
        holder.setText(ViewIds.value_tv, item.displayText)
    }
}
