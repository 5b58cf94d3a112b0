/*
 * Drives view heights with ValueAnimator: the set from buildToggleAnimatorSet only passes its int
 * values to a caller's listener, while the other helpers write each value into the view's
 * layoutParams.height. buildToggleAnimatorSet returns its set unstarted, but each view helper
 * starts its own animator at once and does nothing for a null view. AnimatorEndListener turns a
 * lambda into the end callback used by the toggle set and the collapse.
 */
package app.common.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

object AnimationHelper {

    /**
     * The same listener gets both phases, 60 down to 0 over 500 ms and then 0 back up to 60 over
     * 200 ms, so it reads one continuous int range through animatedValue; onEndMain fires only
     * after the second phase ends.
     */
    fun buildToggleAnimatorSet(
        listener: (ValueAnimator) -> Unit,
        onEndMain: (() -> Unit)?
    ): AnimatorSet {
        val pullUp = ValueAnimator.ofInt(60, 0).apply {
            interpolator = DecelerateInterpolator()
            duration = 500L
            addUpdateListener { listener(it) }
        }
        val bounceBack = ValueAnimator.ofInt(0, 60).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200L
            addUpdateListener { listener(it) }
            onEndMain?.let { onEnd -> addListener(AnimatorEndListener(onEnd)) }
        }
        return AnimatorSet().apply {
            // after() makes pullUp play first and bounceBack start once it ends.
            play(bounceBack).after(pullUp)
        }
    }

    fun animateHeightTo(view: View?, targetHeight: Int, duration: Long) {
        view?.let {
            // Starts from the current laid-out height, which is 0 for a view that has not been
            // laid out yet.
            val animator = ValueAnimator.ofInt(it.height, targetHeight)
            animator.duration = duration
            animator.addUpdateListener { va ->
                val params = it.layoutParams
                params.height = va.animatedValue as Int
                // Reassigning layoutParams makes the view pick up the new height on each frame.
                it.layoutParams = params
                it.requestLayout()
            }
            animator.start()
        }
    }

    fun animateCollapse(view: View?, duration: Long) {
        view?.let {
            // Passing 0 for both specs means UNSPECIFIED, so measuredHeight is the content's
            // natural height and not the height the view has now.
            it.measure(0, 0)
            val from = it.measuredHeight
            val animator = ValueAnimator.ofInt(from, 0)
            animator.duration = duration
            animator.addUpdateListener { va ->
                val params = it.layoutParams
                params.height = va.animatedValue as Int
                it.requestLayout()
            }
            // Collapsed, the view is gone (unless it was opened again meanwhile).
            animator.addListener(AnimatorEndListener { if (it.layoutParams.height == 0) it.visibility = View.GONE })
            animator.start()
        }
    }

    // A target height of -1 means the view's measured height is used
    fun animateToMeasuredHeight(
        view: View?,
        duration: Long,
        targetHeightBlock: Int? = -1
    ) {
        // The parameter is read-only, so a local copy holds the measured value.
        var targetHeightBlock = targetHeightBlock

        view?.let {
            // A null target skips measuring and animates to 0 through the ?: 0 below; the default
            // of -1 becomes, for example, a measured 300 px, giving 0 to 300.
            if (targetHeightBlock == -1) {
                it.measure(0, 0)
                targetHeightBlock = it.measuredHeight
            }
            // The animation always starts at 0, whatever height the view has now.
            val animator = ValueAnimator.ofInt(0, targetHeightBlock ?: 0)
            animator.duration = duration

            animator.addUpdateListener { va ->
                val params = it.layoutParams
                params.height = va.animatedValue as Int
                it.requestLayout()
            }
            animator.start()
        }
    }

    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so onEnd runs after a cancel as
     * well.
     */
    class AnimatorEndListener(private val onEnd: () -> Unit) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}
        override fun onAnimationEnd(animation: android.animation.Animator) { onEnd() }
        override fun onAnimationCancel(animation: android.animation.Animator) {}
        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }
}
