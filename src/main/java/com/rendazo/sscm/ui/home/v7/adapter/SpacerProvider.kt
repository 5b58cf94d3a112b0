/*
 * Renders view type 3 as a blank spacer whose height is set from the wrapper's integer payload.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.data.MultiEntityWrapper

class SpacerProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {
    override val itemViewType: Int = 3
    override val layoutId: Int = R.layout.item_spacer

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        bindSpacerHeight(helper, item)
    }


    private fun bindSpacerHeight(
        helper: BaseViewHolder,
        item: MultiEntityWrapper<*>,
    ) {
        // A null payload keeps the layout's current height. The value goes straight into
        // layoutParams, so it is taken as pixels and not dp.
        val data = item.data as Int?
        data?.run {
            helper.itemView.layoutParams.height = data
        }
    }
}
