/*
 * Binds CollegeInfo items into item_college_info rows: a cover with rounded corners plus title,
 * description and update time. LoadMoreModule brings in the base adapter's load-more support for
 * paged lists.
 */
package com.rendazo.sscm.ui.aigc.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.CollegeInfo
import imageloader.ImageLoader

class CollegeInfoAdapter : BaseQuickAdapter<CollegeInfo, BaseViewHolder>(R.layout.item_college_info), LoadMoreModule {

    /**
     * Every field is set on each call, so a recycled row keeps nothing from the item it showed
     * before.
     */
    override fun convert(holder: BaseViewHolder, item: CollegeInfo) {
        val imgView = holder.getView<ImageView>(R.id.image_cover)
        ImageLoader.loadImageWithRadius(
            imageView = imgView, url = item.cover
        )
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.desc)
        holder.setText(R.id.tv_update_time, item.time)
    }
}
