/*
 * Plays a course's chapter videos on one screen. The course detail is loaded through
 * CourseViewModel from the launching intent and bound into the header, cover and chapter list, and
 * one chapter becomes current. Every change of the current chapter (initial bind, list tap or a
 * finished video) goes through chapterLive, whose observer updates the recommendation bar and the
 * list highlight, then either shows the buy overlay or asks CoursePlayViewModel for play
 * authorization. That authorization reaches the player as a VidAuth. Payment events reload the
 * whole course, and orientation changes rebuild the player's layout constraints.
 */
package com.rendazo.sscm.ui.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidAuth
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.EventBusDef
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.CommUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.data.CourseChapter
import com.rendazo.sscm.data.CourseItemData
import com.rendazo.sscm.data.ShoppingCard
import com.rendazo.sscm.data.VideoPlayAuthData
import com.rendazo.sscm.databinding.ActivityCoursePlayV2Binding
import app.binding.DescriptionBinding
import app.ext.dpToPx
import com.rendazo.sscm.entity.StatusWrapperData
import com.rendazo.sscm.handlePayResult
import com.rendazo.sscm.isItemPurchased
import com.rendazo.sscm.help.LinkTracker
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.adapter.course.CourseChapterRvAdapter
import com.rendazo.sscm.ui.dialogs.course.CommentDialog
import com.rendazo.sscm.ui.dialogs.course.CommentSendDialog
import com.rendazo.sscm.ui.dialogs.course.CourseInfoDialog
import com.melvarex.android.vplayer.constants.AliyunScreenMode
import com.melvarex.android.vplayer.theme.Theme
import com.melvarex.android.vplayer.view.tipsview.TipsView
import imageloader.ImageLoader
import app.common.ui.JsonHelper
import listener.ViewClickListener
import androidx.core.content.res.ResourcesCompat as ResourceColorHelper
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import java.util.ArrayList

/**
 * Acts as the click listener for its own views, the callback for typed comments and the click
 * listener for chapter list items.
 */
