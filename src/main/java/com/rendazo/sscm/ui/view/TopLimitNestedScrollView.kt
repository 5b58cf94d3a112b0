package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Home6Fragment's scroll view: a child scrolling up first scrolls this view until [topLimit]
 * (the tab bar's top), so the tab bar stops at the header; 0 leaves nested scrolling as it is.
 */
class TopLimitNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    var topLimit = 0

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (topLimit > 0 && dy > 0 && scrollY < topLimit) {
            val step = minOf(dy, topLimit - scrollY)
            scrollBy(0, step)
            consumed[1] += step
            return
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }
}
