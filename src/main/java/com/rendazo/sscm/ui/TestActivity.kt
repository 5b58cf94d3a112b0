/*
 * A test screen that plays video in a CommunityVideoView and controls it with a styled SeekBar.
 * init looks up the video view before setupProgressBar runs, because that setup hands the bar to
 * mVideoView. The seek listener is a property, so it already exists when styleSeekBar attaches it.
 */
package com.rendazo.sscm.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.rendazo.sscm.R
import com.rendazo.sscm.community.ui.view.CommunityVideoView
import utils.DensityUtils

/**
 * 描述: 测试用Activity
 */
class TestActivity : BaseActivity() {

    private lateinit var mVideoView: CommunityVideoView
    private val videoUrl = "https://sns-video-al.xhscdn.com/stream/79/110/258/01e740a56a1b6cad4f03700193549" +
        "a8c01_258.mp4"

    override fun getLayoutId() = R.layout.activity_test
    override fun fitsSystemWindows() = true

    override fun onResume() {
        super.onResume()
        setStatusBarMode("white")
    }

    override fun init() {
        super.init()

        // Must be assigned before setupProgressBar, or reading the lateinit field throws.
        mVideoView = findViewById(R.id.video_view)

        setupProgressBar()
    }

    override fun initData() {
        super.initData()
    }

    private fun setupProgressBar() {
        val progressBar = findViewById<SeekBar>(R.id.progress_bar)
        styleSeekBar(progressBar)
        mVideoView.setSeekBar(progressBar)
    }

    private fun styleSeekBar(bar: SeekBar) {
        // 设置进度条样式
        val progressDrawable = ContextCompat.getDrawable(this, R.drawable.seekbar_progress)
        // The thumb is scaled to a 40 dp square. Any failure while decoding or scaling falls back
        // to the unscaled resource drawable.
        val thumbDrawable = try {
            // 获取原始Drawable并缩放
            val thumbSize = DensityUtils.dpToPx(40)
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.community_player_thumb)
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true)
            val scaledDrawable = BitmapDrawable(resources, scaledBitmap)

            // A density is set only when the bitmap has none, so the drawable is sized for the
            // display.
            if (scaledDrawable.bitmap.density == Bitmap.DENSITY_NONE) {
                scaledDrawable.setTargetDensity(resources.displayMetrics)
            }
            scaledDrawable
        } catch (e: Throwable) {
            // 备用方案：直接使用原始Drawable
            ContextCompat.getDrawable(this, R.drawable.community_player_thumb)
        }

        // Progress is reset to 0 before the new drawables are applied.
        bar.setOnSeekBarChangeListener(seekBarListener)
        bar.progress = 0
        bar.progressDrawable = progressDrawable
        bar.thumb = thumbDrawable
    }

    // SeekBar监听器
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Seeks once, when the drag ends, not on every progress change, passing the bar's
            // progress as a Long.
            mVideoView.seekTo(seekBar.progress.toLong())
        }
    }
}
