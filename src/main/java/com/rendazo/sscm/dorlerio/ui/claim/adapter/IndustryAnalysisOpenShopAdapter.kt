/*
 * Lists opened shops with a one-based rank, name and category, and an anchor-store icon chosen
 * from leaderStore.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import app.res2.DrawableRes
import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.dorlerio.data.BDIndustryAnalysisShopData

class IndustryAnalysisOpenShopAdapter : BaseQuickAdapter<BDIndustryAnalysisShopData, BaseViewHolder>(
    LayoutIds.ugcm_rv_item_industry_analysis_open_shop
) {

    override fun convert(holder: BaseViewHolder, item: BDIndustryAnalysisShopData) {
        // The rank is bindingAdapterPosition plus one, not a field of the item, so position 0
        // shows 1.
        holder.setText(ViewIds.tv_serial_number, (holder.bindingAdapterPosition + 1).toString())
        holder.setText(ViewIds.tv_name, item.name)
        holder.setText(ViewIds.tv_category, item.categoryType)
        holder.setImageResource(
            ViewIds.iv_status,
            if (item.leaderStore == BDIndustryAnalysisShopData.AnchorStatus.Yes.value) {
                DrawableRes.ugcm_icon_open_shop_anchor_store_selected
            } else {
                DrawableRes.ugcm_icon_open_shop_anchor_store_normal
            }
        )
    }

}
