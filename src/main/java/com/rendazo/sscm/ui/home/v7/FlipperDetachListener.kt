/*
 * One-shot listener that stops the fragment's flipper when the watched view detaches from its
 * window.
 */
package com.rendazo.sscm.ui.home.v7

import android.view.View

class FlipperDetachListener(
    private val flipperView: View,
    private val fragment: Home7Fragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Removing itself first keeps it from running on later detaches.
        flipperView.removeOnAttachStateChangeListener(this)
        if (fragment.binding.flipper.isFlipping) {
            fragment.binding.flipper.stopFlipping()
        }
    }
}
