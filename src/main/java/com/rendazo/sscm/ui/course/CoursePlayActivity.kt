/*
 * Plays the videos of one course in a player view, above two tabs: a web page introducing the
 * course and a catalog list of its videos. The course and an optional video id come from the
 * launching intent. init builds the tabs, wires the player callbacks and applies the global player
 * settings; initData subscribes to the view model and may jump to the requested video. Picking a
 * catalog item checks its free flag and asks the view model for play credentials, and the observer
 * passes them to the player as a VidAuth. The overlay views (titleView, container, frameLayout,
 * closeImage) are toggled as playback state changes, and lifecycle callbacks stop or resume the
 * player and record page tracking.
 */
package com.rendazo.sscm.ui.course

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidAuth
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.data.CourseDetailData
import com.rendazo.sscm.data.CourseVideoData
import com.rendazo.sscm.data.VideoPlayAuthData
import com.rendazo.sscm.databinding.ActivityCoursePlayBinding
import com.rendazo.sscm.handlePayResult
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.isCoursePurchased
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.manager.web.WebViewConfigurator
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.adapter.CourseCatalogAdapter
import com.rendazo.sscm.ui.webview.ProgressWebView
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.sscm.util.PageTracker
import com.melvarex.android.vplayer.constants.AliyunScreenMode
import com.melvarex.android.vplayer.constants.GlobalPlayerConfig
import com.melvarex.android.vplayer.theme.Theme
import com.melvarex.android.vplayer.view.tipsview.TipsView

import app.ext.ErrorReporter

import imageloader.ImageLoader

import app.common.ui.JsonHelper

import listeners.ClickFilter
import listeners.ViewClickListener

import app.ui.decoration.TabPagerAdapter

import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback

/**
 * 视频播放页面
 */
