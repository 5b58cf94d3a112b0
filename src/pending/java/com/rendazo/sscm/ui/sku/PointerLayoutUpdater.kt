/*
 * Animation update callback that shifts the activity's second badge vertically from its stored top
 * position while a ValueAnimator runs.
 */
package com.rendazo.sscm.ui.sku

import android.animation.ValueAnimator

class PointerLayoutUpdater(private val activity: SKUFillInfoActivity) : (ValueAnimator) -> Unit {

    override fun invoke(it: ValueAnimator) {
        layoutPointer(it)
    }

    // Moves the view vertically by the current animated offset
    private fun layoutPointer(it: ValueAnimator) {
        // Nothing happens when the binding has no secondBadge. For example, ivPointTop 200 and an
        // animated value of -10 put the top at 190 and the bottom at 190 plus the view's height,
        // so the height is unchanged.
        activity.mBinding.secondBadge?.let { view ->
            view.layout(
                    view.left,
                    activity.ivPointTop + (it.animatedValue as Int),
                    view.right,
                    activity.ivPointTop + view.height + (it.animatedValue as Int)
                    )
        }
    }
}
