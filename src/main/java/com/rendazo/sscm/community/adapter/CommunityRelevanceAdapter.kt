/*
 * Binds read-only related-goods rows showing a name and an icon with 5dp rounded corners. Image
 * loading failures are caught and reported instead of thrown.
 */
package com.rendazo.sscm.community.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.community.data.CommunityGoodsItemData
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import app.res5.LayoutIds
import app.res5.ViewIds

class CommunityRelevanceAdapter : BaseQuickAdapter<CommunityGoodsItemData, BaseViewHolder>(LayoutIds.comm_item_relevance_layout) {

    override fun convert(holder: BaseViewHolder, item: CommunityGoodsItemData) {
        holder.setText(ViewIds.name_tv, item.name)
        // Errors from view lookup or the image request go to ErrorReporter rather than failing the
        // bind.
        kotlin.runCatching {
            val imgView: ImageView = holder.getView(ViewIds.brand_img)
            val radius: Float = dpToPx(5).toFloat()
            ImageLoader.with(context).load(item.iconUrl)
                .transform(GranularRoundedCorners(radius, radius, radius, radius)).into(imgView)
        }.onFailure {
            ErrorReporter.report(Throwable("HomeItemCardProvider loadImage error", it))
        }
    }
}