class CoursePlayActivity :
    BaseViewBindingActivity<ActivityCoursePlayBinding>(),
    ViewClickListener, TabLayout.OnTabSelectedListener {

    companion object {

        const val KEY_COURSE_DETAIL_DATA = "course_detail_data"
        const val KEY_WANT_PLAY_VIDEO_ID = "play_video_id"

        /**
         * Returns without doing anything when context is null. NEW_TASK lets a non-activity
         * context start this screen. A null data or videoId is still put into the intent; init
         * then finishes the activity when the course is missing.
         */
        fun start(context: Context?, data: CourseDetailData?, videoId: Long?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, CoursePlayActivity::class.java)
            intent.putExtra(KEY_COURSE_DETAIL_DATA, data)
            intent.putExtra(KEY_WANT_PLAY_VIDEO_ID, videoId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    /**
     * Stays null until readIntentExtras runs. init finishes the activity when it is still null, so
     * every later step runs with a course present.
     */
    private var courseDetail: CourseDetailData? = null
    /**
     * Catalog index of the item last accepted for playback. It starts at 0, so the closeImage
     * replay targets the first item when nothing has been picked yet.
     */
    private var currentPosition = 0
    /**
     * Holds 0 when the launcher sent no id, because of the getLongExtra default. Null and 0 both
     * mean no requested video; this choice picks the tracking page id in onResume and onDestroy.
     */
    private var playVideoId: Long? = null
    private var systemBrightness = 0

    private lateinit var viewModel: CoursePlayViewModel
    /**
     * Created in onPlayAuthLoaded for each authorized video. Being non-null is what onReplay
     * checks, and its vid is written into error reports.
     */
    private var vidAuth: VidAuth? = null

    // region Initialization

    private fun readIntentExtras() {
        courseDetail = intent?.getParcelableExtra(KEY_COURSE_DETAIL_DATA)
        // getLongExtra never returns null; a missing extra yields 0L.
        playVideoId = intent?.getLongExtra(KEY_WANT_PLAY_VIDEO_ID, 0L)
    }

    private fun setupPlayer() {
        // Read before initView so the same value can be handed back to the player as its starting
        // brightness once setup is done.
        systemBrightness = ScreenUtils.getScreenBrightness(this)
        mBinding.videoView.keepScreenOn = true
        mBinding.videoView.setTheme(Theme.Blue)
        // The share icon is shown only when the course carries a share request. Tapping it goes
        // through onShowMoreClick to showShare.
        if (courseDetail?.appShareReq != null) {
            mBinding.videoView.controlView
                .setMoreIcon(R.drawable.ic_course_player_more_share)
                .setMoreVisible(true)
        }

        // 关闭循环播放
        mBinding.videoView.setCirclePlay(false)

        // 自动播放
        mBinding.videoView.setAutoPlay(true)
        // All callbacks are registered before initView. Most of them only log; the ones that
        // change state are prepared, seek, completion and error.
        mBinding.videoView.setOnPreparedListener { onPrepared() }
        mBinding.videoView.setOnCompletionListener { onPlayCompletion() }
        mBinding.videoView.setOnFirstFrameStartListener { onRenderingStart() }
        mBinding.videoView.setOnTrackChangedListener(TrackChangeListener())
        mBinding.videoView.setOnStoppedListener { onStopped() }
        mBinding.videoView.setOnTipsViewBackClickListener { onTipsBackClick() }
        mBinding.videoView.setOrientationChangeListener { from, currentMode ->
            onOrientationChange(from, currentMode)
        }
        mBinding.videoView.setOnTimeExpiredErrorListener { onTimeExpiredError() }

        // 设置点击更多或者分享按钮的回调
        mBinding.videoView.setOnShowMoreClickListener { onShowMoreClick() }

        // 设置点击播放暂停按钮的回调
        mBinding.videoView.setOnPlayStateBtnClickListener { playerState ->
            onPlayStateClick(
                playerState
            )
        }
        mBinding.videoView.setOnSeekCompleteListener { onSeekComplete() }
        mBinding.videoView.setOnSeekStartListener { position -> onSeekStart(position) }
        // The finish listener receives this activity itself.
        mBinding.videoView.setOnFinishListener(CoursePlayVideoListener(this))
        mBinding.videoView.setOnScreenBrightness { brightness ->
            onScreenBrightnessChanged(
                brightness
            )
        }
        mBinding.videoView.setOnErrorListener { errorInfo -> onPlayerError(errorInfo) }
        // Only exit, retry and replay do anything; the other tip actions are left empty.
        mBinding.videoView.setOnTipClickListener(object : TipsView.OnTipClickListener {
            override fun onContinuePlay() {}
            override fun onStopPlay() {}
            override fun onExit() {
                finish()
            }

            override fun onRefreshAuth() {}
            override fun onWait() {}
            override fun onRetryPlay(errorCode: Int) {
                mBinding.videoView.retryPlay()
            }

            override fun onNetChangeContinue() {}
            // closeImage is hidden only once a video has been authorized.
            override fun onReplay() {
                if (vidAuth != null) {
                    mBinding.closeImage.visibility = View.GONE
                }
            }
        })

        // Runs after the theme, flags and listeners are set. The brightness and onSetupComplete
        // calls follow it.
        mBinding.videoView.initView()

        // 设置默认亮度值
        mBinding.videoView.setScreenBrightness(systemBrightness)
        mBinding.videoView.onSetupComplete()
    }

    private fun setupTabs() {
        // The adapter wraps the still-empty pages list and is notified once both pages are added.
        // Tab 0 is the introduction and tab 1 the catalog, which is why other code calls
        // setCurrentItem(1) to show the catalog.
        val adapter = TabPagerAdapter(pages)
        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        val catalogView = RecyclerView(this)
        // Assigns the lateinit catalogAdapter. Anything that reads it (playCatalogItem,
        // onVideoCompletion) must run after setupTabs.
        catalogAdapter = CourseCatalogAdapter(courseDetail)
        catalogView.layoutManager = LinearLayoutManager(applicationContext)
        catalogView.adapter = catalogAdapter
        catalogAdapter.setOnItemClickListener { adapter, view, position ->
            onCatalogItemClick(
                adapter,
                view,
                position
            )
        }
        // Copies itemList into the adapter, so adapter positions equal itemList indexes.
        // playRequestedVideo relies on this when it turns a found index into a catalog position.
        if (!courseDetail?.itemList.isNullOrEmpty()) {
            catalogAdapter.data.addAll(courseDetail?.itemList!!)
        }
        catalogAdapter.notifyDataSetChanged()
        val webView = ProgressWebView(this, null)
        // Lets the introduction page ask for the user's session through the JS bridge. The request
        // data is ignored.
        webView.registerHandler("getAuthorization") { data, callback ->
            onGetAuthorization(
                data,
                callback
            )
        }
        WebViewConfigurator.configure(webView, this, true)
        // The page URL is the web base URL followed by the course's introduceUrl.
        webView.loadUrl(HttpUtils.getWebUrl() + courseDetail?.introduceUrl)
        pages.add(TabPagerAdapter.TabItem("课程介绍", webView))
        pages.add(TabPagerAdapter.TabItem("课程目录", catalogView))
        adapter.notifyDataSetChanged()
    }
    // endregion

    // region IPlayer Listeners
    private fun onShowMoreClick() {
        showShare()
    }

    private fun onPlayStateClick(playerState: Int) {
        LogUtils.debug("onPlayBtnClick with playerState=$playerState")
    }

    /**
     * Starting or finishing a seek hides the replay image, because playback is active again.
     */
    private fun onSeekComplete() {
        mBinding.closeImage.visibility = View.GONE
    }

    private fun onSeekStart(position: Int) {
        mBinding.closeImage.visibility = View.GONE
    }

    private fun onScreenBrightnessChanged(brightness: Int) {
        LogUtils.debug("onScreenBrightness with brightness=$brightness")
    }

    /**
     * Errors are only reported; the player view's own tips handle what the user sees.
     */
    private fun onPlayerError(errorInfo: ErrorInfo) {
        reportPlayError(errorInfo)
    }

    private fun onTipsBackClick() {
        finish()
    }

    private fun onRenderingStart() {
        LogUtils.debug("onRenderingStart")
    }

    private fun onPlayCompletion() {
        onVideoCompletion()
    }

    private fun onTimeExpiredError() {
        LogUtils.debug("onTimeExpiredError")
    }

    private fun onPrepared() {
        LogUtils.debug("onPrepared")
        mBinding.closeImage.visibility = View.GONE
    }

    private fun onOrientationChange(from: Boolean, currentMode: AliyunScreenMode) {
        LogUtils.debug("orientationChange with from=$from, currentMode=$currentMode")
    }

    private fun onStopped() {
        LogUtils.debug("onStop")
    }

    private fun onCatalogItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The fast-click key includes the position, so quick repeat taps on the same item are
        // dropped while a tap on a different item still goes through.
        if (ClickFilter.isFastClick("course_buy_$position")) {
            return
        }
        playCatalogItem(position)
    }

    private fun onGetAuthorization(data: String, callback: ShareCallback) {
        val user = UserManager.userLiveData.value
        // Answers with the current user's session, or null when no user is loaded.
        callback.onCallBack(user?.session)
    }

    /**
     * Track switches are only logged; neither outcome changes any state.
     */
    private class TrackChangeListener : IPlayer.OnTrackChangedListener {
        override fun onChangedFail(info: TrackInfo?, errorInfo: ErrorInfo?) {
            LogUtils.debug("onChangedTrackFail with TrackInfo=$info, errorInfo=$errorInfo")
        }

        override fun onChangedSuccess(info: TrackInfo?) {
            LogUtils.debug("onChangedTrackSuccess with TrackInfo=$info")
        }
    }
    // endregion

    // region Data Subscriptions and Updates
    private fun applyPlayerConfig() {
        // Copies the global decoder, render, buffer and cache settings into the player.
        // playerConfig is read, its fields are changed, and then it is assigned back so the view
        // receives the new values through its setter.
        mBinding.videoView?.apply {
            setEnableHardwareDecoder(GlobalPlayerConfig.enableHardwareDecoder)
            setRenderMirrorMode(GlobalPlayerConfig.renderMirrorMode)
            setRenderRotate(GlobalPlayerConfig.renderRotate)
            val pConfig = playerConfig
            pConfig.mStartBufferDuration = GlobalPlayerConfig.Buffer.startBufferDuration
            pConfig.mHighBufferDuration = GlobalPlayerConfig.Buffer.highBufferDuration
            pConfig.mMaxBufferDuration = GlobalPlayerConfig.Buffer.maxBufferDuration
            pConfig.mMaxDelayTime = GlobalPlayerConfig.Buffer.maxDelayTime
            pConfig.mNetworkTimeout = GlobalPlayerConfig.Buffer.networkTimeout
            pConfig.mMaxProbeSize = GlobalPlayerConfig.Buffer.maxProbeSize
            pConfig.mReferrer = GlobalPlayerConfig.Buffer.referrer
            pConfig.mHttpProxy = GlobalPlayerConfig.Buffer.httpProxy
            pConfig.mNetworkRetryCount = GlobalPlayerConfig.Buffer.networkRetryCount
            pConfig.mEnableSEI = GlobalPlayerConfig.Buffer.enableSEI
            pConfig.mClearFrameWhenStop = GlobalPlayerConfig.Buffer.clearFrameWhenStop
            playerConfig = pConfig
            setCacheConfig(GlobalPlayerConfig.Cache.cacheConfig())
        }
    }

    /**
     * An external buyLink is opened directly. Otherwise an order is requested for the course id (0
     * if missing); the result comes back through the buyResult observer, which dismisses the
     * loading shown here.
     */
    private fun onBuyClick() {
        if (courseDetail?.buyLink != null) {
            AppRouter.openLink(this, courseDetail?.buyLink)
        } else {
            showLoading(R.string.loading_commit_order)
            viewModel.requestBuyCourse(courseDetail?.id ?: 0)
        }
    }

    /**
     * Scans the course's items for the one whose id equals playVideoId, switches to the catalog
     * tab and plays that index. Example: item ids [11, 12, 13] and playVideoId 12 give index 1.
     */
    private fun playRequestedVideo() {
        if (playVideoId != null && playVideoId != 0L) {
            if (!courseDetail?.itemList.isNullOrEmpty()) {
                for (i in 0 until courseDetail!!.itemList!!.size) {
                    if (courseDetail?.itemList!![i].id == playVideoId) {
                        mBinding.viewPager.setCurrentItem(1, true)
                        playCatalogItem(i)
                    }
                }
            }
        }
    }

    /**
     * Called from the playAuthData observer on success. It hides every overlay and replaces
     * vidAuth with the returned vid and playAuth before handing it to the player.
     */
    fun onPlayAuthLoaded(data: VideoPlayAuthData) {
        mBinding.titleView.visibility = View.GONE
        mBinding.container.visibility = View.GONE
        mBinding.frameLayout.visibility = View.GONE
        mBinding.closeImage.visibility = View.GONE
        vidAuth = VidAuth()
        vidAuth?.vid = data.videoId
        vidAuth?.playAuth = data.playAuth
        mBinding.videoView.setAuthInfo(vidAuth)
    }
    // endregion

    // region User Interactions
    private fun playCatalogItem(position: Int) {
        try {
            // A tap on the item that is already playing is ignored. The same item while paused or
            // stopped re-requests credentials.
            if (currentPosition == position &&
                mBinding.videoView.isPlaying()
            ) {
                // 当前播放状态下, 重复点击不生效
                return
            }
            // 需判断当前这个视频是否有播放权限
            val isFree =
                (catalogAdapter.getItem(position) as CourseVideoData).isFree
            // Only isFree == 1 is playable. Null or any other value stops the player, shows the
            // overlay and a toast, and leaves currentPosition unchanged.
            if (isFree == null || isFree != 1) {
                showPlaybackControls()
                mBinding.videoView.stopPlayer()
                ToastUtils.showToast(R.string.course_video_play_tip)
                return
            }
            // Position and highlights are updated before the request, so the selection moves even
            // if the credentials request later fails.
            currentPosition = position
            catalogAdapter.setSelectedPosition(position)
            catalogAdapter.setPlayingPosition(position)
            requestPlayAuth((catalogAdapter.getItem(position) as CourseVideoData?)?.id ?: 0)
        } catch (tr: Throwable) {
            ToastUtils.showText("视频播放失败")
            ErrorReporter.report(Throwable("onRequestGetVideoPlayAuth failed", tr))
        }
    }

    private fun showShare() {
        AppShareHelper.requestShareV2(this, courseDetail?.appShareReq)
    }

    private fun onTabStatusChanged(tab: TabLayout.Tab, isSelected: Boolean) {
        try {
            // Tab positions equal indexes into pages, because both were filled in the same order
            // in setupTabs.
            val page = pages.get(tab.position)
            page.view.setSelected(isSelected)
            val scale =
                if (isSelected) 1.25f else 1.0f
            tab.view.animate().scaleX(scale).scaleY(scale).start()
        } catch (tr: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "CoursePlayActivity onTabStatusChanged failed with view size=" + pages.size + ", pos=" + tab.position,
                    tr
                )
            )
        }
    }

    private fun reportPlayError(p0: ErrorInfo) {
        try {
            // The vid is taken from the current vidAuth, so it reads "null" if no video was
            // authorized yet.
            val errorHint =
                "CoursePlayActivity play video error with vId=" + vidAuth?.vid + ", errorInfo=" + JsonHelper
                    .toJsonSafely(p0)
            ErrorReporter.report(Throwable(errorHint))
        } catch (_: Throwable) {
        }
    }

    /**
     * Runs when playback reaches the end. A non-free item only shows a toast. A purchased course
     * hides the overlays and shows closeImage, which onViewClick uses to replay. An unpurchased
     * course shows the overlay instead.
     */
    private fun onVideoCompletion() {
        try {
            val isFree =
                (catalogAdapter.getItem(currentPosition) as CourseVideoData).isFree
            if (isFree == null || isFree != 1) {
                ToastUtils.showToast(R.string.course_video_play_tip)
                return
            }
            if (courseDetail.isCoursePurchased()) {
                mBinding.frameLayout.visibility = View.GONE
                mBinding.titleView.visibility = View.GONE
                mBinding.closeImage.visibility = View.VISIBLE
                mBinding.container.visibility = View.GONE
            } else {
                showPlaybackControls()
            }
        } catch (tr: Throwable) {
            ErrorReporter.report(Throwable("onVideoPlayCompletion failed", tr))
        }
    }

    private fun requestPlayAuth(videoId: Long) {
        // The loading shown here is dismissed by the playAuthData observer, whatever the result.
        showLoading(R.string.loading_requesting_data)
        viewModel.loadVideoPlayAuth(videoId)
    }
    // endregion

    private fun showPlaybackControls() {
        // Shows the title, container and frame overlay and hides the replay image. Both the
        // no-permission path and the unpurchased completion path use it.
        mBinding.frameLayout.visibility = View.VISIBLE
        mBinding.titleView.visibility = View.VISIBLE
        mBinding.container.visibility = View.VISIBLE
        mBinding.closeImage.visibility = View.GONE
    }

    // region UI Helpers
    private fun updateLayoutForOrientation() {
        if (mBinding.videoView != null) {
            // Runs on configuration changes, on resume and on window focus changes, so the layout
            // is reapplied each time.
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // 由横屏切换为竖屏
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    mBinding.videoView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    val layoutPara = mBinding.videoView.layoutParams
                    // The portrait player takes a third of the screen height, e.g. 2400 px gives
                    // 792 px.
                    layoutPara.height = (ScreenUtils.getScreenHeight(this) * 0.33f).toInt()
                    layoutPara.width = ViewGroup.LayoutParams.MATCH_PARENT
                }

                // The player fills the screen in landscape on every device. Only the fullscreen
                // flags and the immersive UI are skipped on devices that isBlacklistedDevice
                // lists.
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // 除了这些设备, 其他设备全屏隐藏状态栏
                    if (!isBlacklistedDevice()) {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )

                        // 沉浸式全屏, 隐藏底部虚拟菜单栏
                        mBinding.videoView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    }
                    val params = mBinding.videoView.layoutParams
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        // The title height is adjusted after every layout pass, whatever the orientation.
        mBinding.titleView.adjustHeight()
    }

    protected fun isBlacklistedDevice(): Boolean {
        val device = Build.DEVICE
        // True when Build.DEVICE equals one of the listed codes, ignoring case. Since && binds
        // tighter than ||, each manufacturer check applies only to the device code it is paired
        // with.
        return "mx5".equals(device, ignoreCase = true) ||
                "Redmi Note2".equals(device, ignoreCase = true) || "Z00A_1".equals(
            device,
            ignoreCase = true
        ) ||
                "hwH60-L02".equals(device, ignoreCase = true) || "hermes".equals(
            device,
            ignoreCase = true
        ) ||
                "V4".equals(device, ignoreCase = true) && "Meitu".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        ) ||
                "m1metal".equals(device, ignoreCase = true) && "Meizu".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        )
    }

    // Class member variables for activity lifecycle handling
    private var savedPlayerState: Int? = null

    // endregion

    private var pages = ArrayList<TabPagerAdapter.TabItem>()
    private lateinit var catalogAdapter: CourseCatalogAdapter


    override fun getLayoutId(): Int =
        R.layout.activity_course_play

    override fun getViewBinding(): (LayoutInflater) -> ActivityCoursePlayBinding =
        ActivityCoursePlayBinding::inflate

    /**
     * Order matters: the extras are read and checked first; the tabs come before the player so
     * catalogAdapter exists; the player settings are applied after the player view is set up.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        readIntentExtras()
        // Returning right after finish stops setup from running without course data.
        if (courseDetail == null) {
            ToastUtils.showToast(R.string.common_error_hint)
            finish()
            return
        }
        setDarkMode(true)
        mBinding.tabLayout.addOnTabSelectedListener(this)
        mBinding.titleView.setTitle(courseDetail?.name).setTitleColor(Color.WHITE)
            .setBackClickListener { v -> onTitleBackClick(v) }.setLeftIcon(R.drawable.ic_back_white)
        ImageLoader
            .loadImage(this, courseDetail?.cover, mBinding.ivCourseCover)
        setupTabs()
        setupPlayer()
        applyPlayerConfig()
        mBinding.ivCourseCover.setOnClickListener(this)
        mBinding.closeImage.setOnClickListener(this)
        mBinding.actionButton.setOnClickListener(this)
    }

    private fun onTitleBackClick(v: View) {
        // Back in the small player leaves the screen. In any other mode it first switches the
        // player back to small.
        if (mBinding.videoView.screenMode == AliyunScreenMode.Small) {
            onBackPressed()
        } else {
            mBinding.videoView.changeScreenMode(AliyunScreenMode.Small, false)
        }
    }

    override fun initData() {
        // The view model is created here, so requestBuyCourse and loadVideoPlayAuth are usable
        // only after initData.
        viewModel = ViewModelProviders.of(this).get(
            CoursePlayViewModel::class.java
        )
        viewModel.playAuthData.observeSafely(this) { result ->
            dismissLoading()
            // Code 0 means success. Success without data shows a no-permission message, and any
            // other code shows the server's message.
            if (result.code == 0) {
                if (result.data != null) onPlayAuthLoaded(result.data)
                else ToastUtils.showText(getString(R.string.course_no_play_auth))
            } else {
                ToastUtils.showText(result.msg)
            }
        }
        viewModel.buyResult.observeSafely(this) { result ->
            dismissLoading()
            handlePayResult(this, result)
        }
        // Runs last, after both observers are in place, so the credentials response for the
        // requested video is handled. It also needs catalogAdapter from setupTabs.
        playRequestedVideo()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    override fun onDestroy() {
        // The player is destroyed before the leave-page upload. The page id depends on whether a
        // video id was requested.
        mBinding.videoView.destroyPlayer()
        val pageTrackPoint: PageTrackPoint = if (playVideoId != null && playVideoId != 0L) {
            PageTrackPoint("10074", courseDetail?.id.toString(), null, System.currentTimeMillis())
        } else {
            PageTrackPoint("10075", courseDetail?.id.toString(), null, System.currentTimeMillis())
        }
        MessageManager.uploadLeavePage(pageTrackPoint.pageId, pageTrackPoint.refId)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (mBinding.videoView != null) {
            // When the player does not handle the key, false is returned and the activity's
            // default handling is skipped. Otherwise the key falls through to super.
            val handled: Boolean = mBinding.videoView.onKeyDown(keyCode, event)
            if (!handled) return false

        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        val pageTrackPoint: PageTrackPoint = if (playVideoId != null && playVideoId != 0L) {
            PageTrackPoint("10074", courseDetail?.id.toString(), null, System.currentTimeMillis())
        } else {
            PageTrackPoint("10075", courseDetail?.id.toString(), null, System.currentTimeMillis())
        }
        // The page and reference ids are written into the intent. key_track_data is moved into the
        // point's source and then removed, so a later resume does not report it again.
        intent?.putExtra("page_id", pageTrackPoint.pageId)
        intent?.putExtra("key_ref_id", pageTrackPoint.refId)
        pageTrackPoint.source =
            intent?.getParcelableExtra("key_track_data")
        intent?.removeExtra("key_track_data")
        PageTracker.track(pageTrackPoint)
        updateLayoutForOrientation()
        // Skipped when background playback is allowed. Otherwise the player is resumed, and
        // playback restarts only when the state saved in onStop equals 3.
        if (!GlobalPlayerConfig.Buffer.keepPlayingInBackground) {
            if (mBinding.videoView != null) {
                mBinding.videoView.resumePlayer()
                // 恢复 onStop 前保存的播放状态
                if (savedPlayerState != null && savedPlayerState == 3) {
                    mBinding.videoView.startPlay()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onResume: the player state is saved first and then the player is stopped,
        // unless playback in the background is allowed.
        if (!GlobalPlayerConfig.Buffer.keepPlayingInBackground) {
            if (mBinding.videoView != null) {
                // Save player state before stopping
                savedPlayerState = mBinding.videoView.playerState
                mBinding.videoView.stopPlayer()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabStatusChanged(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        onTabStatusChanged(tab, false)
    }

    override fun onViewClick(v: View) {
        val id = v.id
        // The replay image switches to the catalog tab and replays currentPosition. It does
        // nothing when the course has no items.
        if (id == mBinding.closeImage.id) {
            if (!courseDetail?.itemList.isNullOrEmpty()) {
                mBinding.viewPager.setCurrentItem(1, true)
                playCatalogItem(currentPosition)
            }
        } else if (id == mBinding.actionButton.id) {
            onBuyClick()
        }
    }

    /**
     * Focus changes can follow system UI changes, so the orientation layout and flags are applied
     * again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updateLayoutForOrientation()
    }
}
