/*
 * Binds a sectioned brand list. Header rows show brandData.name in tv_category_hint. Item rows
 * show the name plus an icon chosen from categoryCode.
 */
package com.rendazo.sscm.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.entity.BrandSectionEntity

class BrandListAdapter(sectionHeadResId: Int, layoutResId: Int, data: MutableList<BrandSectionEntity>?):BaseSectionQuickAdapter<BrandSectionEntity, BaseViewHolder>(
    sectionHeadResId, layoutResId, data) {
    override fun convertHeader(holder: BaseViewHolder, item: BrandSectionEntity) {
        holder.setText(R.id.tv_category_hint, item.brandData.name)
    }

    override fun convert(holder: BaseViewHolder, item: BrandSectionEntity) {
        holder.setText(R.id.tv_name, item.brandData.name)
        // Only codes W02 and W01 set an icon. Any other code leaves iv_image showing whatever the
        // layout or a recycled holder already held.
        when(item.brandData.categoryCode){
            "W02"->{
                holder.setImageResource(R.id.iv_image,R.drawable.ic_category_shop)
            }
            "W01"->{
                holder.setImageResource(R.id.iv_image,R.drawable.ic_category_goods)
            }
        }
    }

}
