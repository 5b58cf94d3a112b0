/*
 * A ConstraintLayout that feeds its own touch events to a GestureDetector listening on the view
 * itself, and reports long enough downward flings to an optional OnFlingListener. Every other
 * gesture callback is a no-op or returns false.
 */
package com.rendazo.sscm.shop.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class ShareShopPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), GestureDetector.OnGestureListener {

    interface OnFlingListener {
        fun onFling()
    }

    private var gestureDetector: GestureDetector? = GestureDetector(context, this)

    private var onFlingListener: OnFlingListener? = null

    fun getOnFlingListener(): OnFlingListener? {
        return onFlingListener
    }

    fun setOnFlingListener(listener: OnFlingListener?) {
        onFlingListener = listener
    }

    /**
     * Returning true for the down event makes onTouchEvent consume it, so the view keeps receiving
     * the move and up events that the detector needs to recognise a fling.
     */
    override fun onDown(p0: MotionEvent?): Boolean {
        return true
    }

    override fun onShowPress(p0: MotionEvent?) {
        // 无需处理
    }

    override fun onSingleTapUp(p0: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(p0: MotionEvent?, p1: MotionEvent?, p2: Float, p3: Float): Boolean {
        return false
    }

    override fun onLongPress(p0: MotionEvent?) {
        // 无需处理
    }

    /**
     * A fling counts only when it moves down more than 50 raw pixels, for example rawY 100 to 160.
     * Such a fling tells the fling listener; upward or shorter flings return false, and velocity is
     * ignored.
     */
    override fun onFling(p0: MotionEvent?, p1: MotionEvent?, p2: Float, p3: Float): Boolean {
        val minDistance = 50 //最小滑动距离
        if (p0 != null) {
            if (p1 != null) {
                if (p1.rawY - p0.rawY > minDistance) {
                    // The fling counts as handled even when no listener is set.
                    onFlingListener?.onFling()
                    return true
                }
            }
        }
        return false
    }


    /**
     * Only events that no child has consumed arrive here, and the detector's result decides
     * whether the view keeps the gesture.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector?.let {
            return it.onTouchEvent(ev)
        }
        return false
    }

}
