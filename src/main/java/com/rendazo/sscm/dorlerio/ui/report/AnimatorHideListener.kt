/*
 * Hides a ConstraintLayout once an animation it listens to reaches its end.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class AnimatorHideListener(private val layout: ConstraintLayout): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // INVISIBLE keeps the layout's space in its parent, unlike GONE.
        layout.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
