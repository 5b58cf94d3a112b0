/*
 * Renders RadiusData items as text tiles styled by selfIsChecked: a tinted blue outline with blue
 * text when checked, and a white tile with a gray outline and dark text otherwise. convert reads
 * the flag on every bind, so callers change the selection by updating the flag and rebinding the
 * row.
 */
package com.rendazo.sscm.sku.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.ext.dpToPx
import app.res.LayoutRes
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.sku.data.RadiusData

class RadiusAdapter(list: MutableList<RadiusData>) :
    BaseQuickAdapter<RadiusData, BaseViewHolder>(
        LayoutRes.sku_radius_item,
        list
    ) {

    /**
     * Both drawables are built once per adapter on first use; each row gets its own copy. The checked
     * fill is the stroke blue with a 0x1A alpha, about 10% opacity.
     */
    private val checkedDrawable: Drawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(4.dpToPx().toFloat())
            .setSolidColor(0x1A347FFF.toInt())
            .setStrokeColor(0xFF347FFF.toInt())
            .setStrokeWidth(0.5f.dpToPx().toFloat())
            .build()
    }

    /**
     * Unchecked style uses the same 4dp corners and 0.5dp stroke as the checked one, so switching
     * state changes only colors, not size.
     */
    private val normalDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(4.dpToPx().toFloat())
            .setSolidColor(0xFFFFFFFF.toInt())
            .setStrokeColor(0xFF8893A7.toInt())
            .setStrokeWidth(0.5f.dpToPx().toFloat())
            .build()
    }


    override fun convert(holder: BaseViewHolder, item: RadiusData) {
        val textView = holder.getView<TextView>(ViewIds.name_tv)
        textView.text = item.text

        if (item.selfIsChecked) {
            // newDrawable gives this view its own instance that shares the cached state; the
            // shared drawable is used directly only when no constant state exists.
            textView.background = checkedDrawable.constantState?.newDrawable() ?: checkedDrawable
            textView.setTextColor(0xFF347FFF.toInt())
        } else {
            textView.background = normalDrawable.constantState?.newDrawable() ?: normalDrawable
            textView.setTextColor(0xFF1D2233.toInt())
        }

    }

}
