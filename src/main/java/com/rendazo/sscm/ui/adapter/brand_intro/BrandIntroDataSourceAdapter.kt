/*
 * Shows key-value pairs as a two-column table, with the row at position 0 styled as its header.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.KeyValueData
import com.qiyukf.unicorn.R

class BrandIntroDataSourceAdapter :
    BaseQuickAdapter<KeyValueData, BaseViewHolder>(R.layout.item_brand_intro_data_source) {

    override fun convert(holder: BaseViewHolder, data: KeyValueData) {
        holder.setText(R.id.tv_key, data.name)
        holder.setText(R.id.tv_value, data.content)

        // Only position 0 gets the top background and the tinted cells. The else branch has to
        // reset the background and both cell colors, because a recycled holder that once showed
        // row 0 would otherwise keep the header look.
        if (holder.adapterPosition == 0) {
            holder.getView<View>(R.id.ll_root).setBackgroundResource(R.drawable.bg_brand_intro_data_source_top)
            holder.setBackgroundColor(R.id.tv_key, Color.parseColor("#DFEDFF"))
            holder.setBackgroundColor(R.id.tv_value, Color.parseColor("#DFEDFF"))
        } else {
            holder.getView<View>(R.id.ll_root).setBackgroundResource(R.drawable.bg_brand_intro_data_source)
            holder.setBackgroundColor(R.id.tv_key, Color.WHITE)
            holder.setBackgroundColor(R.id.tv_value, Color.WHITE)
        }
    }
}
