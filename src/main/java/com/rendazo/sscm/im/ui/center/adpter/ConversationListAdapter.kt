/*
 * Fills each conversation row with the name, a preview of the last message, a capped unread badge,
 * the last-message time and a round avatar. A full bind goes through the two-argument convert. A
 * payload bind refreshes only the preview and the unread badge, and only when the first payload is
 * a ConversationInfo; it then hands off to the base class. LoadMoreModule adds the base library's
 * paged loading to this list.
 */
package com.rendazo.sscm.im.ui.center.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.im.DrawableIds
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.rendazo.android.common.utils.DateUtils
import de.hdodenhof.circleimageview.CircleImageView
import imageloader.ImageLoader
import java.util.Date

class ConversationListAdapter :
    BaseQuickAdapter<ConversationInfo, BaseViewHolder>(ImLayout.im_rv_conversation_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ConversationInfo) {
        // 用户名
        holder.setText(Id.tv_name, item.showName)
        // 最后一条消息
        holder.setText(Id.tv_last_message, item.displayMsgContent)
        // 未读数
        if (item.unRead > 0) {
            // Counts above 99 show as "99+", so 150 becomes "99+" and 7 stays "7". Text is set
            // only for positive counts, and the next line hides the badge for zero or less, so a
            // recycled row never shows an old number.
            holder.setText(Id.tv_unread, if (item.unRead > 99) "99+" else "${item.unRead}")
        }
        holder.setGone(Id.tv_unread, item.unRead <= 0)
        // 最后消息时间
        holder.setText(
            Id.tv_time,
            if (item.lastMessage == null) {
                ""
            } else {
                // lastMessageTime is multiplied by 1000, which turns seconds into the milliseconds
                // that Date expects. The time is cleared to an empty string when there is no last
                // message.
                DateUtils.formatDate(Date(1000 * item.lastMessageTime))
            }
        )
        // 头像
        val imageView = holder.getView<CircleImageView>(Id.iv_avatar)
        // When the face URL is null or empty, the default avatar resource is loaded directly.
        // Otherwise the URL is loaded and the default avatar is passed along with it.
        if (item.conversation.faceUrl.isNullOrEmpty()) {
            ImageLoader.loadResourceId(
                context,
                DrawableIds.im_ic_default_avatar,
                imageView,
                true
            )
        } else {
            ImageLoader.loadImageWithDrawables(
                context,
                item.conversation.faceUrl,
                DrawableIds.im_ic_default_avatar,
                imageView,
                true
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: ConversationInfo, payloads: List<Any>) {
        // Only the first payload is checked. Its values are used instead of item's, and any other
        // payload type changes nothing here.
        val item0 = payloads.getOrNull(0)
        if (item0 is ConversationInfo) {
            // 最后一条消息
            holder.setText(Id.tv_last_message, item0.displayMsgContent)
            // 未读数
            if (item0.unRead > 0) {
                holder.setText(
                    Id.tv_unread,
                    if (item0.unRead > 99) "99+" else "${item0.unRead}"
                )
            }
            holder.setGone(Id.tv_unread, item0.unRead <= 0)
        }
        super.convert(holder, item, payloads)
    }
}
