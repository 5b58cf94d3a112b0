/*
 * Renders one open-city row with an optional letter header and a check mark on the selected row.
 * setSelectedPosition records the choice and asks the adapter to redraw both the new row and the
 * previous one.
 */
package com.rendazo.sscm.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.entity.OpenCitySectionEntity

abstract class OpenCitySectionBinder : QuickItemBinder<OpenCitySectionEntity>() {
    override fun getLayoutId() = R.layout.item_open_city_section
    override fun convert(holder: BaseViewHolder, item: OpenCitySectionEntity) {
        val name = holder.getView<TextView>(R.id.name)
        // The header is hidden for non-header items, so a recycled view does not keep an old
        // header showing.
        holder.setGone(R.id.header, !item.isHeader)
        if (item.isHeader) {
            holder.setText(R.id.header, item.word)
            holder.getView<View>(R.id.header).setOnClickListener { onHeaderClick(it)}
        }
        name.text = item.openCity.name
        // Compared with adapterPosition, so the selected value must be an adapter position.
        holder.setVisible(R.id.ic_check, selectedPosition == holder.adapterPosition)
    }

    // Consumes clicks on the section header.
    private fun onHeaderClick(view: View) {}

    private var selectedPosition = -1
    private var lastPosition = -1
    /**
     * Example: selecting 4 after 2 redraws rows 4 and 2, then remembers 4 for the next change.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        adapter?.notifyItemChanged(selectedPosition)
        adapter?.notifyItemChanged(lastPosition)
        lastPosition = position
    }
}
