/*
 * Adapts a list of QuickReplyData into list rows built from the im_rv_quick_reply layout, one row
 * per item.
 */
package com.rendazo.sscm.im.ui.quickreply

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.im.IdResources
import com.rendazo.sscm.im.ImLayoutIds
import com.rendazo.sscm.im.data.QuickReplyData

class QuickReplyAdapter: BaseQuickAdapter<QuickReplyData, BaseViewHolder>(ImLayoutIds.im_rv_quick_reply) {
    override fun convert(holder: BaseViewHolder, item: QuickReplyData) {
        // Each bound row shows only the item's content text, in the tv_content view.
        holder.setText(IdResources.tv_content, item.content)
    }
}
