/*
 * Shows each UnitInfoData as a named image tile whose cover and upload state come from its
 * selfItem. bindCoverImage first sets the overlay and progress visibility from the submit status
 * and whether any image source exists. It then loads the cover with Glide from the local path when
 * one is present, else from the remote URL. With neither, it shows the add-video drawable.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.view.ProgressView
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.SubmitStatus
import com.rendazo.sscm.shop.data.UnitInfoData
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds

class UnitImageItemAdapter(data: MutableList<UnitInfoData>?) :
    BaseQuickAdapter<UnitInfoData, BaseViewHolder>(LayoutIds.shop_collect_unit_image_item, data) {
    override fun convert(holder: BaseViewHolder, item: UnitInfoData) {
        holder.setText(ViewIds.name_tv, item.selfImageName)
        bindCoverImage(holder, item.selfItem)
    }

    private fun bindCoverImage(
        holder: BaseViewHolder,
        item: Item
    ) {
        val progressView = holder.getView<ProgressView>(ViewIds.progress_bar)
        val layerView = holder.getView<View>(ViewIds.layer_iv)
        // Uploaded items hide the overlay and progress; items with neither URL nor local path hide
        // them too; otherwise both show, with the current progress.
        if (item.selfSubmitStatus == SubmitStatus.SUCCESS) {
            layerView.visibility = View.GONE
            progressView.visibility = View.GONE
        } else if (item.selfUrl == null && item.selfLocalPath == null) {
            layerView.visibility = View.GONE
            progressView.visibility = View.GONE
        } else {
            layerView.visibility = View.VISIBLE
            progressView.visibility = View.VISIBLE
            progressView.progress = item.selfProgress
        }

        // The local path takes precedence over the remote URL, so an item with both loads the
        // local file.
        var url: String? = null
        if (null != item.selfLocalPath) {
            url = item.selfLocalPath
        } else if (null != item.selfUrl) {
            url = item.selfUrl
        }

        val coverView = holder.getView<ImageView>(ViewIds.cover_iv)
        if (url != null) {
            // CENTER_CROP fills the tile with the loaded picture, and the placeholder shows until
            // the load completes.
            coverView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(context).load(url)
                .placeholder(DrawableIds.shop_image_placeholder)
                .into(coverView)
        } else {
            // With no source, the add drawable is centred and only ever scaled down, never up, to
            // mark an empty slot.
            coverView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            Glide.with(context)
                .load(DrawableIds.shop_collect_add_unit_video)
                .centerInside()
                .into(coverView)
        }
    }
}
