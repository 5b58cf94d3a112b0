/*
 * Binds map POI items into load-more rows. Each row shows a title, a line combining distance and
 * address, and a collect button. The collect button reports the row's current adapter position to
 * the optional listener, and the divider is hidden on the first row.
 */
package com.rendazo.sscm.shop.ui.home.adapter

import android.view.View
import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.library.map.model.MapPoiItem
import listeners.ViewClickListener
import com.rendazo.sscm.ui.adapter.PoiAdapter as MapPoiAdapter

class PoiAdapter : BaseQuickAdapter<MapPoiItem, BaseViewHolder>(LayoutIds.shop_rv_item_poi),
    LoadMoreModule {
    /**
     * Receives the adapter position of the row whose collect button was pressed; when it is null,
     * clicks do nothing.
     */
    var listener: ((position: Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: MapPoiItem) {
        val position = holder.layoutPosition
        holder.setText(ViewIds.tv_name, item.title)
        holder.setVisible(ViewIds.v_line, position != 0)
        // A distance of -1 drops the prefix; for example, 250 gives "250m | " followed by the
        // address.
        val distance = if (item.distance == -1) "" else item.distance.toString() + "m | "
        // The address as the map pages' POI rows give it (a municipality named once).
        val second =
            "$distance${MapPoiAdapter.formatAddress(item)}"
        holder.setText(ViewIds.tv_second, second)
        holder.getView<View>(ViewIds.btn_collect).setOnClickListener(object : ViewClickListener{
            override fun onViewClick(v: View) {
                // The position is read when the click happens, not at bind time, so it still
                // points at the right row after items above it are inserted or removed.
                listener?.invoke(holder.adapterPosition)
            }

        })
    }
}
