/*
 * Fills each best-shop-area row from ClaimedMapMenuData, loading the image from the key through
 * ImageLoader and showing title as the name; unlike the add-marker list, value is not shown here.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.dorlerio.data.ClaimedMapMenuData
import imageloader.ImageLoader

class DorleRioClaimBestShopAreaAdapter : BaseQuickAdapter<ClaimedMapMenuData, BaseViewHolder>(
    LayoutIds.ugcm_rv_item_best_shop_area
) {
    override fun convert(holder: BaseViewHolder, item: ClaimedMapMenuData) {
        ImageLoader.loadImage(holder.getView(ViewIds.iv_image), item.key)
        holder.setText(ViewIds.tv_name, item.title)
    }
}
