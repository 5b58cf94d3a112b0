/*
 * Shows each QDV4Service only as its image, loaded into iv_image of item_qd_v4_data_compare with
 * the adapter's context; the name and tag are not displayed.
 */
package com.rendazo.sscm.ui.querydata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.QDV4Service
import imageloader.ImageLoader

class QDV4DataCompareAdapter :
    BaseQuickAdapter<QDV4Service, BaseViewHolder>(R.layout.item_qd_v4_data_compare) {
    override fun convert(holder: BaseViewHolder, item: QDV4Service) {
        ImageLoader.loadImage(context, item.image, holder.getView(R.id.iv_image))
    }
}
