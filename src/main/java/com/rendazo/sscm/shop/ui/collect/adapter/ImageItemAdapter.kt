/*
 * Shows a grid of media items in which view type 1 uses the image-item layout and type 2 the
 * add-image layout. Only type 1 rows are bound, through bindMedia, which subclasses can override.
 * bindMedia maps an item's submit status and progress onto the overlay, progress, video-badge and
 * remove views. It then picks a cover source from the item's local path or remote url and hands it
 * to ImageLoader with a placeholder.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.toVideoSnapshotUrl
import com.rendazo.android.common.view.ProgressView
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.SubmitStatus
import imageloader.ImageLoader
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds

open class ImageItemAdapter(data: MutableList<Item>?) :
    BaseMultiItemQuickAdapter<Item, BaseViewHolder>(data) {
    init {
        addItemType(2, LayoutIds.shop_collect_add_image_item)
        addItemType(1, LayoutIds.shop_collect_image_item)
    }

    override fun convert(holder: BaseViewHolder, item: Item, payloads: List<Any>) {
        // More than one pending payload falls back to a full rebind.
        if (payloads.size > 1) {
            convert(holder, item)
            return
        }
        for (payload in payloads) {
        }
    }

    override fun convert(holder: BaseViewHolder, item: Item) {
        // Rows of type 2 get no binding here and show their layout as inflated.
        when (holder.itemViewType) {
            1 -> {
                bindMedia(holder, item)
            }
        }
    }

    protected open fun bindMedia(holder: BaseViewHolder, item: Item) {
        val uploadingPb = holder.getView<ProgressView>(ViewIds.progress_bar)
        val uploadingTip = holder.getView<TextView>(ViewIds.uploading_tv)
        val layerIv = holder.getView<View>(ViewIds.layer_iv)
        val videoIv = holder.getView<View>(ViewIds.video_iv)
        val removeIv = holder.getView<View>(ViewIds.remove_iv)
        // A finished upload hides the whole upload overlay, and the video badge shows only for
        // non-image items.
        if (item.selfSubmitStatus == SubmitStatus.SUCCESS) {
            layerIv.visibility = View.GONE
            uploadingTip.visibility = View.GONE
            uploadingPb.visibility = View.GONE
            if (item.selfIsImage) {
                videoIv.visibility = View.GONE
            } else {
                videoIv.visibility = View.VISIBLE
            }
            removeIv.visibility = View.VISIBLE
        } else {
            layerIv.visibility = View.VISIBLE
            uploadingTip.visibility = View.VISIBLE
            uploadingPb.visibility = View.VISIBLE
            uploadingPb.progress = item.selfProgress
            videoIv.visibility = View.GONE
            // While uploading, a non-image item has no remove button until progress reaches 0.5: a
            // video at 0.3 hides it, at 0.6 shows it. Any other unfinished status keeps it
            // visible.
            if (item.selfSubmitStatus == SubmitStatus.UPLOADING) {
                if (item.selfIsImage || item.selfProgress >= 0.5f) {
                    removeIv.visibility = View.VISIBLE
                } else {
                    removeIv.visibility = View.GONE
                }
            } else {
                removeIv.visibility = View.VISIBLE
            }
        }

        // A local path always wins over the remote url. IMAGE items use the url directly when
        // selfIsImage is true and pass it through toVideoSnapshotUrl otherwise. VIDEO items always
        // go through toVideoSnapshotUrl, and any other dictType leaves url null.
        val url = if (item.dictType == Item.DictType.IMAGE.value) {
            val path = if (item.selfLocalPath != null) {
                item.selfLocalPath
            } else if (item.selfUrl != null) {
                if (item.selfIsImage) {
                    item.selfUrl
                } else {
                    item.selfUrl?.toVideoSnapshotUrl()
                }
            } else null
            path
        } else if (item.dictType == Item.DictType.VIDEO.value) {
            val path = if (item.selfLocalPath != null) {
                item.selfLocalPath
            } else if (item.selfUrl != null) {
                item.selfUrl?.toVideoSnapshotUrl()
            } else null
            path
        } else null

        ImageLoader.loadImageWithPlaceholder(
            holder.getView<ImageView>(ViewIds.cover_iv),
            url,
            DrawableIds.shop_image_placeholder
        )
    }
}
