/*
 * Binds each column entry into a menu item: the name goes into the text view, and the icon URL is
 * passed to ImageLoader for the icon view.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import databinding.HomeStoreMenuItemBinding
import imageloader.ImageLoader

class HomeStoreMenuRvAdapter : BaseQuickAdapter<ColumnData, BaseViewHolder>(
    2131493258
) {
    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        // The binding is rebuilt from the recycled item view on every bind instead of being kept
        // in the holder.
        val binding = HomeStoreMenuItemBinding.bind(holder.itemView)
        binding.tvName.text = item.name
        ImageLoader.loadImage(binding.ivIcon, item.icon)
    }
}
