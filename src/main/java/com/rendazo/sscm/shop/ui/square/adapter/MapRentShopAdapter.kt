/*
 * Binds each shop in the list given to the constructor into a map rent-shop card. ImageLoader
 * fills the cover from the front door URL with a placeholder drawable, and the title, subtitle and
 * monthly price go to their own text views.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.SquareShopData
import imageloader.ImageLoader

class MapRentShopAdapter(
    private val dataList: MutableList<SquareShopData>?
) : BaseQuickAdapter<SquareShopData, BaseViewHolder>(
    LayoutIds.shop_map_rent_shop_item
    , dataList
) {

    override fun convert(holder: BaseViewHolder, item: SquareShopData) {
        ImageLoader.loadImageWithPlaceholder(
            holder.getView(ViewIds.cover_iv),
            item.frontDoorUrl,
            DrawableIds.shop_image_placeholder
        )
        holder.setText(ViewIds.title_tv, item.title)
        holder.setText(ViewIds.sub_title_tv, item.subTitle)
        // A null monthRent clears the price text, so a recycled card never keeps an old price;
        // otherwise 5000 shows as ¥5000/月.
        holder.setText(ViewIds.price_tv, item.monthRent?.let { "¥$it/月" } ?: "")
    }
}
