/*
 * Binds each legend entry into a list cell, loading its attrValue as an image into the icon view
 * and showing its attrKey as the entry's name. The adapter keeps no state of its own.
 */
package com.rendazo.sscm.dorlerio.ui.report.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.dorlerio.data.LegendItemData
import imageloader.ImageLoader
import app.res2.LayoutIds
import app.res2.ViewIds

class LegendAdapter: BaseQuickAdapter<LegendItemData, BaseViewHolder>(LayoutIds.ugcm_rv_item_legend) {

    override fun convert(holder: BaseViewHolder, item: LegendItemData) {
        val legendView = holder.getView<ImageView>(ViewIds.iv_image)
        ImageLoader.loadImageWithAspect(legendView, item.attrValue)
        holder.setText(ViewIds.tv_name, item.attrKey)
    }
}
