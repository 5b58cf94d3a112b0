/*
 * Shows a grid of uploaded or uploading media plus an add tile, picking a layout for each item
 * type. The constructor type, image or video, applies to every row and decides the cover source,
 * the play badge and the removal rule. On success, convert returns early with a clean cover;
 * otherwise it overlays a layer, status text and a progress bar.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res2.DrawableRes
import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.toVideoSnapshotUrl
import com.rendazo.android.common.view.ProgressView
import com.rendazo.sscm.dorlerio.data.CMMediaData
import imageloader.ImageLoader
import app.ext.ErrorReporter

class MediaSelectAdapter(private val type: String) :
    BaseMultiItemQuickAdapter<CMMediaData, BaseViewHolder>(), LoadMoreModule {
    /**
     * Only the Media and Add item types have layouts; convert binds nothing for Add rows, whose
     * layout is used as it is.
     */
    init {
        addItemType(CMMediaData.ItemType.Media.value, LayoutIds.ugcm_rv_item_claimed_media_display)
        addItemType(CMMediaData.ItemType.Add.value, LayoutIds.ugcm_rv_item_claimed_media_add)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CMMediaData) {
        // Any exception while binding is reported through ErrorReporter instead of propagating out
        // of convert.
        kotlin.runCatching {
            if (holder.itemViewType == CMMediaData.ItemType.Media.value) {
                val ivCover: ImageView = holder.getView(ViewIds.cover_iv)

                val removeIV: View = holder.getView(ViewIds.remove_iv)

                val isImage = type == CMMediaData.Type.Image.value
                val progressView: ProgressView = holder.getView(ViewIds.progress_bar)
                val uploadingTV: TextView = holder.getView(ViewIds.uploading_tv)
                val layerIV: View = holder.getView(ViewIds.layer_iv)
                val videoIV: View = holder.getView(ViewIds.video_iv)
                var url = item.fitPath
                // A video with no local path is shown by a snapshot URL derived from fitPath;
                // local videos and all images use fitPath as it is.
                if (type == CMMediaData.Type.Video.value && item.localPath.isNullOrEmpty()) {
                    url = url.toVideoSnapshotUrl()
                }
                ImageLoader.loadImageWithPlaceholder(
                    ivCover,
                    url,
                    DrawableRes.ugcm_bg_image_placeholder
                )
                // A finished upload hides the overlay, progress bar and status text, shows the
                // play badge only for videos, and allows removal.
                if (item.uploadStatus == CMMediaData.UploadStatus.UploadSuccess.value) {
                    layerIV.visibility = View.GONE
                    progressView.visibility = View.GONE
                    if (isImage) {
                        videoIV.visibility = View.GONE
                    } else {
                        videoIV.visibility = View.VISIBLE
                    }
                    uploadingTV.visibility = View.GONE
                    removeIV.visibility = View.VISIBLE
                    // runCatching is inline, so this return leaves convert itself.
                    return
                }
                layerIV.visibility = View.VISIBLE
                uploadingTV.visibility = View.VISIBLE
                // Uploading and Cancel have fixed labels; any other non-success status, such as a
                // failure, shows uploadFailedMsg.
                uploadingTV.text =
                    if (item.uploadStatus == CMMediaData.UploadStatus.Uploading.value) {
                        "上传中"
                    } else if (item.uploadStatus == CMMediaData.UploadStatus.Cancel.value) {
                        "已取消"
                    } else {
                        item.uploadFailedMsg
                    }
                progressView.visibility = View.VISIBLE
                // Progress is drawn straight from uploadProcess, the same value the removal rule
                // below compares with 0.5.
                progressView.progress = item.uploadProcess
                videoIV.visibility = View.GONE
                // A video still early in its upload cannot be removed yet
                if (item.uploadStatus == CMMediaData.UploadStatus.Uploading.value && !isImage && item.uploadProcess < 0.5f) {
                    // An uploading video at 0.3 hides the remove icon; at 0.5, or once cancelled
                    // or failed, it shows.
                    removeIV.visibility = View.GONE
                } else {
                    removeIV.visibility = View.VISIBLE
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("convert error",it))
        }
    }
}
