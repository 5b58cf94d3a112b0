/*
 * Plays a muted, auto-playing video inside a TextureView by driving a lazily created player
 * wrapper. Construction inflates the layout, hooks the texture's surface callbacks so each new
 * Surface is handed to the player, and then configures the player and its callbacks. Callers set
 * the listener fields and then call setVideoUrl to prepare a source; with auto-play on, playback
 * begins without calling play. Player events reach callers only through the three listener fields.
 * The player is released by release() and again when the view is detached from its window.
 */
package com.rendazo.sscm.ui.view.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource
import com.rendazo.android.common.utils.LogUtils
import com.melvarex.android.vplayer.constants.GlobalPlayerConfig
import app.binding.VideoTextureBinding
import app.common.ui.JsonHelper
import app.player.SinglePlayerWrapper
import app.ext.ErrorReporter

class AdVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access, but init calls setupPlayer, so the wrapper is built during
     * construction.
     */
    private val aliVodPlayer by lazy {
        LogUtils.log("AdVideoView create start")
        val typeAliVodPlayer = SinglePlayerWrapper.create(context)
        LogUtils.log("AdVideoView create end")
        typeAliVodPlayer
    }
    /**
     * Keeps the last url passed in, including null or empty ones that were never prepared.
     */
    private var videoUrl: String? = null
    /**
     * release() clears this and renderStartListener but leaves playStateListener set.
     */
    var errorListener: ((ErrorInfo) -> Unit)? = null
    var renderStartListener: (() -> Unit)? = null
    var playStateListener: ((Int) -> Unit)? = null

    init {
        val binding = VideoTextureBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // Holds the Surface around the current texture so it can be released when the texture
            // is replaced or destroyed.
            private var playerSurface: Surface? = null

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                LogUtils.log("AdVideoView onSurfaceTextureAvailable")
                // Releasing any earlier Surface first means at most one Surface is held at a time.
                playerSurface?.release()
                playerSurface = Surface(surface)
                aliVodPlayer.setSurface(playerSurface)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                LogUtils.log("AdVideoView onSurfaceTextureDestroyed")
                playerSurface?.release()
                playerSurface = null
                // Returning true lets the TextureView release the SurfaceTexture itself once the
                // Surface around it is gone.
                return true
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                LogUtils.log("AdVideoView onSurfaceTextureSizeChanged")
                // Asks the player to redraw so the frame follows the texture's new size.
                aliVodPlayer.redraw()
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        setupPlayer()
    }

    private fun setupPlayer() {
        aliVodPlayer.apply {
            // With auto-play and mute both set, a prepared source starts playing silently.
            player.setAutoPlay(true)
            player.config.mClearFrameWhenStop = true
            player.setMute(true)
            setOnRenderingStartListener {
                renderStartListener?.invoke()
                LogUtils.log("AdVideoView onRenderingStart")
            }
            setOnPreparedListener {
                LogUtils.log("AdVideoView play prepared ...")
            }
            setOnStateChangedListener { newState ->
                LogUtils.log("AdVideoView onStateChanged with newState=$newState")
                playStateListener?.invoke(newState)
                // state 6 is reported to the listener a second time
                if (newState == 6) {
                    playStateListener?.invoke(newState)
                }
            }
            // The caller's listener runs before the error is reported with a JSON form of
            // errorInfo.
            setOnErrorListener { errorInfo ->
                errorListener?.invoke(errorInfo)
                ErrorReporter.report(Throwable("AdVideoView play failed with info =${JsonHelper.toJsonSafely(errorInfo)}"))
            }
            // Loading begin, progress and end callbacks are all ignored.
            player.setOnLoadingStatusListener(NoOpLoadingStatusListener)
            player.cacheConfig = GlobalPlayerConfig.Defaults.getCacheConfig()
        }
    }

    /**
     * The lazy value stays cached, so calls made after this reach the same released wrapper.
     */
    fun release() {
        errorListener = null
        renderStartListener = null
        aliVodPlayer.release()
    }

    fun play() {
        aliVodPlayer.start()
    }

    fun pause() {
        aliVodPlayer.pause()
    }

    override fun onDetachedFromWindow() {
        // Runs even if release() was already called.
        aliVodPlayer?.release()
        super.onDetachedFromWindow()
    }

    /**
     * Clamps to the range 0 to 1, so 1.5 becomes 1, -0.2 becomes 0 and 0.4 is unchanged.
     */
    fun setCurrentVolume(percent: Float) {
        var percentTemp = percent
        if (percentTemp <= 0) {
            percentTemp = 0F
        }
        if (percentTemp >= 1) {
            percentTemp = 1F
        }
        if (aliVodPlayer != null) {
            aliVodPlayer.player.setVolume(percentTemp)
        }
    }

    private object NoOpLoadingStatusListener : IPlayer.OnLoadingStatusListener {
        override fun onLoadingBegin() {

        }

        override fun onLoadingProgress(percent: Int, byte: Float) {

        }

        override fun onLoadingEnd() {

        }
    }

    /**
     * Only a non-empty url is prepared; a null or empty url updates videoUrl but leaves the
     * current source in place.
     */
    fun setVideoUrl(url: String?) {
        videoUrl = url
        if (!url.isNullOrEmpty()){
            val urlSource = UrlSource()
            urlSource.uri = videoUrl
            aliVodPlayer.prepareSource(urlSource)
        }
    }

}
