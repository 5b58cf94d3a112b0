/*
 * Binds square shop cards with a title, two subtitles (the right one turns orange when
 * highlighted), an optional verification badge, a video marker, a cover image and tag chips. Each
 * optional view is set on both branches, so a recycled holder does not keep the previous shop's
 * badge, cover or tags.
 */
package com.rendazo.sscm.ui.adapter.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.data.SquareShopData
import imageloader.ImageLoader

class Home5SquareShopAdapter : BaseQuickAdapter<SquareShopData, BaseViewHolder>(R.layout.item_home_5_square_shop) {

    override fun convert(holder: BaseViewHolder, item: SquareShopData) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_info, item.leftSubtitle)
        holder.setText(R.id.tv_sales, item.rightSubtitle)
        holder.setTextColor(R.id.tv_sales, if (item.rightSubtitleHighlight == true) Color.parseColor("#FF6900") else Color.parseColor("#666666"))

        holder.getView<ImageView>(R.id.iv_verify).let {
            // A null or empty platformSurveyTagUrl hides the badge. Any non-empty value shows the
            // badge and loads its image.
            if (item.platformSurveyTagUrl?.length?:0 > 0) {
                it.visibility = View.VISIBLE
                ImageLoader.loadImageWithOptions(context, item.platformSurveyTagUrl, it, true)
            } else {
                it.visibility = View.GONE
            }
        }

        // Only an explicit false hides the video icon; a null hasVideo leaves it visible.
        holder.setGone(R.id.iv_video, item.hasVideo == false)

        holder.getView<ImageView>(R.id.iv_cover).let {
            // With no frontDoorUrl, bg_shop_default is loaded directly into the cover view,
            // replacing any image from the row that used this holder before.
            if (item.frontDoorUrl?.length?:0>0) {
                ImageLoader.loadImageWithDrawables(context, item.frontDoorUrl, R.drawable.bg_shop_default, it, true)
            } else {
                ImageLoader.loadResourceId(context, R.drawable.bg_shop_default, it, true)
            }
        }

        holder.getView<QMUIFloatLayout>(R.id.mFlayoutTag).let { layout ->
            layout.removeAllViews()
            item.tagList?.forEach {
                // Inflating with a null parent drops the root layout params from item_home_tag_0,
                // so the float layout gives each tag its default params.
                val tv = LayoutInflater.from(context).inflate(R.layout.item_home_tag_0, null) as TextView
                tv.text = it
                layout.addView(tv)
            }
        }
    }
}
