/*
 * Binds one filter header row from RvFilterItemData: the name text, the arrow view's selected
 * state copied from expanded, and a blue name color when selected or grey otherwise. Expanded and
 * selected are set independently, so a header can be open without being selected.
 */
package com.rendazo.sscm.component.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.component.R
import com.rendazo.sscm.component.data.RvFilterItemData

class FilterItemAdapter :
    BaseQuickAdapter<RvFilterItemData, BaseViewHolder>(R.layout.component_rv_filter_item) {
    override fun convert(holder: BaseViewHolder, item: RvFilterItemData) {
        holder.setText(R.id.tv_name, item.name)
        val imgView = holder.getView<ImageView>(R.id.iv_arrow)
        imgView.isSelected = item.expanded
        holder.setTextColor(
            R.id.tv_name,
            (if (item.selected) Color.parseColor("#FF347FFF") else Color.parseColor("#FF676C84"))
        )
    }
}
