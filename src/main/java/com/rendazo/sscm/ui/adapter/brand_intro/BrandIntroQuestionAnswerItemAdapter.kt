/*
 * Binds one question-and-answer entry per row: the asker's avatar, name and question, and the
 * answerer's avatar and answer.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.QuestionAnswerContentItemData
import imageloader.ImageLoader

class BrandIntroQuestionAnswerItemAdapter :
    BaseQuickAdapter<QuestionAnswerContentItemData, BaseViewHolder>(R.layout.item_brand_intro_question_answer) {

    override fun convert(holder: BaseViewHolder, data: QuestionAnswerContentItemData) {
        // Both avatar loads pass the same default avatar drawable as the fallback image.
        ImageLoader.loadImageWithDrawables(
            context,
            data.questionAvatar,
            R.drawable.draw_default_avatar,
            holder.getView(R.id.ivQuestionAvatar)
        )
        ImageLoader.loadImageWithDrawables(
            context,
            data.answerAvatar,
            R.drawable.draw_default_avatar,
            holder.getView(R.id.ivAnswerAvatar)
        )
        // The three texts are set directly from the data, with no empty-value handling here.
        holder.setText(R.id.tvQuestionName, data.questionName)
        holder.setText(R.id.tvQuestion, data.question)
        holder.setText(R.id.tvAnswer, data.answer)
    }
}
