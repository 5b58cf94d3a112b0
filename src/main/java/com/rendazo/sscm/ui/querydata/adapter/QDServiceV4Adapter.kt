/*
 * Binds QDV4Service items to item_qd_v4_serv_expand: the image goes into iv_goods_icon through
 * ImageLoader.loadImageWithAspect, the name into tv_service_name, and the tag into
 * tv_service_label unchanged, with no placeholder substitution.
 */
package com.rendazo.sscm.ui.querydata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.QDV4Service
import imageloader.ImageLoader

class QDServiceV4Adapter : BaseQuickAdapter<QDV4Service, BaseViewHolder>(R.layout.item_qd_v4_serv_expand) {
    override fun convert(holder: BaseViewHolder, item: QDV4Service) {
        ImageLoader.loadImageWithAspect(holder.getView(R.id.iv_goods_icon), item.image)
        holder.setText(R.id.tv_service_name, item.name)
        holder.setText(R.id.tv_service_label, item.tag)
    }
}
