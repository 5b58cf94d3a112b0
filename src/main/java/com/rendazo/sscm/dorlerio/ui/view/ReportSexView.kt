/*
 * Shows a two-sided percentage split, with percent in tvManPercent and 100 minus percent in
 * tvWomanPercent. It can draw the split either as a draggable sbRadius seek bar or as two weighted
 * bars inside llProgress. mBinding is only created in onAttachedToWindow. setProgress and
 * setInteractionEnabled therefore post their work onto the view's queue instead of touching the
 * binding directly. Seek bar moves update percent, redraw the labels and forward the value to
 * onProgressChangedListener.
 */
package com.rendazo.sscm.dorlerio.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import app.obmeno.binding.ReportSexBinding

@SuppressLint("SetTextI18n")
class ReportSexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Called after each seek bar change, with the new progress. fromUser is not checked, so it
     * also fires when setProgress moves the bar.
     */
    var onProgressChangedListener: ((progress: Int) -> Unit?)? = null

    /**
     * Read-only from outside. setProgress clamps it to 0..100; seek bar drags write the raw
     * progress value.
     */
    var percent: Int = 0
        private set
    private lateinit var mBinding: ReportSexBinding

    private fun initView() {
        mBinding = ReportSexBinding.inflate(LayoutInflater.from(context))
        refreshView()
        // Keeps percent in step with the bar, then refreshes the labels before notifying the
        // listener.
        mBinding.sbRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                this@ReportSexView.percent = progress
                refreshView()
                onProgressChangedListener?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        addView(mBinding.root)
    }

    /**
     * Splits llProgress by weight: progress goes to the man bar and 100 minus progress to the
     * woman bar. For example, 30 gives a 30:70 split. The params are reassigned so the new weight
     * takes effect.
     */
    private fun updateWeights(progress: Float) {
        (mBinding.vManProgress.layoutParams as LinearLayout.LayoutParams).also {
            it.weight = progress
            mBinding.vManProgress.layoutParams = it
        }
        (mBinding.vWomanProgress.layoutParams as LinearLayout.LayoutParams).also {
            it.weight = 100 - progress
            mBinding.vWomanProgress.layoutParams = it
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isClickable = true
        // The guard stops a re-attach from inflating and adding a second root.
        if (!::mBinding.isInitialized) initView()
    }

    /**
     * When enabled, only the seek bar shows; when disabled, only the bars show. The refresh is
     * needed there because refreshView skips the weights while llProgress is hidden.
     */
    fun setInteractionEnabled(enable: Boolean) {
        post {
            if (enable) {
                mBinding.llProgress.visibility = GONE
                mBinding.sbRadius.visibility = VISIBLE
            } else {
                mBinding.llProgress.visibility = VISIBLE
                mBinding.sbRadius.visibility = GONE
                refreshView()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    fun setProgress(progress: Int) {
        post {
            // Clamps the input, so 130 becomes 100 and -5 becomes 0.
            val fixedProgress = when {
                progress < 0 -> 0
                progress > 100 -> 100
                else -> progress
            }
            mBinding.sbRadius.progress = fixedProgress
            this@ReportSexView.percent = fixedProgress
            refreshView()
        }
    }

    private fun refreshView() {
        mBinding.tvManPercent.text = "$percent%"
        mBinding.tvWomanPercent.text = "${100 - percent}%"
        // Weights are applied only when the bar layout is shown; the text labels update in every
        // case.
        if (mBinding.llProgress.visibility == View.VISIBLE) {
            updateWeights(percent.toFloat())
            requestLayout()
        }
    }
}
