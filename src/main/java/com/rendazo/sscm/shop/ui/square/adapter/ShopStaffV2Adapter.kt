/*
 * Binds advisers into V3 staff items: the avatar goes through ImageLoader with a zero dp radius,
 * followed by the title and description; there is no width logic or child click.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.AdviserData
import imageloader.ImageLoader

class ShopStaffV2Adapter : BaseQuickAdapter<AdviserData, BaseViewHolder>(
    LayoutIds.shop_layout_item_square_v3_staff
) {
    override fun convert(holder: BaseViewHolder, item: AdviserData) {
        ImageLoader.loadImageWithRadius(
            holder.getView(ViewIds.iv_avatar),
            item.avatar,
            radiusDp = 0
        )
        holder.setText(ViewIds.tv_title, item.title)
        holder.setText(ViewIds.tv_desc, item.desc)
    }
}
