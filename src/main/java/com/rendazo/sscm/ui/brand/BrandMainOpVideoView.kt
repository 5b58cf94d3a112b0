/*
 * Shows a brand video card: a FrameLayout with rounded corners that inflates AvatarItemBinding,
 * renders a SinglePlayerWrapper onto its TextureView, and lays a cover image, title and icon over
 * it. bindData stores the data, loads the images, prepares the video URL and installs a click
 * handler that uploads a click event and posts the link. The player's surface follows the
 * TextureView callbacks, while start, pause and release follow the host activity's lifecycle. The
 * cover stays until the first frame renders; then it is hidden and the overlays are forced on.
 */
package com.rendazo.sscm.ui.brand

import android.content.Context
import android.graphics.Outline
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.data.BrandMainOpVideoData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.melvarex.android.vplayer.constants.GlobalPlayerConfig
import databinding.AvatarItemBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import imageloader.ImageLoader
import app.common.ui.JsonHelper
import listeners.ViewClickListener
import app.player.SinglePlayerWrapper

class BrandMainOpVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private class RoundOutlineProvider : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            // Corner radius is 5 dp converted to pixels. The measured size is used so the outline
            // matches the laid-out bounds.
            outline.setRoundRect(0, 0, view.measuredWidth, view.measuredHeight, 5.dpToPx().toFloat())
        }
    }

    private val binding = AvatarItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    private var videoUrl: String? = null
    private var videoData: BrandMainOpVideoData? = null

    /**
     * Created lazily, but setupPlayer in init reads it, so it exists from construction on.
     */
    private val player by lazy { SinglePlayerWrapper.create(context) }
    private val lifecycleObserver by lazy {
        // Ties the muted loop to the host activity, so it stops while the screen is paused and the
        // player is freed on destroy.
        LifecycleEventObserver { _, event ->
            LogUtils.d("onStateChanged with event=$event")
            when (event) {
                Lifecycle.Event.ON_RESUME -> player.start()
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_DESTROY -> player.release()
                else -> {}
            }
        }
    }

    private class VideoClickListener(private val data: BrandMainOpVideoData) : ViewClickListener {
        override fun onViewClick(v: View) {
            // A click without a link does nothing. With a link, a click event carrying link.id is
            // uploaded before the link is posted.
            data.link?.let { link ->
                ClickEventManager.upload("10646", link.id, "6460300", "6460301")
                link.postLinkEvent()
            }
        }
    }

    private fun showOverlays(forceShow: Boolean) {
        videoData?.let { data ->
            // Without a cover but with a video, the overlays wait until rendering starts
            val isUrlMissed = data.cover.isNullOrEmpty() && !data.videoUrl.isNullOrEmpty()
            // Example: cover null and videoUrl "a.mp4" give isUrlMissed true, so the false call
            // from bindData shows nothing and the true call at rendering start shows the views.
            // With a cover, both calls show them. Nothing here hides a view.
            if (data.videoTittle != null && (!isUrlMissed || forceShow)) {
                binding.topDivider.isVisible = true
            }
            if (data.videoIcon != null && (!isUrlMissed || forceShow)) {
                binding.bottomDivider.isVisible = true
            }
        }
    }

    init {
        addView(binding.root)
        binding.videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var playerSurface: Surface? = null

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                LogUtils.d("onSurfaceTextureAvailable")
                // Releases any Surface left from an earlier texture before wrapping the new one,
                // so only one Surface is held at a time.
                playerSurface?.release()
                playerSurface = Surface(surface)
                player.setSurface(playerSurface)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                LogUtils.d("onSurfaceTextureSizeChanged")
                player.redraw()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                LogUtils.d("onSurfaceTextureDestroyed")
                playerSurface?.release()
                playerSurface = null
                // Returning true lets the TextureView release the SurfaceTexture itself; the
                // Surface wrapper was already released above.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
        binding.root.apply {
            // Clips children, the video texture included, to the rounded outline.
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
        }
        setupPlayer()
        (context as AppCompatActivity).lifecycle.addObserver(lifecycleObserver)
    }

    private fun setupPlayer() {
        // Auto-play starts a prepared source as soon as it is ready, and loop with mute make the
        // card a silent, repeating clip.
        player.player.isAutoPlay = true
        player.player.isLoop = true
        player.player.setMute(true)
        player.setOnRenderingStartListener {
            showOverlays(true)
            LogUtils.d("onRenderingStart")
            binding.ivCover.visibility = View.GONE
        }
        player.setOnStateChangedListener {
            LogUtils.d("onStateChanged with newState=$it")
            when (it) {
                IPlayer.error -> {
                    ToastUtils2.show("播放失败")
                }
            }
        }
        // Shows the error message and reports the whole error info serialized to JSON.
        player.setOnErrorListener {
            ToastUtils2.show("播放失败：${it.msg}")
            ErrorReporter.report(Throwable("BannerVideo play failed with info =${JsonHelper.toJsonSafely(it)}"))
        }
        player.player.setCacheConfig(GlobalPlayerConfig.defaultCacheConfig())
    }

    fun bindData(brandMainOpVideoData: BrandMainOpVideoData) {
        videoData = brandMainOpVideoData
        brandMainOpVideoData.cover?.run {
            ImageLoader.loadImageWithRadius(binding.ivCover, this)
        }
        // The URL is prepared before showOverlays runs, so the overlay check sees the same data
        // the player got.
        setVideoUrl(brandMainOpVideoData.videoUrl)
        brandMainOpVideoData.videoTittle?.run {
            binding.nameView.text = this
        }
        brandMainOpVideoData.videoIcon?.run {
            ImageLoader.loadImageWithRadius(binding.ivIcon, this)
        }
        showOverlays(false)
        // A new listener is set on each bind, so a click always uses the latest data.
        binding.root.setOnClickListener(VideoClickListener(brandMainOpVideoData))
    }

    fun pauseIfPlaying() {
        // Only the exact started state pauses; prepared or paused players are left as they are.
        if (player.state == IPlayer.started) {
            player.pause()
        }
    }

    fun playIfNotPlaying() {
        if (player.state != IPlayer.started) {
            player.start()
        }
    }

    fun setVideoUrl(vUrl: String?) {
        videoUrl = vUrl
        // A null or empty URL is stored but prepares nothing, so any earlier source stays loaded.
        if (!videoUrl.isNullOrEmpty()) {
            val source = UrlSource()
            source.uri = videoUrl
            player.prepareSource(source)
        }
    }
}
