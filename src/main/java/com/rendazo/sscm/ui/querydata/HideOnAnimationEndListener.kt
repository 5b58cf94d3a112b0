/*
 * Animator listener that sets the given ConstraintLayout to INVISIBLE when an animation ends; the
 * other three callbacks do nothing.
 */
package com.rendazo.sscm.ui.querydata

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class HideOnAnimationEndListener(private val layout: ConstraintLayout) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE rather than GONE, so the layout keeps its space.
        layout.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
