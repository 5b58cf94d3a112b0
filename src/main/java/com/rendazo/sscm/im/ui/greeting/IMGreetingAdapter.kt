/*
 * Binds each greeting string to a load-more list row's text and hides that row's divider when it
 * is the last row.
 */
package com.rendazo.sscm.im.ui.greeting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.im.IdResources
import com.rendazo.sscm.im.ImLayoutIds

class IMGreetingAdapter: BaseQuickAdapter<String, BaseViewHolder>(ImLayoutIds.im_rv_item_greeting),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(IdResources.tv_text, item)
        // With itemCount 3, only the row at bindingAdapterPosition 2 equals itemCount - 1, so it
        // alone hides its divider.
        holder.setGone(IdResources.view_line, holder.bindingAdapterPosition == itemCount - 1)
    }
}
