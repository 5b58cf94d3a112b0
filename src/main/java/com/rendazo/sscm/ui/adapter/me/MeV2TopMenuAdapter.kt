/*
 * Binds ColumnData entries to top-menu tiles: a rounded icon, an optional rounded name image and a
 * red dot for unread items.
 */
package com.rendazo.sscm.ui.adapter.me

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.data.ColumnData
import imageloader.ImageLoader

class MeV2TopMenuAdapter : BaseQuickAdapter<ColumnData, BaseViewHolder>(R.layout.me_top_menu_item) {
    override fun convert(holder: BaseViewHolder, item: ColumnData) {
        ImageLoader.loadImageWithRadius(holder.getView(R.id.iv_image),item.icon)
        // iv_name is looked up without failing. When the row has no such view, the name image is
        // skipped.
        val nameIV = holder.getViewOrNull<ImageView>(R.id.iv_name)
        if (nameIV != null) {
            nameIV.visibility = if (item.imTipNameImage.isNullOrEmpty()) View.GONE else View.VISIBLE
            ImageLoader.loadImageWithRadius(nameIV,item.imTipNameImage)
        }
        // A null unreadNumber counts as zero, so the dot shows only for one or more. For example,
        // 3 shows it, while null or 0 hides it.
        holder.setVisible(R.id.iv_red_point, (item.unreadNumber ?: 0) > 0)
    }
}
