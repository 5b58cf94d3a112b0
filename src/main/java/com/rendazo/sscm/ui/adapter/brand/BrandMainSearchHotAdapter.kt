/*
 * Binds one hot-search entry by showing the keyword, plus a rounded image only when the item has
 * an image URL.
 */
package com.rendazo.sscm.ui.adapter.brand

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.HotSearchesItemData
import imageloader.ImageLoader

class BrandMainSearchHotAdapter: BaseQuickAdapter<HotSearchesItemData, BaseViewHolder>(R.layout.item_brand_main_search_hot) {


    override fun convert(holder: BaseViewHolder, item: HotSearchesItemData) {
        holder.setText(R.id.tv_name, item.keyWorld)
        val imageView = holder.getView<ImageView>(2131297221)
        // A null or empty image hides the view. Both branches set visibility, so a recycled row
        // never shows another item's image slot.
        if (item.image.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            ImageLoader.loadImageWithRadius(imageView, item.image)
        }
    }

}
