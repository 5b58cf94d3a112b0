/*
 * Lists nearby points of interest with their distance and highlights one selected row with a
 * background drawable. Setting selectedPosition redraws both the new and the previous selection.
 */
package com.rendazo.sscm.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.qiyukf.unicorn.R as AppR
import com.rendazo.sscm.data.MapSurroundingPoiData
import app.common.ui.DrawableHelper as ResourceUtils

class SurroundingCategoryPoiAdapter(@LayoutRes private val layout: Int) :
    BaseQuickAdapter<MapSurroundingPoiData, BaseViewHolder>(layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MapSurroundingPoiData) {
        holder.setText(R.id.tv_name, item.name)
        // Distance is shown as the raw value with a fixed unit suffix appended.
        holder.setText(AppR.id.tv_distance, "${item.distance}米")
        if (selectedPosition == holder.adapterPosition) {
            holder.itemView.background = ResourceUtils.getDrawable(holder.itemView.context, AppR.drawable.shape_f3f4fc_f3f4fc_line_0_15)
        } else {
            // The background is cleared on unselected rows because a recycled view may still carry
            // the highlight.
            holder.itemView.background = null
        }
    }

    private var previousPosition = -1
    var selectedPosition: Int = -1
        set(value) {
            field = value
            notifyItemChanged(value)
            notifyItemChanged(previousPosition)
            previousPosition = value
        }

}
