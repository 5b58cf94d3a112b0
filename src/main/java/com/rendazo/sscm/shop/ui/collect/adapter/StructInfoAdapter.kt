/*
 * Lists StructInfo entries as label and value rows, with the name in the label view and the
 * location in the value view.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.StructInfo
import app.res4.LayoutIds
import app.res4.ViewIds

/**
 * Implementing LoadMoreModule gives this adapter the library's load-more support, so further pages
 * can be appended.
 */
class StructInfoAdapter(data: MutableList<StructInfo>?) :
    BaseQuickAdapter<StructInfo, BaseViewHolder>(
        LayoutIds.shop_collect_l2_picker_item_2,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: StructInfo) {
        holder.setText(ViewIds.label_tv, item.name)
        holder.setText(ViewIds.value_tv, item.location)
    }
}
