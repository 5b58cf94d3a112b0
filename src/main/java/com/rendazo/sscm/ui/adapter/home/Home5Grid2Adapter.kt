/*
 * Binds each ColumnData cell of a grid list by loading its icon into ivIcon through ImageLoader
 * and showing its name in the name text view.
 */
package com.rendazo.sscm.ui.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.R
import imageloader.ImageLoader

internal class Home5Grid2Adapter protected constructor() :
    BaseQuickAdapter<ColumnData, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        ImageLoader.loadImage(ivIcon, item.icon)
        holder.setText(R.id.name, item.name)
    }
}
