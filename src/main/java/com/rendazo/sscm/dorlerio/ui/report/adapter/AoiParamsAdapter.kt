/*
 * Binds each parameter's label and value into a list cell, hiding the divider on every third cell
 * and on the last one, and showing a dash where the value is absent or contains the text null.
 */
package com.rendazo.sscm.dorlerio.ui.report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.dorlerio.data.AoiParamsData
import app.res2.LayoutIds
import app.res2.ViewIds

class AoiParamsAdapter : BaseQuickAdapter<AoiParamsData, BaseViewHolder>(LayoutIds.ugcm_rv_item_aoi_params) {

    override fun convert(holder: BaseViewHolder, item: AoiParamsData) {
        val count = holder.layoutPosition + 1
        // The divider is hidden after every third cell and after the last one
        val isHide = count % 3 == 0 || count == itemCount
        holder.setGone(ViewIds.v_line, isHide)
        holder.setText(ViewIds.tv_label, item.label)
        // Examples: a null value or " null " gives "-", "12/null" gives "12/-", and "45" is kept
        // as it is.
        val value = if (item.value == null || item.value?.trim() == "null") {
            "-"
        } else {
            item.value?.run {
                if (contains("null")) replace("null", "-") else this
            }
        }
        holder.setText(ViewIds.tv_value, value)
    }
}
