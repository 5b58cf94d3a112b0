/*
 * Binds menu rows that have an optional drawable resource and a name, drawing a divider under
 * every row but the last.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import android.widget.ImageView
import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.dorlerio.data.ClaimPageMenuData

class DorleRioClaimMenuAdapter : BaseQuickAdapter<ClaimPageMenuData, BaseViewHolder>(
    LayoutIds.ugcm_rv_item_claim_menu
) {
    override fun convert(holder: BaseViewHolder, item: ClaimPageMenuData) {
        // When imageRes is null, the image view is cleared in this bind.
        item.imageRes?.let {
            holder.getView<ImageView>(ViewIds.iv_image).setImageResource(it)
        } ?: holder.getView<ImageView>(ViewIds.iv_image).setImageDrawable(null)
        holder.setText(ViewIds.tv_name, item.name)
        // setVisible keeps the line's space when hidden, unlike setGone; with 3 rows, positions 0
        // and 1 show the line and position 2 does not.
        holder.setVisible(ViewIds.view_line, holder.bindingAdapterPosition != itemCount - 1)
    }
}
