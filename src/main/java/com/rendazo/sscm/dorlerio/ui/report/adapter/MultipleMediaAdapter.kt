/*
 * Feeds a banner of pictures and videos that all share one player held by this adapter.
 * getItemViewType maps the banner position to a data index to choose the type, onCreateHolder
 * inflates the matching layout, and bindHolder fills it. Pictures only load an image. A video page
 * is wired to the player only when its position equals shownPosition, so the caller must set
 * shownPosition and rebind when the shown page changes. Each such bind replaces the player's
 * source, surface and listeners, so only the latest shown page gets callbacks.
 */
package com.rendazo.sscm.dorlerio.ui.report.adapter

import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.dorlerio.data.MediaData
import com.rendazo.sscm.dorlerio.ui.view.ReportTextureView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import imageloader.ImageLoader
import app.player.SinglePlayerWrapper
import app.res2.LayoutIds
import app.res2.ViewIds
import java.lang.ref.WeakReference

class MultipleMediaAdapter : BannerAdapter<MediaData, RecyclerView.ViewHolder>(arrayListOf()) {
    /**
     * Created once in init with fit scaling, looping and auto-play. The shown video page and its
     * VideoSurfaceListener both drive this same instance.
     */
    var playerManager: SinglePlayerWrapper? = null

    /**
     * The real position of the page on screen. The banner binds pages before they are shown; only
     * this page's video takes the shared player, and a page becoming shown is bound again.
     */
    var shownPosition = 0
    init {
        playerManager = SinglePlayerWrapper.create(BaseApplication.getAppContext())
        playerManager?.player?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
        playerManager?.player?.setLoop(true)
        playerManager?.player?.setAutoPlay(true)
    }

    /**
     * The type is looked up through the real position because the banner's adapter positions may
     * not equal data indexes. onCreateHolder then switches on this value.
     */
    override fun getItemViewType(position: Int): Int {
        return getData(getRealPosition(position)).type
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: MediaData?, position: Int, size: Int) {
        bindHolder(holder, data, position, size)
    }

    private fun bindHolder(holder: RecyclerView.ViewHolder, data: MediaData?, position: Int, size: Int) {
        data ?: return
        // This switches on the type from getItemViewType, so a video holder is the MediaViewHolder
        // built in onCreateHolder and the cast below holds. Null data binds nothing.
        when (holder.itemViewType) {
            MediaData.TYPE_PICTURE -> {
                val imageView = holder.itemView.findViewById<ImageView>(ViewIds.iv_preview)
                ImageLoader.loadImageWithAspect(imageView, data.url)
            }

            MediaData.TYPE_VIDEO -> {
                holder as MediaViewHolder
                // Pages bound off screen stop here and leave the player untouched. position is
                // compared directly with shownPosition, so both must use the same numbering.
                if (position != shownPosition) return
                val urlSource = UrlSource()
                urlSource.setUri(data.url)
                // The shown page's bind points the shared player at this item's URL.
                playerManager?.prepareSource(urlSource)
                val textureView = holder.itemView.findViewById<ReportTextureView>(ViewIds.trv_video)
                val snapshotView = holder.itemView.findViewById<ImageView>(ViewIds.iv_snapshot)
                val playState = holder.itemView.findViewById<FrameLayout>(ViewIds.fl_play_state)
                val progressView = holder.itemView.findViewById<SeekBar>(ViewIds.sb_progress)
                // Tapping the overlay hides it and the snapshot and resumes the player. Tapping
                // the video pauses it and shows the overlay again, so the two clicks toggle
                // playback.
                playState?.setOnClickListener {
                    it.visibility = View.INVISIBLE
                    snapshotView.visibility = View.INVISIBLE
                    playerManager?.start()
                }
                textureView.setOnClickListener {
                    playerManager?.pause()
                    playState.isVisible = true
                }
                playerManager?.setOnStateChangedListener { newState: Int ->
                    LogUtils.log("onStateChanged with newState=$newState")
                    if (newState == 4) {
                        playState?.isVisible = true
                    }
                }
                // The surface listener is attached only while the TextureView has no surface yet; a
                // view that already has one hands it to the player now. The other listeners follow
                // this page.
                if (textureView.surfaceTexture == null) {
                    textureView.surfaceTextureListener = VideoSurfaceListener(playerManager)
                } else {
                    playerManager?.setSurface(Surface(textureView.surfaceTexture))
                }
                // A non-null bitmap from the texture view's detach callback is shown in the
                // snapshot view. A null one leaves the snapshot unchanged, and the overlay's click
                // hides the snapshot again.
                textureView.onDetachListener = { bitmap ->
                    if (bitmap != null) {
                        snapshotView.isVisible = true
                        snapshotView.setImageBitmap(bitmap)
                    }
                }
                progressView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {

                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    // Only a released drag seeks. The bar shares units with the player position
                    // because its max is the media duration and info callbacks write positions
                    // into it, so releasing at 30000 on a 60000 max seeks to 30000.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        playerManager?.player?.seekTo(seekBar.progress.toLong())
                    }

                })
                playerManager?.setOnInfoListener {
                    // The buffered position feeds the secondary bar and the current position feeds
                    // the main bar, both truncated to Int. Other info codes are ignored.
                    when (it.code) {
                        InfoCode.BufferedPosition -> {
                            WeakReference(progressView).get()?.secondaryProgress = it.extraValue.toInt()
                        }
                        InfoCode.CurrentPosition -> {
                            WeakReference(progressView).get()?.progress = it.extraValue.toInt()
                        }

                        else -> {

                        }
                    }
                }
                // On prepare, the bar's max becomes the media duration and the cover URL is stored
                // on the holder. start runs even when media info is null.
                playerManager?.setOnPreparedListener {
                    playerManager?.player?.mediaInfo?.let { mediaInfo ->
                        WeakReference(progressView).get()?.max = mediaInfo.duration
                        holder.setCoverUrl(mediaInfo.coverUrl)
                    }
                    playerManager?.start()
                }
            }

            else -> {

            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MediaData.TYPE_PICTURE -> {
                val view =
                    BannerUtils.getView(parent, LayoutIds.ugcm_layout_preview_image)
                // Images use PreviewViewHolder. Unknown types also get PreviewViewHolder with the video
                // layout, but bindHolder binds nothing for them.
                PreviewViewHolder(view)
            }

            // Only this branch builds a MediaViewHolder, which the video cast in bindHolder relies
            // on.
            MediaData.TYPE_VIDEO -> {
                val view =
                    BannerUtils.getView(parent, LayoutIds.ugcm_layout_preview_video)
                MediaViewHolder(view)
            }

            else -> {
                val view =
                    BannerUtils.getView(parent, LayoutIds.ugcm_layout_preview_video)
                PreviewViewHolder(view)
            }
        }
    }
}
