/*
 * Binds selectable goods rows in a load-more list: a name, a round checkbox background and an icon
 * with 5dp rounded corners. Image loading is wrapped so that a failure is reported instead of
 * crashing the bind.
 */
package com.rendazo.sscm.community.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.community.data.CommunityGoodsItemData
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import app.res5.DrawableIds
import app.res5.LayoutIds
import app.res5.ViewIds

class CommunityGoodsAdapter : BaseQuickAdapter<CommunityGoodsItemData, BaseViewHolder>(LayoutIds.comm_item_relevance_v2_layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CommunityGoodsItemData) {
        holder.setText(ViewIds.name_tv, item.name)
        // A null isSelect is treated as unselected.
        holder.setBackgroundResource(ViewIds.brand_select_img, if (item.isSelect == true) {
            DrawableIds.lib_common_check_box_round_selected
        } else {
            DrawableIds.lib_common_check_box_round_unselected
        })
        // Any exception from view lookup or the image request is caught and sent to ErrorReporter,
        // so one bad row does not break the list.
        kotlin.runCatching {
            val imgView: ImageView = holder.getView(ViewIds.brand_img)
            // The same dp radius is applied to all four corners.
            val radius: Float = dpToPx(5).toFloat()
            ImageLoader.with(context).load(item.iconUrl)
                .transform(GranularRoundedCorners(radius, radius, radius, radius)).into(imgView)
        }.onFailure {
            ErrorReporter.report(Throwable("HomeItemCardProvider loadImage error", it))
        }
    }
}
