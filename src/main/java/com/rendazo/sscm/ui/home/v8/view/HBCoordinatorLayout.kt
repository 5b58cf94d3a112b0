/*
 * A CoordinatorLayout that refuses any nested scroll whose axes include the horizontal one. Its
 * behaviors therefore coordinate only purely vertical nested scrolls.
 */
package com.rendazo.sscm.ui.home.v8.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class HBCoordinatorLayout : CoordinatorLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // Horizontal nested scrolls are not handled here
        if (nestedScrollAxes and ViewCompat.SCROLL_AXIS_HORIZONTAL != 0) return false
        // Vertical-only nested scrolls are passed on to the normal behavior dispatch.
        return super.onStartNestedScroll(child, target, nestedScrollAxes, type)
    }
}
