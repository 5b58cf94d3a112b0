/*
 * Shows each QDV2Service by its name and registers the name view for child clicks, so the host's
 * child-click listener gets taps on it.
 */
package com.rendazo.sscm.ui.adapter.query_data

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.QDV2Service

class DataCompareAdapter : BaseQuickAdapter<QDV2Service,BaseViewHolder>(R.layout.query_data_v2_adapter_data_compare) {

    init {
        addChildClickViewIds(R.id.tv_name)
    }


    override fun convert(holder: BaseViewHolder, item: QDV2Service) {
        holder.setText(R.id.tv_name,item.name)
    }


}
