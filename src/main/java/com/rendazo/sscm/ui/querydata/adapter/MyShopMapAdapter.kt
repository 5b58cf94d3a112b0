/*
 * Shows each QDV3Service only as its image in item_myshop_map; no text is bound.
 */
package com.rendazo.sscm.ui.querydata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.QDV3Service
import imageloader.ImageLoader

class MyShopMapAdapter : BaseQuickAdapter<QDV3Service, BaseViewHolder>(R.layout.item_myshop_map) {
    init {
        // Registering iv_goods routes taps on the image to the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_goods)
    }

    override fun convert(holder: BaseViewHolder, item: QDV3Service) {
        ImageLoader.loadImage(context, item.image, holder.getView(R.id.iv_goods))
    }
}
