/*
 * Shows one reply per row: avatar, name, optional identity label, time, city, like state and reply
 * text. addUniqueReplies appends only replies whose replyId is not already in the list. The
 * payload overload of convert does a full bind when payloads is empty. When the first payload is
 * the update_reply_like_view string, it refreshes only the like icon and count. Any other first
 * payload leaves the row as it is.
 */
package com.rendazo.sscm.community.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide as ImageLoader
import app.res5.DrawableIds
import app.res5.LayoutIds
import app.res5.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.sscm.community.data.ReplyItemData
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class ReplyListAdapter : BaseQuickAdapter<ReplyItemData, BaseViewHolder>(
    LayoutIds.comm_item_recover_list_layout
) {
    companion object

    /**
     * Each incoming reply is checked against data as data grows, so repeats inside items are also
     * dropped after the first. For example, with existing ids [1,2] and items [2,3,3], only the
     * first 3 is added. Null or empty input does nothing.
     */
    fun addUniqueReplies(items: List<ReplyItemData>?) {
        if (!items.isNullOrEmpty()) {
            items.forEach {
                var tag = true
                data.forEach { irm ->
                    if (it.replyId == irm.replyId) {
                        tag = false
                        // This ends only the current inner lambda call and the scan goes on, but
                        // tag already records the match.
                        return@forEach
                    }
                }
                if (tag) {
                    addData(it)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReplyItemData) {
        LogUtils.log("ReplyListAdapter --- item=$item")
        ImageLoader.with(context).load(item.userAvatar).transform(
            CircleCrop()
        ).placeholder(DrawableIds.comm_head_logo_default)
            .into(holder.getView<AppCompatImageView>(ViewIds.head_img))
        holder.getView<AppCompatTextView>(ViewIds.name_tv).text = item.userName
        val labelText = holder.getView<AppCompatTextView>(ViewIds.label_tv)
        val identityText = item.userIdentityText
        // The label is hidden when the identity text is null or empty.
        labelText.isVisible = identityText.isNullOrEmpty() == false
        labelText.text = item.userIdentityText
        holder.getView<AppCompatTextView>(ViewIds.time_tv).text = item.commentTime
        holder.getView<AppCompatTextView>(ViewIds.address_tv).text = item.city
        holder.setBackgroundResource(
            ViewIds.like_img,
            if (item.getLike()) DrawableIds.comm_give_like_red_ic else DrawableIds.comm_give_like_black_ic
        )
        val likeNumView = holder.getView<AppCompatTextView>(ViewIds.like_num_tv)
        val likeNum = item.getLikeNum()
        // INVISIBLE keeps the count's layout space. A likeNum of 0, or null (read as 0), hides the
        // count.
        likeNumView.visibility = if (likeNum > 0) View.VISIBLE else View.INVISIBLE
        likeNumView.text = item.likeNum.toString()
        val contentTv: TextView = holder.getView<AppCompatTextView>(ViewIds.content_tv)
        val text = item.replyUserName
        // When replyUserName is set, the text is the fixed prefix, then the name, a full-width
        // colon and the content, with the name colored apart from the rest. For example, name "A"
        // and content "hi" give the prefix, then "A：" and then "hi". Otherwise the content is
        // shown alone.
        contentTv.text = if (text.isNullOrEmpty() == false) {
            val headStr = "回复 "
            val userName = "${item.replyUserName}："
            val content = item.content
            val contentStr = headStr + userName + content
            SpanBuilder(contentStr).setForegroundColorForAll(
                headStr,
                Color.parseColor("#1D2233")
            ).setForegroundColorForAll(
                item.replyUserName,
                Color.parseColor("#8893A7")
            ).setForegroundColorForAll(
                "：",
                Color.parseColor("#1D2233")
            ).setForegroundColorForAll(
                content,
                Color.parseColor("#1D2233")
            ).getSpannable()
        } else {
            item.content
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ReplyItemData,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only this payload string is handled, so it must match the payload the caller passes
            // when notifying the item change.
            if (payloads[0] == "update_reply_like_view") {
                holder.setBackgroundResource(
                    ViewIds.like_img,
                    if (item.getLike()) DrawableIds.comm_give_like_red_ic else DrawableIds.comm_give_like_black_ic
                )
                val likeNumView = holder.getView<AppCompatTextView>(ViewIds.like_num_tv)
                val likeNum = item.getLikeNum()
                likeNumView.visibility = if (likeNum > 0) View.VISIBLE else View.INVISIBLE
                likeNumView.text = item.likeNum.toString()
            }
        } else {
            convert(holder, item)
        }
    }
}
