/*
 * Shows each picked industry as its three level names joined by hyphens in one text row.
 */
package com.rendazo.sscm.ui.adapter.industry

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.entity.PickIndustryEntity

class IndustrySearchAdapter : BaseQuickAdapter<PickIndustryEntity, BaseViewHolder>(R.layout.item_pick_industry_search) {
    override fun convert(holder: BaseViewHolder, item: PickIndustryEntity) {
        // A missing level or name appears as the text "null" in its slot, e.g. "Food-null-null".
        holder.setText(R.id.tv_name, "${item.level1?.name}-${item.level2?.name}-${item.level3?.name}")
    }
}
