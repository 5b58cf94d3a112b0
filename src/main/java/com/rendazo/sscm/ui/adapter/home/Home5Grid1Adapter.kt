/*
 * Binds icon-and-name grid cells for ColumnData. It first reuses a holder taken from the shared
 * ViewHolderPool queue and inflates item_home_5_grid_0 only when the queue has none to give.
 */
package com.rendazo.sscm.ui.adapter.home

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.home.v6.ViewHolderPool
import imageloader.ImageLoader

class Home5Grid1Adapter(list: MutableList<ColumnData>?) : BaseQuickAdapter<ColumnData, BaseViewHolder>(R.layout.item_home_5_grid_0, list) {
    override fun createBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // poll() returns null on an empty queue, which falls through to the base class's normal
        // inflation.
        return ViewHolderPool.holderQueue().poll() ?: super.createBaseViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        ImageLoader.loadImage(holder.getView(R.id.mIvIcon), item.icon)
        holder.setText(R.id.tvGridName, item.name)
    }
}
