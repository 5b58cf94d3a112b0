/*
 * Drives View height changes with ValueAnimator. buildBounceAnimator only builds an unstarted
 * AnimatorSet, so the caller must start it, and both of its animators send their values to the
 * caller's listener. The other three methods start at once, write each frame into the view's
 * layout params and request a layout. A null view makes those three return without doing anything.
 */
package app.permission

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

object HeightAnimator {

    /**
     * 构建向上拉动再回弹的动画集合
     */
    fun buildBounceAnimator(
        listener: (ValueAnimator) -> Unit,
        onEnd: (() -> Unit)?
    ): AnimatorSet {
        // 向上拉动动画（60px -> 0px）
        val pullUp = ValueAnimator.ofInt(60, 0).apply {
            interpolator = DecelerateInterpolator()
            duration = 500
            addUpdateListener(listener)
        }

        // 回弹动画（0px -> 60px）
        val bounceBack = ValueAnimator.ofInt(0, 60).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            addUpdateListener(listener)
            // The end callback sits only on the second animator, so it runs once the whole 700 ms
            // sequence finishes: 500 ms from 60 down to 0, then 200 ms back up to 60.
            onEnd?.let { addListener(AnimatorEndListener(it)) }
        }

        // 创建动画集合
        return AnimatorSet().apply {
            // 先执行上拉动画，然后执行回弹动画
            play(bounceBack).after(pullUp)
        }
    }

    /**
     * 监听动画结束的辅助类
     */
    private class AnimatorEndListener(private val onEnd: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    }

    /**
     * 平滑过渡动画
     */
    fun animateViewHeight(view: View?, targetHeight: Int, duration: Long) {
        if (view == null) return

        // The animation starts from the current laid-out height, which is 0 if the view has not
        // been laid out yet.
        val currentHeight = view.height
        val animator = ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            this.duration = duration
            addUpdateListener { animation ->
                val layoutParams = view.layoutParams
                layoutParams.height = animation.animatedValue as Int
                view.layoutParams = layoutParams
                view.requestLayout()
            }
        }
        animator.start()
    }

    /**
     * 动画收缩
     */
    fun collapseView(view: View?, duration: Long) {
        if (view == null) return

        // 确保视图已测量
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val initialHeight = view.measuredHeight

        val animator = ValueAnimator.ofInt(initialHeight, 0).apply {
            this.duration = duration
            addUpdateListener { animation ->
                val layoutParams = view.layoutParams
                layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }
        }
        animator.start()
    }

    /**
     * 动画展开
     */
    fun expandView(view: View?, duration: Long, height: Int? = -1) {
        if (view == null) return

        // A height of -1, the default, triggers measuring, null becomes 0, and any other value is
        // used as the target in pixels. Because -1 equals MATCH_PARENT, passing that constant also
        // measures.
        val measuredHeight = if (height == -1) {
            // 确保视图已测量
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.measuredHeight
        } else {
            height ?: 0
        }

        val animator = ValueAnimator.ofInt(0, measuredHeight).apply {
            this.duration = duration
            addUpdateListener { animation ->
                val layoutParams = view.layoutParams
                layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }
        }
        animator.start()
    }
}
