/*
 * Binds comment rows (avatar, name, identity label, text, time, city, like state and replies) in a
 * list that supports load-more paging. A full bind runs through convert. The payload overload uses
 * UPDATE_COMMENT_LIKE_VIEW to redraw only the like icon and count, so toggling a like does not
 * reload the avatar or rebind replies.
 */
package com.rendazo.sscm.community.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.community.data.CommentItemData
import com.rendazo.sscm.community.ui.view.CommReplyView
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.res5.DrawableIds
import app.res5.LayoutIds
import app.res5.ViewIds

class CommentListAdapter : BaseQuickAdapter<CommentItemData, BaseViewHolder>(LayoutIds.comm_item_comment_list_layout), LoadMoreModule {

    companion object {
        /**
         * Pass this as the notifyItemChanged payload to refresh just the like views of a row.
         */
        const val UPDATE_COMMENT_LIKE_VIEW = "update_comment_like_view"
    }

    override fun convert(holder: BaseViewHolder, item: CommentItemData) {
        ImageLoader.with(context).load(item.userAvatar).transform(CircleCrop()).placeholder(DrawableIds.comm_head_logo_default).into(
            holder.getView<AppCompatImageView>(ViewIds.head_img))
        holder.getView<AppCompatTextView>(ViewIds.name_tv).text = item.userName
        val labelTv = holder.getView<AppCompatTextView>(ViewIds.label_tv)
        // isVisible false means GONE, so a null or empty identity text removes the label from the
        // layout.
        labelTv.isVisible = !item.userIdentityText.isNullOrEmpty()
        labelTv.text = item.userIdentityText
        holder.getView<AppCompatTextView>(ViewIds.content_tv).text = item.content
        holder.getView<AppCompatTextView>(ViewIds.time_tv).text = item.commentTime
        holder.getView<AppCompatTextView>(ViewIds.address_tv).text = item.city
        // Red icon when liked, black otherwise.
        holder.setBackgroundResource(ViewIds.like_img, if (item.getLike()) DrawableIds.comm_give_like_red_ic else DrawableIds.comm_give_like_black_ic)
        val likeTv = holder.getView<AppCompatTextView>(ViewIds.like_num_tv)
        // Counts of zero or below are hidden with INVISIBLE, keeping the row layout stable. The
        // text is still set, so 0 renders as "0" but is not seen.
        likeTv.isInvisible = item.getLikeNum() <= 0
        likeTv.text = "${item.getLikeNum()}"
        val replyView = holder.getView<CommReplyView>(ViewIds.reply_view)
        // A null commentId is passed as 0L; the reply view gets the raw reply data.
        replyView.bindData(item.commentId ?: 0L, item.replyResp)
    }

    /**
     * Only the first payload is inspected. A non-empty payload that is not the like constant
     * leaves the row untouched. An empty payload list falls back to the full bind.
     */
    override fun convert(holder: BaseViewHolder, item: CommentItemData, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val first = payloads[0]
            if (first == UPDATE_COMMENT_LIKE_VIEW) {
                holder.setBackgroundResource(ViewIds.like_img, if (item.getLike()) DrawableIds.comm_give_like_red_ic else DrawableIds.comm_give_like_black_ic)
                val likeTv = holder.getView<AppCompatTextView>(ViewIds.like_num_tv)
                likeTv.isInvisible = item.getLikeNum() <= 0
                likeTv.text = "${item.getLikeNum()}"
            }
        } else {
            convert(holder, item)
        }
    }

}
