/*
 * Renders each Item of a tag section as a row showing its displayText. TagSectionProvider creates
 * one per bound section and adds the click and remove wiring.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.Item
import app.res4.LayoutIds
import app.res4.ViewIds

class TagItemAdapter(data: MutableList<Item>?) :
    BaseQuickAdapter<Item, BaseViewHolder>(LayoutIds.shop_collect_tag_item, data) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setText(ViewIds.name_tv, item.displayText)
    }
}
