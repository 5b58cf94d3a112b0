package com.rendazo.sscm.component.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.component.R
import com.rendazo.sscm.component.data.FilterBrandItemData
import com.rendazo.sscm.component.data.StatusWrapperData
import app.ext.dpToPx

/**
 * Tag chip for one brand. Status 1 marks the selected tag and any other value renders as
 * unselected.
 */
class BrandChildTagAdapter :
    BaseQuickAdapter<StatusWrapperData<FilterBrandItemData>, BaseViewHolder>(
        R.layout.component_item_list_item_tag_layout
    ) {

    override fun convert(holder: BaseViewHolder, item: StatusWrapperData<FilterBrandItemData>) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.isSelected = item.status == 1
        tvName.setTextColor(if (item.status == 1) 0xFF347FFF.toInt() else 0xFF121622.toInt())
        tvName.text = item.data?.nameAppend ?: item.data?.name
        // Long names that do not fit the fixed width wrap their content instead
        if (tvName.text.length > 4 && !(tvName.paint.measureText(item.data?.name) < 55.dpToPx())) {
            // -2 is WRAP_CONTENT. Both branches set a width because a recycled view would
            // otherwise keep the width from its last item; setWidth's min and max go back to the
            // defaults too.
            tvName.layoutParams.width = -2
            tvName.minWidth = 0
            tvName.maxWidth = Int.MAX_VALUE
        } else {
            tvName.setWidth(75.dpToPx())
        }
    }
}
