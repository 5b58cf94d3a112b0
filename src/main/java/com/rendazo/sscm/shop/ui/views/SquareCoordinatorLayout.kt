/*
 * A CoordinatorLayout in which a child tagged "ignore" counts as containing every touch point, so
 * its hit test always passes; all other children use the default bounds check.
 */
package com.rendazo.sscm.shop.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class SquareCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    CoordinatorLayout(context, attrs) {

    override fun isPointInChildBounds(child: View, x: Int, y: Int): Boolean {
        return if (child.tag == "ignore") {
            true
        } else {
            super.isPointInChildBounds(child, x, y)
        }
    }

}
