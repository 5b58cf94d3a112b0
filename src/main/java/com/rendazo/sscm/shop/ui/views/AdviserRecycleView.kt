/*
 * A RecyclerView that hands every dispatched touch event, including a null one, to an optional
 * listener before normal RecyclerView dispatch. It also sets hasMoved once an event's y differs
 * from startY by more than the system touch slop.
 */
package com.rendazo.sscm.shop.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class AdviserRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var startY = 0
    private var hasMoved = false
    var onDispatchTouchEventListener: ((ev: MotionEvent?) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // startY goes back to 0 on each down event, so later distances are measured from y =
            // 0.
            startY = 0
        }
        if (ev != null) {
            val numY = abs(ev.y.minus(startY))
            if (numY > ViewConfiguration.get(context).scaledTouchSlop) {
                hasMoved = true
            }
        }
        // The listener runs before RecyclerView handles the event, so it observes the gesture even
        // when a child consumes it.
        onDispatchTouchEventListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
