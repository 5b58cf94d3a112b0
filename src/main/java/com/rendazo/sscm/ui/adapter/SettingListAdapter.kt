/*
 * Shows setting labels, each with a divider except on the last row and with an optional up or down
 * arrow icon.
 */
package com.rendazo.sscm.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R

class SettingListAdapter(@LayoutRes private val layout: Int) : BaseQuickAdapter<SettingListAdapter.SettingItem, BaseViewHolder>(layout) {
    /**
     * iconActive is the only mutable field, so a caller can flip the arrow direction and then
     * rebind the row.
     */
    class SettingItem(
        val type: Int,
        val label: String,
        val iconVisible: Boolean = false,
        var iconActive: Boolean = false
    ) {
        companion object
    }

    override fun convert(holder: BaseViewHolder, item: SettingItem) {
        holder.setText(R.id.label, item.label)
        // Position is looked up from the item itself; the last row, at itemCount - 1, gets no
        // divider.
        val position = getItemPosition(item)
        holder.setVisible(R.id.divider, position != itemCount - 1)
        val icon = holder.getView<ImageView>(R.id.icon)
        if (item.iconVisible) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(if (item.iconActive) R.drawable.svg_ic_arrow_up else R.drawable.svg_ic_arrow_down)
        } else {
            icon.visibility = View.GONE
        }
    }
}
