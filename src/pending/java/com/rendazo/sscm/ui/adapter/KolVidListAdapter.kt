/*
 * Binds video entries into a paged list that uses the library's load-more support. Each row shows
 * a cover image with a placeholder, the content as its title, the source as its label, and a play
 * count.
 */
package com.rendazo.sscm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.KolVidData
import imageloader.ImageLoader

class KolVidListAdapter :
    BaseQuickAdapter<KolVidData, BaseViewHolder>(R.layout.item_ranking_questions_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: KolVidData) {
        ImageLoader.loadCoverImage(
            context, item.cover?.url, R.drawable.default_picture2, holder.getView(R.id.iv_image))
        holder.setText(R.id.tv_title, item.content)
        holder.setText(R.id.tv_label, item.source)
        // The count view is visible only when playCount has text, and setVisible keeps the view's
        // space when it is hidden.
        holder.setVisible(R.id.tv_count, !item.playCount.isNullOrEmpty())
        holder.setText(R.id.tv_count, item.playCount)
    }
}