class CoursePlayV2Activity : BaseViewBindingActivity<ActivityCoursePlayV2Binding>(), ViewClickListener,
    CommentSendDialog.CommentInputCallback, OnItemClickListener {

    companion object {
        /**
         * Page identifier sent with every click event this screen uploads.
         */
        const val PAGE_ID = "10640"
        const val KEY_COURSE_DETAIL_DATA_ID = "course_detail_data_id"

        /**
         * A null context returns without launching. The course id is stored both as a Long extra
         * and as a string under key_ref_id, which is empty when the id is null.
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen.
         */
        fun start(context: Context?, courseId: Long?) {
            if (context == null) return
            val intent = Intent(context, CoursePlayV2Activity::class.java).apply {
                putExtra(KEY_COURSE_DETAIL_DATA_ID, courseId)
                putExtra("key_ref_id", courseId?.toString() ?: "")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val mViewModel: CourseViewModel by lazy {
        ViewModelProvider(this)[CourseViewModel::class.java]
    }

    private val mCoursePlayViewModel: CoursePlayViewModel by lazy {
        ViewModelProvider(this)[CoursePlayViewModel::class.java]
    }

    /**
     * Position in the chapter list that onVideoCompletion reads to find the chapter that just
     * finished; it starts at 0.
     */
    private var selectedChapterIndex: Int = 0
    private val mCourseChapterRvAdapter: CourseChapterRvAdapter by lazy {
        CourseChapterRvAdapter()
    }

    /**
     * Brightness read from the system in initPlayer and handed back to the player so playback
     * starts at the current level.
     */
    private var screenBrightness = 0

    /**
     * Runs on every successful detail load, including reloads after a payment, so each step must
     * tolerate being repeated.
     */
    private fun bindCourseItem(data: CourseItemData) {
        mBinding.authorText.text = "@${data.name}"
        mBinding.tvVideoTitle.text = data.name
        mBinding.titleText.text = SpanBuilder(
            CommUtils.getEllipsisText(
                mBinding.titleText,
                data.introduce,
                2,
                ""
            )
        ).setForegroundColor(
            "", ResourceColorHelper.getColor(resources, com.mobile.auth.R.color.colorPrimary, null)
        ).getSpannable()

        ImageLoader.loadImage(this, data.cover, mBinding.ivCourseCover)
        // Comparing with true treats a null isBuy as not bought.
        mCourseChapterRvAdapter.setBought(true == data.isBuy)
        // Each chapter is wrapped with status 0; status 1 later marks the playing row. A null
        // itemList leaves the adapter's previous list in place.
        data.itemList?.map { StatusWrapperData(0, it) }?.let {
            mCourseChapterRvAdapter.setNewInstance(ArrayList(it))
        }
        // A null updateInfo becomes empty, so the footer below is still added, showing only the
        // dashes.
        data.updateInfo = data.updateInfo ?: ""
        // The footer-count check keeps reloads from stacking a second footer.
        if (mCourseChapterRvAdapter.footerLayoutCount <= 0) {
            data.updateInfo?.let { updateLeft ->
                val footerBinding = DescriptionBinding.inflate(layoutInflater)
                footerBinding.descriptionText.text = "- $updateLeft -"
                mCourseChapterRvAdapter.addFooterView(footerBinding.root)
                mCourseChapterRvAdapter.footerWithEmptyEnable = false
            }
        }
        // Only a non-empty count replaces the comment label, so an empty value keeps the previous
        // text.
        data.commentCountStr?.takeIf { it.isNotEmpty() }?.also {
            mBinding.tvCommentNum.text = data.commentCountStr
        }

        // On the first bind no chapter is current yet. The selectItemId is read from the play
        // record's link params, or else the key_input extra. For example, params {"selectItemId":
        // 12} pick the chapter with id 12, and no match falls back to index 0. On a reload the
        // current chapter is posted again so the observer reruns the purchase check with the new
        // isBuy.
        if (mViewModel.chapterLive.value == null) {
            val params = JsonHelper.fromJson(
                data.playRecord?.playLink?.params ?: intent.getStringExtra("key_input"),
                JsonObject::class.java
            )
            val selectItemId = params?.get("selectItemId")
            val chapter =
                data.itemList?.firstOrNull { it.id == selectItemId?.asLong }
                    ?: data.itemList?.getOrNull(0)
            mViewModel.updateChapter(chapter, true)
        } else {
            mViewModel.updateChapter(mViewModel.chapterLive.value, true)
        }
        // A visit record is sent after each bind, so reloads record again.
        mViewModel.addCourseVisitRecord(data.id)
    }

    /**
     * Sends PAGE_ID and the current course id, which is null before the detail loads, with the
     * given module and button ids.
     */
    private fun uploadClickEvent(refId: String?, moduleId: String, btnId: String) {
        ClickEventManager.upload(
            PAGE_ID,
            mViewModel.courseDetailLive.value?.data?.id?.toString(),
            moduleId,
            btnId
        )
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityCoursePlayV2Binding = ActivityCoursePlayV2Binding::inflate

    /**
     * Views and observers are set up before reloadCourse, so the first detail result already has
     * an observer.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initEvent()
        setStatusBarMode("white")

        reloadCourse()
    }

    /**
     * The loading state is cleared by showLoadState when the detail observer receives a result.
     */
    private fun reloadCourse() {
        mBinding.pageState.setLoading(true)
        mViewModel.loadFromIntent(intent)
    }

    /**
     * Does nothing in full screen; setFullScreenLayout calls it again on leaving full screen. With
     * a card the bottom bar and recommendation show and the comment editor hides. Without one the
     * bar becomes INVISIBLE, so it keeps its space, and the editor shows.
     */
    private fun updateRecommendVisibility(shoppingCard: ShoppingCard?) {
        if (mBinding.videoPlayer.screenMode != AliyunScreenMode.Full) {
            shoppingCard?.also {
                mBinding.tvCommentEdit.visibility = View.GONE
                mBinding.flowBottom.visibility = View.VISIBLE
                mBinding.tvRecommendContent.visibility = View.VISIBLE
            } ?: kotlin.run {
                mBinding.flowBottom.visibility = View.INVISIBLE
                mBinding.tvCommentEdit.visibility = View.VISIBLE
                mBinding.tvRecommendContent.visibility = View.GONE
            }
        }
    }

    private fun initEvent() {
        // Both payment events trigger a full reload so isBuy and the locked state are fetched
        // again.
        LiveEventBus.get<String>(EventBusDef.VipWebPaySuccess.getType()).observe(this) {
            reloadCourse()
        }
        LiveEventBus.get<Int>("wxpay_result").observe(this) {
            reloadCourse()
        }
        // Code 0 with data binds the course. Code 0 without data shows the failure page and a
        // toast. Any other code shows the failure page and the server message; -9999 becomes the
        // no-network page in showLoadState.
        mViewModel.courseDetailLive.observeSafely(this) {
            when (it.code) {
                0 -> {
                    it.data?.also { data ->
                        showLoadState(false, -1)
                        bindCourseItem(data)
                    } ?: kotlin.run {
                        showLoadState(true, it.code)
                        ToastUtils2.toast(getString(2131821936))
                    }
                }
                else -> {
                    showLoadState(true, it.code)
                    ToastUtils2.toast(it.msg)
                }
            }
        }
        // Central reaction to a chapter change: recommendation bar, list highlight, stopping
        // playback, then either the buy overlay or an authorization request.
        mViewModel.chapterLive.observe(this) { chapter ->
            chapter.shoppingCard?.also { card ->
                mBinding.tvRecommendContent.text = card.name
                with(ImageLoader) {
                    loadImage(mBinding.ivAboutRecommend, card.icon)
                }
                // The listener is replaced only when the chapter has a card; its click opens the
                // card link and uploads a click event.
                mBinding.flowBottom.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        card.link?.postLinkEvent()

                        uploadClickEvent(null, "", "")
                    }
                })
            }
            updateRecommendVisibility(chapter.shoppingCard)
            updateChapterStatus(chapter)

            // Stops the previous chapter before deciding anything, so its video does not keep
            // playing behind the buy overlay.
            mBinding.videoPlayer.stopPlay()

            val isBuy = mViewModel.courseDetailLive.value?.data?.isBuy == true
            // Locked when the course is not bought and isFree is not 1. The method returns before
            // requesting authorization, so a locked chapter never reaches the player.
            if (!isBuy && 1 != chapter.isFree) {
                mBinding.flowBuyCourse.visibility = View.VISIBLE
                mBinding.flCourseCover.visibility = View.VISIBLE
                mBinding.ivPlay.visibility = View.GONE
                uploadClickEvent(null, "", "")
                return@observe
            }

            // A null chapter id skips both the loading dialog and the request.
            chapter.id?.toLong()?.run {
                showLoading(2131821442)
                mCoursePlayViewModel.loadVideoPlayAuth(this)
            }
        }
        mCoursePlayViewModel.playAuthData.observeSafely(this) {
            // The loading dialog is dismissed for every outcome, including failures.
            dismissLoading()
            when (it.code) {
                0 -> {
                    it.data?.also { data ->
                        applyPlayAuth(data)
                    } ?: kotlin.run { ToastUtils2.toast(getString(2131821936)) }
                }
                else -> {
                    ToastUtils2.toast(it.msg)
                }
            }
        }
        mCoursePlayViewModel.buyResult.observeSafely(this) {
            dismissLoading()
            handlePayResult(this, it)
        }
        // Only a true result counts as success: the count is refreshed and the send dialog, if one
        // was opened, is dismissed. Failures keep the dialog open.
        mViewModel.commentAddResultLive.observeSafely(this) {
            when (it.code) {
                0 -> {
                    if (true == it.data) {
                        ToastUtils2.toastSuccess("评论发表成功")
                        mViewModel.refreshCommentNum(mViewModel.courseDetailLive.value?.data?.id)
                        commentDialog?.dismiss()
                    }
                }
                else -> ToastUtils2.toast(it.msg)
            }
        }
        // Non-zero codes are ignored, leaving the previous count.
        mViewModel.commentNumLive.observeSafely(this) {
            when (it.code) {
                0 -> {
                    mBinding.tvCommentNum.text = it.data
                }
                else -> {
                }
            }
        }

        // 点击事件
        mBinding.tvCommentEdit.setOnClickListener(this)
        mBinding.tvCommentNum.setOnClickListener(this)
        mBinding.flowCourseDir.setOnClickListener(this)
        mBinding.flowCourseInfo.setOnClickListener(this)
        mBinding.backButton.setOnClickListener(this)
        mBinding.flowBuyCourse.setOnClickListener(this)
        mBinding.tagText.setOnClickListener(this)
        mBinding.dividerBottom.setOnClickListener(this)
    }

    private fun initPlayer() {
        screenBrightness = ScreenUtils.getScreenBrightness(this)
        mBinding.videoPlayer.setKeepScreenOn(true)
        mBinding.videoPlayer.setTheme(Theme.Blue)
        mBinding.videoPlayer.setCirclePlay(false)
        // With autoplay on, setAuthInfo in applyPlayAuth starts playback without a separate start
        // call.
        mBinding.videoPlayer.setAutoPlay(true)

        mBinding.videoPlayer.setOnPreparedListener {
            LogUtils.debug("onPrepared")
            mBinding.ivPlay.visibility = View.GONE
        }
        mBinding.videoPlayer.setOnCompletionListener {
            onVideoCompletion()
        }
        // The first rendered frame hides the cover and records a play entry with the course id,
        // chapter id and current position. Nothing is recorded before the detail is loaded.
        mBinding.videoPlayer.setOnFirstFrameStartListener {
            LogUtils.debug("onRenderingStart")
            mBinding.flCourseCover.visibility = View.GONE
            mViewModel.courseDetailLive.value?.data?.also { data ->
                mViewModel.chapterLive.value?.id
                mViewModel.addPlayRecord(
                    data.id,
                    mViewModel.chapterLive.value?.id,
                    mBinding.videoPlayer.currentPosition
                )
            }
        }
        // A successful track change hides the buy overlay.
        mBinding.videoPlayer.setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
            override fun onChangedSuccess(trackInfo: TrackInfo?) {
                LogUtils.debug("onChangedTrackSuccess with TrackInfo=$trackInfo")
                mBinding.flowBuyCourse.visibility = View.GONE
            }

            override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
                LogUtils.debug("onChangedTrackFail with TrackInfo=$trackInfo, errorInfo=$errorInfo")
            }
        })
        mBinding.videoPlayer.setOnStoppedListener {
            LogUtils.debug("onStop")
        }
        mBinding.videoPlayer.setOnTipsViewBackClickListener {
            finish()
        }
        // Each orientation change rebuilds the layout for full or normal mode.
        mBinding.videoPlayer.setOrientationChangeListener { _, mode ->
            setFullScreenLayout(mode == AliyunScreenMode.Full)
        }
        mBinding.videoPlayer.setOnTimeExpiredErrorListener {
            LogUtils.debug("onTimeExpiredError")
        }
        mBinding.videoPlayer.setOnPlayStateBtnClickListener { playerState ->
            LogUtils.debug("onPlayBtnClick with playerState=$playerState")
            // Only player states 3 and 4 upload a click event.
            when (playerState) {
                3, 4 -> {
                    uploadClickEvent(null, "", "")
                }
                else -> {}
            }
        }
        mBinding.videoPlayer.setOnSeekCompleteListener {
            mBinding.ivPlay.visibility = View.GONE
        }
        mBinding.videoPlayer.setOnSeekStartListener {
            mBinding.ivPlay.visibility = View.GONE
        }
        mBinding.videoPlayer.setOnFinishListener(CoursePlayV2VideoListener(this))
        mBinding.videoPlayer.setOnScreenBrightness { brightness ->
            LogUtils.debug("onScreenBrightness with brightness=$brightness")
        }
        mBinding.videoPlayer.setOnErrorListener { errorInfo ->
            reportPlayError(errorInfo)
        }
        // Most tip actions do nothing here; exit closes the screen and retry asks the player to
        // retry.
        mBinding.videoPlayer.setOnTipClickListener(object : TipsView.OnTipClickListener {
            override fun onRefreshSts() {}

            override fun onStopPlay() {}

            override fun onContinuePlay() {
                // The play icon is hidden only after an authorization has been applied at least
                // once.
                if (vidAuth != null) {
                    mBinding.ivPlay.visibility = View.GONE
                }
            }

            override fun onWait() {}

            override fun onDismiss() {}

            override fun onExit() {
                finish()
            }

            // Retries whatever source the player already has, whatever the code.
            override fun onRetryPlay(code: Int) {
                mBinding.videoPlayer.retry()
            }

            override fun onReplay() {}
        })
        mBinding.videoPlayer.setTitleBarCanShow(false)
        mBinding.videoPlayer.setupControlView()
        mBinding.videoPlayer.setScreenBrightness(screenBrightness)
        mBinding.videoPlayer.startListeners()
    }

    /**
     * Last authorization handed to the player, null until applyPlayAuth runs. The continue-play
     * tip and error reports read it.
     */
    private var vidAuth: VidAuth? = null

    private fun initRecyclerView() {
        mBinding.rvCourse.layoutManager = LinearLayoutManager(this)
        mBinding.rvCourse.adapter = mCourseChapterRvAdapter
        mCourseChapterRvAdapter.setOnItemClickListener(this)
    }

    /**
     * Dispatches by view id. The directory and info entries open the same dialog on tabs 1 and 0.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.tvCommentNum.id -> {
                showCommentDialog()
                uploadClickEvent(null, "", "")
            }

            mBinding.tvCommentEdit.id -> {
                showSendCommentDialog()
                uploadClickEvent(null, "", "")
            }

            mBinding.flowCourseDir.id -> {
                showCourseInfoDialog(1)
                uploadClickEvent(null, "", "")
            }

            mBinding.flowBuyCourse.id -> {
                openBuyLink()
                uploadClickEvent(null, "", "")
            }

            mBinding.backButton.id -> {
                onBackPressed()
            }

            // Hides the all-played overlay and replays the current video.
            mBinding.tagText.id -> {
                mBinding.flowAllPlayed.visibility = View.GONE
                mBinding.videoPlayer.replay()
            }

            mBinding.flowCourseInfo.id -> {
                showCourseInfoDialog(0)
                uploadClickEvent(null, "", "")
            }
        }
    }

    /**
     * The link is copied so that appending the chapter suffix does not change the stored buyLink.
     * For example, url "pay" with chapter id 7 opens "pay_7"; with no chapter it opens "pay". With
     * no buyLink nothing happens.
     */
    private fun openBuyLink() {
        val data = mViewModel.courseDetailLive.value?.data
        val chapterId = mViewModel.chapterLive.value?.id
        val chapterIdSuffix = chapterId?.run { "_$this" } ?: ""
        if (data?.buyLink != null) {
            val link = data.buyLink!!.copy()
            link.url = data.buyLink!!.url + chapterIdSuffix
            LinkTracker.trackClick(link, data.id.toString(), false)

            AppRouter.openLink(this, link)
        }
    }

    /**
     * Rechecks the purchase state because the course detail or chapter may have changed while the
     * authorization was loading. A locked chapter gets the overlay and the player is stopped
     * again.
     */
    private fun applyPlayAuth(data: VideoPlayAuthData) {
        val detailData = mViewModel.courseDetailLive.value?.data
        val chapterData = mViewModel.chapterLive.value
        if (true != detailData?.isBuy && CourseChapter.TYPE_FREE != chapterData?.isFree) {
            mBinding.flowBuyCourse.visibility = View.VISIBLE
            mBinding.videoPlayer.stopPlay()
            mBinding.flCourseCover.visibility = View.VISIBLE
            uploadClickEvent(null, "", "")
            return
        }

        mBinding.flowAllPlayed.visibility = View.GONE
        mBinding.ivPlay.visibility = View.GONE
        mBinding.flowBuyCourse.visibility = View.GONE
        // Off wifi the cover is hidden at once; on wifi it stays until the first-frame listener
        // hides it.
        if (!NetworkUtils.isWifiConnected()) {
            mBinding.flCourseCover.visibility = View.GONE
        }

        // A new VidAuth is built for every authorization and kept for reports and the
        // continue-play check.
        vidAuth = VidAuth().apply {
            setVid(data.videoId)
            playAuth = data.playAuth
        }
        mBinding.videoPlayer.setAuthInfo(vidAuth)
    }

    /**
     * Any failure while reporting is swallowed, so the player's error callback never throws.
     */
    private fun reportPlayError(errorInfo: ErrorInfo) {
        try {
            ErrorReporter.report(
                Throwable(
                    buildString {
                        append("CoursePlayActivity play video error")
                        append(" with vId=${vidAuth?.vid}")
                        append(", errorInfo=${JsonHelper.toJson(errorInfo)}")
                    }
                )
            )
        } catch (e: Throwable) {}
    }

    /**
     * A null chapter or isFree other than 1 gets a long toast and stops. A free chapter of a
     * purchased course moves to the next chapter. A free chapter of a course not purchased shows
     * the buy overlay. An index outside the list throws and is reported instead of crashing.
     */
    private fun onVideoCompletion() {
        try {
            val chapter = mCourseChapterRvAdapter.getItem(selectedChapterIndex).data
            if (chapter == null || chapter.isFree != 1) {
                ToastUtils2.toastLong(2131821162)
                return
            }
            if (mViewModel.courseDetailLive.value?.data.isItemPurchased()) {
                playNextChapter()
                return
            }
            mBinding.flowBuyCourse.visibility = View.VISIBLE
            mBinding.flCourseCover.visibility = View.VISIBLE
            mBinding.ivPlay.visibility = View.GONE
            uploadClickEvent(null, "", "")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onVideoPlayCompletion failed", e))
        }
    }

    /**
     * The playing row is the one with status 1. With 5 rows and row 4 playing, the all-played
     * overlay shows; with row 2 playing, row 3 becomes current. With no row marked, row 0 is
     * chosen. An empty list gives -1 == -1 and shows the overlay.
     */
    private fun playNextChapter() {
        val rvList = mCourseChapterRvAdapter.data

        val playPosition = rvList.indexOfFirst { it.status == 1 }

        if (playPosition == mCourseChapterRvAdapter.data.size - 1) {
            mBinding.flowAllPlayed.visibility = View.VISIBLE
            mBinding.flCourseCover.visibility = View.VISIBLE
            return
        }

        rvList.getOrNull(playPosition + 1)?.also {
            mViewModel.updateChapter(it.data)
        }
    }

    private fun initView() {
        initRecyclerView()
        initPlayer()
    }

    /**
     * When the player's onKeyDown returns false, this returns false without the default handling;
     * otherwise the key goes to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (mBinding.videoPlayer != null) {
            if (!mBinding.videoPlayer.onKeyDown(keyCode, event)) {
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The old playing index is found before the new row is marked. For example, with row 2 playing
     * and row 5 chosen, row 5 gets status 1 and row 2 gets 0. If the chosen chapter is already the
     * playing row, both indexes match and the row ends at status 0.
     */
    private fun updateChapterStatus(it: CourseChapter?) {
        it ?: return
        val rvList = mCourseChapterRvAdapter.data

        val playPosition = rvList.indexOfFirst { item -> item.status == 1 }

        val currentPosition = rvList.indexOfFirst { item -> item.data?.id == it.id }
        if (currentPosition != -1) {
            rvList.getOrNull(currentPosition)?.status = 1
            mCourseChapterRvAdapter.notifyItemChanged(currentPosition)
            // Scrolls the list so the newly current chapter is visible.
            mBinding.rvCourse.scrollToPosition(currentPosition)
        }

        if (playPosition != -1) {
            rvList.getOrNull(playPosition)?.status = 0
            mCourseChapterRvAdapter.notifyItemChanged(playPosition)
        }
    }

    /**
     * The player gets a back key first; when it returns false the back press stops there and the
     * screen stays open.
     */
    override fun onBackPressed() {
        if (mBinding.videoPlayer != null) {
            if (!mBinding.videoPlayer.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * 显示评论列表对话框
     */
    private fun showCommentDialog() {
        // Does nothing until the course detail has an id.
        val courseId = mViewModel.courseDetailLive.value?.data?.id ?: return
        CommentDialog.newInstance(courseId).show(supportFragmentManager, "CommentDialog")
    }

    /**
     * The dialog is kept in commentDialog so a successful post can dismiss it.
     */
    fun showSendCommentDialog() {
        commentDialog = CommentSendDialog().apply {
            setCommentInputCallback(this@CoursePlayV2Activity)
        }.also {
            it.show(supportFragmentManager, "CommentSendDialog")
        }
    }

    /**
     * 显示课程详情对话框
     */
    private fun showCourseInfoDialog(tabIndex: Int) {
        val dialog = CourseInfoDialog.newInstance(selectedTabIndex = tabIndex)
        dialog.show(supportFragmentManager, "CourseInfoDialog")
    }

    /**
     * Hidden when show is false. Otherwise -9999 gives the no-network page and any other code the
     * load-failed page.
     */
    private fun showLoadState(show: Boolean, errorCode: Int) {
        if (show) {
            if (errorCode == -9999) mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET else mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
        } else mBinding.pageState.state = PageStateLayout.Companion.State.NONE
    }

    /**
     * 设置全屏布局
     */
    private fun setFullScreenLayout(fullScreen: Boolean) {
        // Full screen pins the player's top to the root, clears its bottom link and fixes its
        // height to the screen height. Normal mode ties its bottom 20dp above the course
        // directory, gives it height 0 so the constraints size it, and clears the dimension ratio.
        if (fullScreen) {
            val set = ConstraintSet()
            set.clone(mBinding.root)
            set.connect(mBinding.videoPlayer.id, ConstraintSet.TOP, mBinding.root.id, ConstraintSet.TOP, 0)
            set.connect(mBinding.videoPlayer.id, ConstraintSet.BOTTOM, -1, ConstraintSet.TOP)
            set.constrainHeight(mBinding.videoPlayer.id, ScreenUtils.getScreenHeight(BaseApplication.getAppContext()))
            set.applyTo(mBinding.root)

            // Hides the page content around the player in full screen.
            mBinding.tvCommentEdit.visibility = View.GONE
            mBinding.tvCommentNum.visibility = View.GONE
            mBinding.flowCourseInfo.visibility = View.GONE
            mBinding.flowBottom.visibility = View.GONE
            mBinding.rvCourse.visibility = View.GONE

            mBinding.tvVideoTitle.visibility = View.GONE
            mBinding.flowCourseDir.visibility = View.GONE
            mBinding.rvBottomBg.visibility = View.GONE
            uploadClickEvent(null, "", "")
        } else {
            val set = ConstraintSet()
            set.clone(mBinding.root)
            set.connect(mBinding.videoPlayer.id, ConstraintSet.BOTTOM, mBinding.flowCourseDir.id, ConstraintSet.TOP, 20.dpToPx())
            set.connect(mBinding.videoPlayer.id, ConstraintSet.TOP, -1, ConstraintSet.BOTTOM, 20.dpToPx())
            set.constrainHeight(mBinding.videoPlayer.id, 0)
            set.setDimensionRatio(mBinding.videoPlayer.id, "")
            set.applyTo(mBinding.root)

            mBinding.tvCommentEdit.visibility = View.VISIBLE
            mBinding.tvCommentNum.visibility = View.VISIBLE
            mBinding.flowCourseInfo.visibility = View.VISIBLE
            mBinding.flowBottom.visibility = View.VISIBLE
            mBinding.rvCourse.visibility = View.VISIBLE

            mBinding.flowCourseDir.visibility = View.VISIBLE
            mBinding.tvVideoTitle.visibility = View.VISIBLE
            mBinding.rvBottomBg.visibility = View.VISIBLE
            // flowBottom was just made visible, so the current chapter's card decides again
            // between the recommendation bar and the comment editor.
            updateRecommendVisibility(mViewModel.chapterLive.value?.shoppingCard)
        }
    }

    override fun onDestroy() {
        // The player is released before the base class tears the activity down.
        mBinding.videoPlayer.release()
        super.onDestroy()
    }

    override fun onCommentInput(message: String) {
        // Ignored until the detail loads; a null id is sent as 0 and a null name as an empty
        // string.
        val data = mViewModel.courseDetailLive.value?.data ?: return
        mViewModel.addComment(
            message,
            data.id?.toLong() ?: 0L,
            data.name ?: ""
        )
    }

    /**
     * Only posts the tapped chapter; the chapterLive observer does the highlighting, locking and
     * authorization.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mCourseChapterRvAdapter.data.getOrNull(position)?.also {
            mViewModel.updateChapter(it.data)
        }
    }

    /**
     * Send dialog opened last, dismissed when a comment post succeeds.
     */
    private var commentDialog: CommentSendDialog? = null
}
