/*
 * Lists industry search hits as a three-level path "level1-level2-level3". Each row's check state
 * is taken from its third-level PickerItem, using the same three-state rule as the third-level
 * picker.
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
import com.rendazo.sscm.sku.data.PickIndustryEntity
import com.rendazo.sscm.sku.view.SWPickerView

class IndustrySearchAdapter :
    BaseQuickAdapter<PickIndustryEntity, BaseViewHolder>(LayoutRes.sku_ind_rv_item_industry_search) {
    override fun convert(holder: BaseViewHolder, item: PickIndustryEntity) {
        // String templates turn a null level or name into the literal text null in the label.
        val name =
            "${item.level1?.name}-${item.level2?.name}-${item.level3?.name}"
        holder.setText(ViewIds.tv_name, name)
        // When level3 is null, the status icon and text colour are left as the reused holder last
        // had them.
        item.level3?.let { data ->
            bindStatusIcon(holder, data)
        }
    }

    private fun bindStatusIcon(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        val textView = holder.getView<TextView>(ViewIds.tv_name)
        val imageView = holder.getView<ImageView>(ViewIds.status_iv)
        // Checked wins over disabled, and disabled items show grey text with the icon gone.
        when {
            item.isChecked -> {
                textView.setTextColor(0xFF347FFF.toInt())
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(DrawableIds.sku_pref_icon_brand_selected)
            }
            item.isDisabled -> {
                textView.setTextColor(0xFFBDBDBD.toInt())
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
