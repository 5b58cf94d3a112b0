/*
 * One-shot listener that starts the fragment's flipper when the watched view first attaches to a
 * window.
 */
package com.rendazo.sscm.ui.home.v7

import android.view.View

class FlipperAttachListener(
    private val flipperView: View,
    private val fragment: Home7Fragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        flipperView.removeOnAttachStateChangeListener(this)
        // With one child there is nothing to cycle, so flipping needs at least two.
        if (fragment.binding.flipper.childCount > 1) {
            fragment.binding.flipper.startFlipping()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
