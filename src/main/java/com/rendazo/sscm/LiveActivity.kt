/*
 * Plays either a live stream or a recorded video for the id passed in the intent, next to a
 * comment list that is refreshed by polling. init wires the views and listeners. initData then
 * observes two LiveViewModel streams and starts the first page fetch. bindPageData picks the
 * player by page type: a LiveShiftPlayer for Live pages, an AliPlayer for Record pages. Both
 * players draw onto the shared TextureView and report to one stateListener, so they share
 * playState and the play/pause icon. For Live pages a coroutine keeps requesting the live state,
 * and each result updates the title, viewer count, status and comments.
 */
package com.rendazo.sscm

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.LiveActivityLiveBinding
import app.player.LiveShiftPlayer
import app.res3.DrawableIds
import app.res3.LiveIds
import app.res3.LiveLayouts
import app.res3.StringResources
import network.NetWatchDog
import app.time.TimeFormatter
import app.ext.dp
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.LiveShift
import com.aliyun.player.source.UrlSource
import com.blankj.utilcode.util.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.adapter.LiveCommentAdapter
import com.rendazo.sscm.live.data.LiveEventData
import com.rendazo.sscm.live.data.LivePageData
import listener.ViewClickListener
import imageloader.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * The activity registers itself as the click listener for the close, comment toggle, share and
 * play-state icons, so all of those clicks arrive in onViewClick.
 */
class LiveActivity : BaseViewBindingActivity<LiveActivityLiveBinding>(), ViewClickListener {
    /**
     * Read from the key_ref_id extra in init. The page fetch sends it as an empty string when it
     * is absent, and addLiveComment receives it unchanged.
     */
    private var refId: String? = null
    /**
     * Created only for Record pages and null otherwise, so every use of it is a safe call.
     */
    private var player: AliPlayer? = null
    /**
     * Created only for Live pages, either when a page is bound while Living or when a poll reports
     * the change from NotStarted to Living.
     */
    private var liveShiftPlayer: LiveShiftPlayer? = null
    /**
     * True while the user drags the seek bar. onAliPlayerInfo ignores position updates during that
     * time, so the thumb is not moved under the finger.
     */
    private var seeking = false
    private var prepared = false
    private lateinit var mLiveCommentAdapter: LiveCommentAdapter
    private lateinit var mLiveViewModel: LiveViewModel
    private var pageData: LivePageData? = null
    /**
     * Wall-clock time in ms of the last accepted comment. It starts at 0, so the first send always
     * passes the throttle check.
     */
    private var lastSendTime = 0L
    /**
     * Holds the latest state reported through stateListener and stays IPlayer.unknow until a
     * player reports. togglePlayback and the mobile-network warning read it.
     */
    private val playState= AtomicInteger(IPlayer.unknow)
    var count=0
    /**
     * Built on first access, which is the addListener call in initNetWatch. It runs only between
     * onStart and onStop.
     */
    private val mNetWatchDog by lazy {
        NetWatchDog(applicationContext)
    }
    override fun getLayoutId() = LiveLayouts.live_activity_live

    override fun getViewBinding(): (LayoutInflater) -> LiveActivityLiveBinding = LiveActivityLiveBinding::inflate

