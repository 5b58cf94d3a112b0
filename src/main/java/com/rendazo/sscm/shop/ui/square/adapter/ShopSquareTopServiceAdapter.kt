/*
 * Binds service entries with an icon loaded through ImageLoader and a name. The adapter starts
 * without a list, so items must be provided later through the base adapter.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.SquareServiceData
import imageloader.ImageLoader
import resources.ShopResourceId
import resources.ShopResourceLayout

class ShopSquareTopServiceAdapter :
    BaseQuickAdapter<SquareServiceData, BaseViewHolder>(ShopResourceLayout.shop_rv_square_service_item)  {

    override fun convert(holder: BaseViewHolder, item: SquareServiceData) {
        ImageLoader.loadImage(holder.getView(ShopResourceId.iv_icon), item.icon)
        holder.setText(ShopResourceId.tv_service_name, item.name)
    }
}
