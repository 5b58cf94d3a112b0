/*
 * Binds featured course rows with an image, title and description, with load-more paging from
 * LoadMoreModule.
 */
package com.rendazo.sscm.ui.adapter.find

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.FindFeatureCourseData
import imageloader.ImageLoader

class FindFeaturedCourseAdapter : BaseQuickAdapter<FindFeatureCourseData, BaseViewHolder>(R.layout.item_find_course), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FindFeatureCourseData) {
        // pic_default is supplied as the drawable for a missing or failed image.
        ImageLoader.loadImageWithDrawables(context, item.image, R.drawable.pic_default, holder.getView<ImageView>(R.id.iv_image))
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_label, item.desc)
    }
}
