/*
 * Shows city search results as a plain list, writing only each entry's name into the row's tv_name
 * view.
 */
package com.rendazo.sscm.ui.adapter.open_city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.MultiLevelData

class OpenCitySearchAdapter : BaseQuickAdapter<MultiLevelData, BaseViewHolder>(R.layout.adapter_open_city_search_item) {

    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        holder.setText(R.id.tv_name, item.name)
    }

}
