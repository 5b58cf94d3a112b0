/*
 * Binds shop cards in the square list. Each card shows its title, two subtitles, a monthly rent
 * that falls back to "-", a cover image, optional platform-tag and video markers, and a wrapping
 * row of text tags. Every optional view is set on both branches of its check, so a recycled row
 * does not keep state from the shop it showed before.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.shop.data.SquareShopData
import imageloader.ImageLoader
import resources.ShopResourceId
import resources.ShopResourceIds
import resources.ShopResourceLayout

class SquareShopAdapter :
    BaseQuickAdapter<SquareShopData, BaseViewHolder>(ShopResourceLayout.shop_square_rv_item_v2) {

    override fun convert(holder: BaseViewHolder, item: SquareShopData) {
        holder.setText(ShopResourceId.tv_name, item.title)
        holder.setText(ShopResourceId.tv_left_subtitle, item.leftSubtitle)
        holder.setText(ShopResourceId.tv_right_subtitle, item.rightSubtitle)
        // The divider is hidden on every row regardless of the item.
        holder.setGone(ShopResourceId.v_divider, true)
        holder.setText(ShopResourceId.tv_rent, item.monthRent?:"-")
        // The highlight color applies only when rightSubtitleHighlight is exactly true; false and
        // null both use the other color.
        holder.setTextColor(ShopResourceId.tv_right_subtitle, if (item.rightSubtitleHighlight == true) Color.parseColor("#FF6900") else Color.parseColor("#666666"))
        val iv_tag = holder.getView<ImageView>(ShopResourceId.iv_tag)
        // The tag image is shown and loaded only for a non-empty URL; otherwise it is hidden.
        if (!item.platformSurveyTagUrl.isNullOrEmpty()) {
            iv_tag.isVisible = true
            ImageLoader.loadImageWithOptions(context,item.platformSurveyTagUrl, iv_tag,true)
        }else {
            iv_tag.isVisible = false
        }
        // The video icon is hidden only when hasVideo is false, so null leaves it visible.
        holder.setGone(ShopResourceId.iv_video, item.hasVideo == false)
        val ivPic = holder.getView<ImageView>(ShopResourceId.iv_pic)
        // A non-empty URL loads with the default resource as placeholder; an empty or null URL
        // loads the default resource directly.
        if (!item.frontDoorUrl.isNullOrEmpty()) {
            ImageLoader.loadImageWithDrawables(context, item.frontDoorUrl, ShopResourceIds.shop_square_list_default, ivPic, true)
        } else {
            ImageLoader.loadResourceId(context, ShopResourceIds.shop_square_list_default, ivPic, true)
        }
        val qflTag = holder.getView<QMUIFloatLayout>(ShopResourceId.qfl_tag)
        // Clearing the old tag views first stops tags from earlier binds piling up in a recycled
        // row.
        qflTag.removeAllViews()
        item.tagList?.forEach { tag->
            val tv = AppCompatTextView(context).apply {
                setTextColor(Color.parseColor("#FF347FFF"))
                textSize = 11f
                text = tag
            }
            qflTag.addView(tv)
        }
    }
}
