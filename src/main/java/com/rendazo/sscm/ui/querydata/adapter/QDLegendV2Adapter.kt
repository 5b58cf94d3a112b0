/*
 * Lists QDV3MenuData entries as legend rows: menuImage is loaded into iv_image through
 * ImageLoader.loadImageWithAspect, which takes no context, and typeName is shown in tv_name.
 */
package com.rendazo.sscm.ui.querydata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.QDV3MenuData
import imageloader.ImageLoader

class QDLegendV2Adapter : BaseQuickAdapter<QDV3MenuData, BaseViewHolder>(R.layout.item_qd_v2_legend) {
    override fun convert(holder: BaseViewHolder, item: QDV3MenuData) {
        ImageLoader.loadImageWithAspect(holder.getView(R.id.iv_image), item.menuImage)
        holder.setText(R.id.tv_name, item.typeName)
    }
}
