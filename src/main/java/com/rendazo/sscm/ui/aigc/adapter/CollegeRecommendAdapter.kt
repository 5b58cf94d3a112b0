/*
 * Binds RecommendSubjectItemV2Resp rows: subject, chapter and section text, a cover with a gray
 * placeholder, and a status image. The comment block is shown only when commentDesc is non-empty,
 * and its avatar, name and content come from the nested comment object. The divider is hidden on
 * the last row.
 */
package com.rendazo.sscm.ui.aigc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.RecommendSubjectItemV2Resp
import imageloader.ImageLoader

class CollegeRecommendAdapter : BaseQuickAdapter<RecommendSubjectItemV2Resp, BaseViewHolder>(R.layout.item_college_recommend) {

    override fun convert(holder: BaseViewHolder, item: RecommendSubjectItemV2Resp) {
        holder.setText(R.id.tv_title, item.subjectName)
        holder.setText(R.id.tv_desc, item.introduce)
        holder.setText(R.id.tv_update_time, item.time)
        ImageLoader.loadImageWithPlaceholder(
            imageView = holder.getView(R.id.image_subject_cover),
            url = item.cover,
            placeHolder = R.drawable.shape_rectangle_gray
        )
        holder.setText(R.id.text_chapter_name, item.chapterName)
        holder.setText(R.id.text_section_name, item.sectionName)
        // isPay is passed to the loader as the image URL.
        ImageLoader.loadImageWithRadius(
            imageView = holder.getView(R.id.image_vip_status),
            url = item.isPay
        )
        // Both branches set visibility, so a recycled row never keeps the previous item's comment
        // block state.
        if (item.commentDesc.isNullOrEmpty()) {
            holder.setGone(R.id.layoutCommentInfo, true)
        } else {
            holder.setGone(R.id.layoutCommentInfo, false)
            holder.setText(R.id.tv_comment, item.commentDesc)
            ImageLoader.loadImageWithPlaceholder(
                imageView = holder.getView(R.id.image_comment_avatar),
                url = item.comment?.avatar,
                placeHolder = R.drawable.shape_rectangle_gray
            )
            // The name is followed by a full-width colon, and the comment content comes after it.
            holder.setText(R.id.text_comment_name, "${item.comment?.username}：")
            holder.setText(R.id.text_comment_desc, item.comment?.content)
        }
        // With itemCount 5, positions 0–3 show the divider and position 4 hides it.
        // setVisible(false) keeps the divider's space.
        holder.setVisible(R.id.view_divider, holder.adapterPosition != itemCount - 1)
    }
}
