/*
 * Shows a flat list of CheckableOption values, one row per option, writing each option's
 * getDisplayText result into the row's name view. It binds no checked state.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.res4.LayoutIds
import app.res4.ViewIds
import app.shop.callback.CheckableOption

class SingleSelectAdapter<T : CheckableOption>(data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(
        LayoutIds.shop_collect_single_select_item, data
    ) {

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(ViewIds.name_tv, item.getDisplayText())
    }

}
