/*
 * Watches every touch event passing through this ConstraintLayout and reports a finger press and
 * the end of a drag, then dispatches the event as normal.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class EventConsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    var touchDownListener: (() -> Unit)? = null
    /**
     * Receives the up event's y in pixels relative to this view, not the distance travelled since
     * the press.
     */
    var moveEndListener: ((distanceY: Int) -> Unit)? = null

    private var isMoving = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            touchDownListener?.invoke()
        }
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            isMoving = true
        }
        // Fires only if at least one move event came since the last up or cancel, so a plain tap
        // reports nothing.
        if (ev?.action == MotionEvent.ACTION_UP && isMoving) {
            isMoving = false
            moveEndListener?.invoke(ev.y.toInt())
        }
        if (ev?.action == MotionEvent.ACTION_CANCEL) {
            isMoving = false
        }
        // The event is always passed on, so children receive touches as usual.
        return super.dispatchTouchEvent(ev)
    }
}
