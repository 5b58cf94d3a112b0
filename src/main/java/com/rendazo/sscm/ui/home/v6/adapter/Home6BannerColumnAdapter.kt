/*
 * Binds column entries into grid cells that show an icon and a name, using layout_column_home_v6.
 * New holders are taken first from the shared ViewHolderPool queue, and the base adapter inflates
 * one only when the pool is empty.
 */
package com.rendazo.sscm.ui.home.v6.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.home.v6.ViewHolderPool
import imageloader.ImageLoader

/**
 * A null list stays null; otherwise the entries are copied into a new mutable list that the base
 * adapter keeps.
 */
class Home6BannerColumnAdapter(list: List<ColumnData>?): BaseQuickAdapter<ColumnData, BaseViewHolder>(
    R.layout.layout_column_home_v6,list?.toMutableList()) {
    /**
     * poll returns null on an empty pool, so the elvis falls back to normal inflation; a pooled
     * holder must carry ivIcon and tvColumnName, since convert looks both up in it.
     */
    override fun createBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Reuse a pooled holder when one is available
        return ViewHolderPool.holders().poll() ?: super.createBaseViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.ivIcon), item.icon)
        holder.setText(R.id.tvColumnName, item.name)
    }
}
