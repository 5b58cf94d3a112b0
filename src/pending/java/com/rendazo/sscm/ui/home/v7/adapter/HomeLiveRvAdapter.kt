/*
 * Adapter for the live cards inside the section's nested list. Each holder is sized once at
 * creation, 170dp wide in the strip or the full cell width in the grid, and is clipped to a 5dp
 * rounded outline. convert then switches the card between a live layout and a non-live layout
 * based on status, and fills in the text and the optional icons. The grid flag is fixed for each
 * adapter, which is why the provider builds a new adapter when the layout changes.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.entity.HomeLiveItemData
import utils.DensityUtils as DensityUtil
import app.ext.ErrorReporter
import k6.HomeLiveItemBinding
import p5.ImageLoader

class HomeLiveRvAdapter(
    private val isGrid: Boolean
) : BaseQuickAdapter<HomeLiveItemData, BaseViewHolder>(R.layout.home_live_item) {

    /**
     * Sizing runs once for each holder rather than on every bind, because the width depends only
     * on isGrid.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        val viewHolder = super.createBaseViewHolder(view)

        // 尺寸调整
        val lp = viewHolder.itemView.layoutParams
        lp.width = if (isGrid) ViewGroup.LayoutParams.MATCH_PARENT else DensityUtil.dpToPx(170)
        viewHolder.itemView.layoutParams = lp

        // 设置圆角
        runCatching {
            viewHolder.itemView.clipToOutline = true
            viewHolder.itemView.outlineProvider = RoundOutlineProvider()
        }.onFailure {
            ErrorReporter.report(Throwable("HomeLiveRvAdapter createBaseViewHolder error", it))
        }

        return viewHolder
    }

    /**
     * Uses the measured size so that the rounded rectangle matches the card after layout.
     */
    private class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0,
                0,
                view.measuredWidth,
                view.measuredHeight,
                DensityUtil.dpToPx(5).toFloat()
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeLiveItemData) {
        val binding = HomeLiveItemBinding.bind(holder.itemView)

        // Both branches set every view's visibility explicitly, because holders are recycled and
        // would otherwise keep the previous item's state. lowerRightIcon goes to ivLivingPeople
        // when the item is live and to ivBtn otherwise.
        if (item.status == HomeLiveItemData.Status.LIVING.value) {
            // 有直播背景
            ImageLoader.loadBlur(context, binding.ivImage, item.cover, 0.1f, 5f)
            binding.liveBadge.visibility = View.VISIBLE
            binding.liveLabel.visibility = View.VISIBLE
            binding.liveMask.visibility = View.VISIBLE
            binding.livingBg.visibility = View.VISIBLE
            ImageLoader.load(binding.ivLiveLivingRoom, item.middleIcon)
            // INVISIBLE hides the button but keeps its space in the layout.
            binding.ivBtn.visibility = View.INVISIBLE
            binding.ivLivingPeople.visibility = View.VISIBLE
            ImageLoader.load(binding.ivLivingPeople, item.lowerRightIcon)
            binding.tvLowerRightText.visibility = View.VISIBLE
            binding.tvLowerRightText.text = item.lowerRightText
        } else {
            // 无直播背景
            ImageLoader.load(binding.ivImage, item.cover)
            binding.liveBadge.visibility = View.GONE
            binding.liveLabel.visibility = View.GONE
            binding.liveMask.visibility = View.GONE
            binding.livingBg.visibility = View.GONE
            binding.ivBtn.visibility = View.VISIBLE
            ImageLoader.load(binding.ivBtn, item.lowerRightIcon)
            binding.ivLivingPeople.visibility = View.GONE
            binding.tvLowerRightText.visibility = View.GONE
        }

        // tvTitle
        binding.tvTitle.text = item.title

        // bottom left
        binding.tvLowerLeftText.text = item.lowerLeftText
        bindOptionalImage(binding.ivTag, item.lowerLeftIcon)

        // Without text, the row is made INVISIBLE rather than GONE, so its space in the card is
        // kept.
        if (item.leftMiddleText.isNullOrEmpty()) {
            binding.layoutLeftMiddle.visibility = View.INVISIBLE
        } else {
            binding.layoutLeftMiddle.visibility = View.VISIBLE
            binding.tvLeftMiddleText.text = item.leftMiddleText
        }
        bindOptionalImage(binding.ivTime, item.leftMiddleIcon)
    }

    /**
     * A null or empty URL hides the image with GONE; any other value shows the view and loads the
     * image into it.
     */
    private fun bindOptionalImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            ImageLoader.load(view, url)
        }
    }

}
