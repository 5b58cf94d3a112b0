/*
 * A FrameLayout base for drawer panels that slide sideways. showAnimate slides an incoming view in
 * from the right screen edge while pushing the outgoing view left. hideWithAnimate reverses this,
 * then hides this layout and removes it from its parent. Both run 300 ms translations and send any
 * thrown error to ErrorReporter instead of passing it on. The two callbacks are only stored here
 * and are set to null on detach.
 */
package com.rendazo.sscm.ui.querydata.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.ext.ErrorReporter

import com.blankj.utilcode.util.ScreenUtils

/**
 * 查询数据V3用 Base Drawer容器类
 */
abstract class QDV3BaseDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var intoCallback: (() -> Unit)? = null
    var outCallback: (() -> Unit)? = null

    /**
     * inAnimateView goes back to translationX 0, undoing the left shift from showAnimate, while
     * outAnimateView slides right by its own measured width.
     */
    fun hideWithAnimate(inAnimateView: View?, outAnimateView: View) {
        try {
            inAnimateView?.apply {
                animate().translationX(0f).setDuration(300L)
                    .setListener(null)
                    .start()
            }
            outAnimateView.animate().translationX(outAnimateView.measuredWidth.toFloat())
                .setDuration(300L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Inside the listener, visibility and parent refer to this layout, not to
                        // outAnimateView, so the whole drawer is hidden and then removed once the
                        // slide ends.
                        visibility = GONE
                        // A null or non-ViewGroup parent makes the cast throw, which is caught
                        // here.
                        try {
                            (parent as ViewGroup).removeView(this@QDV3BaseDrawerLayout)
                        } catch (e: Throwable) {
                        }
                    }
                })
                .start()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("hideWithAnimate error", e))
        }
    }

    /**
     * The incoming view starts offset by ScreenUtils.getScreenWidth() and slides to 0. The outgoing view moves the
     * same distance left, so both slide together.
     */
    fun showAnimate(inAnimateView: View, outAnimateView: View?) {
        try {
            outAnimateView?.apply {
                // Moves by a full screen width, so on a 1080 px screen the view ends at -1080.
                animate().translationX(-ScreenUtils.getScreenWidth().toFloat()).setDuration(300L)
                    .setListener(null)
                    .start()
            }
            inAnimateView.apply {
                // The offset is set before VISIBLE, so the view becomes visible already off
                // screen.
                translationX = ScreenUtils.getScreenWidth().toFloat()
                visibility = VISIBLE
                animate().translationX(0f).setDuration(300L)
                    .setListener(null)
                    .start()
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("showAnimate error", e))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            // Dropping the lambdas on detach releases anything they capture.
            intoCallback = null
            outCallback = null
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onDetachedFromWindow error", e))
        }
    }

    abstract fun isDrawerOpen(): Boolean
}
