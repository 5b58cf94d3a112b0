/*
 * Renders a course's chapter rows, each wrapped with a status flag. Status 1 rows get a gradient
 * background, a tinted label and a trailing audio icon. Other rows are plain and only label free
 * chapters for users who have not bought the course. The purchase flag from setBought feeds both
 * branches.
 */
package com.rendazo.sscm.ui.adapter.course

import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.AppHelper
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.CourseChapter
import com.rendazo.sscm.entity.StatusWrapperData

class CourseChapterRvAdapter :
    BaseQuickAdapter<StatusWrapperData<CourseChapter>, BaseViewHolder>(R.layout.item_course_chapter) {
    /**
     * Read on every bind, but changing it through setBought does not rebind rows by itself, so
     * rows already on screen keep their label until they are notified.
     */
    private var isBought: Boolean = false

    override fun convert(
        holder: BaseViewHolder,
        item: StatusWrapperData<CourseChapter>
    ) {
        holder.getView<TextView>(R.id.tv_name).text = item.data?.title.toString()
        // status 1 marks the chapter that is currently playing
        if (item.status != 1) {
            // Clears any gradient left over from when this recycled holder showed the playing
            // chapter.
            holder.itemView.background = null
            val tvFree = holder.getView<TextView>(R.id.tv_play)
            val showFree = item.data?.isFree == 1 && !isBought
            tvFree.text = if (showFree) "可试看" else ""
            tvFree.setTextColor(Color.WHITE)
            tvFree.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            val textBg = DrawableCreator.Builder()
                .setGradient(DrawableCreator.Gradient.Linear)
                .setGradientAngle(360)
                .setGradientColor(Color.parseColor("#4d3F87FF"), Color.parseColor("#1a3F87FF"))
                .setCornersRadius(AppHelper.getDimenPx(5).toFloat())
                .build()
            holder.itemView.background = textBg
            val tvFree = holder.getView<TextView>(R.id.tv_play)
            // Example: when not bought and isFree is 1, the trial label shows. When bought, the
            // playing label shows whatever isFree is. When neither holds, the label is blank.
            val showPlay = isBought || item.data?.isFree == 1
            tvFree.text = if (showPlay) {
                if (isBought) "正在播放" else "正在试看"
            } else {
                ""
            }
            tvFree.setTextColor("#3F87FF".toColorInt())
            tvFree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_audio_play,
                0
            )
        }
    }

    fun setBought(isBuy: Boolean) {
        isBought = isBuy
    }
}
