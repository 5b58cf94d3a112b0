/*
 * Shows one video page: the reference id passed in the intent loads the video details, and a play
 * authorization is then requested for that video and handed to the player view. Data flows from
 * loadVideoInfo into the commonVideoData observer, then showVideoData, then requestPlayAuth, the
 * videoPlayAuth observer and applyPlayAuth, which starts playback. The seeking flag is shared
 * between the seek bar listener and the player's info listener, and playStateLayout's visibility
 * acts as the paused overlay for several player callbacks. Lifecycle overrides forward resume,
 * pause and release to the player and run the network watcher between onStart and onStop.
 */
package com.rendazo.sscm.component.view.video

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.VidAuth
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.DimenUtils as TextViewUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.component.data.CommonVideoData
import com.rendazo.sscm.component.data.VideoPlayAuthData
import app.databinding.ComponentVideoPlayActivityBinding
import com.melvarex.android.vplayer.theme.Theme
import com.melvarex.android.vplayer.view.tipsview.TipsView
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import imageloader.ImageLoader
import app.common.ui.JsonHelper
import listeners.ViewClickListener
import network.NetWatchDog
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import java.util.concurrent.atomic.AtomicBoolean

class VideoCommonPlayActivity :
    BaseViewBindingActivity<ComponentVideoPlayActivityBinding>() {
    /**
     * Filled in by showVideoData from the loaded data; requestPlayAuth does nothing while it is
     * null.
     */
    private var videoId: String? = null
    /**
     * Parsed from the "key_ref_id" string extra in init; a null value means loadVideoInfo sends no
     * request.
     */
    private var refId: Long? = null
    private var link: LinkData? = null
    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(this)[VideoViewModel::class.java]
    }
    /**
     * True between onResume and onPause.
     */
    private val resumed = AtomicBoolean(false)
    private val netWatchDog by lazy {
        NetWatchDog(applicationContext)
    }

    /**
     * True only while the user is dragging the seek bar thumb, so the info listener stops
     * overwriting the bar's progress under the finger.
     */
    private var seeking = false
    private var animator: ValueAnimator? = null
    /**
     * Read from the system in setupPlayer and handed to the player after initPlayer.
     */
    private var screenBrightness = 0
    /**
     * The last authorization given to the player; onReplay returns early while it is null, and
     * error reports include its vid.
     */
    private var vidAuth: VidAuth? = null

    /**
     * Cancels the animation and drops its listeners so no callback fires after onDestroy.
     */
    private fun releaseAnimator() {
        animator?.run {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }
    }

    override fun getLayoutId() = LayoutRes.component_video_play_activity

    override fun getViewBinding(): (android.view.LayoutInflater) -> ComponentVideoPlayActivityBinding = ComponentVideoPlayActivityBinding::inflate

    override fun init() {
        super.init()
        setDarkMode(false)
        mBinding.titleView.bindActivity(this).setLeftIcon(DrawableIds.ic_back)
            .setTitleColor(Color.WHITE)
        mBinding.titleView.setTitle("")
        // A non-numeric extra makes toLong throw here, before the player is set up.
        refId = intent.getStringExtra("key_ref_id")?.toLong()
        setupPlayer()
        setupSeekBar()
        initView()
        // The reload button re-runs the details request from the error page.
        mBinding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadVideoInfo()
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel.run {
            commonVideoData.observe(this@VideoCommonPlayActivity) {
                showLoadingState(false)
                // Code 0 means success; any other code shows the error page, and -9999 chooses the
                // no-network state in showLoadResult.
                if (it.code == 0) {
                    showLoadResult(false, -1)
                    showVideoData(it.data)
                } else {
                    showLoadResult(true, it.code)
                    ToastUtils2.show(it.msg)
                }
            }
            videoPlayAuth.observe(this@VideoCommonPlayActivity) {
                // Closes the loading dialog opened by showVideoData or requestPlayAuth.
                dismissLoading()
                if (it.code == 0) {
                    val data = it.data
                    if (data != null) {
                        applyPlayAuth(data)
                    } else {
                        ToastUtils2.show(getString(StringResources.component_server_error))
                    }
                } else {
                    ToastUtils2.show(it.msg)
                }
            }
        }
        loadVideoInfo()
    }

    /**
     * Called after the details load and again on playback completion, so each play gets a fresh
     * authorization.
     */
    private fun requestPlayAuth() {
        videoId?.let {
            showLoading("")
            viewModel.getVideoPlayAuth(it)
        }
    }

    /**
     * 初始化视频播放控件
     */
    private fun setupPlayer() {
        screenBrightness = ScreenUtils.getScreenBrightness(this)

        //常用Api
        //1、保持屏幕唤醒
        mBinding.videoView.keepScreenOn = true

        //2、循环播放
        mBinding.videoView.isLoop = true

        //3、皮肤控制
        mBinding.videoView.theme = Theme.Blue

        //4、圆周播放
        mBinding.videoView.isCirclePlay = false

        //5、自动播放
        mBinding.videoView.setAutoPlay(true)

        //6、隐藏底部控制条
        mBinding.videoView.setControlBarCanShow(false)

        // Tapping the player while it plays pauses it and shows the overlay; tapping the overlay
        // in initView resumes.
        mBinding.videoView.controlView.setOnClickListener {
            if (mBinding.videoView.isPlaying()) {
                mBinding.playStateLayout.visibility = View.VISIBLE
                mBinding.videoView.pause()
            }
        }

        //8、设置追踪进度
        mBinding.videoView.setOnInfoListener {
            // Drops position updates during a drag; otherwise the bar would jump back to the
            // playing position before seekTo runs.
            if (seeking) {
                return@setOnInfoListener
            }
            when (it.code) {
                // extraValue is on the same scale as the duration set as max in the prepared
                // listener, so it maps straight onto the bar.
                InfoCode.CurrentPosition -> mBinding.progressBar.progress =
                    it.extraValue.toInt()

                InfoCode.BufferedPosition -> mBinding.progressBar.secondaryProgress =
                    it.extraValue.toInt()
                else -> Unit
            }
        }

        mBinding.videoView.setOnPreparedListener {
            LogUtils.log("onPrepared")
            // With max equal to the duration, the progress passed to seekTo on release is a
            // position on that same scale.
            mBinding.progressBar.max = mBinding.videoView.mediaInfo.duration
            mBinding.playStateLayout.visibility = View.GONE
        }

        mBinding.videoView.setOnCompletionListener {
            // Shows the overlay and fetches a new authorization; applyPlayAuth then calls start
            // again.
            mBinding.playStateLayout.visibility = View.VISIBLE
            requestPlayAuth()
        }

        mBinding.videoView.setOnStoppedListener {
            // Hides the overlay only if the player still reports playing, then pauses in either
            // case.
            if (mBinding.videoView.isPlaying()) {
                mBinding.playStateLayout.visibility = View.GONE
            }
            mBinding.videoView.pause()
        }

        //9、视频顶部返回按钮操作
        mBinding.videoView.setOnTipsViewBackClickListener {
            this@VideoCommonPlayActivity.finish()
        }

        mBinding.videoView.setOnTimeExpiredErrorListener {
            LogUtils.log("onTimeExpiredError")
        }

        mBinding.videoView.setOnSeekCompleteListener {
            mBinding.playStateLayout.visibility = View.GONE
        }

        mBinding.videoView.setOnSeekStartListener {
            mBinding.playStateLayout.visibility = View.GONE
        }

        //11、播放结束
        mBinding.videoView.setOnFinishListener(VideoPlaybackListener(this))

        //12、亮度变化监听
        mBinding.videoView.setOnScreenBrightness {
            LogUtils.log("onScreenBrightness with brightness=$it")
        }

        mBinding.videoView.setOnErrorListener {
            reportPlayError(it)
        }

        //14、设置Tip控制，点击按钮后操作
        mBinding.videoView.setOnTipClickListener(object : TipsView.OnTipClickListener {
            override fun onExit() {
                finish()
            }

            override fun onStop() {
            }

            override fun onWait() {
            }

            override fun onRetry(position: Int) {
                mBinding.videoView.reload()
            }

            override fun onRefresh() {
            }

            override fun onReplay() {
                // Without an authorization the overlay stays visible; with one it is only hidden,
                // and playback is not restarted here.
                vidAuth ?: return
                mBinding.playStateLayout.visibility = View.GONE
            }

            override fun onContinue() {
            }

            override fun onCancel() {
            }
        })


        //15、设置标题栏
        mBinding.videoView.isTitleBarCanShow = false


        //初始化播放器
        mBinding.videoView.initPlayer()

        // The brightness and prepare calls come after initPlayer.
        mBinding.videoView.setScreenBrightness(screenBrightness)

        mBinding.videoView.prepare()
    }

    /**
     * The thumb is the icon decoded and scaled to a 40 dp square. If decoding or scaling throws,
     * the catch yields null and the resource drawable is used at its own size instead.
     */
    private fun setupSeekBar() {
        mBinding.progressBar.progress = 0
        var progressDrawable = ContextCompat.getDrawable(
            this,
            DrawableIds.component_bg_seekbar_brand_vid_play,
        )
        var thumb: Drawable? = try {
            val thumbWidth = dpToPx(40)
            val icon = BitmapFactory.decodeResource(
                resources,
                DrawableIds.component_icon_seekbar_thumb,
            )
            val newIcon =
                Bitmap.createScaledBitmap(icon, thumbWidth, thumbWidth, true)
            val drawable = BitmapDrawable(resources, newIcon)
            // A bitmap with no density is given the screen density so it is not rescaled when
            // drawn.
            if (drawable.bitmap.density == Bitmap.DENSITY_NONE) {
                drawable.setTargetDensity(resources.displayMetrics)
            }
            drawable
        } catch (t: Throwable) {
            null
        }
        if (thumb == null) {
            thumb = ContextCompat.getDrawable(
                this,
                DrawableIds.component_icon_seekbar_thumb,
            )
        }
        mBinding.progressBar.progressDrawable = progressDrawable
        mBinding.progressBar.thumb = thumb
    }

    /**
     * Seeks once, on release, using the thumb's final progress; intermediate changes are ignored.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            seeking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            seeking = false
            mBinding.videoView.seekTo(seekBar.progress)
        }
    }

    private fun initView() {
        mBinding.progressBar.setOnSeekBarChangeListener(seekBarListener)
        mBinding.playStateLayout.setOnClickListener {
            // INVISIBLE rather than GONE keeps the overlay's space in the layout while playback
            // starts.
            it.visibility = View.INVISIBLE
            mBinding.videoView.start()
        }
        mBinding.coverImage.setOnClickListener {
            // Posts the link event only when the loaded data carried a link.
            link?.run {
                postLinkEvent()
            }
        }
    }

    private fun loadVideoInfo() {
        // The loading state stays until the commonVideoData observer clears it.
        showLoadingState(true)
        refId?.run {
            viewModel.getCommonVideoData(this)
        }
    }

    /**
     * Stores the authorization for onReplay and error reports, passes it to the player and starts
     * playback.
     */
    private fun applyPlayAuth(data: VideoPlayAuthData) {
        VidAuth().run {
            this@VideoCommonPlayActivity.vidAuth = this
            vid = data.videoId
            playAuth = data.playAuth
            mBinding.videoView.setAuthInfo(this)
            mBinding.videoView.start()
        }
    }

    /**
     * Null data is ignored. Otherwise this stores the video id and link, starts the authorization
     * request, fills the title, cover and intro text, and wires the expand toggle.
     */
    private fun showVideoData(data: CommonVideoData?) {
        data ?: return
        showLoading("")
        videoId = data.videoId
        link = data.link
        requestPlayAuth()
        mBinding.titleView.setTitle(data.pageTitle)
        ImageLoader.loadImageWithOptions(this, data.videoCoverUrl, mBinding.coverImage)
        mBinding.titleText.text = data.title
        val fullDesc = data.desc ?: ""
        // The intro is limited to two lines by addSuffixStr, and that result is kept as the
        // collapsed text.
        val collapsed = TextViewUtils.addSuffixStr(mBinding.introText, fullDesc, 2, "")
        mBinding.introText.text = collapsed

        // The text before the first run of six spaces is compared with the full description. For
        // example, if collapsed is "Short intro" followed by six spaces, desc is "Short intro";
        // that equals fullDesc, so the toggle is hidden because nothing was cut.
        val desc = collapsed.substring(0, collapsed.indexOf("      "))
        mBinding.expandCollapseText.visibility =
            if (desc == fullDesc) View.GONE else View.VISIBLE
        mBinding.expandCollapseText.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                val text = mBinding.introText.text
                // The intro counts as expanded when it contains the whole description; an empty
                // description matches every text, so a click always collapses.
                if (text.contains(fullDesc)) {//已展开
                    mBinding.introText.text = collapsed
                    mBinding.expandCollapseText.text = ""
                    mBinding.expandCollapseText
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            DrawableIds.component_svg_expand,
                            0,
                        )
                } else {//已折叠
                    mBinding.introText.text = fullDesc
                    // When fitsWidth reports the full text does not fit the toggle's width, a
                    // trailing line break gives the expanded text one more line.
                    if (!TextViewUtils.fitsWidth(
                            mBinding.introText,
                            fullDesc,
                            mBinding.expandCollapseText.width,
                        )
                    ) {
                        mBinding.introText.text = "$fullDesc\n"
                    }
                    mBinding.expandCollapseText.text = ""
                    mBinding.expandCollapseText
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            DrawableIds.component_svg_collapse,
                            0,
                        )
                }
            }
        })
    }

    override fun onDestroy() {
        // The animator and player are released after the base class's onDestroy.
        super.onDestroy()
        releaseAnimator()
        mBinding.videoView.release()
    }

    override fun onResume() {
        // The flag is set before the base call and the player resumes after it.
        resumed.set(true)
        super.onResume()
        mBinding.videoView.resume()
    }

    override fun onPause() {
        resumed.set(false)
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onStart() {
        super.onStart()
        // The network watcher runs only while the activity is visible.
        netWatchDog.start()
    }

    override fun onStop() {
        super.onStop()
        netWatchDog.stop()
    }

    /**
     * Reports the vid and the error serialized to JSON. Any exception during reporting is caught,
     * so the error callback cannot fail because of it.
     */
    private fun reportPlayError(errorInfo: ErrorInfo) {
        try {
            ErrorReporter.report(
                Throwable(
                    "CoursePlayActivity play video error with vId="
                            + vidAuth?.vid + ", errorInfo=" + JsonHelper.instance.toJsonSafely(errorInfo)
                )
            )
        } catch (t: Throwable) {
        }
    }

    /**
     * When shown, the status bar switches to "black" and the page shows NO_NET for code -9999 or
     * LOAD_FAILED for any other code. When hidden, it switches to "white" and the state is
     * cleared.
     */
    private fun showLoadResult(show: Boolean, errorCode: Int) {
        if (show) {
            setStatusBarMode("black")
            if (errorCode == -9999) {
                mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.NO_NET)
            } else {
                mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            setStatusBarMode("white")
            mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * Both the success and failure paths of the details observer pass false here before showing
     * their result.
     */
    private fun showLoadingState(show: Boolean) {
        if (show) {
            mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            mBinding.pageStateLayout.setState(PageStateLayout.Companion.State.NONE)
        }
    }
}
