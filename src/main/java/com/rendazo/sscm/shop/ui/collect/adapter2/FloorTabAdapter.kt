/*
 * Binds floor tab options to rows that show each option's display text, with one text color and
 * fill for checked options and another for unchecked ones. The adapter never changes which option
 * is checked, so the list must be updated and the rows rebound before the styling changes.
 */
package com.rendazo.sscm.shop.ui.collect.adapter2

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.shop.data.Option
import app.ext.dpToPx
import app.res4.LayoutIds
import app.res4.ViewIds

class FloorTabAdapter(list: MutableList<Option>) :
    BaseQuickAdapter<Option, BaseViewHolder>(LayoutIds.shop_input_floor_tab_item, list) {

    override fun convert(holder: BaseViewHolder, item: Option) {
        val textView = holder.getView<TextView>(ViewIds.title_tv)
        textView.text = item.displayText
        if (item.isCheckedOption) {
            textView.setTextColor(0xFF347FFF.toInt())
            // newDrawable gives each row its own instance built from the shared state; when
            // constantState is null, the one lazily built drawable is set on the row instead.
            textView.background = checkedDrawable.constantState?.newDrawable() ?: checkedDrawable
        } else {
            textView.setTextColor(0xFF333333.toInt())
            textView.background = normalDrawable.constantState?.newDrawable() ?: normalDrawable
        }
    }

    /**
     * Both drawables are built on first bind, then copied for every row of this adapter. Each has
     * a 4dp corner radius.
     */
    private val normalDrawable by lazy {
        DrawableCreator.Builder().setCornersRadius(4.dpToPx().toFloat())
            .setSolidColor(0xFFF7F7F7.toInt()).build()
    }
    private val checkedDrawable by lazy {
        DrawableCreator.Builder().setCornersRadius(4f.dpToPx().toFloat())
            .setSolidColor(0xFFF1F3FF.toInt()).build()
    }
}
