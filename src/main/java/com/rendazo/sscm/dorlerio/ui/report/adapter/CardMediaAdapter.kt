/*
 * Shows a list of media cards, loading pictures into an image view and playing videos through one
 * looping player that the adapter shares. Each video bind points that player at the item's URL and
 * at that cell's TextureView surface, so the most recently bound video cell takes over playback.
 * The cell's loading bar hides once preparation finishes.
 */
package com.rendazo.sscm.dorlerio.ui.report.adapter

import android.view.Surface
import android.view.TextureView
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.dorlerio.data.MediaData
import imageloader.ImageLoader
import app.player.SinglePlayerWrapper
import app.res2.LayoutIds
import app.res2.ViewIds

class CardMediaAdapter : BaseQuickAdapter<MediaData, BaseViewHolder>(LayoutIds.ugcm_rv_item_media) {

    /**
     * One player serves the whole adapter. It is created on the first video bind, loops, plays
     * automatically and fills the view with aspect-fill scaling.
     */
    val videoPlayer by lazy {
        val player = SinglePlayerWrapper.create(BaseApplication.getAppContext())
        player.player.setLoop(true)
        player.player.setAutoPlay(true)
        player.player.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
        player
    }


    override fun convert(holder: BaseViewHolder, item: MediaData) {
        // The image and video views are toggled by type. A type that is neither leaves both views
        // visible and binds nothing else.
        holder.setGone(ViewIds.iv_image, item.type == MediaData.TYPE_VIDEO)
        holder.setGone(ViewIds.tv_video, item.type == MediaData.TYPE_PICTURE)
        if (item.type == MediaData.TYPE_PICTURE) {
            // Pictures need no spinner, so it is hidden here in case a recycled video cell left it
            // showing.
            holder.getView<ContentLoadingProgressBar>(ViewIds.clp_loading).hide()
            val imageView = holder.getView<ImageView>(ViewIds.iv_image)
            ImageLoader.loadImageWithAspect(imageView, item.url)
        } else if (item.type == MediaData.TYPE_VIDEO) {
            val progressBar = holder.getView<ContentLoadingProgressBar>(ViewIds.clp_loading)
            progressBar.show()
            val textureView = holder.getView<TextureView>(ViewIds.tv_video)
            val urlSource = UrlSource()
            urlSource.uri = item.url
            videoPlayer.prepareSource(urlSource)
            // The surface listener is attached only while the TextureView has no surface yet. A
            // recycled view that already has one hands it to the player now. The prepared callback
            // follows this cell.
            if (textureView.surfaceTexture == null) {
                textureView.surfaceTextureListener = VideoSurfaceListener(videoPlayer)
            } else {
                videoPlayer.setSurface(Surface(textureView.surfaceTexture))
            }
            videoPlayer.setOnPreparedListener {
                progressBar.hide()
                videoPlayer.start()
            }
        }
    }
}
