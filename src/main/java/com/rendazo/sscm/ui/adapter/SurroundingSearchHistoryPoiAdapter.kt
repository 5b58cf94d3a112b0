/*
 * Binds PoiItems to rows that show a title and an address line, with the tips view shown only on
 * the first row.
 */
package com.rendazo.sscm.ui.adapter

import androidx.annotation.LayoutRes
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R

class SurroundingSearchHistoryPoiAdapter(
    @LayoutRes private val layoutRes: Int
) : BaseQuickAdapter<PoiItem, BaseViewHolder>(layoutRes), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        val position = holder.layoutPosition
        // The address is an optional "<distance>m | " prefix, skipped when distance is -1, then
        // the province, the city unless the snippet contains it, then the snippet.
        holder.setText(R.id.tv_name, item.title)
            .setVisible(R.id.tv_tips, position == 0)
            .setText(
                R.id.tv_address,
                "${if (item.distance == -1) "" else "${item.distance}m | "}${item.provinceName ?: ""}${item.cityName?.takeIf { !item.snippet.contains(item.cityName) } ?: ""}${item.snippet}"
            )
    }
}
