/*
 * Binds QDV3Service items the same way as ChoiceAddressEvaluateAdapter but with the
 * item_service_select2 row: the name goes into tv_name and the image into iv_goods_icon.
 */
package com.rendazo.sscm.ui.querydata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.QDV3Service
import imageloader.ImageLoader

class ChoiceAddressRecommendAdapter :
    BaseQuickAdapter<QDV3Service, BaseViewHolder>(R.layout.item_service_select2) {
    override fun convert(holder: BaseViewHolder, item: QDV3Service) {
        holder.setText(R.id.tv_name, item.name)
        ImageLoader.loadImage(context, item.image, holder.getView(R.id.iv_goods_icon))
    }
}
