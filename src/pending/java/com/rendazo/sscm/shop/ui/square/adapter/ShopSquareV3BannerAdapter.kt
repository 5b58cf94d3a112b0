/*
 * Binds each UpLink banner item by loading its icon into the iv_image view of the square banner
 * item layout.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.UpLink
import imageloader.ImageLoader

internal class ShopSquareV3BannerAdapter : BaseQuickAdapter<UpLink, BaseViewHolder>(
    R.layout.shop_layout_item_square_v3_banner
) {
    override fun convert(holder: BaseViewHolder, item: UpLink) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        // with brings ImageLoader's loadImage extension on ImageView into scope.
        with(ImageLoader) { imageView.loadImage(item.icon) }
    }
}
