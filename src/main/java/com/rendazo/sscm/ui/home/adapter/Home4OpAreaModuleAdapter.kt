/*
 * Binds each content item of a grid module to one grid cell by loading the item's back image into
 * it, with a default drawable passed to the image loader alongside it.
 */
package com.rendazo.sscm.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.UIModuleContentItemData
import imageloader.ImageLoader

class Home4OpAreaModuleAdapter : BaseQuickAdapter<UIModuleContentItemData, BaseViewHolder>(R.layout.item_home_4_grid_1) {
    override fun convert(holder: BaseViewHolder, data: UIModuleContentItemData) {
        ImageLoader.loadImageWithDrawables(context, data.backImage, R.drawable.default_image, holder.getView(R.id.iv_image))
    }
}
