/*
 * Wraps the activity content and claims only the press of a gesture whose raw screen x lies within
 * edgeWidth of either side, so the content's children don't consume it; every other event passes
 * through to them.
 */
package com.meltaria.slidebacklib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

internal class SlideBackInterceptLayout constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var edgeWidth: Float = 0f

    fun setEdgeWidth(edgeWidth: Float): SlideBackInterceptLayout {
        this.edgeWidth = edgeWidth
        return this
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return ev.action == MotionEvent.ACTION_DOWN
                && (ev.rawX <= edgeWidth || ev.rawX >= width - edgeWidth)
    }

}
