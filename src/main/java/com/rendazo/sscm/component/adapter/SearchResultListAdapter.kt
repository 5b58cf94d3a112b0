/*
 * Shows each search result as a single line holding the MultiLevelData name; this adapter draws no
 * selection or click state.
 */
package com.rendazo.sscm.component.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.component.R
import com.rendazo.sscm.component.data.MultiLevelData

class SearchResultListAdapter :
    BaseQuickAdapter<MultiLevelData, BaseViewHolder>(R.layout.component_item_search_result_list) {

    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        holder.setText(R.id.tv_name, item.name)
    }
}
