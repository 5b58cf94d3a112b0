/*
 * Binds one brand main page column entry by showing its name and its icon, with a default drawable
 * as the placeholder while the icon loads.
 */
package com.rendazo.sscm.ui.adapter.brand

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.data.ColumnData
import imageloader.ImageLoader

class BrandMainColumnAdapter : BaseQuickAdapter<ColumnData, BaseViewHolder>(R.layout.item_brand_main_column){

    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        ImageLoader.loadImageWithPlaceholder(holder.getView<ImageView>(R.id.iv_image), item.icon, R.drawable.icon_brand_main_default)
        holder.setText(R.id.tv_name, item.name)
    }

}
