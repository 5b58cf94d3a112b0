/*
 * Binds ColumnData items into the cover item layout; each row shows only the item's icon, loaded
 * through ImageLoader.loadImageWithRadius, and ignores the other fields.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.R
import imageloader.ImageLoader

internal class HomeGridOperationItemAdapter(data: MutableList<ColumnData>?) :
    BaseQuickAdapter<ColumnData, BaseViewHolder>(
    R.layout.home_notice_rv_adapter_item_cover,
    data
) {

    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        ImageLoader.loadImageWithRadius(holder.getView<ImageView>(R.id.item_image), item.icon)
    }

}
