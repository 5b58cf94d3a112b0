/*
 * Binds video rows with a cover, content text and source, and shows the play count only when one
 * is present.
 */
package com.rendazo.sscm.ui.adapter.find

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.KolVidData
import imageloader.ImageLoader

class FindKolVidAdapter : BaseQuickAdapter<KolVidData, BaseViewHolder>(R.layout.item_kol_vid), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: KolVidData) {
        ImageLoader.loadImageWithDrawables(context, item.cover?.url, R.drawable.pic_default, holder.getView<ImageView>(R.id.iv_image))
        holder.setText(R.id.tv_title, item.content)
        holder.setText(R.id.tv_source, item.source)
        val playCount = item.playCount
        // The count view is hidden for a null or empty play count; setting empty text alone would
        // leave the view taking space.
        holder.setVisible(R.id.tv_hot, !playCount.isNullOrEmpty())
        holder.setText(R.id.tv_hot, item.playCount)
    }
}
