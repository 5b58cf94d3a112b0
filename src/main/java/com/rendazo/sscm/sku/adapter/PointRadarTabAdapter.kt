/*
 * Binds region tabs, giving the checked one a white rounded background and a visible indicator.
 */
package com.rendazo.sscm.sku.adapter

import android.widget.TextView
import app.ext.dpToPx
import app.res.LayoutRes
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.sku.data.RegionInput

class PointRadarTabAdapter(list: MutableList<RegionInput>) :
    BaseQuickAdapter<RegionInput, BaseViewHolder>(LayoutRes.sku_tab_item, list) {

    /**
     * One drawable is built lazily with 4dp corner radius and shared by every highlighted tab.
     */
    private val tabHighlightDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(dpToPx(4).toFloat())
            .setSolidColor(0xFFFFFFFF.toInt())
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: RegionInput) {
        val nameTextView = holder.getView<TextView>(ViewIds.name_tv)
        nameTextView.text = item.title
        // A null background removes the highlight when a reused row is bound to an unchecked tab.
        nameTextView.background = if (item.selfIsChecked) {
            tabHighlightDrawable
        } else null
        holder.setVisible(ViewIds.indicator_iv, item.selfIsChecked)
    }
}
