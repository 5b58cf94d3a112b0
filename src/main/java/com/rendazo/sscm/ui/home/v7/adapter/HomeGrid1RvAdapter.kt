/*
 * Binds ColumnData items into the grid1 item layout, loading each item's icon and tag images
 * through ImageLoader.loadImageWithRadius and showing its name as the tag text.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.R
import imageloader.ImageLoader

internal class HomeGrid1RvAdapter(data: MutableList<ColumnData>?) :
    BaseQuickAdapter<ColumnData, BaseViewHolder>(
        R.layout.home_v7_adapter_item_grid1,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        ImageLoader.loadImageWithRadius(holder.getView<ImageView>(R.id.item_image), item.icon)
        // The tag field is used here as an image source, not as text.
        ImageLoader.loadImageWithRadius(holder.getView<ImageView>(R.id.header_tag_bg_image), item.tag)
        holder.setText(R.id.header_tag_text, item.name)
    }

}
