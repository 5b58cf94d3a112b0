/*
 * Binds a grid of hot open cities inside one list row. convert builds a three-column nested grid
 * from the entity's openCities. A tapped city is forwarded to whatever listener was set through
 * setListener.
 */
package com.rendazo.sscm.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.AppHelper
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.entity.HotOpenCityEntity
import com.rendazo.sscm.ui.view.GridSpacingItemDecoration

open class HotOpenCityBinder : QuickItemBinder<HotOpenCityEntity>() {
    private var listener: OnCityClickListener? = null
    override fun getLayoutId() = R.layout.item_hot_open_city_group
    override fun convert(holder: BaseViewHolder, item: HotOpenCityEntity) {
        with(holder.getView<RecyclerView>(R.id.rv_hot_city)) {
            // The layout manager and adapter are rebuilt on every bind, so a recycled row shows
            // only the current entity's cities.
            layoutManager = GridLayoutManager(holder.itemView.context, 3)
            // The spacing decoration is added once, because decorations stack and a recycled row
            // would otherwise get extra spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration(3, AppHelper.dp2px(10)))
            }
            adapter = SelectHotOpenCityAdapter(R.layout.item_hot_open_city).apply {
                data.addAll(item.openCities)
                // Position indexes item.openCities, which matches the adapter data because the
                // adapter was filled from that same list.
                setOnItemClickListener { _, _, position ->
                    listener?.onCityClick(item.openCities[position])
                }
            }
        }
    }


    fun setListener(listener: OnCityClickListener?) {
        this.listener = listener
    }

    interface OnCityClickListener {
        fun onCityClick(data: MultiLevelData)
    }
}
