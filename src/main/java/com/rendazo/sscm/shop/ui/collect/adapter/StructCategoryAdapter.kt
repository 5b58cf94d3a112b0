/*
 * Lists StructCategoryData entries by typeName and styles each row by its selfIsChecked flag.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.StructCategoryData
import app.res4.LayoutIds
import app.res4.ViewIds

class StructCategoryAdapter(data: MutableList<StructCategoryData>) :
    BaseQuickAdapter<StructCategoryData, BaseViewHolder>(
        LayoutIds.shop_collect_struct_category,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: StructCategoryData) {
        val tv = holder.getView<TextView>(ViewIds.name_tv)
        tv.text = item.typeName
        // Both branches set text colour, background and typeface, so a recycled row never keeps
        // the style of a previously bound item. The checked branch uses a bold typeface and its
        // own colour pair.
        if (item.selfIsChecked) {
            tv.setTextColor(0xff347fff.toInt())
            tv.setBackgroundColor(0xfff7f6f9.toInt())
            tv.typeface = Typeface.DEFAULT_BOLD
        } else {
            tv.setTextColor(0xff333333.toInt())
            tv.setBackgroundColor(0xffffffff.toInt())
            tv.typeface = Typeface.DEFAULT

        }
    }
}
