/*
 * Binds brand-config entries to course cards with a shadow, cover image, titles, prices,
 * description, type, an optional tag and an optional status text. Implementing LoadMoreModule lets
 * the base adapter attach its load-more handling to this list.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.data.BrandConfigData
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.util.ShadowUtils
import imageloader.ImageLoader

class CourseListAdapter : BaseQuickAdapter<BrandConfigData, BaseViewHolder>(
    R.layout.item_course_list
), LoadMoreModule {
    /**
     * Every visibility is set on each bind, so a recycled holder does not keep an earlier card's
     * state.
     */
    override fun convert(holder: BaseViewHolder, item: BrandConfigData) {
        ShadowUtils.setShadowDrawable(
            holder.getView<View>(R.id.view_shadow_bottom_left),
            0,
            AppHelper.getDimenPx(5),
            Color.parseColor("#17000000"),
            AppHelper.getDimenPx(5),
            0,
            0
        )
        ImageLoader.loadImageWithDrawables(
            context,
            item.cover,
            R.drawable.ic_course_list_default,
            holder.getView<ImageView>(R.id.iv_image)
        )
        holder.setText(R.id.tv_big_title, item.bigTitle)
        holder.setText(R.id.tv_small_title, item.smallTitle)
        holder.setText(R.id.tv_original_price, item.showPrice)
        holder.setText(R.id.tv_price, item.salePrice)
        holder.setText(R.id.tv_des, item.des)
        holder.setText(R.id.tv_course_type, item.type)
        // Free is an exact string match on price: "0" counts, while "0.00" or null does not, so
        // those rows show both prices.
        val isFree = item.price == "0"
        holder.setVisible(R.id.tv_original_price, !isFree)
        holder.setVisible(R.id.tv_price, !isFree)
        holder.setVisible(R.id.tv_free, isFree)
        // A null or empty tag hides the tag view; any other value is shown as its text.
        if (item.tag.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_type, false)
        } else {
            holder.setText(R.id.tv_type, item.tag)
            holder.setVisible(R.id.tv_type, true)
        }
        holder.getView<TextView>(R.id.tv_price).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }

        // The status text is set even when empty, but the view is visible only when statusStr has
        // content.
        holder.setVisible(R.id.iv_type, !item.statusStr.isNullOrEmpty())
        holder.setText(R.id.iv_type, item.statusStr)
    }
}
