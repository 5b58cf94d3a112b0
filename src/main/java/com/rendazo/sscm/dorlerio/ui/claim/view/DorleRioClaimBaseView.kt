/*
 * Base for panels stacked over the claim map, with the stack kept in the activity's
 * instanceData.controllerViews. Attaching a view pauses the current top, resumes this view,
 * notifies claimViewResumeListener and pushes it. Detaching pauses and removes the view, then
 * resumes whatever is now on top. showWithAnimate and hideWithAnimate slide panels horizontally.
 * At the end of a hide, this view removes itself from its parent, which triggers the detach path.
 */
package com.rendazo.sscm.dorlerio.ui.claim.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ext.ErrorReporter
import com.blankj.utilcode.util.ScreenUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.views.SscmMapView
import com.rendazo.sscm.dorlerio.ui.claim.DorleRioClaimActivity

/**
 * Panels stacked over the claim map. Stack bookkeeping and mapView depend on the context being
 * DorleRioClaimActivity.
 */
abstract class DorleRioClaimBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Subclasses return true when they have consumed the back press.
     */
    abstract fun handleBackPress(): Boolean

    /**
     * inAnimateView slides back to 0, undoing the negative shift from showWithAnimate.
     * outAnimateView slides right by its own measured width. setListener(null) clears any end
     * listener left on inAnimateView's reused ViewPropertyAnimator.
     */
    fun hideWithAnimate(inAnimateView: View?, outAnimateView: View) {
        try {
            inAnimateView?.animate()?.translationX(0F)?.setDuration(300)?.setListener(null)?.start()
            outAnimateView.animate()
                .translationX(outAnimateView.measuredWidth.toFloat())
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // GONE and the removal apply to this panel, not to outAnimateView.
                        visibility = GONE
                        // Removal fires onDetachedFromWindow, which pops this view off the stack.
                        // Any exception here, such as a null parent, is swallowed.
                        try {
                            (parent as ViewGroup).removeView(this@DorleRioClaimBaseView)
                        } catch (_: Throwable) {

                        }
                    }
                }).start()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("hideWithAnimate error", e))
        }
    }

    /**
     * outAnimateView moves left by ScreenUtils.getScreenWidth(). inAnimateView starts the same distance to the right
     * and slides to 0 over 300ms.
     */
    fun showWithAnimate(inAnimateView: View, outAnimateView: View?) {
        try {
            outAnimateView?.animate()
                ?.translationX(-ScreenUtils.getScreenWidth().toFloat())
                ?.setDuration(300)
                ?.setListener(null)
                ?.start();

            inAnimateView.apply {
                // Each show starts one screen width to the right, whatever its earlier position
                // was.
                translationX = ScreenUtils.getScreenWidth().toFloat()
                visibility = VISIBLE
            }.animate()
                .translationX(0F)
                .setDuration(300)
                .setListener(null)
                .start()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("showAnimate error", e))
        }
    }

    /**
     * Null when the context is not DorleRioClaimActivity or the lookup throws.
     */
    val mapView: SscmMapView?
        get() = try {
            (context as DorleRioClaimActivity).instanceData.mapView
        } catch (e: Throwable) {
            null
        }

    /** Called with this view each time it resumes (set by the claim page). */
    var onViewResumed: ((DorleRioClaimBaseView) -> Unit)? = null

    /**
     * Subclasses that override this must call super, or onViewResumed will not fire.
     */
    open fun resumeView() {
        LogUtils.log("onResume => $this")
        onViewResumed?.invoke(this)
    }

    open fun pauseView() {
        LogUtils.log("onPause => $this")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.log("onAttachedToWindow $this")
        try {
            val instanceData = (context as DorleRioClaimActivity).instanceData
            // The current top is paused before this view is pushed.
            if (instanceData.controllerViews.size > 0) {
                instanceData.controllerViews.last().pauseView()
            }
            // The contains check prevents a second entry when the view is attached again. The
            // listener runs before add, so at that point the stack does not yet hold this view.
            if (!instanceData.controllerViews.contains(this)) {
                resumeView()
                instanceData.claimViewResumeListener.invoke(this)
                instanceData.controllerViews.add(this)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onAttachedToWindow error", e))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.log("onDetachedFromWindow $this")
        try {
            val instanceData = (context as DorleRioClaimActivity).instanceData
            // Only a view that is in the stack gets paused and removed.
            if (instanceData.controllerViews.contains(this)) {
                pauseView()
                instanceData.controllerViews.remove(this)
            }
            // The new top is resumed even when the detached view was not in the stack. For
            // example, [A, B] with B detaching becomes [A], and A is resumed and passed to the
            // listener.
            if (instanceData.controllerViews.size > 0) {
                val lastView = instanceData.controllerViews.last()
                lastView.resumeView()
                lastView.let(instanceData.claimViewResumeListener)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onDetachedFromWindow error", e))
        }
    }
}
