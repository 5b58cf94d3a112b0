/*
 * Each String item is used as the image address and loaded into iv_image, with bg_default_img as
 * the default drawable.
 */
package com.rendazo.sscm.ui.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import imageloader.ImageLoader

class HomeBuyerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_buyer) {
    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoader.loadImageWithDrawables(
            context, item,
            R.drawable.bg_default_img,
            holder.getView<ImageView>(R.id.iv_image)
        )
    }
}
