/*
 * Binds one child category tag. Status 1 marks the tag selected with white text, and any other
 * status uses the main text color. The label is nameAppend, falling back to name. The length check
 * reads the shown label, but the width check measures only name.
 */
package com.rendazo.sscm.ui.brand

import android.view.ViewGroup
import android.widget.TextView
import app.ext.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.getColor
import com.rendazo.sscm.entity.BrandCategoryItemData
import com.rendazo.sscm.entity.StatusWrapperData

class ChildTagAdapter :
    BaseQuickAdapter<StatusWrapperData<BrandCategoryItemData>, BaseViewHolder>(R.layout.item_brand_list_tag_child, null) {

    override fun convert(holder: BaseViewHolder, item: StatusWrapperData<BrandCategoryItemData>) {
        val tvChildName = holder.getView<TextView>(R.id.tv_name)
        tvChildName.isSelected = item.status == 1
        tvChildName.setTextColor(
            if (item.status == 1) {
                getColor(R.color.white)
            } else {
                getColor(R.color.main_text_color)
            }
        )

        tvChildName.text = item.data?.nameAppend ?: item.data?.name

        // Long labels wrap to fit their text, and short ones get a fixed 75dp width. A 6-character
        // label whose name measures 60dp gets wrap content, while a 3-character label gets 75dp.
        if (tvChildName.text.length > 4 && tvChildName.paint.measureText(item.data?.name?:"") >= dpToPx(55)) {
            tvChildName.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            tvChildName.layoutParams.width = dpToPx(75)
        }

    }
}
