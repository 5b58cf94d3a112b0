/*
 * Binds each name-value entry to a row of two text views; all other styling comes from the item
 * layout.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.entity.NameValueEntity

class BrandIntroV3DeliveryInfoItemAdapter :
    BaseQuickAdapter<NameValueEntity, BaseViewHolder>(R.layout.item_brand_intro_v3_delivery_info) {

    override fun convert(holder: BaseViewHolder, item: NameValueEntity) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_value, item.value)
    }
}
