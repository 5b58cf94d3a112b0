/*
 * A banner video view that pairs a player wrapper with a TextureView, a cover image, a play icon,
 * a loading indicator and a progress bar. Setting videoUrl prepares the source. The texture
 * listener hands the player a Surface. Player callbacks, sent through private companion helpers,
 * fade the cover, toggle the play icon, drive the progress bar and forward states and info to
 * optional listeners. Taps go through ClickHandler, which logs the action and pauses, resumes or
 * restarts according to the player's state code. The host activity's lifecycle pauses the player
 * on ON_PAUSE and releases it on ON_DESTROY.
 */
package com.rendazo.sscm.ui.view.video

import android.animation.Animator
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.blankj.utilcode.util.NetworkUtils
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.AppUserOperateData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.melvarex.android.vplayer.constants.GlobalPlayerConfig
import com.melvarex.android.vplayer.view.tipsview.LoadingView
import imageloader.ImageLoader
import app.common.ui.JsonHelper
import listeners.ViewClickListener
import app.player.SinglePlayerWrapper
import app.ext.ErrorReporter

/**
 * The context must be an AppCompatActivity, because init casts it to one to register the lifecycle
 * observer; any other context throws ClassCastException during construction.
 */
class BannerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The wrapper is created on first access, which is initPlayer during init, so one wrapper
     * exists for the view's whole life and every property below reads from it.
     */
    private val aliyunVodPlayer by lazy {
        SinglePlayerWrapper.create(context)
    }

    /**
     * The observer is held in its own Lazy and then delegated through lifecycleObserver, so the
     * same instance is built once and reused each time it is referenced.
     */
    private val lifecycleObserverLazy = lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // Pausing on ON_PAUSE stops playback whenever the activity leaves the
                    // foreground; nothing here resumes it on ON_RESUME, so a tap or play() is
                    // needed to continue.
                    getPlayer(this).pause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    getPlayer(this).release()
                }

                else -> {}
            }
        }
    }

    private val lifecycleObserver by lifecycleObserverLazy

    /**
     * Every assignment, null included, calls loadCover again, so resetting the same URL reloads
     * the image.
     */
    var coverUrl: String? = null
        set(coverUrl) {
            field = coverUrl
            loadCover()
        }
    var videoUrl: String? = null
        set(vUrl) {
            field = vUrl
            // A null or empty URL is stored but leaves the player untouched, so the previously
            // prepared source stays loaded; ClickHandler then shows the "url null" toast on tap.
            if (!vUrl.isNullOrEmpty()) {
                val source = UrlSource().apply {
                    this.uri = vUrl
                }
                aliyunVodPlayer.prepareSource(source)
            }
        }
    /**
     * Receives the player's state code as it was before ClickHandler acts on the tap.
     */
    var playClickListener: ((state: Int) -> Unit)? = null
    private var autoPlay = false
    /**
     * Stays false until startLoading(), so the player's loading-begin and loading-end callbacks do
     * not change loadingView visibility before then.
     */
    private var loadingEnabled = false
    private val coverImage: ImageView?
    private val textureView: TextureView
    private val loadingView: LoadingView
    private val playIcon: ImageView
    private val progressBar: ProgressBar
    val playState: Int
        get() {
            // -1 is the fallback value; ClickHandler treats -1, like 7, as a state in which it
            // only shows an error toast.
            return aliyunVodPlayer?.state ?: -1
        }

    /**
     * 设置 0～1
     */
    var currentVolume: Float = 0f
        get() {
            // The getter reads the player's live volume rather than the backing field, so a volume
            // changed elsewhere on the player is reported here.
            return aliyunVodPlayer?.player?.volume ?: 0f
        }
        set(value) {
            // The value is clamped into 0..1 before it reaches the player, so 1.5 becomes 1f, -0.2
            // becomes 0f and 0.4 passes through unchanged.
            field = if (value <= 0) {
                0f
            } else {
                if (value >= 1) {
                    1f
                } else {
                    value
                }
            }
            aliyunVodPlayer?.player?.volume = field
        }

    val duration: Long
        get() {
            return aliyunVodPlayer?.player?.duration ?: 0L
        }

    var mute: Boolean
        get() {
            return aliyunVodPlayer?.player?.isMute ?: false
        }
        set(value) {
            aliyunVodPlayer?.player?.isMute = value
        }
    var playerStateListener: ((newState: Int) -> Unit)? = null
    var playerInfoListener: ((infoBean : InfoBean) -> Unit)? = null

    init {
        // autoPlay is read before initPlayer runs, because initPlayer applies it to the player.
        val array = context.obtainStyledAttributes(attrs, R.styleable.BannerVideoView)
        autoPlay = array.getBoolean(R.styleable.BannerVideoView_autoPlay, false)

        val itemView = LayoutInflater.from(context).inflate(R.layout.banner_video, this, false)
        addView(itemView)

        coverImage = itemView.findViewById(R.id.view_video_cover)
        textureView = itemView.findViewById(R.id.texture_view)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var playerSurface: Surface? = null

            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                LogUtils.log("onSurfaceTextureAvailable")
                // Any earlier Surface is released before wrapping the new texture, so only one
                // Surface per view is alive and handed to the player.
                playerSurface?.release()
                playerSurface = Surface(surface)
                aliyunVodPlayer.setSurface(playerSurface)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                LogUtils.log("onSurfaceTextureSizeChanged")
                // A size change keeps the same Surface; redraw asks the player to render again at
                // the new dimensions.
                aliyunVodPlayer.redraw()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                LogUtils.log("onSurfaceTextureDestroyed")
                playerSurface?.release()
                playerSurface = null
                // Returning true lets the TextureView release the SurfaceTexture itself once the
                // player's Surface wrapper has been freed here.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        loadingView = itemView.findViewById(R.id.loading_view)
        playIcon = itemView.findViewById(R.id.iv_play)
        progressBar = itemView.findViewById(com.bytedance.sdk.openadsdk.R.id.progress_bar)

        // The player must be configured before the click handler and lifecycle observer can reach
        // it.
        initPlayer()
        setOnClickListener(ClickHandler(context, this))
        (context as AppCompatActivity).lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Applies the autoPlay attribute, turns on frame clearing at stop, wires the render, prepared,
     * state, error, info and loading callbacks to this view and applies the shared cache config.
     */
    private fun initPlayer() {
        aliyunVodPlayer.player.setAutoPlay(autoPlay)

        //自动播放
        if (autoPlay) {
            // When enabled, the result of NetworkUtils.isWifiConnected() replaces the flag, so the attribute can
            // only allow auto play, never force it.
            updateAutoPlay()
        }

        //停止时清空屏幕
        aliyunVodPlayer.player.config.mClearFrameWhenStop = true

        // 渲染显示回调
        aliyunVodPlayer.setOnRenderingStartListener {
            logRenderingStart()
        }

        // 准备成功回调
        aliyunVodPlayer.setOnPreparedListener {
            logPrepared()
        }

        // 播放状态回调
        aliyunVodPlayer.setOnStateChangedListener { onPlayerStateChanged(this, it) }

        // 错误信息回调
        aliyunVodPlayer.setOnErrorListener { onPlayerError(it) }

        // Info信息回调
        aliyunVodPlayer.setOnInfoListener { onPlayerInfo(this, it) }

        //loading状态回调
        aliyunVodPlayer.player.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                if (loadingEnabled) {
                    loadingView.visibility = View.VISIBLE
                }
            }

            override fun onLoadingEnd() {
                if (loadingEnabled) {
                    loadingView.visibility = View.GONE
                }
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                // Progress is forwarded even while loadingEnabled is false, so the indicator
                // already holds the current percent when it is made visible.
                loadingView.setProgress(percent)
            }
        })
        aliyunVodPlayer.player.setCacheConfig(GlobalPlayerConfig.CacheHolder.get())
    }

    private fun updateAutoPlay() {
        // Returns early if the wrapper has no inner player, leaving the autoPlay flag from
        // initPlayer in place.
        aliyunVodPlayer?.player ?: return
        val autoPlayEnabled = NetworkUtils.isWifiConnected()
        aliyunVodPlayer.player.setAutoPlay(autoPlayEnabled)
    }

    private fun loadCover() {
        coverImage?.let {
            ImageLoader.loadImageWithDrawables(
                it.context,
                coverUrl,
                R.drawable.placeholder,
                it
            )
        }
    }

    private fun animateCover(show: Boolean) {
        // Runs only when a change is needed: with the cover visible and show true, or not visible
        // and show false, nothing animates.
        if (coverImage == null || (coverImage.visibility != View.VISIBLE && !show) || (coverImage.visibility == View.VISIBLE && show)) return
        coverImage.animate().apply {
            duration = 200
            alpha(if (show) 1f else 0.0f)
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // When showing, the cover becomes VISIBLE at the start so the 200 ms fade-in
                    // can be seen; when hiding, it is set to GONE only at the end, after alpha
                    // reaches 0.
                    if (show) coverImage.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    coverImage.visibility = if (show) View.VISIBLE else View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        // Showing the loading view hides the play icon, but hiding the loading view does not bring
        // the icon back.
        if (visible) playIcon.visibility = View.GONE
    }

    fun startLoading() {
        // Besides starting the indicator, this is the only place loadingEnabled turns true, which
        // lets the player's loading callbacks show and hide it afterwards.
        loadingView.start()
        loadingEnabled = true
    }

    fun play() {
        aliyunVodPlayer.start()
    }

    fun pause() {
        aliyunVodPlayer.pause()
    }

    fun seekTo(position: Long) {
        aliyunVodPlayer ?: return
        aliyunVodPlayer.player ?: return
        // Accurate mode is used so the position lands on the requested time instead of a nearby
        // keyframe.
        aliyunVodPlayer.player.seekTo(position, IPlayer.SeekMode.Accurate)
    }

    /********************
     *       inner      *
     *******************/

    private class ClickHandler(private val context: Context, private val bannerView: BannerVideoView) : ViewClickListener {
        override fun onViewClick(v: View) {
            // The tap is logged only when the host is a CommonBaseActivity; a null URL is logged
            // as an empty string.
            if (context is CommonBaseActivity) {
                context.addUserOperate(
                    AppUserOperateData.createOrigin(
                        AppUserOperateData.ActionType.BannerVideoClick,
                        "url" to BannerVideoView.getVideoUrl(bannerView).orEmpty()
                    )
                )
            }
            bannerView.playClickListener?.invoke(getPlayer(bannerView).state)
            val url = getVideoUrl(bannerView)
            if (url.isNullOrEmpty()) {
                ToastUtils2.showRes(R.string.rds_toast_video_play_url_null)
            } else {
                val player = getPlayer(bannerView)
                // States 7 and -1 only show an error toast. Otherwise 3 pauses, 2, 4 and 5 start,
                // 6 seeks to 0 and then starts, and any other state is ignored, so a tap toggles
                // between 3 and the resumable states.
                if (player.state == 7 || player.state == -1) {
                    ToastUtils2.showRes(R.string.rds_toast_video_play_error)
                } else {
                    when (player.state) {
                        3 -> player.pause()
                        2, 4, 5 -> player.start()
                        6 -> {
                            player.player.seekTo(0)
                            player.start()
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    /**
     * The helpers live in the companion but take the view as an argument, which lets the callbacks
     * and ClickHandler reach its private player, views and animateCover.
     */
    companion object {
        private fun getPlayer(view: BannerVideoView) = view.aliyunVodPlayer

        private fun getVideoUrl(view: BannerVideoView) = view.videoUrl


        private fun logRenderingStart() {
            LogUtils.log("onRenderingStart")
        }

        private fun logPrepared() {
            LogUtils.log("banner play prepared ...")
        }

        private fun onPlayerStateChanged(view: BannerVideoView, newState: Int) {
            LogUtils.log("onStateChanged with newState=$newState")
            // The external listener is notified before the cover and icon change for the new
            // state.
            view.playerStateListener?.invoke(newState)
            when (newState) {
                // State 3 fades the cover out and makes the icon INVISIBLE, so it keeps its layout
                // space; 4 shows the icon; 6 shows it and fades the cover back in; 7 shows a
                // failure toast.
                3 -> {
                    view.animateCover(false)
                    view.playIcon.visibility = View.INVISIBLE
                }
                4 -> view.playIcon.visibility = View.VISIBLE
                6 -> {
                    view.playIcon.visibility = View.VISIBLE
                    view.animateCover(true)
                }
                7 -> {
                    ToastUtils2.show("播放失败")
                }
            }
        }

        private fun onPlayerError(info: ErrorInfo) {
            ToastUtils2.show("播放失败：${info.msg}")
            // The whole ErrorInfo is serialized to JSON for the report, while the toast shows only
            // its message.
            ErrorReporter.report(Throwable("BannerVideo play failed with info =" + JsonHelper.toJsonSafely(info)))
        }

        private fun onPlayerInfo(view: BannerVideoView, bean: InfoBean) {
            view.playerInfoListener?.invoke(bean)
            when (bean.code) {
                InfoCode.BufferedPosition -> {
                    // The buffered position becomes the bar's max and the current position becomes
                    // its progress, so the bar fills as playback approaches the buffered point;
                    // Long values are narrowed with toInt.
                    view.progressBar.max = bean.extraValue.toInt()
                }
                InfoCode.CurrentPosition -> {
                    view.progressBar.progress = bean.extraValue.toInt()
                }
                else -> {}
            }
        }
    }

}
