/*
 * Shows a numbered list of link items. Holders are taken from the op-link queue of ViewHolderPool
 * when one is available. Each row shows a 1-based index whose colour depends on its position,
 * shows the item name, and hides the divider on the last row.
 */
package com.rendazo.sscm.ui.adapter.home6

import android.graphics.Color
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.Home6OpContentItemData
import com.rendazo.sscm.ui.home.v6.ViewHolderPool

class Home6OpLinkAdapter : BaseQuickAdapter<Home6OpContentItemData, BaseViewHolder>(R.layout.item_home6_op_link_content) {

    override fun createBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolderPool.opLinkHolders().poll() ?: super.createBaseViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: Home6OpContentItemData) {
        // Positions 0 and 1 each get their own colour, and all later positions share a third.
        val color = when (holder.adapterPosition) {
            0 -> Color.parseColor("#FE6405")
            1 -> Color.parseColor("#FF9E61")
            else -> Color.parseColor("#EDC27F")
        }

        // Position 0 shows "1." and position 4 shows "5.".
        holder.setText(R.id.tv_index, "${holder.adapterPosition + 1}.")
        holder.setTextColor(R.id.tv_index, color)
        holder.setText(R.id.tv_name, item.name)
        // The divider is hidden on the final row only.
        holder.setVisible(R.id.view_line, holder.adapterPosition != itemCount - 1)
    }
}
