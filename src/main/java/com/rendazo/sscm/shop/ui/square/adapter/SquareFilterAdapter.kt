/*
 * Binds filter tabs: name text, an arrow whose selected state follows expanded, and a text color
 * chosen by selected.
 */
package com.rendazo.sscm.shop.ui.square.adapter

import android.graphics.Color
import android.widget.ImageView
import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.SquareFilterData

class SquareFilterAdapter : BaseQuickAdapter<SquareFilterData, BaseViewHolder>(LayoutIds.shop_rv_filter_item) {
    override fun convert(holder: BaseViewHolder, item: SquareFilterData) {
        holder.setText(ViewIds.tv_name, item.name)
        // Expanded and selected are set independently on every bind, so a tab can be highlighted
        // while its arrow is collapsed, and recycled tabs always match their item.
        holder.getView<ImageView>(ViewIds.iv_arrow).isSelected = item.expanded
        holder.setTextColor(
            ViewIds.tv_name,
            if (item.selected) Color.parseColor("#FF347FFF") else Color.parseColor("#FF676C84")
        )
    }
}
