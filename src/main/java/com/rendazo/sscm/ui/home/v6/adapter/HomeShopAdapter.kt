/*
 * Binds shop listing cards showing a name, city and date subtitles, monthly rent, a verification
 * badge, a play marker, a front image and a wrapping row of tags. Every optional part is either
 * set or reset on each bind, so a recycled holder carries nothing over from the previous shop.
 */
package com.rendazo.sscm.ui.home.v6.adapter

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

class HomeShopAdapter : BaseQuickAdapter<SquareShopData, BaseViewHolder>(R.layout.item_home_shop) {
    override fun convert(holder: BaseViewHolder, item: SquareShopData) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tvCityName, item.leftSubtitle)
        holder.setText(R.id.tvShopCreateTime, item.rightSubtitle)
        holder.setText(R.id.tvRentPrices, item.monthRent ?: "-")
        // The orange highlight is used only when rightSubtitleHighlight is exactly true; both null
        // and false give grey.
        holder.setTextColor(
            R.id.tvShopCreateTime,
            if (item.rightSubtitleHighlight == true) Color.parseColor("#FF6900") else Color.parseColor("#666666")
        )
        val ivVerifyTag = holder.getView<ImageView>(R.id.ivVerifyTag)
        val platformSurveyTagUrl = item.platformSurveyTagUrl
        if (!platformSurveyTagUrl.isNullOrEmpty()) {
            ivVerifyTag.visibility = View.VISIBLE
            ImageLoader.loadImageWithOptions(context, item.platformSurveyTagUrl, ivVerifyTag, true)
        } else {
            ivVerifyTag.visibility = View.GONE
        }
        // The play button is hidden only when hasVideo is false; a null hasVideo leaves it
        // visible.
        holder.setGone(R.id.ivPlayButton, item.hasVideo == false)
        val ivFrontImg = holder.getView<ImageView>(R.id.ivFrontImg)
        val frontDoorUrl = item.frontDoorUrl
        // When there is a URL, the default shop drawable is passed along with it; without one,
        // that drawable is loaded directly, so the image never keeps the previous shop's picture.
        if (!frontDoorUrl.isNullOrEmpty()) {
            ImageLoader.loadImageWithDrawables(
                context,
                item.frontDoorUrl,
                R.drawable.ic_shop_default_pic,
                ivFrontImg,
                true
            )
        } else {
            ImageLoader.loadResourceId(context, R.drawable.ic_shop_default_pic, ivFrontImg, true)
        }
        val floatLayout = holder.getView<QMUIFloatLayout>(R.id.layoutTags)
        // Tags are rebuilt as new text views on every bind, and a null tagList leaves the row
        // empty.
        floatLayout.removeAllViews()
        item.tagList?.forEach { tagName ->
            val tagTv = AppCompatTextView(context)
            tagTv.setTextColor(Color.parseColor("#FF347FFF"))
            tagTv.textSize = 11f
            tagTv.text = tagName
            floatLayout.addView(tagTv)
        }
    }
}
