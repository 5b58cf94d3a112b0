/*
 * A FrameLayout that plays a looping video on a TextureView through the player wrapper, follows
 * the hosting activity's lifecycle and reports playback progress. A play call prepares a URL
 * source, and autoplay then starts it. The player's state callbacks mark the view prepared, pick a
 * scale mode and toggle the play icon and mask. Its info callbacks drive the optional seek bar and
 * throttled progress uploads. The prepared and pausedByUser flags decide how clicks and activity
 * resumes act. The init block casts the context to AppCompatActivity, so the view must live inside
 * one.
 */
package com.rendazo.sscm.community.ui.view

import network.NetWatchDog
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.common.ui.JsonHelper
import app.community.binding.VideoPlayBinding
import app.ext.ErrorReporter
import app.player.SinglePlayerWrapper
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.community.data.VideoPlayUploadInfoData
import com.rendazo.sscm.community.manager.VideoPlayInfoManager
import com.melvarex.android.vplayer.constants.GlobalPlayerConfig

/**
 * 小区视频播放View
 * 1、支持播放视频、暂停视频
 * 2、生命周期监听
 * 3、网络环境变化监听
 * 4、保持屏幕常亮
 */
class CommunityVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated without attaching; init adds the root as this view's only child.
     */
    private var binding: VideoPlayBinding =
        VideoPlayBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Although lazy, it is first touched during init by initPlayer, so the player exists as soon
     * as the view is built.
     */
    private val aliyunVodPlayer: SinglePlayerWrapper by lazy {
        SinglePlayerWrapper.create(context)
    }
    /**
     * Assigned in initPlayer during init, so it is set before any lifecycle or detach callback can
     * stop it.
     */
    private lateinit var netWatchdog: NetWatchDog
    private var videoUrl: String? = null
    private var refId: String? = null
    private var videoName: String? = null
    private var seekBar: SeekBar? = null
    /**
     * Becomes true when the player reports the prepared state; until then clicks, start, pause and
     * seek do nothing.
     */
    private var prepared = false
    /**
     * Set when a click pauses playback and cleared on the next started state; while set, ON_RESUME
     * does not restart the video.
     */
    private var pausedByUser = false
    /**
     * Invoked only with the started state, each time the player enters it.
     */
    private var stateCallback: ((state: Int) -> Unit)? = null
    /**
     * Reused across every upload, so it carries the last uploaded status, the throttle timestamp
     * and the id returned by the upload manager.
     */
    private val uploadInfo = VideoPlayUploadInfoData()

    /**
     * Ties playback to the activity: pause on ON_PAUSE, restart on ON_RESUME, and on ON_DESTROY
     * stop the watchdog and release the player, which onDetachedFromWindow also does.
     */
    private val lifecycleEventObserver by lazy {
        LifecycleEventObserver { source, event ->
            LogUtils.debug("onStateChanged with event=$event")
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (!pausedByUser) { // 用户予以暂停不再进行自动恢复
                        aliyunVodPlayer.start()
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    netWatchdog.stop()
                    aliyunVodPlayer.release()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    aliyunVodPlayer.pause()
                }

                else -> {}
            }
        }
    }

    /**
     * Order matters: the layout must be attached and the surface listener set before the player is
     * configured, and the lifecycle observer and click handling come last.
     */
    init {
        addView(binding.root)
        binding.textureView.surfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    st: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    LogUtils.debug("onSurfaceTextureAvailable")
                    // Each time a texture becomes available, a fresh Surface wrapping it is handed
                    // to the player.
                    aliyunVodPlayer.setSurface(Surface(st))
                }

                override fun onSurfaceTextureSizeChanged(
                    st: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    LogUtils.debug("onSurfaceTextureSizeChanged")
                    // Asks the player to redraw so the frame fits the new texture size.
                    aliyunVodPlayer.redraw()
                }

                override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
                    LogUtils.debug("onSurfaceTextureDestroyed")
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true
                }

                override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
            }
        initPlayer()
        (context as AppCompatActivity).lifecycle.addObserver(lifecycleEventObserver)
        setupClickListener()
    }

    fun getIsPausedByUser(): Boolean = pausedByUser

    /**
     * Raw IPlayer state constant from the wrapper.
     */
    val playeState: Int
        get() = aliyunVodPlayer.state

    val player: AliPlayer
        get() = aliyunVodPlayer.player

    /**
     * The bar gets its max only in onPlayerPrepared, so it should be set before the video is
     * prepared to get the right range.
     */
    fun setSeekBar(seekBar: SeekBar) {
        this.seekBar = seekBar
    }

    fun setSpeed(speed: Float) {
        aliyunVodPlayer.player.setSpeed(speed)
    }

    fun isPrepared() = prepared

    /**
     * Removes the lifecycle observer, stops network watching and releases the player; a failure in
     * release is reported rather than thrown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as AppCompatActivity).lifecycle.removeObserver(lifecycleEventObserver)
        netWatchdog.stop()
        runCatching {
            aliyunVodPlayer.release()
        }.onFailure {
            ErrorReporter.report(Throwable("CommunityVideoView onDetachedFromWindow error", it))
        }
    }

    fun isPlaying(): Boolean = aliyunVodPlayer.state == IPlayer.started

    /**
     * Does nothing before preparation or while already playing.
     */
    fun startPlayback() {
        if (prepared && aliyunVodPlayer.state != IPlayer.started) {
            aliyunVodPlayer.start()
        }
    }

    fun pausePlayback() {
        if (prepared && aliyunVodPlayer.state == IPlayer.started) {
            aliyunVodPlayer.pause()
        }
    }

    /**
     * Seeks made before preparation are dropped, not queued.
     */
    fun seekTo(position: Long) {
        if (!prepared) {
            return
        }
        aliyunVodPlayer.player.seekTo(position)
    }

    /**
     * The URL, refId and name are stored for the progress uploads; autoplay is on, so preparing
     * the source is enough to start playback. Any callback set earlier stays in place.
     */
    fun playVideo(videoUrl: String, refId: String?, name: String?) {
        this.videoUrl = videoUrl
        this.refId = refId
        this.videoName = name
        val urlSource = UrlSource()
        urlSource.setUri(this.videoUrl)
        aliyunVodPlayer.prepareSource(urlSource)
    }

    /**
     * Same as playVideo, but it first replaces the state callback, which then fires on every later
     * transition to started.
     */
    fun playVideoWithCallback(
        videoUrl: String,
        refId: String?,
        name: String?,
        stateCallBack: (state: Int) -> Unit
    ) {
        this.stateCallback = stateCallBack
        this.videoUrl = videoUrl
        this.refId = refId
        this.videoName = name
        val urlSource = UrlSource()
        urlSource.setUri(this.videoUrl)
        aliyunVodPlayer.prepareSource(urlSource)
    }

    /**
     * 点击事件监听
     * 1、准备播放完成之前的点击事件不做拦截和处理
     * 2、视频播放中点击事件将暂停播放
     * 3、暂停状态下点击事件将继续播放 (可能由非用户主动导致播放状态发生变化)
     */
    private fun setupClickListener() {
        setOnClickListener {
            if (!prepared) return@setOnClickListener

            if (isPlaying()) {
                // The flag is set before pausing so that a later ON_RESUME does not undo the
                // user's pause.
                pausedByUser = true
                pausePlayback()
            } else {
                // This covers any non-playing state, including a pause from ON_PAUSE or a
                // completion.
                startPlayback()
            }
        }
    }

    private fun initPlayer() {
        keepScreenOn = true
        netWatchdog = NetWatchDog(context)
        // The same listener object is added to each view's watchdog, so the one-time 4G warning is
        // shared across all instances.
        netWatchdog.addListener(CommNetChangeListener.netChangeListener)
        netWatchdog.start()
        // With autoplay and looping on, preparation leads straight to playback, and each loop
        // raises a LoopingStart info event instead of ending.
        aliyunVodPlayer.player.setAutoPlay(true)
        aliyunVodPlayer.player.setLoop(true)

        aliyunVodPlayer.setOnStateChangedListener { onPlayerStateChanged(newState = it) }
        aliyunVodPlayer.setOnErrorListener { onPlayerError(it) }
        aliyunVodPlayer.setOnInfoListener { onPlayerInfo(it) }
        aliyunVodPlayer.player.setOnCompletionListener { onPlayerCompletion() }
        aliyunVodPlayer.player.setCacheConfig(GlobalPlayerConfig.cacheConfig())
    }

    private fun onPlayerStateChanged(newState: Int) {
        LogUtils.debug("onStateChanged with newState=$newState")
        when (newState) {
            // The view is marked prepared and sized first, then a START record is uploaded at
            // position 0.
            IPlayer.prepared -> {
                onPlayerPrepared()
                LogUtils.info("doUpLoadPlayInfo prepared")
                uploadPlayInfo(VideoPlayUploadInfoData.Status.START.value, 0L)
            }

            IPlayer.started -> {
                // Any start, whether by click, resume or autoplay, clears the user-pause flag.
                pausedByUser = false
                stateCallback?.invoke(IPlayer.started)
                binding.ivPlay.visibility = View.INVISIBLE
                binding.maskView.visibility = View.GONE
            }

            IPlayer.paused -> {
                binding.ivPlay.visibility = View.VISIBLE
                binding.maskView.visibility = View.VISIBLE
            }

            IPlayer.completion -> {
                binding.ivPlay.visibility = View.VISIBLE
                binding.maskView.visibility = View.VISIBLE
                LogUtils.info("doUpLoadPlayInfo completion")
                uploadPlayInfo(VideoPlayUploadInfoData.Status.END.value, 0L)
            }

            IPlayer.error -> {
                binding.ivPlay.visibility = View.INVISIBLE
                binding.maskView.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Shows the player's message to the user and reports the whole ErrorInfo, serialized as JSON.
     */
    private fun onPlayerError(errorInfo: ErrorInfo) {
        ToastUtils2.show("播放失败：${errorInfo.msg}")
        ErrorReporter.report(
            Throwable(
                "CommunityVideoView play failed with info =${JsonHelper.instance.toJsonSafely(errorInfo)}"
            )
        )
    }

    private fun onPlayerInfo(bean: InfoBean) {
        // While the user holds the bar, every info event is dropped, including progress uploads
        // and LoopingStart.
        if (seekBar?.isPressed == true) {
            LogUtils.info("isSeekBarTouching = true, ignore info event.")
            return
        }
        when (bean.code) {
            InfoCode.CurrentPosition -> {
                // The Long position is truncated to Int for the bar and also sent as a PLAYING
                // upload, which is throttled.
                seekBar?.progress = bean.extraValue.toInt()
                uploadPlayInfo(VideoPlayUploadInfoData.Status.PLAYING.value, bean.extraValue)
            }

            InfoCode.BufferedPosition -> seekBar?.secondaryProgress = bean.extraValue.toInt()
            // Each loop starts a new START record at position 0.
            InfoCode.LoopingStart -> {
                LogUtils.info("doUpLoadPlayInfo Start")
                uploadPlayInfo(VideoPlayUploadInfoData.Status.START.value, 0L)
            }

            else -> {}
        }
    }

    private fun onPlayerCompletion() {
        LogUtils.info("doUpLoadPlayInfo OnCompletionListener")
    }

    private fun onPlayerPrepared() {
        prepared = true
        val player: IPlayer = aliyunVodPlayer.player
        // The duration from media info sets the bar range, in the same units as the
        // CurrentPosition values.
        seekBar?.max = player.mediaInfo.duration

        LogUtils.info(
            "onPrepared with videoWidth=${player.videoWidth}, videoHeight=${player.videoHeight}," +
                    " videoRotation=${player.videoRotation}, rotationMode=${player.rotateMode}"
        )

        // Rotated sizes are swapped first so the aspect test uses the displayed orientation.
        var width = player.videoWidth
        var height = player.videoHeight
        if (player.videoRotation == 90 || player.videoRotation == 270) {
            // 旋转90/270度的视频，宽高交换
            width = player.videoHeight
            height = player.videoWidth
        }

        // For example, 1920x1080 gives fit; 1080x1920 gives a ratio of 0.5625, which is at most
        // 0.5725, so fill; 1080x1440 gives 0.75, so fit.
        if (width >= height) {
            player.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
        } else if (width.toDouble() / height <= 0.5725) {
            player.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
        } else {
            player.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
        }
    }

    /**
     * An upload is skipped only when both the stored status and the new one are START, so a
     * repeated START with no PLAYING or END upload in between is dropped.
     */
    private fun uploadPlayInfo(status: Int, position: Long) {
        /*视频播放时间戳上报*/
        if (uploadInfo.status == null ||
            uploadInfo.status != VideoPlayUploadInfoData.Status.START.value ||
            status != VideoPlayUploadInfoData.Status.START.value
        ) {
            var currentPosition = 0L
            var uploadStatus = status
            if (status == VideoPlayUploadInfoData.Status.START.value) {
                // Resetting the timestamp on START means the first PLAYING upload waits at least
                // 2000 ms.
                uploadInfo.currentTime = System.currentTimeMillis()
            } else if (status == VideoPlayUploadInfoData.Status.PLAYING.value) {
                LogUtils.info(
                    "doUpLoadPlayInfo currentPosition=$position duration = ${
                        aliyunVodPlayer.player
                            .mediaInfo.duration.toLong()
                    }"
                )
                // A position equal to the duration is sent as END at the full duration.
                if (position == aliyunVodPlayer.player.mediaInfo.duration.toLong()) {
                    uploadStatus = VideoPlayUploadInfoData.Status.END.value
                    currentPosition = aliyunVodPlayer.player.mediaInfo.duration.toLong()
                    LogUtils.info("doUpLoadPlayInfo END")
                } else if (System.currentTimeMillis() - uploadInfo.currentTime >= 2000) {
                    currentPosition = position
                    uploadInfo.currentTime = System.currentTimeMillis()
                } else {
                    // A throttled event returns without changing any stored field.
                    return
                }
            } else if (status == VideoPlayUploadInfoData.Status.END.value) {
                currentPosition = aliyunVodPlayer.player.mediaInfo.duration.toLong()
            }
            uploadInfo.currentPosition = currentPosition
            uploadInfo.duration = aliyunVodPlayer.player.mediaInfo.duration.toLong()
            // START clears the id so the manager creates a new record; its callback stores the
            // returned id for the following uploads.
            if (uploadStatus == VideoPlayUploadInfoData.Status.START.value) {
                uploadInfo.id = null
            }
            uploadInfo.name = videoName
            uploadInfo.refId = refId
            uploadInfo.status = uploadStatus
            uploadInfo.type = 1
            uploadInfo.url = videoUrl
            VideoPlayInfoManager.upLoadPlayInfo(context, uploadInfo) {
                uploadInfo.id = it
            }
        }
    }
}
