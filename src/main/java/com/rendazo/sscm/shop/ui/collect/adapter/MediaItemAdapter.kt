/*
 * Renders media grid cells as one of two view types. Type 2 uses the add layout and gets no
 * binding here; type 1 shows a name, an upload status overlay and a cover image. convertMedia
 * holds the status and cover logic and is open so subclasses can replace it. The section providers
 * attach this adapter to four-column grids and route its clicks.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.toVideoSnapshotUrl
import com.rendazo.android.common.view.ProgressView
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.SubmitStatus

open class MediaItemAdapter(data: MutableList<Item>?) : BaseMultiItemQuickAdapter<Item, BaseViewHolder>(data) {

    init {
        addItemType(2, R.layout.shop_collect_media_add)
        addItemType(1, R.layout.shop_collect_media_item)
    }

    override fun convert(holder: BaseViewHolder, item: Item) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.name_tv, item.name)
                convertMedia(holder, item)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Item, payloads: List<Any>) {
        // More than one payload triggers a full rebind of the cell.
        if (payloads.size > 1) {
            convert(holder, item)
            return
        }
        payloads.forEach {
            when (it) {

            }
        }
    }

    protected open fun convertMedia(holder: BaseViewHolder, item: Item) {
        val progressBar = holder.getView<ProgressView>(R.id.progress_bar)
        val layerIv = holder.getView<View>(R.id.layer_iv)
        val videoIv = holder.getView<View>(R.id.video_iv)
        val removeIv = holder.getView<View>(R.id.remove_iv)
        //状态
        if (item.selfSubmitStatus == SubmitStatus.SUCCESS) {
            layerIv.visibility = View.GONE
            progressBar.visibility = View.GONE
            if (item.selfIsImage) {
                videoIv.visibility = View.GONE
            } else {
                videoIv.visibility = View.VISIBLE
            }
            removeIv.visibility = View.VISIBLE
        } else {
            layerIv.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            progressBar.progress = item.selfProgress
            videoIv.visibility = View.GONE

            // Removal is hidden only for a video still uploading below half progress. A
            // selfProgress of 0.3 hides remove_iv, 0.6 shows it, and every other unfinished state
            // keeps it visible.
            if (item.selfSubmitStatus == SubmitStatus.UPLOADING && !item.selfIsImage) {
                if (item.selfProgress < 0.5f) {
                    removeIv.visibility = View.GONE
                } else {
                    removeIv.visibility = View.VISIBLE
                }
            } else {
                removeIv.visibility = View.VISIBLE
            }
        }
        //图片
        var pic: String? = null
        // The cover prefers the local file. Otherwise an IMAGE entry uses selfUrl directly when
        // selfIsImage and its video snapshot URL when not. A VIDEO entry uses the snapshot, and
        // any other dictType leaves pic null so Glide shows the placeholder.
        val isImage = item.dictType == Item.DictType.IMAGE.value
        val localFile = item.selfLocalPath
        val asset = item.selfUrl
        if (isImage) {
            pic = if (localFile != null) {
                localFile
            } else {
                if (asset != null) {
                    if (item.selfIsImage) {
                        asset
                    } else {
                        asset.toVideoSnapshotUrl()
                    }
                } else {
                    null
                }
            }
        } else if (item.dictType == Item.DictType.VIDEO.value) {
            pic = if (localFile != null) {
                localFile
            } else {
                asset?.toVideoSnapshotUrl()
            }
        }
        Glide.with(context).load(pic)
            .placeholder(R.drawable.shop_image_placeholder)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.cover_iv))
    }

}
