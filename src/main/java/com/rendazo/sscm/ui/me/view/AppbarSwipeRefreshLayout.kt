/*
 * A SwipeRefreshLayout that refuses to intercept touches when a caller-supplied predicate says so,
 * or when a drag is more horizontal than vertical, so sideways-scrolling children keep the
 * gesture.
 */
package com.rendazo.sscm.ui.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class AppbarSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    var mX = 0f
    var mY = 0f
    /**
     * When this returns true for an event, interception is skipped before a down point is even
     * recorded, leaving mX and mY from the previous gesture.
     */
    var discardInterceptTouchEvent: ((ev: MotionEvent) -> Boolean)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val discard = discardInterceptTouchEvent
        if (discard != null && discard.invoke(ev)) {
            return false
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            mX = ev.x
            mY = ev.y
        }
        // Mostly horizontal drags are left to the children instead of starting a refresh
        if (ev.action == MotionEvent.ACTION_MOVE) {
            // Down at (100,100), move to (130,110): dx 30 > dy 10, so no intercept; equal deltas
            // fall through to the parent.
            if (abs(ev.x - mX) > abs(ev.y - mY)) {
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
