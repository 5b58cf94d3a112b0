/*
 * Keeps a drag that starts on the seek bar from being taken over by a scrolling ancestor: on
 * ACTION_DOWN it asks the parent chain not to intercept the rest of the gesture.
 */
package com.rendazo.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class InterceptorSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatSeekBar(context, attrs, defStyle) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN)
            parent.requestDisallowInterceptTouchEvent(true)

        return super.dispatchTouchEvent(event)
    }
}
