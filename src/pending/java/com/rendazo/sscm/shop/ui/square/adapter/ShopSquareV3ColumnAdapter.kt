/*
 * Binds column entries: an icon loaded by ImageLoader into the image view, and the item's name as
 * text. The adapter takes no initial list, so items are added later through the base adapter.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import imageloader.ImageLoader
import resources.ShopResourceId
import resources.ShopResourceLayout

class ShopSquareV3ColumnAdapter :
    BaseQuickAdapter<ColumnData, BaseViewHolder>(ShopResourceLayout.shop_layout_item_square_v3_column) {
    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        ImageLoader.loadImage(holder.getView(ShopResourceId.iv_image), item.icon)
        holder.setText(ShopResourceId.tv_name,item.name)
    }
}
