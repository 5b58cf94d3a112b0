/*
 * Binds a list of ColumnData into grid cells, each showing an icon image, a tag image and a name.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.R
import imageloader.ImageLoader

class HomeGrid2RvAdapter(list: List<ColumnData>) :
    BaseQuickAdapter<ColumnData, BaseViewHolder>(R.layout.item_home_grid2_rv, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.ivImage), item.icon)
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.ivTag), item.tag)
        holder.setText(R.id.tvName, item.name)
    }
}
