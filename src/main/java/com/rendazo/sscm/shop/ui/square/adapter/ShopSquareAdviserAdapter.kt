/*
 * Binds adviser cards: name, description, three statistics that fall back to "-" when null, and
 * three images loaded through ImageLoader. No list is passed to the constructor, so data must be
 * supplied afterwards through the base adapter.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.AdviserData
import imageloader.ImageLoader
import resources.ShopResourceId
import resources.ShopResourceLayout

class ShopSquareAdviserAdapter :
    BaseQuickAdapter<AdviserData, BaseViewHolder>(ShopResourceLayout.shop_rv_adviser_item) {

    override fun convert(holder: BaseViewHolder, item: AdviserData) {
        holder.setText(ShopResourceId.tv_name, item.name)
        holder.setText(ShopResourceId.tv_detail, item.desc)
        // siteSelection and transfer are converted with toString, while findShop is used as text
        // directly; each shows "-" when null.
        holder.setText(ShopResourceId.tv_site_select, item.siteSelection?.toString() ?: "-")
        holder.setText(ShopResourceId.tv_find_shop, item.findShop ?: "-")
        holder.setText(ShopResourceId.tv_transfer, item.transfer?.toString() ?: "-")
        // The avatar, contact icon and tag image are each loaded by URL into their own view.
        ImageLoader.loadImage(holder.getView(ShopResourceId.iv_avatar), item.avatar)
        ImageLoader.loadImage(holder.getView(ShopResourceId.iv_contact), item.icon)
        ImageLoader.loadImage(holder.getView(ShopResourceId.iv_tag), item.tag)
    }
}
