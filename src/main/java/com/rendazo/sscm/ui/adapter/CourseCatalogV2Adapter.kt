/*
 * Binds a course item's chapters with a selected row, tinted light blue with blue title text, and
 * a playing row, which shows the playing icon and hides the preview label. The two markers are set
 * independently, and each setter stores its index and rebinds just the new and the previous row.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.CourseChapter
import com.rendazo.sscm.data.CourseItemData

class CourseCatalogV2Adapter(courseDetailData: CourseItemData?) : BaseQuickAdapter<CourseChapter, BaseViewHolder>(
    R.layout.item_course_catalog_v2
) {
    private var selectedPosition = -1
    private var lastSelectedPosition = -1

    private var playingPosition = -1
    private var lastPlayingPosition = -1

    private val mSelectedTextColor by lazy {
        Color.parseColor("#347FFF")
    }
    private val mNormalTextColor by lazy {
        Color.parseColor("#1F2435")
    }

    private var courseItem = courseDetailData

    override fun convert(holder: BaseViewHolder, item: CourseChapter) {
        if (selectedPosition == holder.adapterPosition) {
            // An alpha of 0x1a over 347fff gives the title's selected blue at about 10 percent
            // opacity (26/255).
            holder.getView<View>(R.id.cl_root).setBackgroundColor(Color.parseColor("#1a347fff"))
        } else {
            holder.getView<View>(R.id.cl_root).setBackgroundColor(Color.WHITE)
        }
        if (playingPosition == holder.adapterPosition) {
            holder.setVisible(R.id.iv_playing, true)
            holder.setText(R.id.tv_preview, "播放中")
            holder.setVisible(R.id.tv_preview, false)
        } else {
            holder.setVisible(R.id.iv_playing, false)
            // Away from the playing row the label always reads "可观看", and only its visibility
            // varies.
            holder.setText(R.id.tv_preview, "可观看")
            // A bought item shows the label on every chapter; otherwise only chapters with isFree
            // equal to 1 show it, so a chapter with isFree 0 hides it.
            if (AppHelper.isItemPurchased(courseItem)) {
                holder.setVisible(R.id.tv_preview, true)
            } else {
                holder.setVisible(R.id.tv_preview, item.isFree == 1)
            }
        }
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_duration, "时长 ${item.time}")
        holder.setTextColor(
            R.id.tv_name,
            if (selectedPosition == holder.adapterPosition) mSelectedTextColor else mNormalTextColor
        )
    }

    /**
     * Uses the same early return and two-row refresh as setSelectedPosition, with its own pair of
     * fields.
     */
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
