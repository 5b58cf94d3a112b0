/*
 * Binds each quick-entry item to a row with a rounded image and a text label; LoadMoreModule adds
 * the base adapter's paged loading.
 */
package com.rendazo.sscm.im.ui.entry

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.data.IMQuickEntryData
import imageloader.ImageLoader

class IMQuickEntryAdapter :
    BaseQuickAdapter<IMQuickEntryData, BaseViewHolder>(ImLayout.im_rv_item_quick_entry),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: IMQuickEntryData) {
        ImageLoader.loadImageWithRadius(holder.getView<ImageView>(Id.iv_image), item.icon)
        holder.setText(Id.tv_text, item.text)
    }
}
