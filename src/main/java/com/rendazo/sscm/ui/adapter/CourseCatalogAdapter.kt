/*
 * Binds a course's video list with two separate markers: a selected row, tinted with a drawable
 * and given an orange title, and a playing row, which shows a playing icon in place of the preview
 * label. Each marker has its own setter that stores the index and rebinds only the new and the
 * previously marked row, so the two markers can point at different rows.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.CourseDetailData
import com.rendazo.sscm.data.CourseVideoData

class CourseCatalogAdapter(courseDetailData: CourseDetailData?) : BaseQuickAdapter<CourseVideoData, BaseViewHolder>(
    R.layout.item_course_catalog
) {
    private var selectedPosition = -1
    private var lastSelectedPosition = -1

    private var playingPosition = -1
    private var lastPlayingPosition = -1

    private val mSelectedTextColor by lazy {
        Color.parseColor("#F58958")
    }
    private val mNormalTextColor by lazy {
        Color.parseColor("#1F2435")
    }

    /**
     * Held for the purchase check in convert, whose result is the same for every row.
     */
    private var courseDetail = courseDetailData

    override fun convert(holder: BaseViewHolder, item: CourseVideoData) {
        if (selectedPosition == holder.adapterPosition) {
            holder.getView<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_course_catalog_selected)
        } else {
            holder.getView<View>(R.id.cl_root).setBackgroundColor(Color.WHITE)
        }
        // The static_video view shows for any isFree value other than 1.
        holder.setVisible(R.id.static_video, item.isFree != 1)
        if (playingPosition == holder.adapterPosition) {
            holder.setVisible(R.id.iv_playing, true)
            // The label gets the playing text but stays hidden, since iv_playing marks this row
            // instead.
            holder.setText(R.id.tv_preview, "播放中")
            holder.setVisible(R.id.tv_preview, false)
        } else {
            holder.setVisible(R.id.iv_playing, false)
            // On the other rows the label appears only for free videos, reading "可观看" when the
            // whole course is bought and "可试看" otherwise.
            holder.setVisible(R.id.tv_preview, item.isFree == 1)
            if (AppHelper.isCoursePurchased(courseDetail)) {
                holder.setText(R.id.tv_preview, "可观看")
            } else {
                holder.setText(R.id.tv_preview, "可试看")
            }
        }
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_duration, "时长 ${item.time}")
        holder.setTextColor(
            R.id.tv_name,
            if (selectedPosition == holder.adapterPosition) mSelectedTextColor else mNormalTextColor
        )
    }

    fun setPlayingPosition(position: Int) {
        if (position == this.playingPosition) return
        this.playingPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastPlayingPosition)
        lastPlayingPosition = position
    }

    fun setSelectedPosition(position: Int) {
        if (position == this.selectedPosition) return
        this.selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }
}
