/*
 * Binds shop listings into cards with a title, area and unit-price subtitles, monthly rent, an
 * optional survey tag image, a video tag, a door-front picture and a row of text tags. Views are
 * found through the holder by resource id, with no binding class.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.data.SquareShopData
import imageloader.ImageLoader

class HomeShopAdapter : BaseQuickAdapter<SquareShopData, BaseViewHolder>(
    2131493475
) {
    override fun convert(holder: BaseViewHolder, item: SquareShopData) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_area, item.leftSubtitle)
        holder.setText(R.id.tv_unit_price, item.rightSubtitle)
        // A null rent shows "-". An empty string is shown as it is.
        holder.setText(R.id.tv_rent, item.monthRent ?: "-")
        // The unit price is orange only when rightSubtitleHighlight is exactly true. Both false
        // and null give grey.
        holder.setTextColor(
            R.id.tv_unit_price,
            if (item.rightSubtitleHighlight == true) {
                Color.parseColor("#FF6900")
            } else {
                Color.parseColor("#666666")
            }
        )
        val tagIv = holder.getView<ImageView>(R.id.iv_tag)
        // The tag image is hidden when there is no URL. Otherwise it is made visible again,
        // because a recycled holder may have hidden it on an earlier bind.
        if (item.platformSurveyTagUrl.isNullOrEmpty()) {
            tagIv.visibility = View.GONE
        } else {
            tagIv.visibility = View.VISIBLE
            ImageLoader.loadImageWithOptions(context, item.platformSurveyTagUrl, tagIv, true)
        }
        // The video tag is hidden only when hasVideo is false, so a null value leaves it visible.
        holder.setGone(R.id.tv_video_tag, item.hasVideo == false)

        val avatarIv = holder.getView<ImageView>(R.id.iv_avatar)
        // With no door-front URL, the fixed drawable is loaded directly. Otherwise the same
        // drawable is passed to the loader together with the URL.
        if (item.frontDoorUrl.isNullOrEmpty()) {
            ImageLoader.loadResourceId(
                context,
                2131231760,
                avatarIv,
                true
            )
        } else {
            ImageLoader.loadImageWithDrawables(
                context,
                item.frontDoorUrl,
                2131231760,
                avatarIv,
                true
            )
        }

        val tagsLayout = holder.getView<QMUIFloatLayout>(R.id.layout_tags)
        // Old tag views are cleared first because holders are recycled, and without this, tags
        // from earlier rows would pile up. A null tag list leaves the layout empty.
        tagsLayout.removeAllViews()
        item.tagList?.forEach { tag ->
            val textView = AppCompatTextView(context).apply {
                setTextColor(Color.parseColor("#FF347FFF"))
                // Tag views are built in code with 11sp text in a fixed blue, one per string in
                // tagList, in list order.
                textSize = 11f
                text = tag
            }
            tagsLayout.addView(textView)
        }
    }
}
