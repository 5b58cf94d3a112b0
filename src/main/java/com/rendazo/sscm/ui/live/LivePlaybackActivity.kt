/*
 * Plays back a recorded live stream and lets the viewer read and post comments on it. init sets up
 * the title bar, the video surface, the player and the click listeners; initData then observes the
 * view model's results and asks it for the page data. bindPageData hands the video URL to the
 * player, which starts on its own once prepared. Player callbacks drive the loading view, the mask
 * and play icon, and the seek bar, while the shared `seeking` flag stops position updates from
 * fighting a drag. A successful comment post closes the send dialog, refreshes the list dialog and
 * fetches the comment count again.
 */
package com.rendazo.sscm.ui.live

import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.blankj.utilcode.util.ScreenUtils
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AppLivePlaybackData
import com.rendazo.sscm.databinding.ActivityLivePlaybackBinding
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.comment.CommonCommentDialog
import com.rendazo.sscm.ui.dialogs.course.CommentSendDialog
import com.melvarex.android.vplayer.constants.GlobalPlayerConfig
import app.ext.ErrorReporter
import app.ext.getAppDrawable
import listeners.ViewClickListener
import app.player.SinglePlayerWrapper
import utils.TimeUtils

class LivePlaybackActivity : BaseViewBindingActivity<ActivityLivePlaybackBinding>(),
    ViewClickListener, CommentSendDialog.CommentInputCallback {

    /**
     * Created lazily from the application context; it is first touched in setupPlayer during init
     * and released in onDestroy.
     */
    private val aliyunVodPlayer by lazy { SinglePlayerWrapper.create(applicationContext) }
    private val viewModel by lazy { ViewModelProvider(this).get(LivePlaybackViewModel::class.java) }
    /**
     * Read from the intent in init; when null, requests fall back to an empty string or 0L.
     */
    private var refId: String? = null
    /**
     * Stays null until bindPageData runs, and is sent along with each new comment.
     */
    private var videoTitle: String? = null
    /**
     * True only while the user drags the seek bar, so that onPlayerInfo does not overwrite the
     * dragged position.
     */
    private var seeking = false
    private var commentDialog: CommonCommentDialog? = null
    private var sendCommentDialog: CommentSendDialog? = null

    /**
     * Every branch uploads a click event before acting. durationText holds the comment count and
     * opens the comment list, while currentTimeText holds the comment hint and opens the input
     * dialog.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.textureView.id -> {
                // The player's current state goes along as the event's extra value.
                ClickEventManager.upload(PAGE_ID, aliyunVodPlayer.state.toString(), "6570000", "6570001")
                togglePlayback()
            }

            mBinding.durationText.id -> {
                ClickEventManager.upload(PAGE_ID, null, "6570000", "6570004")
                showCommentDialog()
            }

            mBinding.currentTimeText.id -> {
                ClickEventManager.upload(PAGE_ID, null, "6570000", "6570003")
                showSendCommentDialog()
            }
        }
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityLivePlaybackBinding {
        return { ActivityLivePlaybackBinding.inflate(it) }
    }

    /**
     * refId must be read before anything that requests data. The player listeners are attached
     * here, before initData triggers loading.
     */
    override fun init() {
        super.init()
        refId = intent.getStringExtra("key_ref_id")
        setDarkMode(true)
        setupTitleBar()
        setupTextureView()
        setupPlayer()
        bindListeners()
    }

    override fun onPause() {
        super.onPause()
        aliyunVodPlayer.pause()
    }

    /**
     * Releases the player and drops both dialog references, so later view-model results that reach
     * them with ?. do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        aliyunVodPlayer.release()
        commentDialog = null
        sendCommentDialog = null
    }

    override fun initData() {
        viewModel.playbackData.observeSafely(this) {
            setLoadingState(false)
            // Code 0 means success. A success with null data still shows an error: -1 is not
            // -9999, so the page shows LOAD_FAILED.
            when (it.code) {
                0 -> {
                    val data = it.data
                    if (data != null) bindPageData(data)
                    else showErrorState(true, -1)
                }
                else -> {
                    showErrorState(true, it.code)
                    ToastUtils2.showWarning(it.msg)
                }
            }
        }
        viewModel.commentPage.observeSafely(this) {
            when (it.code) {
                // Does nothing when the list dialog has never been opened.
                0 -> commentDialog?.showComments(it.data?.data)
                else -> ToastUtils2.showWarning(it.msg)
            }
        }
        viewModel.addCommentResult.observeSafely(this) {
            when (it.code) {
                0 -> {
                    ToastUtils2.showSuccess(it.msg)
                    sendCommentDialog?.dismiss()
                    commentDialog?.refresh()
                    // The count result lands in the commentCount observer below, which writes it
                    // into durationText.
                    viewModel.fetchLiveCommentCount(refId ?: "")
                }
                else -> ToastUtils2.showWarning(it.msg)
            }
        }
        viewModel.commentCount.observeSafely(this) {
            when (it.code) {
                0 -> mBinding.durationText.text = it.data
                else -> ToastUtils2.showWarning(it.msg)
            }
        }
        loadPageData()
    }

    override fun onCommentInput(message: String) {
        // A null refId becomes 0L; videoTitle may still be null if the page data has not arrived.
        viewModel.addLiveComment(refId?.toLong() ?: 0L, videoTitle, message)
    }

    /**
     * Also called by the page state's reload button, so a failed load can be retried.
     */
    private fun loadPageData() {
        setLoadingState(true)
        viewModel.fetchLivePlaybackData(refId ?: "")
    }

    internal fun bindPageData(pageData: AppLivePlaybackData) {
        videoTitle = pageData.title
        mBinding.titleView.setTitle(pageData.pageTitle ?: "直播回放")
        // The player is prepared only for a non-empty URL. Because autoplay is enabled in
        // setupPlayer, preparing is enough to start playback.
        if (pageData.videoUrl?.isNotEmpty() == true) {
            mBinding.loadingView.visibility = View.VISIBLE
            val source = UrlSource()
            source.uri = pageData.videoUrl
            aliyunVodPlayer.prepareSource(source)
        } else {
            ToastUtils2.showWarning("回放视频正在上传中，请稍后")
        }
        mBinding.speedText.text = pageData.title
        mBinding.currentTimeText.text = pageData.commentHint
        mBinding.durationText.text = pageData.commentCountStr
        val shoppingCard = pageData.shoppingCard
        // Without a shopping card name, the description goes in as plain text.
        val text = (pageData.description ?: "")
        val cardName = shoppingCard?.name
        if (!cardName.isNullOrEmpty()) {
            try {
                // The text becomes description + two spaces + name + a trailing space. The name is
                // coloured white and bolded, and the trailing space later carries the arrow icon.
                val name = "  " + cardName
                val spanBuilder = SpanBuilder("$text$name ")
                    .setForegroundColor(name, Color.parseColor("#ffffffff"))
                    .setStyle(name, StyleSpan(Typeface.BOLD))
                val spannable = spanBuilder.getSpannable()
                // Points at the trailing space. Example: description "abc" (3) and card "X" give
                // name "  X" (3) and full text "abc  X " (7), so pos is 6 and the icon span covers
                // 6..7.
                val pos = text.length + name.length
                val icon = ContextCompat.getDrawable(this, R.drawable.ic_playback_arrow)
                if (icon != null) {
                    // The bounds come from AppHelper dimension values; the left offset leaves a
                    // gap between the name and the arrow.
                    icon.setBounds(
                        AppHelper.getDimenPx(4),
                        0,
                        AppHelper.getDimenPx(11),
                        AppHelper.getDimenPx(12)
                    )
                    val span = ImageSpan(icon, DynamicDrawableSpan.ALIGN_CENTER)
                    spannable?.setSpan(span, pos, pos + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                mBinding.tvLiveDesc.text = spannable
                // The lambda uploads a click event, and its last expression, the card link, is its
                // result.
                AppHelper.setLazyRouteClick(mBinding.tvLiveDesc) {
                    ClickEventManager.upload(PAGE_ID, null, "6570000", "6570002")
                    pageData.shoppingCard?.link
                }
            } catch (e: Throwable) {
                // Any failure while building the span is reported instead of crashing; tvLiveDesc
                // then keeps its earlier text.
                ErrorReporter.report(Throwable("LivePlaybackActivity setShopCard SP error", e))
            }
        } else {
            mBinding.tvLiveDesc.text = text
        }
    }

    internal fun showErrorState(isError: Boolean, code: Int) {
        // -9999 selects the no-network state; any other error code shows LOAD_FAILED, and isError
        // false clears the state.
        if (isError) {
            if (code == -9999) mBinding.pageState.setState(PageStateLayout.Companion.State.NO_NET)
            else mBinding.pageState.setState(PageStateLayout.Companion.State.LOAD_FAILED)
        } else {
            mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    private fun setLoadingState(show: Boolean) {
        if (show) mBinding.pageState.setState(PageStateLayout.Companion.State.LOADING)
        else mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
    }

    private fun setupTextureView() {
        // The listener owns the Surface it gives the player. A new texture first releases any
        // earlier Surface, so only one is alive at a time.
        mBinding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var playerSurface: Surface? = null

            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                LogUtils.debug("onSurfaceTextureAvailable")
                playerSurface?.release()
                playerSurface = Surface(surface)
                aliyunVodPlayer.setSurface(playerSurface)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                LogUtils.debug("onSurfaceTextureSizeChanged")
                aliyunVodPlayer.redraw()
            }

            // Returning true lets the TextureView release the SurfaceTexture itself once the
            // player's Surface wrapper is released.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                LogUtils.debug("onSurfaceTextureDestroyed")
                playerSurface?.release()
                playerSurface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        val layoutParams = mBinding.textureView.layoutParams
        // Sets a portrait 16:9 box sized from the screen width, for example 1080 × 16 / 9 = 1920.
        // Multiplying first keeps integer division from truncating the ratio to 1.
        layoutParams.height = ScreenUtils.getScreenWidth() * 16 / 9
        mBinding.textureView.layoutParams = layoutParams
    }

    private fun setupTitleBar() {
        mBinding.titleView
            .setBackAction(this)
            .setLeftIcon(R.drawable.ic_page_back)
            .setTitleColor(Color.WHITE)
    }

    private fun setupPlayer() {
        mBinding.loadingView.reset()
        // The bar stays disabled until the player reports started, so a drag before then cannot
        // seek.
        mBinding.seekBar.isEnabled = false
        aliyunVodPlayer.player.isLoop = false
        aliyunVodPlayer.player.isAutoPlay = true
        aliyunVodPlayer.player.config.mClearFrameWhenStop = true
        // Re-apply the modified config to the player
        aliyunVodPlayer.player.config = aliyunVodPlayer.player.config
        aliyunVodPlayer.setOnRenderingStartListener { onRenderingStart() }
        aliyunVodPlayer.setOnStateChangedListener { state -> onPlayerStateChanged(this, state) }
        aliyunVodPlayer.setOnErrorListener { error -> onPlayerError(error) }
        aliyunVodPlayer.setOnInfoListener { info -> onPlayerInfo(this, info) }
        // Shows the loading view while buffering, feeds it the percent, and hides it when
        // buffering ends.
        aliyunVodPlayer.player.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                mBinding.loadingView.visibility = View.VISIBLE
            }

            override fun onLoadingProgress(percent: Int, v1: Float) {
                mBinding.loadingView.updateProgress(percent)
            }

            override fun onLoadingEnd() {
                mBinding.loadingView.visibility = View.GONE
            }
        })
        aliyunVodPlayer.player.setCacheConfig(GlobalPlayerConfig.Cache.createConfig())
    }

    private fun bindListeners() {
        mBinding.textureView.setOnClickListener(this)
        mBinding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        mBinding.currentTimeText.setOnClickListener(this)
        mBinding.durationText.setOnClickListener(this)
        mBinding.pageState
            .setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
                override fun onReload(view: View) {
                    loadPageData()
                }
            })
    }

    private fun onRenderingStart() {
        LogUtils.debug("onRenderingStart")
    }

    private fun togglePlayback() {
        // On completion, playback rewinds to 0 before starting again. Any other state, such as
        // preparing, ignores the tap.
        when (aliyunVodPlayer.state) {
            IPlayer.paused -> aliyunVodPlayer.start()
            IPlayer.started -> aliyunVodPlayer.pause()
            IPlayer.completion -> {
                aliyunVodPlayer.player.seekTo(0)
                aliyunVodPlayer.start()
            }
        }
    }

    private fun showCommentDialog() {
        // A new dialog is built on every tap, with the comment hint text from currentTimeText as
        // its argument. Playback pauses while it is open.
        commentDialog = CommonCommentDialog(mBinding.currentTimeText.text.toString(), commentDialogListener)
        aliyunVodPlayer.pause()
        commentDialog?.show(supportFragmentManager, "CommonCommentDialog")
    }

    private fun showSendCommentDialog() {
        sendCommentDialog = CommentSendDialog().apply {
            // The activity is the callback, so a submitted comment arrives in onCommentInput.
            setCommentInputCallback(this@LivePlaybackActivity)
            showSafely(supportFragmentManager)
        }
    }

    private fun onPlayerInfo(activity: LivePlaybackActivity, infoBean: InfoBean) {
        // Position updates are skipped during a drag. The value is in the same unit as the
        // duration used for the seek bar's max.
        if (infoBean.code == InfoCode.CurrentPosition && !activity.seeking) {
            activity.mBinding.seekBar.progress = infoBean.extraValue.toInt()
        }
    }

    private fun onPlayerError(error: ErrorInfo) {
        LogUtils.debug("播放异常：" + error.msg)
        ToastUtils2.showError("播放失败")
    }

    private fun onPlayerStateChanged(activity: LivePlaybackActivity, newState: Int) {
        LogUtils.debug("onStateChanged with newState=$newState")
        when (newState) {
            IPlayer.prepared -> {
                activity.mBinding.loadingView.visibility = View.GONE
                val duration = activity.aliyunVodPlayer.player.duration
                // A non-positive duration leaves the seek bar's max unchanged.
                if (duration > 0) activity.mBinding.seekBar.max = duration.toInt()
            }
            IPlayer.started -> {
                activity.mBinding.vMask.visibility = View.GONE
                activity.mBinding.ivPlay.visibility = View.GONE
                // This is the only place the seek bar is enabled, so seeking works only after
                // playback has started at least once.
                activity.mBinding.seekBar.isEnabled = true
            }
            IPlayer.paused -> {
                activity.mBinding.vMask.visibility = View.VISIBLE
                activity.mBinding.ivPlay.visibility = View.VISIBLE
            }
            IPlayer.completion -> {
                activity.mBinding.vMask.visibility = View.VISIBLE
                activity.mBinding.ivPlay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * While dragging, the bar is stretched vertically and given a visible thumb at the old thumb's
     * bounds. On release, the scale returns to 1 and the thumb becomes transparent, so it is
     * visible only during a drag.
     */
    private fun setSeekThumbEnlarged(scale: Boolean) {
        if (scale) {
            val rect = mBinding.seekBar.thumb.copyBounds()
            mBinding.seekBar.scaleY = 2f
            val thumb = getAppDrawable(R.drawable.seek_bar_thumb)
            thumb.bounds = rect
            mBinding.seekBar.thumb = thumb
        } else {
            mBinding.seekBar.scaleY = 1f
            mBinding.seekBar.thumb = ColorDrawable(Color.TRANSPARENT)
        }
    }

    private val seekBarListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                TimeUtils.formatSeconds(progress / 1000)
                TimeUtils.formatSeconds(seekBar.max / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
                setSeekThumbEnlarged(true)
                TimeUtils.formatSeconds(seekBar.progress / 1000)
                TimeUtils.formatSeconds(seekBar.max / 1000)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                setSeekThumbEnlarged(false)
                // Seeks only when the bar is enabled, that is, after a started state, and sends
                // the bar's progress in the player's position unit.
                if (seekBar.isEnabled) {
                    ClickEventManager.upload(PAGE_ID, null, "6570000", "6570000")
                    aliyunVodPlayer.player.seekTo(seekBar.progress.toLong())
                }
            }
        }

    private val commentDialogListener: CommonCommentDialog.CommentCallback =
        object : CommonCommentDialog.CommentCallback {
            override fun onPageChanged(page: Int) {
                // Fetches the requested page, which returns through the commentPage observer into
                // the open dialog.
                viewModel.fetchLiveCommentPage(refId?.toLong() ?: 0L, page)
            }

            override fun onCommentClick() {
                showSendCommentDialog()
            }
        }

    companion object {
        /**
         * Sent as the page identifier with every click event this screen uploads.
         */
        const val PAGE_ID = "10657"
    }
}
