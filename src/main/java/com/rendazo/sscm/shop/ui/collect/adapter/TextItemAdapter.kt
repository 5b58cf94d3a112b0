/*
 * Binds each Item of a text section as a name and value card. A null or empty displayText switches
 * the card to the empty-value background and shows the fill-in prompt instead of the value.
 * Otherwise the filled background and the value show. Both drawables are built lazily on first
 * use, once per adapter.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.shop.data.Item
import app.ext.dpToPx
import app.res4.LayoutIds
import app.res4.ViewIds

class TextItemAdapter(data: MutableList<Item>?) :
    BaseQuickAdapter<Item, BaseViewHolder>(LayoutIds.shop_collect_text_item, data) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        val value = item.displayText
        holder.setText(ViewIds.name_tv, item.name)
        holder.setText(ViewIds.value_tv, value)
        // Every branch sets the background and both visibilities, so a recycled card never keeps
        // the previous item's state.
        if (value.isNullOrEmpty()) {
            holder.getView<ViewGroup>(ViewIds.layout).background = emptyValueDrawable
            holder.setVisible(ViewIds.fill_in_layout, true)
            holder.setVisible(ViewIds.value_tv, false)
        } else {
            holder.getView<ViewGroup>(ViewIds.layout).background = notEmptyValueDrawable
            holder.setVisible(ViewIds.fill_in_layout, false)
            holder.setVisible(ViewIds.value_tv, true)
        }
        // Only an isRequired value of exactly 1 shows the marker; 0 or any other value hides it.
        holder.setVisible(ViewIds.required_iv,item.isRequired == 1)
    }

    /**
     * It has the same corner radius and stroke as the filled drawable; only the solid fill colour
     * differs.
     */
    private val emptyValueDrawable: Drawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(dpToPx(3).toFloat())
            .setStrokeWidth(dpToPx(1f).toFloat())
            .setStrokeColor(0xffe7e7e7.toInt())
            .setSolidColor(0xffffffff.toInt())
            .build()
    }
    private val notEmptyValueDrawable: Drawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(dpToPx(3f).toFloat())
            .setStrokeWidth(dpToPx(1f).toFloat())
            .setStrokeColor(0xffe7e7e7.toInt())
            .setSolidColor(0xfff7f7f7.toInt())
            .build()
    }
}
