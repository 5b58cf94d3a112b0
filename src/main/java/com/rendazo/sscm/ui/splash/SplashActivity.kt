/*
 * Runs the launch screen: it checks privacy consent, shows an optional image or video
 * advertisement, and then opens the login or main screen. Control starts in init, passes the
 * privacy gate into continueLaunch, which starts a 1.5-second fallback timer and asks the view
 * model for an ad. The observed result goes to showAd, which picks image or video, and
 * applyAdConfig replaces the fallback timer with the ad countdown. The timers finishing, skip,
 * video end or error, and returning from an opened ad link all end in navigateNext. The two
 * timers, the video view and actionClicked are state shared across these callbacks.
 */
package com.rendazo.sscm.ui.splash

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.ext.dpToPx
import com.alibaba.sdk.android.push.popup.PopupNotifyClick
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.AdConfig
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.sscm.AppHelper as MainNavigator
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivitySplashV2Binding
import com.rendazo.sscm.manager.event.VisitEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.privacy.PrivacyDialogHelper
import com.rendazo.sscm.privacy.PrivacyManager
import com.rendazo.sscm.ui.login.LoginActivity
import com.rendazo.sscm.ui.view.video.AdVideoView
import com.rendazo.sscm.util.SecurityCodeTimer
import listeners.ViewClickListener
import me.jessyan.autosize.internal.CancelAdapt
import push.PushManager
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SplashActivity : BaseViewBindingActivity<ActivitySplashV2Binding>(), CancelAdapt {
    /**
     * Created lazily on first use, so only the paths that touch it (notification check, ad
     * loading) create the view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SplashViewModel::class.java]
    }

    /**
     * Built only when a video ad with a cover arrives; until then every use is null-safe and does
     * nothing.
     */
    private var videoView: AdVideoView? = null

    /**
     * Set when the ad's action button opens a link, so onResume moves on after the user comes
     * back.
     */
    private var actionClicked = false

    /**
     * jumpTimer is the fallback that leaves the screen when no ad is applied in time; adTimer is
     * the ad's own countdown, created once by the first startAdCountDown call.
     */
    private var jumpTimer: SecurityCodeTimer? = null
    private var adTimer: SecurityCodeTimer? = null

    override fun fitsSystemWindows() = false

    override fun getViewBinding(): (LayoutInflater) -> ActivitySplashV2Binding = ActivitySplashV2Binding::inflate

    /**
     * Exactly one branch runs: a non-root instance handles only the notification and closes, a
     * fresh install without consent sees the privacy dialog, and otherwise launch continues at
     * once.
     */
    override fun init() {
        super.init()
        PushManager.handleIntent(intent)

        // 非任务根时只处理通知跳转，随后结束本页
        if (!isTaskRoot) {
            viewModel.checkNotify(this, intent)
            finish()
        } else if (!PrivacyManager.isGranted()) {
            // continueLaunch runs only from the dialog's agree callback, after the privacy grant
            // completes, so no ad loading or timers start before consent.
            showPrivacyGate()
        } else {
            continueLaunch()
        }
    }

    /** 显示隐私协议弹窗：同意后授权并继续启动，拒绝则退出应用。 */
    private fun showPrivacyGate() {
        PrivacyDialogHelper.show(
            activity = this,
            onAgree = {
                showLoading(R.string.app_init)
                PrivacyManager.grant(application) {
                    dismissLoading()
                    continueLaunch()
                }
            },
            onDisagree = {
                finishAffinity()
            },
        )
    }

    private fun continueLaunch() {
        BarUtils.transparentStatusBar(this)
        // Extras from the push popup's notification click are stored on the view model, and
        // navigateNext later passes them to the main screen.
        PopupNotifyClick { _, _, extras ->
            viewModel.offlineData = extras
        }.onCreate(this, intent)
        viewModel.storeImOfflineMessage(intent)

        // Skipping stops both timers, reports event code 4 with the current ad id (which may be
        // null), and leaves at once.
        mBinding.tvSkip.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                cancelTimers()
                adTimer?.cancel()
                VisitEventManager.upload(viewModel.getResult().value?.data?.id, 4, null)
                navigateNext()
            }
        })
        // The observer is registered before the fallback timer and the load, so a result delivered
        // right away is not missed.
        observeAd()
        startJumpTimer()
        viewModel.loadSplashAd()
    }

    /**
     * 展示广告
     * @param config 广告配置
     */
    private fun showAd(config: AdConfig?) {
        if (config == null) return

        // Only resourceType 1 is treated as video; any other value, including null, is loaded as
        // an image.
        if (config.resourceType != 1) {
            Glide.with(this).asDrawable().load(config.resourceUrl).into(object :
                CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The lifecycle check drops an image that arrives after the activity is
                    // destroyed. If it does arrive in time, applying the config cancels the
                    // 1.5-second fallback.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        runOnUiThread {
                            applyAdConfig(config)
                            showImage(resource)
                            VisitEventManager.upload(viewModel.getResult().value?.data?.id, 1, null)
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else {
            // 视频
            showVideo(config)
        }
    }

    /**
     * 展示视频
     * @param config 广告配置
     */
    private fun showVideo(config: AdConfig) {

        // Any earlier image is hidden before the video layer is used.
        mBinding.ivAd.visibility = View.GONE

        if (videoView == null) {
            videoView = AdVideoView(this)
            // Inserting at index 0 puts the video beneath the other children, so the skip and
            // action buttons stay on top.
            mBinding.root.addView(videoView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        // Everything below depends on the cover. With no cover, nothing further happens here and
        // the fallback timer keeps running.
        if (config.cover != null) {
            Glide.with(this).asDrawable().load(config.cover).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    runOnUiThread {
                        val width = resource.intrinsicWidth
                        val height = resource.intrinsicHeight
                        // 根据比例调整view的尺寸
                        if (width > 0 && height > 0) {
                            adjustVideoLayout(width, height)
                        }
                        videoView?.background = resource

                        // 先淡入视频层，再配置视频
                        showVideoFadeIn()
                        applyAdConfig(config)

                        // Offline, the cover stays on screen and the ad countdown is cancelled.
                        // The 1.5-second fallback timer then restarts and leaves the screen.
                        if (!NetworkUtils.isConnected()) {
                            adTimer?.cancel()
                            startJumpTimer()
                            return@runOnUiThread
                        }

                        videoView?.setVideoUrl(config.resourceUrl)
                        videoView?.setCurrentVolume(0f)
                        // A playback error leaves the screen immediately instead of waiting for
                        // any countdown.
                        videoView?.errorListener = {
                            cancelTimers()
                            adTimer?.cancel()
                            navigateNext()
                        }
                        // The first rendered frame restarts the ad countdown from its full length,
                        // so the shown time counts from when the video is actually visible.
                        videoView?.renderStartListener = {
                            cancelTimers()
                            adTimer?.cancel()
                            adTimer?.start()
                            VisitEventManager.upload(viewModel.getResult().value?.data?.id, 1, null)
                        }
                        videoView?.playStateListener = { playState ->
                            // 6：播放完成
                            if (playState == 6) {
                                LogUtils.log("play complete")
                                // The listener is cleared before navigating so a repeated
                                // completion state cannot navigate again.
                                videoView?.playStateListener = null
                                cancelTimers()
                                adTimer?.cancel()
                                navigateNext()
                            }
                        }
                        videoView?.play()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    /**
     * 视频层淡入动画
     */
    private fun showVideoFadeIn() {
        // Alpha is reset to 0 before the 200 ms animation, so the layer fades in even if it was
        // shown before.
        videoView?.apply {
            visibility = View.VISIBLE
            alpha = 0f
            animate().alpha(1f).setDuration(200).start()
        }
    }

    /**
     * 根据封面图的比例调整视频view的尺寸
     * @param width 封面图宽度
     * @param height 封面图高度
     */
    private fun adjustVideoLayout(width: Int, height: Int) {
        // The video is scaled to the full screen width. For a 720×1280 cover on a 1080×2340
        // screen, the scale is 1.5, the view becomes 1080×1920, and the top margin is
        // (2340−1920)/2 = 210.
        val screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 1.0f
        val screenHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 1.0f
        val scaleWidth = if (width > screenWidth) {
            // 按比例缩小
            screenWidth / width
        } else {
            // 按比例放大
            screenWidth / width
        }
        // This cast relies on the video view having been added to the FrameLayout root in
        // showVideo.
        val layoutParams = videoView?.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = (width * scaleWidth).toInt()
        layoutParams.height = (height * scaleWidth).toInt()
        layoutParams.topMargin = ((screenHeight - layoutParams.height) / 2).toInt()
    }

    /**
     * 开始计时
     */
    private fun startJumpTimer() {
        // The timer is built once; later calls, such as the offline branch, only start it again.
        if (jumpTimer == null) {
            jumpTimer = SecurityCodeTimer(1500, 1500)
            jumpTimer?.setTimerListener(object : SecurityCodeTimer.TimerListener {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    navigateNext()
                }
            })
        }
        jumpTimer?.start()
    }

    /**
     * 取消计时
     */
    private fun cancelTimers() {
        // Only the fallback timer is stopped here. Callers cancel adTimer separately where needed.
        jumpTimer?.cancel()
    }

    private fun showActionButton(adConfig: AdConfig) {
        if (adConfig.buttonText.isNullOrEmpty()) {
            mBinding.tvAction.visibility = View.GONE
        } else {
            mBinding.tvAction.visibility = View.VISIBLE
            mBinding.tvAction.text = adConfig.buttonText
            mBinding.tvAction.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    cancelTimers()
                    adTimer?.cancel()
                    actionClicked = true
                    VisitEventManager.upload(adConfig.id, 2, null)
                    // No navigation happens here. The screen moves on in onResume when the user
                    // returns from the link.
                    AppRouter.openLink(this@SplashActivity, adConfig.link)
                }
            })
        }
    }

    /**
     * 展示图片
     * @param resource 图片内容
     */
    private fun showImage(resource: Drawable) {
        mBinding.ivAd.visibility = View.VISIBLE
        videoView?.visibility = View.GONE
        mBinding.ivAd.alpha = 0f
        mBinding.ivAd.animate().alpha(1f).setDuration(200).start()
        // For example, an 800×1600 image on a 1080-wide screen gets a height of 1080×1600/800 =
        // 2160, and then a top margin of (screenHeight−2160)/2, which centers it vertically.
        val imgHeight = calcImageHeight(resource)
        val layoutParams = mBinding.ivAd.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = imgHeight
        val topMargin = (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() - imgHeight) / 2
        layoutParams.topMargin = topMargin
        mBinding.ivAd.setImageDrawable(resource)
    }

    /**
     * 计算图片高度
     * @param resource 图片
     * @return 图片高度
     */
    private fun calcImageHeight(resource: Drawable?): Int {
        if (resource == null) return 0
        // Integer arithmetic: the width is multiplied before dividing, so the result is truncated
        // only once.
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * resource.intrinsicHeight / resource.intrinsicWidth
    }

    /**
     * 开始广告倒计时
     * @param config 广告配置
     */
    private fun startAdCountDown(config: AdConfig) {
        // Because the timer is built only on the first call, the showPeriod of a later config does
        // not change the duration. Its listener is still replaced, and the timer restarted, on
        // every call.
        if (adTimer == null) {
            // adTimer倒计时的时长，单位(s)，null 时默认 5 秒，0 时设置为近似无穷大，等待视频播放完成时回调
            val time = config.showPeriod ?: 5L
            adTimer = SecurityCodeTimer(
                (time.takeIf { it != 0L } ?: 9214157878975800L) * 1000,
                1000
            )
        }
        adTimer?.setTimerListener(object : SecurityCodeTimer.TimerListener {
            override fun onTick(millisUntilFinished: Long) {
                // The skip label counts down only for image ads with a positive period. A tick
                // with 4300 ms left shows 4300/1000+1 = 5.
                if (viewModel.getResult().value?.data?.resourceType == 0 && config.showPeriod != null && config.showPeriod!! > 0) {
                    mBinding.tvSkip.text =
                        "跳过 ${(millisUntilFinished / 1000).plus(1)}"
                }
            }

            override fun onFinish() {
                navigateNext()
            }

        })
        adTimer?.start()
    }

    /**
     * 跳转到登录页或首页
     */
    private fun navigateNext() {
        // With no logged-in user the login screen opens; otherwise the main screen receives the
        // user and any stored offline push extras.
        if (UserManager.userLiveData.value == null) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("", "")
            startActivity(intent)
        } else {
            MainNavigator.startMainActivity(UserManager.userLiveData.value!!, this, viewModel.offlineData)
        }
        // Finishing removes the launch screen, so going back from the next screen does not return
        // here.
        finish()
    }

    /**
     * 展示跳过按钮
     */
    private fun showSkipButton() {
        mBinding.tvSkip.visibility = View.VISIBLE
        val layoutParams = mBinding.tvSkip.layoutParams as FrameLayout.LayoutParams
        // The skip button sits 11 dp below the status bar, because the status bar was made
        // transparent in continueLaunch.
        layoutParams.topMargin =
            ScreenUtils.getStatusBarHeight() + dpToPx(11)
    }

    private fun observeAd() {
        // Failed results are ignored, so the fallback timer decides when to leave.
        viewModel.getResult().observe(this) { result ->
            if (result.success()) {
                showAd(result.data)
            }
        }
    }

    /**
     * 应用广告配置，包括广告倒计时、跳过按钮和操作按钮
     * @param adConfig 广告配置信息
     */
    private fun applyAdConfig(adConfig: AdConfig) {
        // The fallback timer is cancelled first, so the ad countdown alone controls how long the
        // ad is shown.
        cancelTimers()
        startAdCountDown(adConfig)
        showSkipButton()
        showActionButton(adConfig)
    }

    override fun onDestroy() {
        // Video calls are made only while the video layer is visible. An image ad or a hidden
        // video layer skips them.
        if (videoView?.visibility == View.VISIBLE) {
            videoView?.release()
        }
        cancelTimers()
        adTimer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        if (videoView?.visibility == View.VISIBLE) {
            videoView?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (videoView?.visibility == View.VISIBLE) {
            videoView?.requestFocus()
            videoView?.play()
        }
        // This is how a tapped ad action finishes: the link opens, and when the user comes back
        // here, the screen moves on.
        if (actionClicked) {
            navigateNext()
        }
    }

    companion object
}
