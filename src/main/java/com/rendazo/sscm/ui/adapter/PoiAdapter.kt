/*
 * Lists map points of interest with a title, an optional distance and a joined address, and marks
 * one selected row with a status icon. selectedPosition starts at -1, which means no selection.
 * setSelectedPosition only stores the index, so the icon moves only when the affected rows are
 * rebound. getSelectedAddress rebuilds the address text for the stored index with formatAddress.
 */
package com.rendazo.sscm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.R

class PoiAdapter(private val layoutRes: Int) :
    BaseQuickAdapter<MapPoiItem, BaseViewHolder>(layoutRes), LoadMoreModule {

    private var selectedPosition = -1 // 默认没有选中

    override fun convert(holder: BaseViewHolder, item: MapPoiItem) {
        val position = holder.layoutPosition
        holder.setText(R.id.tv_name, item.title)
        // The first row has no divider above it.
        holder.setVisible(R.id.divider, position != 0)


        // A distance of -1 drops the prefix, and 350 gives "350m | " before the address.
        val distance =
            if (item.distance == -1) "" else "${item.distance}m | "
        val address = formatAddress(item)
        holder.setText(R.id.tv_address, "$distance$address")
        holder.setVisible(R.id.iv_status, position == selectedPosition)
    }

    fun getSelectedAddress(): String? {
        // An index of -1, or one past the current data, gives null.
        return if (selectedPosition in 0 until itemCount) {
            formatAddress(getItem(selectedPosition))
        } else {
            null
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    companion object {
        /**
         * 拼接省、市与详细地址
         */
        fun formatAddress(item: MapPoiItem): String {
            // Null parts become empty and are joined with no separator. A municipality's city repeats
            // its province (上海市, 上海市), so it is shown once.
            val city = if (item.cityName == item.provinceName) "" else item.cityName ?: ""
            return "${item.provinceName ?: ""}$city${item.snippet ?: ""}"
        }
    }
}
