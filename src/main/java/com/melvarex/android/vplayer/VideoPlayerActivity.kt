/*
 * Plays one video from a URL passed in the launch intent, using the Aliyun player view in the
 * layout. launch builds the intent. init binds the views, sets up the player and routes its
 * callbacks to the private handle methods. initData then reads the URL, hands it to the player and
 * starts playback, so it relies on init having already set binding. The ivPlay overlay is the
 * shared state: completion shows it, and prepare, seek, replay and continue hide it. onDestroy
 * releases the player, and play errors go to ErrorReporter with the URL and the error serialized
 * as JSON.
 */
package com.melvarex.android.vplayer

import android.content.Context
import android.content.Intent
import android.view.View
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.UrlSource
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ScreenUtils
import com.melvarex.android.vplayer.constants.AliyunScreenMode
import com.melvarex.android.vplayer.theme.Theme
import com.melvarex.android.vplayer.view.tipsview.TipsView
import databinding.ActivityVideoPlayerBinding
import listener.ViewClickListener
import player.FinishListener
import player.R
import app.ext.ErrorReporter

open class VideoPlayerActivity : CommonBaseActivity() {
    companion object {
        const val KEY_URL = "url"

        /**
         * Returns quietly on a null context, and runCatching swallows any failure from
         * startActivity. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. The
         * URL is stored under KEY_URL and again under "key_ref_id".
         */
        fun launch(context: Context?, url: String) {
            context ?: return
            runCatching {
                val intent = Intent(context, VideoPlayerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(KEY_URL, url)
                intent.putExtra("key_ref_id", url)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Assigned only in initData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var videoUrl: String
    /**
     * Brightness read from the screen in init and handed back to the player view, so its
     * brightness control starts from the current level.
     */
    private var originalBrightness = 0
    private lateinit var binding: ActivityVideoPlayerBinding

    override fun getLayoutId(): Int {
        return R.layout.alivc_activity_video_player
    }

    override fun init() {
        super<CommonBaseActivity>.init()
        setStatusBarMode("white")
        // Binds to the view tree already set from getLayoutId, found by cl_root, rather than
        // inflating a new one.
        binding = ActivityVideoPlayerBinding.bind(findViewById(R.id.cl_root))
        binding.ivPlay.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Restarts the video and hides the overlay that handleCompletion showed.
                binding.playerView.replay()
                binding.ivPlay.visibility = View.GONE
            }
        })
        originalBrightness = ScreenUtils.getBrightness(this)
        //保持屏幕高亮
        binding.playerView.keepScreenOn = true

        //themes
        binding.playerView.setTheme(Theme.Blue)
        // With looping off, playback stops at the end and handleCompletion shows the replay
        // button.
        binding.playerView.setCirclePlay(false);
        binding.playerView.setAutoPlay(true);
        // Captured so the lambdas below pass this instance to the handlers explicitly.
        val activity = this
        binding.playerView.setOnPreparedListener { handlePrepared(activity) }
        binding.playerView.setOnCompletionListener { handleCompletion(activity) }
        binding.playerView.setOnFirstFrameStartListener { handleRenderingStart() }
        binding.playerView.setOnTrackChangedListener(TrackChangedListener())
        binding.playerView.setOnStoppedListener { handleStop() }
        binding.playerView.setOnTipsViewBackClickListener { handleTipsBackClick(activity) }
        binding.playerView.setOrientationChangeListener { from, mode ->
            handleOrientationChange(
                from,
                mode
            )
        }
        binding.playerView.setOnTimeExpiredErrorListener { handleTimeExpiredError() }
        binding.playerView.setOnPlayStateBtnClickListener { playerState ->
            handlePlayButtonClick(playerState)
        }
        binding.playerView.setOnSeekCompleteListener { handleSeekComplete(activity) }
        binding.playerView.setOnSeekStartListener { position -> handleSeekStart(activity, position) }
        binding.playerView.setOnFinishListener(FinishListener(this))
        binding.playerView.setOnScreenBrightness { brightness -> handleBrightnessChange(brightness) }
        binding.playerView.setOnErrorListener { errorInfo -> handlePlayError(activity, errorInfo) }
        // Only back, tip selection and continue do anything here. Back closes the screen, and
        // selecting any tip index retries playback.
        binding.playerView.setOnTipClickListener(object : TipsView.TipsListener {

            override fun onTipsShown() {
            }

            override fun onTipsHidden() {
            }

            override fun onBackClick() {
                finish()
            }

            override fun onRetryClick() {
            }

            override fun onCancelClick() {
            }

            override fun onTipsSelected(index: Int) {
                binding.playerView.retry()
            }

            override fun onMoreClick() {
            }

            override fun onContinueClick() {
                // fails if the url has not been set yet
                videoUrl
                binding.ivPlay.visibility = View.GONE
            }
        })


        // Runs after every option and listener above has been set on the view.
        binding.playerView.setupView()
        binding.playerView.setScreenBrightness(originalBrightness)
        binding.playerView.updateState()
    }

    /**
     * The video is ready, so the play overlay is hidden.
     */
    private fun handlePrepared(activity: VideoPlayerActivity) {
        LogUtils.info("onPrepared")
        activity.binding.ivPlay.visibility = View.GONE
    }

    /**
     * Shows the overlay whose click calls replay.
     */
    private fun handleCompletion(activity: VideoPlayerActivity) {
        activity.binding.ivPlay.visibility = View.VISIBLE
    }

    private fun handleRenderingStart() {
        LogUtils.info("onRenderingStart")
    }

    /**
     * Only logs the track and error info. Nested and not inner, so it holds no reference to the
     * activity.
     */
    class TrackChangedListener : IPlayer.OnTrackChangedListener {
        override fun onChangedSuccess(trackInfo: TrackInfo?) {
            LogUtils.info("onChangedTrackSuccess with TrackInfo=$trackInfo")
        }

        override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
            LogUtils.info("onChangedTrackFail with TrackInfo=$trackInfo, errorInfo=$errorInfo")
        }
    }

