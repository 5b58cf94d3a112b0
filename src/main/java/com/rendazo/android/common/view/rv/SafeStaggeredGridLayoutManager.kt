/*
 * Extends the staggered grid layout manager so that any throwable raised while handling a
 * scroll-state change is caught and reported through ErrorReporter instead of propagating.
 */
package com.rendazo.android.common.view.rv

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ext.ErrorReporter

class SafeStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    override fun onScrollStateChanged(state: Int) {
        try {
            super.onScrollStateChanged(state)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("StaggeredGridLayoutManager onScrollStateChanged error", e))
        }
    }
}
