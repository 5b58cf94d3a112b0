/*
 * Plays an intro video taken from the first resource of the brand info, keeps a seek bar in step
 * with the player, and scrolls that resource's tag strings across the video as dan mu. initView
 * hands the fragment arguments to IntroductionViewModel, and initData then resumes the dan mu
 * view, subscribes to introInfoLive and flagLive, and wires the player callbacks. introInfoLive
 * supplies the video URL, cover URL and tags, while flagLive drives the sound icon level and mute.
 * Two fields are shared across callbacks: seeking stops position updates while the user drags, and
 * userStarted lets playback resume without Wi-Fi.
 */
package com.rendazo.sscm.ui.introduction.v4

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.binding.VideoPlayerBinding
import app.ext.ErrorReporter
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.NetworkUtils
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.common.utils.ToastUtil
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandIntroInfoData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.introduction.IntroductionViewModel
import com.rendazo.sscm.ui.sku.SKUFillInfoViewModel
import com.melvarex.android.vplayer.danmu.DanMuModel
import listeners.ViewClickListener
import app.time.TimeFormatter
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoIntroFragment : BaseFragment(), ViewClickListener, IntroFragmentListener {

    companion object {
        /**
         * The info is stored under "key_input". initView later passes the whole arguments bundle
         * to viewModel.parseInput.
         */
        fun newInstance(info: BrandIntroInfoData): VideoIntroFragment {
            val arguments = Bundle()
            arguments.putParcelable("key_input", info)
            return VideoIntroFragment().apply {
                this.arguments = arguments
            }
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[IntroductionViewModel::class.java]
    }

    /**
     * This view model is scoped to the hosting activity, so the refId used in every click upload
     * comes from the activity's SKUFillInfoViewModel. The cast needs the fragment to be attached
     * when this is first read.
     */
    private val skuViewModel by lazy {
        ViewModelProvider(
            this@VideoIntroFragment.activity as FragmentActivity,
        )[SKUFillInfoViewModel::class.java]
    }

    /**
     * The binding is inflated on first access through a context wrapped by
     * BackgroundLibrary.inject, and createView returns its root.
     */
    private val binding: VideoPlayerBinding by lazy {
        VideoPlayerBinding.inflate(BackgroundLibrary.inject(context))
    }

    /**
     * While true, the CurrentPosition callback leaves the bar alone, so the thumb does not jump
     * back under the user's finger.
     */
    private var seeking = false
    private val seekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Progress and max are in milliseconds; TimeFormatter shows them as mm:ss.
            binding.tvProgressDuring.text = "${TimeFormatter.format(progress)} / ${TimeFormatter.format(seekBar.max)}"
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            seeking = true
            applyProgressScale(true)
            binding.tvProgressDuring.text = "${TimeFormatter.format(seekBar.progress)} / ${TimeFormatter.format(seekBar.max)}"
            binding.tvProgressDuring.isVisible = true
        }

        // This only seeks while the bar is enabled. State 6 calls this method after disabling the
        // bar, so it just resets the scale and hides the time label without seeking.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            seeking = false
            applyProgressScale(false)
            if (seekBar.isEnabled) {
                binding.videoView.seekTo(seekBar.progress.toLong())
            }
            binding.tvProgressDuring.isVisible = false
        }
    }

    private var userStarted = false

    private fun showDataUsageWarning() {
        // The warning appears only while NetworkUtils.isWifiConnected() is false and playback has not yet
        // advanced past zero.
        if (!NetworkUtils.isWifiConnected() && binding.progress.progress <= 0) {
            ToastUtil.show("当前为非Wi-Fi环境，注意流量消耗")
        }
    }

    private fun initPlayerView() {
        // CurrentPosition values are written straight into progress, which works because max is
        // set from the player duration in the same unit.
        binding.videoView.playerInfoListener = {
            when (it.code) {
                InfoCode.CurrentPosition -> {
                    if (!seeking) {
                        binding.progress.progress = it.extraValue.toInt()
                    }
                }

                else -> {}
            }
        }
        // The player reports integer states, and each branch reacts to one of them. Every state
        // also sets vMask, which is shown only in state 4.
        binding.videoView.playerStateListener = {
            if (it == 1) {
                binding.progress.isEnabled = true
                ClickEventManager.upload(BrandIntroductionV4Activity.PAGE_ID, skuViewModel.refIdLiveData.value, "6030100", "6030101")
                if (NetworkUtils.isWifiConnected()) {
                    binding.videoView.setLoadingVisible(true)
                }
            }
            if (it == 2) {
                binding.progress.isEnabled = true
                binding.videoView.setLoadingVisible(false)
                // The duration is applied only when it is positive, so a zero duration leaves the
                // previous max in place.
                val d = binding.videoView.duration
                if (d > 0) {
                    binding.progress.max = d.toInt()
                }
            }
            if (it == 3) {
                binding.progress.isVisible = true
                binding.progress.isEnabled = true
                applyProgressScale(false)
            }
            if (it == 6) {
                // Setting progress to max and then disabling the bar makes the following
                // onStopTrackingTouch call a pure visual reset.
                binding.progress.progress = binding.progress.max
                binding.progress.isEnabled = false
                seekListener.onStopTrackingTouch(binding.progress)
            }
            if (it == 4) {
                applyProgressScale(true)
            }
            binding.vMask.isVisible = if (it == 4) true else false
        }

        viewModel.setFlag(true)

        binding.videoView.startLoading()
        binding.videoView.playClickListener = {
            // A play click in states 2, 4 or 5 sets userStarted, which later allows resuming
            // whatever NetworkUtils.isWifiConnected() returns.
            if (listOf(2, 4, 5).contains(it)) {
                viewModel.setFlag(true)
                userStarted = true
                showDataUsageWarning()
            }
            ClickEventManager.upload(BrandIntroductionV4Activity.PAGE_ID, skuViewModel.refIdLiveData.value, "6030100", "6030102")
        }
    }

    /**
     * 如果用户点击了开始或者用户身处wifi环境则恢复播放
     */
    private fun resumePlayIfAllowed() {
        // Resuming happens only from state 4, and only when NetworkUtils.isWifiConnected() is true or the user
        // pressed play.
        if ((NetworkUtils.isWifiConnected() || userStarted) && binding.videoView.playState == 4) {
            binding.videoView.play()
        }
    }

    /**
     * When true, the bar is doubled in height and given the pic_thumb image, reusing the current
     * thumb bounds so the thumb stays where it was. When false, the height is restored and the
     * thumb is made transparent.
     */
    private fun applyProgressScale(scale: Boolean) {
        if (scale) {
            val bound = binding.progress.thumb.copyBounds()
            binding.progress.scaleY = 2f
            val drawable = AppHelper.getDrawable(R.mipmap.pic_thumb)
            drawable.bounds = bound
            binding.progress.thumb = drawable
        } else {
            binding.progress.scaleY = 1f
            binding.progress.thumb = ColorDrawable(Color.TRANSPARENT)
        }
    }

    /**
     * The counter indexes the tags cyclically and is not reset when the loop restarts. For
     * example, with 3 tags and a counter of 7, the next item uses tag 7 % 3 = 1.
     */
    private val danMuCounter = AtomicInteger(0)
    private var danMuJob: Job? = null
    private fun startDanMu(data: List<String>?) {
        // Cancelling the old job keeps a single loop feeding the view. This method is called from
        // onBrandInfoChanged, toggleDanMu and onResume.
        danMuJob?.cancel()
        runDanMuLoop(data)
    }

    /**
     * current is the running state before the toggle. A running view is hidden and stopped;
     * otherwise it is shown, resumed, and refed with the first resource's tags.
     */
    private fun toggleDanMu(current: Boolean) {
        if (current) {
            binding.danMuView.isVisible = false
            binding.danMuView.stop()
            binding.firstImage.setImageResource(R.mipmap.icon_danmu_close)
        } else {
            binding.danMuView.isVisible = true
            binding.danMuView.resume()
            binding.firstImage.setImageResource(R.mipmap.icon_danmu_open)
            viewModel.introInfoLive.value?.resource?.getOrNull(0)?.tags?.let { startDanMu(it) }
        }
    }

    private fun runDanMuLoop(data: List<String>?) {
        // The job runs on a shared main scope rather than a lifecycle scope, so it ends itself. It
        // checks for at least STARTED and a running view before the first delay and again after
        // every 500 ms tick.
        danMuJob = CoroutineScopes.getMainScope().launch {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@launch
            }
            if (!binding.danMuView.isRunning()) {
                return@launch
            }
            delay(500)
            while (true) {
                // One item is added per tick, and only when a channel is free. The counter still
                // advances on such ticks even when data is null or empty.
                if (binding.danMuView.hasAvailableChannel()) {
                    data?.takeIf { it.isNotEmpty() }?.let {
                        createDanMuItem(it[danMuCounter.get() % it.size])?.let {
                            // A failed add is reported, and the loop continues with the next tag.
                            try {
                                binding.danMuView.addDanMu(it)
                            } catch (e: Throwable) {
                                ErrorReporter.report(Throwable("dan mu data add fail", e))
                            }
                        }
                    }
                    danMuCounter.set(danMuCounter.get() + 1)
                }
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return@launch
                }
                if (!binding.danMuView.isRunning()) {
                    return@launch
                }
                delay(500)
            }
        }
    }

    private fun createDanMuItem(text: String): DanMuModel {
        val danMuModel = DanMuModel()
        // Each item gets the full screen width as its display width.
        danMuModel.setDisplayWidth(ScreenUtils.getScreenWidth(BaseApplication.getAppContext()))
        danMuModel.text = text
        return danMuModel
    }

    private fun observeData() {
        // Both observers use the fragment as lifecycle owner.
        viewModel.introInfoLive.observe(this, ::onBrandInfoChanged)
        viewModel.flagLive.observe(this, ::onScreenModeChanged)

        binding.firstImage.setOnClickListener(this)
        binding.secondImage.setOnClickListener(this)
        binding.progress.setOnSeekBarChangeListener(seekListener)
    }

    /**
     * Only the first resource is used. A null or empty resource list leaves the player and the dan
     * mu untouched.
     */
    private fun onBrandInfoChanged(data: BrandIntroInfoData) {
        data.resource?.getOrNull(0)?.let { res ->
            binding.videoView.videoUrl = res.video
            binding.videoView.coverUrl = res.url
            startDanMu(res.tags)
        }
    }

    /**
     * The flag value becomes the sound icon's drawable level, and the player is muted exactly when
     * it is 0.
     */
    private fun onScreenModeChanged(integer: Int) {
        binding.secondImage.setImageLevel(integer)
        binding.videoView.mute = integer == 0
    }

    /**
     * No layout id is used, because createView supplies the view from the binding.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun initView() {
        viewModel.parseInput(arguments)
    }

    /**
     * The dan mu view is resumed before the observers are attached, because the loop started by
     * onBrandInfoChanged exits at once if the view is not running.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.danMuView.resume()
        observeData()
        initPlayerView()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Returning false leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onFragmentVisible() {
        resumePlayIfAllowed()
    }

    override fun onClick(v: View?) {
        super<ViewClickListener>.onClick(v)
    }

    /**
     * Stopping the view also ends any running loop at its next isRunning check.
     */
    override fun onDestroyView() {
        binding.danMuView.stop()
        super.onDestroyView()
    }

    override fun onFragmentResume() {
    }

    override fun onPause() {
        binding.videoView.pause()
        binding.danMuView.pause()
        super.onPause()
    }

    /**
     * The dan mu view is resumed before the loop restarts, so the loop's isRunning check passes.
     */
    override fun onResume() {
        super.onResume()
        resumePlayIfAllowed()
        binding.danMuView.resume()
        viewModel.introInfoLive.value?.resource?.getOrNull(0)?.tags?.let { startDanMu(it) }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            binding.firstImage.id -> {
                // Passing the current running state makes the toggle flip it.
                toggleDanMu(binding.danMuView.isRunning())
                ClickEventManager.upload(
                    BrandIntroductionV4Activity.PAGE_ID,
                    skuViewModel.refIdLiveData.value,
                    "6030100",
                    "6030104",
                )
            }

            binding.secondImage.id -> {
                // A flagLive value of 1 becomes setFlag(false); any other value, null included,
                // becomes setFlag(true).
                viewModel.setFlag(viewModel.flagLive.value != 1)
                ClickEventManager.upload(
                    BrandIntroductionV4Activity.PAGE_ID,
                    skuViewModel.refIdLiveData.value,
                    "6030100",
                    "6030103",
                )
            }

            else -> {}
        }
    }

    override fun setBottomMargin(margin: Int) {
        // Only positive margins are applied. Zero or negative values keep the existing bottom
        // margin.
        if (margin > 0) {
            (binding.overlayView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = margin
        }
    }

    /**
     * Only the video is paused here, and the dan mu view keeps running.
     */
    override fun pausePlayer() {
        binding.videoView.pause()
    }
}
