/*
 * Binds each hot-city entry's name into the name view of whatever row layout the caller passes in.
 */
package com.rendazo.sscm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MultiLevelData

class SelectHotOpenCityAdapter(private val layoutRes: Int) :
    BaseQuickAdapter<MultiLevelData, BaseViewHolder>(layoutRes) {
    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        holder.setText(R.id.tv_name, item.name)
    }
}
