/*
 * A NestedScrollView whose touch scrolling can be switched off at run time through disableScroll.
 */
package com.rendazo.sscm.shop.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 可通过 disableScroll 禁止触摸滚动
 */
class ScrollControlNestedScrollView(
    context: Context,
    attrs: AttributeSet?,
) : NestedScrollView(context, attrs) {

    var disableScroll = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves the touch unconsumed, so no drag or fling scroll starts from it.
        if (disableScroll) {
            return false
        }
        return super.onTouchEvent(ev)
    }
}
