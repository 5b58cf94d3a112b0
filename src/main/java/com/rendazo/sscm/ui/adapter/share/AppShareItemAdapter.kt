/*
 * Binds share-target rows with a name and an icon. The icon is loaded remotely when icon is set,
 * and otherwise comes from a local drawable resource.
 */
package com.rendazo.sscm.ui.adapter.share

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.AppShareItem
import imageloader.ImageLoader

class AppShareItemAdapter : BaseQuickAdapter<AppShareItem, BaseViewHolder>(com.rendazo.sscm.R.layout.item_component_app_share) {
    override fun convert(holder: BaseViewHolder, item: AppShareItem) {
        val imageUrl = item.icon
        // A non-empty icon URL takes precedence. Otherwise a positive iconResId is used. If
        // neither applies, the image is cleared so a reused row does not keep a previous icon.
        if (imageUrl.isNullOrEmpty()) {
            val iconResId = item.iconResId
            if (iconResId != null && iconResId > 0) {
                holder.setImageResource(R.id.iv_image, iconResId)
            } else {
                holder.setImageDrawable(R.id.iv_image, null)
            }
        } else {
            ImageLoader.loadImageWithDrawables(
                holder.itemView.context,
                item.icon,
                2131230981,
                holder.getView<ImageView>(R.id.iv_image)
            )
        }
        holder.setText(R.id.tv_name, item.name)
    }
}
