/*
 * Plays a vertically paged list of brand videos through one shared list player and one TextureView
 * that moves from row to row. The view model returns credentials and a video list together. Each
 * URL is registered with the player under a key made from the URL's hash, and selecting a page
 * moves the TextureView into that row before switching the player to the row's key. Player
 * callbacks then update only the current row: the first rendered frame hides its cover, prepare
 * sets the seek bar range and either starts playback or shows the hint, and info events move the
 * progress. Credentials refresh on a timer between onStart and onStop. A lazily built form, opened
 * from a row's agent button, submits a text entry and a chosen area through the view model.
 */
package com.rendazo.sscm.ui.brand

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.StsInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandVidData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.VidStsData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.BrandVidPlayAdapter
import com.rendazo.sscm.ui.view.layoutmanager.PagerLayoutManager
import com.rendazo.sscm.util.CommonUtil
import com.rendazo.sscm.util.PageTracker
import com.melvarex.android.vplayer.constants.GlobalPlayerConfig
import com.tencent.mmkv.MMKV
import databinding.ActivityBrandVidPlayBinding
import app.binding.InputDialogBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import listeners.OnItemChildClickListener
import listeners.ViewClickListener
import network.NetWatchDog
import org.json.JSONObject
import pager.PagerListener
import app.player.ListPlayerWrapper
import java.util.concurrent.atomic.AtomicBoolean

class BrandVidPlayActivity : BaseViewBindingActivity<ActivityBrandVidPlayBinding>(), ViewClickListener {

    /**
     * Index of the row that holds the TextureView and is being played; -1 until the first
     * successful playVideo.
     */
    private var currentPosition = -1
    /**
     * Set when the current row's page is released, so that selecting the same row again replays
     * it. Example: currentPosition 2 is released, so this becomes 2, and a later playVideo(2)
     * passes the early-return guard.
     */
    private var lastReleasedPosition = -1
    /**
     * Written in onResume and onPause and read by playOrShowHint, so a prepare that finishes while
     * the screen is paused shows the hint instead of starting playback.
     */
    private val resumed = AtomicBoolean(false)
    /**
     * True while the user drags the seek bar; onInfo ignores player progress meanwhile so the
     * thumb does not jump under the finger.
     */
    private var seeking = false
    /**
     * The latest credentials. Their durationSeconds sets the refresh interval, and a non-null
     * value lets onStart restart the refresh.
     */
    private var vidStsData: VidStsData? = null
    /**
     * Created once in showTipsIfNeeded; it restarts itself after every end until cancelTipAnimator
     * is called.
     */
    private var tipAnimator: ValueAnimator? = null
    /**
     * Copied from the tapped row just before the form opens and sent with the form's submission.
     */
    var brandCode: String? = null
    var brandName: String? = null
    /**
     * Comes from the "from" field of the key_input JSON; loadVideoList falls back to 1 when it is
     * absent.
     */
    private var from: Int? = null

    /**
     * Started in onStart and stopped in onStop; its listener is added once in initNetWatch.
     */
    private val netWatchDog: NetWatchDog by lazy {
        NetWatchDog(applicationContext)
    }

    /**
     * A single player shared by all rows. URLs are added under keys and moveTo switches between
     * them; it is released in onDestroy.
     */
    private val vodPlayer: ListPlayerWrapper by lazy {
        ListPlayerWrapper.create(applicationContext)
    }

