/*
 * Binds ColumnData entries to rows of a layout chosen by the caller, filling a title from name, a
 * description from tag and an image from icon.
 */
package com.rendazo.sscm.ui.adapter.me

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.data.ColumnData
import imageloader.ImageLoader

class MeV2MenuAdapter(@LayoutRes private val res: Int) : BaseQuickAdapter<ColumnData, BaseViewHolder>(res) {
    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_desc, item.tag)
        // The default image is shown as the placeholder while icon loads.
        ImageLoader.loadImageWithPlaceholder(holder.getView<ImageView>(R.id.iv_image), item.icon, R.drawable.common_default_img_st)
    }
}
