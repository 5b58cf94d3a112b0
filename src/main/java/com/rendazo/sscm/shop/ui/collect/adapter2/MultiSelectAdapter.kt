/*
 * Binds multi-select options to rows that show each option's display text, switching text color
 * and background fill on isCheckedOption. Toggling an option happens outside this adapter, so rows
 * restyle only after the list is changed and rebound.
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

class MultiSelectAdapter(list: MutableList<Option>) :
    BaseQuickAdapter<Option, BaseViewHolder>(LayoutIds.shop_input_multi_select_item, list) {

    override fun convert(holder: BaseViewHolder, item: Option) {
        val textView = holder.getView<TextView>(ViewIds.title_tv)
        textView.text = item.displayText
        if (item.isCheckedOption) {
            textView.setTextColor(0xFF347FFF.toInt())
            // Copying through constantState keeps rows from sharing one drawable object; if there
            // is no constant state, the lazily built original is set on the row.
            textView.background = checkedDrawable.constantState?.newDrawable() ?: checkedDrawable
        } else {
            textView.setTextColor(0xFF333333.toInt())
            textView.background = normalDrawable.constantState?.newDrawable() ?: normalDrawable
        }
    }

    /**
     * Built once on first bind; each row gets its own copy. Both use a 4dp corner radius, so only the
     * fill marks the state.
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
