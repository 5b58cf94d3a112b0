/*
 * Replaces the bottom sheet's nested-scroll pre-hooks with no-ops. Pre-flings return false and
 * pre-scrolls consume nothing, so a nested scrolling child gets each scroll first without the
 * sheet dragging ahead of it.
 */
package com.rendazo.sscm.shop.ui.square

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SquareBehavior(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<View>(context, attrs) {

    /**
     * Returning false leaves the fling to the nested scrolling child and its later callbacks.
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * Left empty, so consumed stays untouched and the child receives the full dx/dy.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
    }
}
