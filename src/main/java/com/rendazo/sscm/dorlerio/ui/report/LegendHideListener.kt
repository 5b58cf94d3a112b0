package com.rendazo.sscm.dorlerio.ui.report

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends the legend's collapse animation: once the height has shrunk to 0, the legend root is
 * hidden, so the next tap on the legend icon opens it again.
 */
class LegendHideListener(private val legendRoot: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        legendRoot.visibility = View.GONE
    }
}
