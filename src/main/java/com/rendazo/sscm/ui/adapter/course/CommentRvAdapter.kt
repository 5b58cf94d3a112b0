/*
 * Binds each comment item into a row showing a rounded avatar, the name, the like count, the text
 * and the time. LoadMoreModule lets the hosting list page in more comments as the user scrolls.
 */
package com.rendazo.sscm.ui.adapter.course

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.CommentItemData
import imageloader.ImageLoader

class CommentRvAdapter :
    BaseQuickAdapter<CommentItemData, BaseViewHolder>(R.layout.item_course_comment),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommentItemData) {
        ImageLoader.loadImageWithRadius(holder.getView(R.id.iv_head), item.avatar, false)
        holder.getView<TextView>(R.id.tv_name).text = item.username
        // A null like count shows as an empty label instead of the text null.
        holder.getView<TextView>(R.id.tv_praise).text = (item.nice ?: "").toString()
        holder.getView<TextView>(R.id.tv_content).text = item.content
        holder.getView<TextView>(R.id.tv_date).text = item.time
    }
}
