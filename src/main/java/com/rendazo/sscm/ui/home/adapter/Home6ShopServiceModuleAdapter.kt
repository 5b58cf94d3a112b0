/*
 * Binds each content item to a grid cell by loading its icon, with a default drawable passed to
 * the image loader alongside it, and showing its title as the cell's name text.
 */
package com.rendazo.sscm.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.UIModuleContentItemData
import imageloader.ImageLoader

class Home6ShopServiceModuleAdapter : BaseQuickAdapter<UIModuleContentItemData, BaseViewHolder>(R.layout.item_home_6_grid)  {
    override fun convert(holder: BaseViewHolder, data: UIModuleContentItemData) {
        ImageLoader.loadImageWithDrawables(context, data.icon, R.drawable.default_image, holder.getView(R.id.iv_image))
        holder.setText(R.id.tv_name, data.title)
    }
}