    /**
     * The form is inflated on first access, which happens in toggleOpenArea, and that same access
     * attaches it to formLayout.
     */
    private val openAreaBinding: InputDialogBinding by lazy {
        InputDialogBinding.inflate(layoutInflater).apply {
            clOpenArea.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    PickerManager.requestShowOpenCityAreaPicker(this@BrandVidPlayActivity, object :
                        PickerManager.ProvinceCityAreaSelectListener {
                        override fun onSelect(
                            provinceData: MultiLevelData?,
                            cityData: MultiLevelData?,
                            areaData: MultiLevelData?
                        ) {
                            // The chosen city's text goes into titleText, which the submit handler
                            // later reads as the area value.
                            titleText.text = cityData?.getText()
                        }
                    }, false)
                }
            })
            // The empty listener makes the content area clickable, so taps on it are consumed
            // instead of reaching the views behind the form.
            contentLayout.setOnClickListener {  }
            btAgree.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    ClickEventManager.upload(getMPageId(), null, "3831100", "3831101")
                    val phoneNumber = inputField.text?.toString()
                    val countyCode = titleText.text.toString()

                    // Validation runs in order: empty text first, then the agreement check. Either
                    // failure shows a toast and returns before any loading dialog appears.
                    if (phoneNumber.isNullOrEmpty()) {
                        ToastUtils2.showToast("请填写称呼")
                        return
                    }

                    // The agreement checkbox state lives in clearIcon.tag as a Boolean; a null or
                    // false tag blocks submission.
                    if (clearIcon.tag == null || !(clearIcon.tag as Boolean)
                    ) {
                        ToastUtils2.showToast("请同意服务协议")
                        return
                    }

                    // The loading dialog stays up until the openShopIntentionResult observer
                    // dismisses it.
                    showLoading(R.string.waiting_submit)
                    mKolVidPlayViewModel.submitOpenShopIntention(brandCode, brandName, phoneNumber, countyCode)
                }

            })

            // Closing hides the form and tries to hide the keyboard, ignoring any error from that
            // call.
            closeIcon.setOnClickListener {
                toggleOpenArea()
                try {
                    KeyboardUtils.hideSoftInput(this@BrandVidPlayActivity)
                } catch (e: Throwable) {
                }
            }
            // The agreement starts checked, so submission is allowed unless the user unticks it.
            clearIcon.tag = true
            clearIcon.setOnClickListener {
                // Flips the stored Boolean and swaps the icon to match.
                it.tag = !(it.tag as Boolean)
                if (it.tag as Boolean) {
                    clearIcon.setImageResource(R.drawable.agreement_selected)
                } else {
                    clearIcon.setImageResource(R.drawable.agreement_unselected)
                }
            }

            val messageStyle = Color.parseColor("#FF666666")
            val agree = "我已阅读并同意《上上参谋品牌服务协议》"
            val subTitle = "《上上参谋品牌服务协议》"
            // Only the subTitle part of the sentence is clickable; tapping it opens the agreement
            // page built from AGREEMENT_SUFFIX.
            agreementText.text = CommonUtil.clickableText(
                agree,
                subTitle,
                messageStyle,
                AppHelper.getColor(R.color.transparent),
            ) {
                AppHelper.openWebPage(
                    this@BrandVidPlayActivity,
                    AGREEMENT_SUFFIX,
                    true,
                    "用户协议",
                    false
                )
            }
            agreementText.enableLinkClick()


            // All four edges are constrained to the parent (id 0), so the form fills formLayout.
            mBinding.formLayout.addView(
                root, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    leftToLeft = 0
                    rightToRight = 0
                    topToTop = 0
                    bottomToBottom = 0
                }
            )
        }
    }

    /**
     * Parsed from the key_ref_id extra; loadVideoList sends 0 when it is missing or could not be
     * parsed.
     */
    private var refId: Long? = null

    /**
     * Rebuilt by every updateStsInfo and passed to moveTo on every playVideo, so a row started
     * after a refresh uses the newest credentials.
     */
    private var stsInfo: StsInfo? = null

    private lateinit var mPagerLayoutManager: PagerLayoutManager
    private lateinit var mBrandVidPlayAdapter: BrandVidPlayAdapter
    private lateinit var mTextureView: TextureView
    /**
     * Views of the current row, reassigned in playVideo; hintView is cleared when that row is
     * released.
     */
    private var seekBar: SeekBar? = null
    private var hintView: View? = null
    /**
     * Assigned in initData; the form's submit handler depends on it being set before the form is
     * used.
     */
    lateinit var mKolVidPlayViewModel: BrandVidPlayViewModel

    private val pageIdLazy = lazy {
        PageTracker.getPageIdByPageName(javaClass.name)
    }

    private val pageCode = "6490100"

    fun getMPageId(): String? {
        return pageIdLazy.value
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brand_vid_play
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityBrandVidPlayBinding {
        return ActivityBrandVidPlayBinding::inflate
    }

    /**
     * Params are parsed first. The texture view and player are set up before the list because the
     * list's first page callback plays a video using both.
     */
    override fun init() {
        super.init()
        parseParams()
        setDarkMode(false)

        mBinding.titleView
            .bindActivity(this)
            .setLeftIcon(R.drawable.common_back_black)
            .setTitleColor(Color.WHITE)


        mBinding.titleView.setTitleText("教你找品牌")

        initTextureView()
        initPlayer()
        initListView()

        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadVideoList()
            }
        })
        mBinding.header.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()

        // Every result arrives through the observers registered below; loadVideoList only triggers
        // the request.
        mKolVidPlayViewModel = ViewModelProviders.of(this).get(BrandVidPlayViewModel::class.java)

        // Checks run in order: a 401 from either request opens the login dialog, then credential
        // errors, then list errors, then empty data, and only then success. Example: credentials
        // code 0 and list code 500 show the failed state with the list's message.
        AppHelper.observeSafely(mKolVidPlayViewModel.brandVidPlayData, this) { data ->
            setLoadingState(false)
            if (data.vidStsResult.code == 401 || data.scrolledVideoResult.code == 401) {
                AppHelper.showLoginExpiredDialog(this@BrandVidPlayActivity)
            } else if (data.vidStsResult.code != 0) {
                updatePageState(true, data.vidStsResult.code)
                ToastUtils2.showMessage(data.vidStsResult.msg)
            } else if (data.scrolledVideoResult.code != 0) {
                updatePageState(true, data.scrolledVideoResult.code)
                ToastUtils2.showMessage(data.scrolledVideoResult.msg)
            } else if (data.vidStsResult.data == null || data.scrolledVideoResult.data?.list.isNullOrEmpty()) {
                ToastUtils2.showMessageRes(R.string.no_more_data)
                updatePageState(true)
            } else {
                updateStsInfo(data.vidStsResult.data)
                // The list is replaced. Each item's key is the string form of its URL's hashCode,
                // the same key is handed to addUrl and later to moveTo, and identical URLs
                // therefore share one key.
                mBrandVidPlayAdapter.data.clear()
                data.scrolledVideoResult.data?.list?.forEach {
                    it.brandVideId = it.brandVideoUrl?.hashCode()?.toString()
                }
                mBrandVidPlayAdapter.data.addAll(data.scrolledVideoResult.data?.list.orEmpty())
                data.scrolledVideoResult.data?.list?.forEach {
                    vodPlayer.addUrl(it.brandVideoUrl, it.brandVideId)
                }
                mBrandVidPlayAdapter.notifyDataSetChanged()
                updatePageState(false, -1)
                mKolVidPlayViewModel.startUpdateVidStsPeriodically(getSeekStepSeconds() * 1000, true)
            }
        }

        // Periodic refreshes replace both vidStsData and stsInfo without touching the current
        // playback.
        AppHelper.observeSafely(mKolVidPlayViewModel.vidStsData, this) {
            updateStsInfo(it)
        }

        // Success closes the form; any other code shows the server message and leaves the form
        // open.
        AppHelper.observeSafely(mKolVidPlayViewModel.openShopIntentionResult, this) {
            dismissLoading()
            if (it.code == 0) {
                ToastUtils2.showToast("提交成功，品牌方将尽快与您联系")
                toggleOpenArea()
            } else {
                ToastUtils2.showToast(it.msg)
            }
        }

        initNetWatch()
        loadVideoList()
    }

    // STS 刷新间隔（秒）：时长超过 30 秒取三分之一，否则 10 秒
    private fun getSeekStepSeconds(): Long {
        val durationSeconds = vidStsData?.durationSeconds
        if (durationSeconds != null && durationSeconds > 30) {
            return durationSeconds / 3
        }
        return 10
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is cancelled and the player released when the screen is destroyed.
        cancelTipAnimator()
        vodPlayer.release()
    }

    override fun onPause() {
        // The flag is cleared before the player pauses, so a prepare callback arriving later shows
        // the hint instead of starting.
        resumed.set(false)
        super.onPause()
        vodPlayer.pause()
    }

    override fun onResume() {
        resumed.set(true)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        netWatchDog.start()
        // Restarts only after credentials have loaded once; the first start comes from the list
        // observer, and onStop cancels the job.
        if (vidStsData != null) {
            mKolVidPlayViewModel.startUpdateVidStsPeriodically(getSeekStepSeconds() * 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        netWatchDog.stop()
        mKolVidPlayViewModel.cancelUpdateJob()
    }

    override fun onViewClick(v: View) {
        if (v.id == mBinding.header.id) {
            // Stores false under a key that includes the user's code, so showTipsIfNeeded skips
            // the tip for this user from then on; a missing user code becomes the text "null" in
            // the key.
            MMKV.defaultMMKV().encode("brand-vid-play-tips-${UserManager.userLiveData.value?.code}", false)
            mBinding.header.visibility = View.GONE
            cancelTipAnimator()
        }
    }

    private fun initListView() {
        mPagerLayoutManager = PagerLayoutManager(applicationContext).apply {
            setItemPrefetchEnabled(true)
        }
        mPagerLayoutManager.setOnViewPagerListener(object : PagerListener {
            // Clears the release marker and plays the first row once the pager has laid out its
            // pages.
            override fun onInitComplete() {
                LogUtils.d("onInitComplete")
                lastReleasedPosition = -1
                playVideo(0)
            }

            override fun onPageRelease(
                isNext: Boolean,
                position: Int,
                itemView: View
            ) {
                // Releases of any row other than the current one are ignored, since only the
                // current row holds the texture view and the player.
                if (currentPosition != position) {
                    return
                }
                lastReleasedPosition = position
                LogUtils.d("onPageRelease with")
                AppHelper.removeFromParent(mTextureView)
                (mBinding.recyclerView.findViewHolderForLayoutPosition(position) as? BaseViewHolder)?.apply {
                    setVisible(R.id.image_view, true)
                    setVisible(R.id.hint_view, false)
                }
                hintView = null
                // The player stops and loses its surface; with mClearFrameWhenStop set, the old
                // frame is not carried into the next row.
                vodPlayer.stop()
                vodPlayer.setSurface(null)
            }

            override fun onPageSelected(
                position: Int,
                isBottom: Boolean,
                itemView: View
            ) {
                LogUtils.d("onPageSelected with position=$position")
                // Play runs first, so for the last row currentPosition already equals position
                // unless playVideo threw before assigning it. Example: with 5 items, selecting
                // index 4 shows the end toast and uploads no event.
                playVideo(position)
                if (position == mBrandVidPlayAdapter.itemCount - 1 && position == currentPosition) {
                    ToastUtils2.showToast("没有更多内容了")
                    return
                }
                ClickEventManager.upload(
                    getMPageId(),
                    mBrandVidPlayAdapter.data.getOrNull(position)?.brandVideId,
                    pageCode,
                    "6490101"
                )
            }
        })

        mBrandVidPlayAdapter = BrandVidPlayAdapter()
        mBinding.recyclerView.apply {
            setHasFixedSize(false)
            layoutManager = mPagerLayoutManager
            adapter = mBrandVidPlayAdapter
        }
        // A tap on the current row while it is playing pauses it and shows the hint; tapping the
        // hint resumes.
        mBrandVidPlayAdapter.setOnItemClickListener { adapter, view, position ->
            if (currentPosition == position && vodPlayer.state == IPlayer.started) {
                // 如果正在播放，则暂停（只针对当前视频轮播图）
                hintView?.visibility = View.VISIBLE
                vodPlayer.pause()
            }
        }
        // Only these two child ids reach the child-click handler below.
        mBrandVidPlayAdapter.addChildClickViewIds(R.id.brand_agent_text, R.id.linked_text)
        mBrandVidPlayAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                try {
                    // A bad cast or position is caught and reported instead of crashing.
                    val item = adapter.getItem(position) as BrandVidData
                    when (view.id) {
                        R.id.linked_text -> {
                            item.brandLink?.let { postLinkEvent(it) }
                            ClickEventManager.upload(getMPageId(), null, pageCode, "6490102")
                        }
                        R.id.brand_agent_text -> {
                            ClickEventManager.upload(getMPageId(), null, pageCode, "3831002")
                            // Remembers the row's brand for the form's submission and then opens
                            // the form.
                            brandCode = item.brandCode
                            brandName = item.brandName
                            toggleOpenArea()
                        }
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("BrandVidPlayAdapter item child click error", e))
                }
            }
        })
    }

    private fun initNetWatch() {
        // Network changes only log or toast; playback itself is not changed here.
        netWatchDog.addListener(object : NetWatchDog.NetWatchDogListener {
            override fun on4GToWifi() {
                LogUtils.d("on4GToWifi")
            }

            override fun onNetDisconnected() {
                LogUtils.d("onNetDisconnected")
                ToastUtils2.showToastRes(R.string.app_tips_network_disconnected)
            }

            override fun onWifiTo4G() {
                LogUtils.d("onWifiTo4G")
                ToastUtils2.showToastRes(R.string.app_tips_use_flow_hint)
            }
        })
    }

    private fun initPlayer() {
        // Looping keeps a row's video repeating until the page is released.
        vodPlayer.player.isLoop = true
        vodPlayer.player.config = vodPlayer.player.config.apply {
            mClearFrameWhenStop = true
        }
        vodPlayer.setOnRenderingStartListener {
            onRenderingStart()
        }
        vodPlayer.setOnPreparedListener {
            onPrepared()
        }
        vodPlayer.setOnStateChangedListener { newState ->
            onStateChanged(newState)
        }
        vodPlayer.setOnErrorListener { errorInfo: ErrorInfo ->
            onError(errorInfo)
        }
        vodPlayer.setOnInfoListener { infoBean: InfoBean ->
            onInfo(infoBean)
        }
        vodPlayer.player.setCacheConfig(GlobalPlayerConfig.PlayCacheConfig.getCacheConfig())
    }

    private fun initTextureView() {
        // One TextureView is shared by all rows; its surface only exists while it is attached to a
        // row on screen.
        mTextureView = TextureView(this)
        mTextureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var playerSurface: Surface? = null

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                LogUtils.d("onSurfaceTextureAvailable")
                // Any earlier Surface is released before wrapping the new texture, so at most one
                // wrapper is held at a time.
                playerSurface?.release()
                playerSurface = Surface(surface)
                vodPlayer.setSurface(playerSurface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                LogUtils.d("onSurfaceTextureSizeChanged")
                // Asks the player to redraw at the new size.
                vodPlayer.redraw()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                LogUtils.d("onSurfaceTextureDestroyed")
                playerSurface?.release()
                playerSurface = null
                // Returning true tells the TextureView to release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
    }

    private fun loadVideoList() {
        setLoadingState(true)
        // Results come back through the brandVidPlayData observer, which also clears the loading
        // state.
        mKolVidPlayViewModel.getVidStsAndScrolledVideos(refId ?: 0, from ?: 1)
    }

    /**
     * A null argument still builds an StsInfo whose fields are all null.
     */
    private fun updateStsInfo(vidStsData: VidStsData?) {
        LogUtils.d("onUpdateStsInfo")
        this.vidStsData = vidStsData
        stsInfo = StsInfo().apply {
            accessKeyId = vidStsData?.accessKeyId
            securityToken = vidStsData?.securityToken
            accessKeySecret = vidStsData?.accessKeySecret
        }
    }

    /**
     * Called from onPrepared: it starts playback only when the screen is resumed, otherwise it
     * shows the hint so the user can start it.
     */
    private fun playOrShowHint() {
        if (resumed.get()) {
            vodPlayer.start()
        } else {
            hintView?.visibility = View.VISIBLE
        }
    }

    private fun parseParams() {
        try {
            // A non-numeric ref id throws here, so refId stays null and from is never read; the
            // error is reported. JSON without "from" yields 1.
            refId = intent?.getStringExtra("key_ref_id")?.toLong()
            from = intent?.getStringExtra("key_input")
                ?.let {
                    JSONObject(it).optInt("from",1)
                }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("parseParams failed", e))
        }
    }

    private fun playVideo(position: Int) {
        // Skips replaying the row that is already playing. Example: current 3 and last released
        // -1, so selecting 3 returns; after row 3 is released the marker becomes 3 and it replays.
        if (currentPosition == position && lastReleasedPosition != position) {
            // 已经在播了，不做任何处理
            return
        }
        try {
            // The tracking data is removed from the intent once read, so only the first tracked
            // play carries it.
            val parcelableExtra = if (intent?.hasExtra("key_track_data") == true) {
                intent?.getParcelableExtra<Parcelable>("key_track_data").also {
                    intent?.removeExtra("key_track_data")
                }
            } else {
                null
            }
            PageTracker.track(
                BrandVidPlayActivity::class.java.name,
                mBrandVidPlayAdapter.data[position].brandPrimotionId?.toString(),
                trackData = parcelableExtra as LinkTrackData?
            )
            // A position outside the data has already thrown above, which lands in the catch with
            // a network-error toast.
            currentPosition = position
            AppHelper.removeFromParent(mTextureView)
            (mBinding.recyclerView.findViewHolderForLayoutPosition(position) as? BaseViewHolder)?.apply {
                getView<FrameLayout>(R.id.render_container_layout)?.addView(mTextureView)
                seekBar = getView(R.id.progress_bar)
                seekBar?.setOnSeekBarChangeListener(seekBarListener)
                hintView = getView(R.id.hint_view)
                hintView?.setOnClickListener {
                    it.visibility = View.INVISIBLE
                    vodPlayer.start()
                }
            }
            // Switches the shared player to the row's key with the newest credentials; onPrepared
            // follows asynchronously.
            vodPlayer.moveTo(mBrandVidPlayAdapter.data[position].brandVideId, stsInfo)
        } catch (e: Throwable) {
            ToastUtils2.showToastRes(R.string.error_network)
            ErrorReporter.report(Throwable("playVideo failed", e))
        }
    }

    /**
     * Progress shares units with the media duration set as max in onPrepared, so the released
     * thumb position is passed straight to seekTo.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            seeking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            seeking = false
            // Seeking is cleared first, so the next position info updates the bar again.
            vodPlayer.player?.seekTo(seekBar.progress.toLong())
        }
    }

    /**
     * Shows the form if it is hidden and hides it otherwise.
     */
    private fun toggleOpenArea() {
        if (openAreaBinding.root.visibility == View.VISIBLE) {
            openAreaBinding.root.visibility = View.GONE
        } else {
            openAreaBinding.root.visibility = View.VISIBLE
        }
    }

    private fun updatePageState(showNotice: Boolean, errorCode: Int = -1) {
        if (showNotice) {
            setStatusBarMode("black")
            // A code of -9999 selects the no-network state; any other code shows the load-failed
            // state.
            if (errorCode == -9999) {
                // 无网络
                mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            setStatusBarMode("white")
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Both branches set the page state directly, so the observer's false call also hides any error
     * state shown earlier.
     */
    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun cancelTipAnimator() {
        // Stops the loop and drops its update and end listeners.
        tipAnimator?.apply {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }
    }

    private fun onRenderingStart() {
        LogUtils.d("onRenderingStart")
        (mBinding.recyclerView.findViewHolderForLayoutPosition(currentPosition) as? BaseViewHolder)?.getView<ImageView>(
            R.id.image_view
        )?.visibility = View.GONE
    }

    private fun onPrepared() {
        // The tip check is queued first, then the seek bar range is set from the media duration
        // before playback or the hint.
        postShowTips()
        vodPlayer.player?.mediaInfo?.let {
            seekBar?.max = it.duration
        }
        playOrShowHint()
    }

    private fun onStateChanged(newState: Int) {
        LogUtils.d("onStateChanged with newState=$newState")
        // Any pause, whether from a tap, onPause or the player, shows the hint over the row.
        if (newState == IPlayer.paused) {
            hintView?.visibility = View.VISIBLE
        }
    }

    private fun onError(errorInfo: ErrorInfo) {
        LogUtils.d("播放异常：${errorInfo.msg}")
        ToastUtils2.showToast("播放失败")
    }

    private fun onInfo(infoBean: InfoBean) {
        // While the user drags, both current and buffered position updates are dropped.
        if (seeking) {
            return
        }
        when (infoBean.code) {
            InfoCode.CurrentPosition -> {
                seekBar?.progress = infoBean.extraValue.toInt()
            }
            InfoCode.BufferedPosition -> {
                seekBar?.secondaryProgress = infoBean.extraValue.toInt()
            }
            else -> {}
        }
    }

    private fun postShowTips() {
        // Posting to the header runs the tip check on a later main-thread pass rather than inside
        // the player callback.
        mBinding.header.post {
            showTipsIfNeeded()
        }
    }

    private fun showTipsIfNeeded() {

        // Shows the tip unless this user has dismissed it; with no stored value the default is
        // true.
        if (MMKV.defaultMMKV().decodeBool(
                "brand-vid-play-tips-${UserManager.userLiveData.value?.code}",
                true
            )
        ) {
            if (tipAnimator == null) {
                val translationY = -50.dpToPx().toFloat()
                // Keyframes 0, 1, 0, -1, 0 spread over 1000 ms. At 0.5 the offset is -25 dp,
                // moving images up; at -1 it is +50 dp, moving them down. imageFirst moves in both
                // halves, imageThird only in the upward half and imageSecond only in the downward
                // half.
                tipAnimator = ValueAnimator.ofFloat(0F, 1f, 0f, -1f, 0f).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        val animateValue = it.animatedValue as Float
                        if (animateValue > 0) {
                            mBinding.imageThird.translationY = translationY * animateValue
                            mBinding.imageFirst.translationY = translationY * animateValue
                        } else {
                            mBinding.imageSecond.translationY = translationY * animateValue
                            mBinding.imageFirst.translationY = translationY * animateValue
                        }
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Each finished cycle starts again after a one-second delay, which
                            // makes the tip loop.
                            tipAnimator?.startDelay = 1000
                            tipAnimator?.start()
                        }
                    })
                }
            }

            // Every prepare reaches this point; a loop that is already running is left alone, so
            // it is never restarted mid-cycle.
            if (tipAnimator == null || tipAnimator?.isRunning == true) {
                return
            }
            mBinding.header.visibility = View.VISIBLE
            tipAnimator?.start()
        }
    }

    companion object {

        /**
         * Relative page path handed to openWebPage when the agreement link in the form is tapped.
         */
        const val AGREEMENT_SUFFIX = "static/page/SSCM/useragreement.html"
    }
}
