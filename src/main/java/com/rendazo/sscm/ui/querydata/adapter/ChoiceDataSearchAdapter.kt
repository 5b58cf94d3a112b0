/*
 * Renders QDV3Service search results in item_query_data_search, showing the name and, for most
 * items, a tag label.
 */
package com.rendazo.sscm.ui.querydata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BrandIds
import com.rendazo.sscm.data.QDV3Service

class ChoiceDataSearchAdapter : BaseQuickAdapter<QDV3Service, BaseViewHolder>(R.layout.item_query_data_search) {
    override fun convert(holder: BaseViewHolder, item: QDV3Service) {
        holder.setText(R.id.tv_name, item.name)
        // Export-data and "more" entries hide the tag. Every other item sets it visible again,
        // which is needed because a recycled holder may have been hidden.
        if (item.goodsId == BrandIds.ExportData.id || item.goodsId == "more") {
            holder.setVisible(R.id.tv_tag, false)
        } else {
            holder.setVisible(R.id.tv_tag, true)
            val tag = item.tag
            // A null or empty tag, or any tag containing the character 0 such as "0" or "105",
            // shows the " ∙∙∙ " placeholder.
            val tagText = if (tag.isNullOrEmpty()||tag.contains("0")) " ∙∙∙ " else tag
            holder.setText(R.id.tv_tag, tagText)
        }
    }
}
