/*
 * Binds recommended shops into cards with text fields, a highlight-dependent subtitle color, an
 * optional tag image, a video icon, a cover image with a default drawable, and a row of tag
 * labels. Holders are recycled, so every branch sets visibility or content explicitly and nothing
 * carries over from the previous item.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.shop.data.SquareShopData
import imageloader.ImageLoader

class RecommendShopAdapter :
    BaseQuickAdapter<SquareShopData, BaseViewHolder>(LayoutIds.shop_layout_item_recommend_shop) {
    override fun convert(holder: BaseViewHolder, item: SquareShopData) {
        holder.setText(ViewIds.tv_name, item.title)
        holder.setText(ViewIds.tv_left_subtitle, item.leftSubtitle)
        holder.setText(ViewIds.tv_right_subtitle, item.rightSubtitle)
        // A null monthRent shows a dash instead of leaving empty or stale rent text.
        holder.setText(ViewIds.tv_rent, item.monthRent ?: "-")
        // Only an explicit true highlights the subtitle; false and null both use the other color.
        holder.setTextColor(
            ViewIds.tv_right_subtitle,
            if (item.rightSubtitleHighlight == true) Color.parseColor("#FF6900")
            else Color.parseColor("#666666")
        )

        val ivTag = holder.getView<ImageView>(ViewIds.iv_tag)
        // The tag image is shown and loaded only when a URL is present; otherwise it is gone, so
        // an old tag never lingers.
        if (item.platformSurveyTagUrl.isNullOrEmpty().not()) {
            ivTag.visibility = View.VISIBLE
            ImageLoader.loadImageWithOptions(
                context,
                item.platformSurveyTagUrl,
                ivTag
            )
        } else {
            ivTag.visibility = View.GONE
        }

        // The video icon is hidden only when hasVideo is exactly false; a null value leaves it
        // visible.
        holder.setGone(ViewIds.iv_video, item.hasVideo == false)
        val ivPic = holder.getView<ImageView>(ViewIds.iv_pic)
        // With no cover URL, the default drawable is loaded directly without center crop.
        if (item.frontDoorUrl.isNullOrEmpty().not()) {
            ImageLoader.loadImageWithDrawables(
                context,
                item.frontDoorUrl,
                DrawableIds.shop_square_list_default,
                ivPic
            )
        } else {
            ImageLoader.loadResourceId(
                context,
                DrawableIds.shop_square_list_default,
                ivPic,
                centerCrop = false
            )
        }

        val layoutTags = holder.getView<QMUIFloatLayout>(ViewIds.qfl_tag)
        // Clearing first is required, or tags from earlier items bound to this holder would pile
        // up. A null tagList leaves the layout empty.
        layoutTags.removeAllViews()
        item.tagList?.forEach {
            val textView = AppCompatTextView(context).apply {
                setTextColor(Color.parseColor("#FF347FFF"))
                textSize = 11f
                text = it
            }
            layoutTags.addView(textView)
        }
    }
}