    private fun handleStop() {
        LogUtils.info("onStop")
    }

    private fun handleTipsBackClick(activity: VideoPlayerActivity) = activity.finish()

    private fun handleOrientationChange(from: Boolean, mode: AliyunScreenMode?) {
        LogUtils.info("orientationChange with from=$from, currentMode=$mode")
    }

    private fun handleTimeExpiredError() {
        LogUtils.info("onTimeExpiredError")
    }

    private fun handlePlayButtonClick(playerState: Int) {
        LogUtils.info("onPlayBtnClick with playerState=$playerState")
    }

    /**
     * A seek start or completion means playback is being driven again, so the overlay is hidden in
     * both cases.
     */
    private fun handleSeekComplete(activity: VideoPlayerActivity) {
        activity.binding.ivPlay.visibility = View.GONE
    }

    private fun handleSeekStart(activity: VideoPlayerActivity, position: Int) {
        activity.binding.ivPlay.visibility = View.GONE
    }

    private fun handleBrightnessChange(brightness: Int) {
        LogUtils.info("onScreenBrightness with brightness=$brightness")
    }

    private fun handlePlayError(activity: VideoPlayerActivity, errorInfo: ErrorInfo) =
        activity.reportPlayError(errorInfo)

    /**
     * runCatching keeps a failing report, or a read of videoUrl before initData, from throwing out
     * of the player's error callback.
     */
    private fun reportPlayError(errorInfo: ErrorInfo) {
        runCatching {
            ErrorReporter.report(
                Throwable(
                    "CoursePlayActivity play video error with" +
                            " url=$videoUrl, errorInfo=${GsonUtils.toJson(errorInfo)}"
                )
            )
        }
    }

    override fun initData() {
        super<CommonBaseActivity>.initData()
        // A missing extra becomes an empty string, which is still passed to the player as the
        // source URI.
        videoUrl = intent.getStringExtra(KEY_URL) ?: ""
        val urlSource = UrlSource()
        urlSource.uri = videoUrl
        binding.playerView.setLocalSource(urlSource)
        binding.playerView.startPlay()
    }

    /**
     * runCatching keeps a failing release, or a binding that init never set, from throwing out of
     * onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            binding.playerView.release()
        }
    }
}
