/*
 * Binds each SquareShopDataV3 into the shop row layout for a single-type list that gains load-more
 * support through LoadMoreModule. Every bind sets all text fields, always hides the divider,
 * toggles the authentication badge, survey tag and video marker, and loads the front-door picture
 * or a default drawable. It also rebuilds the tag chips from scratch.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.shop.data.SquareShopDataV3
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds
import app.ext.dpToPx
import imageloader.ImageLoader

/**
 * 商户广场列表
 */
class SquareShopV3Adapter :
    BaseQuickAdapter<SquareShopDataV3, BaseViewHolder>(LayoutIds.shop_square_rv_item_v2), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SquareShopDataV3) {
        holder.setText(ViewIds.tv_name, item.title)
        holder.setText(ViewIds.tv_left_subtitle, item.leftSubtitle)
        holder.setText(ViewIds.tv_right_subtitle, item.rightSubtitle)
        // A null monthRent shows a dash instead of empty text.
        holder.setText(ViewIds.tv_rent, item.monthRent ?: "-")
        holder.setText(ViewIds.tv_exchange_fee, item.downRightSubtitle)
        holder.setGone(ViewIds.v_divider, true)
        // The badge is visible only when isAuthenticate equals 1; for example, 0, 2 or null all
        // make takeIf return null and hide it.
        holder.setGone(ViewIds.img_pay_tag, item.isAuthenticate?.takeIf { it == 1 } == null)

        holder.getView<ImageView>(ViewIds.iv_tag).apply {
            // A null or empty URL hides the tag image and skips loading entirely.
            if (item.platformSurveyTagUrl?.isNotEmpty() == true) {
                visibility = View.VISIBLE
                ImageLoader.loadImageWithOptions(this@SquareShopV3Adapter.context, item.platformSurveyTagUrl, this, true)
            } else {
                visibility = View.GONE
            }
        }

        // Only an explicit false hides the video marker; null keeps it shown.
        holder.setGone(ViewIds.iv_video, item.hasVideo == false)

        holder.getView<ImageView>(ViewIds.iv_pic).apply {
            if (item.frontDoorUrl?.isNotEmpty() == true) {
                ImageLoader.loadImageWithDrawables(this@SquareShopV3Adapter.context, item.frontDoorUrl, DrawableIds.shop_square_list_default, this, true)
            } else {
                ImageLoader.loadResourceId(this@SquareShopV3Adapter.context, DrawableIds.shop_square_list_default, this, true)
            }
        }

        val qflTag = holder.getView<QMUIFloatLayout>(ViewIds.qfl_tag)

        // Removing the old chips first keeps a recycled holder from showing tags of the row it
        // displayed before.
        qflTag.removeAllViews()

        item.tagList?.forEach { tag ->
            val childView = AppCompatTextView(context)
            childView.setTextColor(Color.parseColor("#FF5171AA"))
            childView.setTextSize(11f)
            childView.text = tag
            childView.setPadding(5.dpToPx(), 2.dpToPx(), 5.dpToPx(), 2.dpToPx())
            // Each chip gets a fresh drawable with 2dp corners and no stroke.
            val d = DrawableCreator.Builder()
                .setStrokeWidth(0.dpToPx().toFloat())
                .setCornersRadius(2.dpToPx().toFloat())
                .setSolidColor(Color.parseColor("#FFEEF3FC"))
                .build()
            childView.background = d
            qflTag.addView(childView)
        }
    }
}