    /**
     * The TextureView listener is attached here, before pageData or any player exists, which is
     * why its callbacks check the page type and use null-safe calls.
     */
    override fun init() {
        super.init()
        refId = intent?.getStringExtra("key_ref_id")
        mBinding.layoutPageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                reloadData()
            }
        })
        mBinding.clRoot.keepScreenOn = true
        mBinding.ivClose.setOnClickListener(this)
        mBinding.ivCommentControl.setOnClickListener(this)
        mBinding.ivShare.setOnClickListener(this)
        initNetWatch()
        initSeekBar()
        initTextureView()
        initCommentList()
    }

    private fun initSeekBar() {
        val seekbarBg = ContextCompat.getDrawable(this, DrawableIds.live_seekbar_bg_blue)
        val seekbarThumb = ContextCompat.getDrawable(this, DrawableIds.live_icon_seekbar_thumb)
        mBinding.seekBar.progressDrawable = seekbarBg
        mBinding.seekBar.thumb = seekbarThumb
        mBinding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        mBinding.ivPlayState.setOnClickListener(this)
    }

    private fun initTextureView() {
        // Keeps one Surface that wraps the view's SurfaceTexture and routes it to whichever player
        // matches pageData.type at that moment.
        mBinding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var playerSurface: Surface? = null

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Releases any Surface left over from an earlier texture before wrapping the new
                // one, so only one Surface is held at a time.
                playerSurface?.release()
                playerSurface = Surface(surface)
                if (pageData?.type == LivePageData.LiveType.Live.type) {
                    liveShiftPlayer?.setSurface(playerSurface)
                } else if (pageData?.type == LivePageData.LiveType.Record.type) {
                    player?.setSurface(playerSurface)
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                if (pageData?.type == LivePageData.LiveType.Live.type) {
                    liveShiftPlayer?.redraw()
                } else if (pageData?.type == LivePageData.LiveType.Record.type) {
                    player?.redraw()
                }
            }

            // The player is detached before the Surface is released. Returning true tells the
            // TextureView to release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                if (pageData?.type == LivePageData.LiveType.Live.type) {
                    liveShiftPlayer?.setDisplay(null)
                } else if (pageData?.type == LivePageData.LiveType.Record.type) {
                    player?.setSurface(null)
                }
                playerSurface?.release()
                playerSurface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    override fun initData() {
        super.initData()
        mLiveViewModel = ViewModelProviders.of(this)[LiveViewModel::class.java]
        // Results are handled by code. Code 0 with data binds the page. Code 0 without data counts
        // as a server error and shows the failed state. 401 posts on the http-user-expired bus and
        // leaves the page state alone. Any other code shows its message and a page state, and
        // -9999 selects the no-network view.
        mLiveViewModel.pageData.observe(this, Observer {
            showLoadingState(false)
            if (it.code == 0) {
                val success = it.data
                if (success == null) {
                    ToastUtils2.showError(StringResources.network_server_error)
                    showPageState(true,it.code)
                } else {
                    showPageState(false, -1)
                    bindPageData(success)
                }
            } else if (it.code == 401) {
                LiveEventBus.get<Int>("http-user-expired").post(1)
            } else {
                ToastUtils2.showError(it.msg)
                showPageState(true,it.code)
            }
        })

        // Each poll refreshes the name and viewer count from liveRoomResp. End stops the live
        // player and shows the end panel. Living creates the player only if the stored status was
        // NotStarted. The stored status is written after that comparison, so the transition is
        // acted on once and later Living results do not rebuild the player.
        mLiveViewModel.liveState.observe(this, Observer {
            if (it.code == 401) {
                LiveEventBus.get<Int>("http-user-expired").post(1)
                return@Observer
            }
            it.data?.let {
                mBinding.tvLiveName.text = it.liveRoomResp?.liveRoomName
                mBinding.tvViewers.text = it.liveRoomResp?.peopleCnt
                when (it.status) {
                    LivePageData.LiveStatus.End.status -> {
                        liveShiftPlayer?.stop()
                        showError(
                            DrawableIds.live_icon_oops_end,
                            "直播已结束，主公可查看其他内容哦~", "退出"
                        ) {
                            onBackPressed()
                        }
                    }
                    LivePageData.LiveStatus.Living.status -> {
                        if (pageData?.status == LivePageData.LiveStatus.NotStarted.status) {
                            initLiveShiftPlayer()
                        }
                    }
                }
                pageData?.status = it.status
                val commentRespList = it.commentRespList
                // The new comments replace the whole list and it scrolls to the last item. A null
                // or empty list leaves the current comments on screen.
                if (!commentRespList.isNullOrEmpty()) {
                    mLiveCommentAdapter.data.clear()
                    mLiveCommentAdapter.addData(commentRespList.toList())
                    mLiveCommentAdapter.notifyDataSetChanged()
                    mBinding.rvComment.smoothScrollToPosition(mLiveCommentAdapter.itemCount - 1)
                }
            }
        })
        reloadData()
    }

    /**
     * Hides any error page and shows loading. The pageData observer clears loading for every
     * result.
     */
    private fun reloadData() {
        showPageState(false, -1)
        showLoadingState(true)
        mLiveViewModel.fetchPageData(refId ?: "")
    }

    /**
     * Stores the page so the surface listener, polling and retry can use it, then branches on
     * type. Live pages branch again on status, and Record pages start the AliPlayer at once. A
     * type matching neither creates no player.
     */
    private fun bindPageData(data: LivePageData) {
        pageData = data
        mBinding.tvLiveName.text = data.liveRoomName
        mBinding.tvViewers.text = data.peopleCnt
        ImageLoader.loadImage(this,data.icon, mBinding.ivLiveIcon)
        mBinding.ivShare.isVisible = data.appLiveShareResp != null
        val appLiveActiveResp = data.appLiveActiveResp
        if (appLiveActiveResp != null) {
            ImageLoader.loadImage(this,appLiveActiveResp.activeCover, mBinding.ivEvent)
            mBinding.ivEvent.setOnClickListener(EventLinkClickListener(appLiveActiveResp))
        }
        when (data.type) {
            LivePageData.LiveType.Live.type -> {
                when (data.status) {
                    LivePageData.LiveStatus.NotStarted.status -> {
                        // The refresh button here only requests the state once. It is the polling
                        // started next that creates the player when the status becomes Living.
                        showError(DrawableIds.live_icon_oops_not_started, "直播尚未开始，请主公稍等片刻~", "刷新") {
                            fetchLiveState()
                        }
                        scheduleCheckLiveState()
                    }
                    LivePageData.LiveStatus.Living.status -> {
                        initLiveShiftPlayer()
                        scheduleCheckLiveState()
                    }
                    LivePageData.LiveStatus.End.status -> {
                        showError(
                            DrawableIds.live_icon_oops_end,
                            "直播已结束，主公可查看其他内容哦~", "退出"
                        ) {
                            onBackPressed()
                        }
                    }
                }
            }
            LivePageData.LiveType.Record.type -> {
                initAliPlayer()
            }
        }
    }

    /**
     * Sends an empty id when pageData or its liveId is missing.
     */
    private fun fetchLiveState() {
        val liveId = pageData?.liveId ?: ""
        mLiveViewModel.checkLiveState(liveId)
    }

    /**
     * Shows the overlay with the given image and button text. The message is replaced by a network
     * hint when offline, or by a default text when errorMsg is null. The button hides the panel
     * before running e, so e can show it again.
     */
    private fun showError(
        imageResId: Int,
        errorMsg: String?,
        btnText: String,
        e: () -> Unit
    ) {
        LogUtils.log("onShowError errorMsg=$errorMsg")
        mBinding.clError.isVisible = true
        mBinding.ivOops.setImageResource(imageResId)
        // Any exception from the connectivity check counts as disconnected.
        val isConnected = kotlin.runCatching {
            NetworkUtils.isConnected()
        }.getOrDefault(false)
        if (!isConnected) {
            mBinding.tvOops.text = "网络开小差啦~请查看您的网络情况"
        } else {
            mBinding.tvOops.text = errorMsg ?: "加载失败，请重试一下~"
        }
        mBinding.btnOops.text = btnText
        mBinding.btnOops.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                mBinding.clError.isGone = true
                e()
            }
        })
    }

    private fun hideError() {
        if (mBinding.clError.isVisible) {
            mBinding.clError.isGone = true
        }
    }

    /**
     * Darkens the status bar whenever a page state is shown and lightens it only here when the
     * state is cleared; showLoadingState(false) leaves the bar as it is. Code -9999 picks NO_NET
     * and every other code picks LOAD_FAILED.
     */
    private fun showPageState(show: Boolean, errorCode: Int) {
        if (show) {
            setStatusBarMode("black")
            if (errorCode == -9999) {
                mBinding.layoutPageState.setState(PageStateLayout.Companion.State.NO_NET)
            } else {
                mBinding.layoutPageState.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            setStatusBarMode("white")
            mBinding.layoutPageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    private fun showLoadingState(show: Boolean) {
        if (show) {
            setStatusBarMode("black")
            mBinding.layoutPageState.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            mBinding.layoutPageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * Acts on the record player according to playState. Started pauses. Prepared, paused and
     * stopped start. Completion seeks to 0 and then starts. Any other state does nothing.
     */
    private fun togglePlayback() {
        val state = playState.get()
        // -1: no state reported yet, 7: player error
        if (state == IPlayer.unknow||state==IPlayer.error) {
            ToastUtils2.showError("播放失败")
            return
        }
        when (state) {
            IPlayer.started -> {
                player?.pause()
            }
            IPlayer.prepared, IPlayer.paused -> {
                player?.start()
            }
            IPlayer.stopped -> {
                player?.start()
            }
            IPlayer.completion -> {
                player?.seekTo(0)
                player?.start()
            }
        }
    }

    /**
     * Builds the record player, shows the TextureView, wires the shared callbacks and prepares
     * from pageData.liveUrl. Because isAutoPlay is set, onAliPlayerPrepared does not call start.
     */
    private fun initAliPlayer() {
        player = AliPlayerFactory.createAliPlayer(applicationContext)
        if (mBinding.textureView.visibility != View.VISIBLE) {
            mBinding.textureView.visibility = View.VISIBLE
        }
        player?.apply {
            isAutoPlay = true
            setOnStateChangedListener(stateListener)
            setOnPreparedListener {
                onAliPlayerPrepared(this)
            }
            setOnErrorListener {
                onAliPlayerError(it)
            }
            setOnInfoListener {
                onAliPlayerInfo(it)
            }
            setDataSource(UrlSource().apply {
                uri = pageData?.liveUrl
            })
            prepare()
        }
    }

    /**
     * The seek bar max is the media duration, while progress comes from position info, and seekTo
     * takes that same progress, so all three share one unit. For example, duration 120000 and
     * position 30000 put the thumb at a quarter. With no mediaInfo the seek bar row is left
     * untouched.
     */
    private fun onAliPlayerPrepared(player: AliPlayer) {
        prepared = true
        hideError()
        val mediaInfo = player.mediaInfo
        if (mediaInfo != null) {
            mBinding.clSeekBar.isVisible = true
            mBinding.seekBar.max = mediaInfo.duration
            mBinding.tvEndTime.text = TimeFormatter.format(mediaInfo.duration)
        }
    }

    private fun onAliPlayerError(it: ErrorInfo) {
        LogUtils.log("onError with it = $it")
        showError(DrawableIds.live_icon_oops_error, "直播加载失败，请重试一下~", "重新加载") {
            retryPrepare()
        }
    }

    /**
     * Does nothing while seeking. CurrentPosition sets the thumb and start label, and
     * BufferedPosition sets the secondary progress, each from the Long extraValue narrowed to Int.
     */
    private fun onAliPlayerInfo(it: InfoBean) {
        if (!seeking) {
            when (it.code) {
                InfoCode.CurrentPosition -> {
                    mBinding.tvStartTime.text = TimeFormatter.format(it.extraValue)
                    mBinding.seekBar.progress = it.extraValue.toInt()
                }
                InfoCode.BufferedPosition -> {
                    mBinding.seekBar.secondaryProgress = it.extraValue.toInt()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Uses the same wiring as initAliPlayer, with three differences: fill scaling, a time-shift
     * update callback, and an explicit start once prepared.
     */
    private fun initLiveShiftPlayer() {
        liveShiftPlayer = LiveShiftPlayer(applicationContext)
        if (mBinding.textureView.visibility != View.VISIBLE) {
            mBinding.textureView.visibility = View.VISIBLE
        }
        liveShiftPlayer?.apply {
            isAutoPlay = true
            setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL)
            setOnTimeShiftUpdaterListener { currentTime, shiftStartTime, shiftEndTime ->
                onShiftTimeUpdate(currentTime, shiftStartTime, shiftEndTime)
            }
            setOnStateChangedListener(stateListener)
            setOnPreparedListener {
                onLiveShiftPrepared(this)
            }
            setOnErrorListener {
                onLiveShiftError(it)
            }
            setDataSource(LiveShift().apply {
                url = pageData?.liveUrl
            })
            prepare()
        }
    }

    /**
     * Only logs; the shift times do not affect the UI.
     */
    private fun onShiftTimeUpdate(
        currentTime: Long,
        shiftStartTime: Long,
        shiftEndTime: Long
    ) {
        LogUtils.log("onUpdater with currentTime=$currentTime, shiftStartTime=$shiftStartTime, shiftEndTime=$shiftEndTime")
    }

    private fun onLiveShiftPrepared(player: LiveShiftPlayer) {
        prepared = true
        hideError()
        player.start()
    }

    private fun onLiveShiftError(it: ErrorInfo) {
        showError(DrawableIds.live_icon_oops_error, "直播加载失败，请重试一下~", "重新加载") {
            LogUtils.log("onError with it = $it")
            retryPrepare()
        }
    }

    /**
     * Re-prepares whichever player matches the page type, reusing its existing data source. If
     * that player is missing, nothing happens.
     */
    fun retryPrepare() {
        if (pageData?.type == LivePageData.LiveType.Live.type) {
            liveShiftPlayer?.prepare()
        } else if (pageData?.type == LivePageData.LiveType.Record.type) {
            player?.prepare()
        }
    }

    /**
     * Stops and then releases both players; either one may be null.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.stop()
        player?.release()
        liveShiftPlayer?.stop()
        liveShiftPlayer?.release()
    }

    /**
     * Runs in lifecycleScope, so polling ends when the activity is destroyed. The first request is
     * sent after 1 s, then one every pageData.period seconds, or 5 s when no value is available; a
     * period of 3 gives 3000 ms. The period is read on every pass, so a changed value applies from
     * the next cycle.
     */
    private fun scheduleCheckLiveState() {
        lifecycleScope.launch {
            delay(1000)
            while (isActive) {
                fetchLiveState()
                delay(1000 * (pageData?.period ?: 5).toLong())
            }
        }
    }

    /**
     * Resumes network watching and whichever player exists whenever the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        mNetWatchDog.start()
        player?.start()
        liveShiftPlayer?.start()
    }

    /**
     * Pauses network watching and both players while the activity is not visible.
     */
    override fun onStop() {
        super.onStop()
        mNetWatchDog.stop()
        player?.pause()
        liveShiftPlayer?.pause()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // The play-state icon is matched by its resource id, while the other icons are matched
            // by their binding ids.
            LiveIds.iv_play_state -> {
                togglePlayback()
            }
            mBinding.ivShare.id -> {
                pageData?.appLiveShareResp?.let {
                    LiveEventBus.get<Any>("share").post(it)
                }
            }
            mBinding.ivClose.id -> {
                onBackPressed()
            }
            mBinding.ivCommentControl.id -> {
                // INVISIBLE keeps the list's space in the layout, unlike GONE.
                if (mBinding.rvComment.visibility != View.VISIBLE) {
                    mBinding.rvComment.visibility = View.VISIBLE
                    mBinding.ivCommentControl.setImageResource(DrawableIds.live_icon_show_comment)
                } else {
                    mBinding.rvComment.visibility = View.INVISIBLE
                    mBinding.ivCommentControl.setImageResource(DrawableIds.live_icon_hide_comment)
                }
            }
        }
    }

    private fun initCommentList() {
        mLiveCommentAdapter = LiveCommentAdapter()
        mBinding.rvComment.adapter = mLiveCommentAdapter
        mBinding.rvComment.layoutManager = LinearLayoutManager(applicationContext)
        // Adds 6 dp above every item except adapter position 0, so gaps appear only between
        // comments.
        mBinding.rvComment.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(0, this@LiveActivity.dp(6f), 0, 0)
                }
            }
        })
        // The send action hides the keyboard and sends. Other actions return false so default
        // handling still applies.
        mBinding.etComment.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                KeyboardUtils.hideKeyboard(mBinding.etComment)
                sendComment()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Checks three things in order: empty text, connectivity, then the throttle. Only accepted
     * sends update lastSendTime, so a rejected try does not extend the wait. For example, with a
     * last send at 10000 a try at 13000 gives 3000 < 5000 and is rejected, while one at 15000 is
     * accepted. Success is shown and the field cleared before addLiveComment runs, whatever its
     * outcome.
     */
    private fun sendComment() {
        val content = mBinding.etComment.text.toString()
        if (content.isNotEmpty()) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils2.showError("网络竟然崩溃了～")
            } else {
                val now = System.currentTimeMillis()
                // at most one comment every 5 seconds
                if (now - lastSendTime < 5000L) {
                    ToastUtils2.showError("不要频繁输入哦～")
                } else {
                    lastSendTime = now
                    ToastUtils2.showSuccess("提交成功！")
                    mBinding.etComment.setText("")
                    KeyboardUtils.hideKeyboard(mBinding.etComment)
                    mLiveViewModel.addLiveComment(refId, content)
                }
            }
        } else {
            ToastUtils2.showError("您还没有输入哦～")
        }
    }

    /**
     * Posts the event's link on the link bus when clicked; a null link posts nothing.
     */
    class EventLinkClickListener(private val data: LiveEventData) : ViewClickListener {
        override fun onViewClick(v: View) {
            data.link?.let { LiveEventBus.get<Any>("link").post(it) }
        }
    }

    /**
     * Only the switch to mobile data shows a message, and only while playState is started. The
     * other callbacks just log.
     */
    private fun initNetWatch() {
        mNetWatchDog.addListener(object : NetWatchDog.NetWatchDogListener {
            override fun on4GToWifi() {
                LogUtils.log("on4GToWifi")
            }

            override fun onNetDisconnected() {
                LogUtils.log("onNetDisconnected")

            }

            override fun onWifiTo4G() {
                LogUtils.log("onWifiTo4G")
                if (playState.get() == IPlayer.started) {
                    ToastUtils2.showWarning("您正在使用移动网络，继续观看会耗费通用流量")
                }
            }
        })
    }

    /**
     * One instance is shared by both players, so whichever player exists drives playState and the
     * icon.
     */
    private val stateListener =
        IPlayer.OnStateChangedListener {
            onStateChanged(it)
        }

    /**
     * Every state is stored first. States other than started, paused and completion leave the icon
     * unchanged.
     */
    private fun onStateChanged(it: Int) {
        playState.set(it)
        LogUtils.log("onStateChanged with newState=$it")
        // 3: started, 4: paused, 6: completion
        when (it) {
            IPlayer.started -> {
                mBinding.ivPlayState.setImageResource(DrawableIds.live_icon_pause)
            }
            IPlayer.paused, IPlayer.completion -> {
                mBinding.ivPlayState.setImageResource(DrawableIds.live_icon_play)
            }
        }
    }

    /**
     * Progress changes update the label only for user drags, because player-driven progress
     * already sets it in onAliPlayerInfo. The seek happens once, on release, with the final
     * progress. seeking is cleared first so that position updates resume.
     */
    private val seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                mBinding.tvStartTime.text = TimeFormatter.format(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            seeking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            seeking = false
            player?.seekTo(seekBar.progress.toLong())
        }
    }
}
