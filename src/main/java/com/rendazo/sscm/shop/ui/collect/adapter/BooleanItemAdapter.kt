/*
 * Renders each boolean option Item as a rounded text chip whose text colour and fill change with
 * isTrue, using one rounded drawable for each state.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.widget.TextView
import app.ext.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Item

class BooleanItemAdapter(
    data: MutableList<Item>?,
) : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.shop_collect_boolean_item, data) {

    /**
     * Built lazily once per adapter instance; each unchecked row gets its own copy.
     */
    private val normalDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(4.dpToPx().toFloat())
            .setSolidColor(0xfff7f7f7.toInt())
            .build()
    }

    /**
     * Same 4 dp corner radius as the unchecked drawable, with a different fill.
     */
    private val checkedDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(4f.dpToPx().toFloat())
            .setSolidColor(0xfff1f3ff.toInt())
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: Item) {
        val titleView = holder.getView<TextView>(R.id.title_tv)

        titleView.text = item.name

        // Both branches set the colour and the background, so a recycled chip never keeps the
        // other state's look. When constantState is null, the shared drawable itself is used.
        if (item.isTrue()) {
            titleView.setTextColor(0xff347fff.toInt())
            titleView.background = checkedDrawable.constantState?.newDrawable() ?: checkedDrawable
        } else {
            titleView.setTextColor(0xff333333.toInt())
            titleView.background = normalDrawable.constantState?.newDrawable() ?: normalDrawable
        }
    }
}
