/*
 * Binds third-level picker rows with a status icon for three states: checked, disabled or
 * selectable.
 */
package com.rendazo.sscm.sku.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.DrawableIds
import app.res.LayoutRes
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.sku.view.SWPickerView

class IndustryPickerOption3Adapter :
    BaseQuickAdapter<SWPickerView.PickerItem, BaseViewHolder>(LayoutRes.sku_ind_rv_item_picker_option3) {

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        val textView = holder.getView<TextView>(ViewIds.tv_name)
        val imageView = holder.getView<ImageView>(ViewIds.status_iv)
        holder.setText(ViewIds.tv_name, item.text)
        // The checks run in order, so an item that is both checked and disabled is drawn as
        // checked.
        when {
            item.isChecked -> {
                textView.setTextColor(0xFF347FFF.toInt())
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(DrawableIds.sku_pref_icon_brand_selected)
            }
            item.isDisabled -> {
                textView.setTextColor(0xFFBDBDBD.toInt())
                // Disabled items show grey text and no icon at all. The other two states restore
                // the icon's visibility.
                imageView.visibility = View.GONE
            }
            else -> {
                textView.setTextColor(0xFF333333.toInt())
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(DrawableIds.sku_pref_icon_brand_unselected)
            }
        }
    }
}
