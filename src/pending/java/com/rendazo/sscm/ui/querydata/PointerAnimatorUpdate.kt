/*
 * Animator update callback that moves iconSixteen up and down by the animated Int value.
 */
package com.rendazo.sscm.ui.querydata

import android.animation.ValueAnimator

class PointerAnimatorUpdate(private val fragment: QueryDataV2Fragment) : (ValueAnimator) -> Unit {

    fun updatePointerPosition(animation: ValueAnimator) {
        fragment.mBinding.iconSixteen?.let { view ->
            val value = animation.animatedValue as Int
            // The top is radiusMode plus the animated offset and the height stays the same; for
            // example radiusMode 20, value 5 and height 30 give top 25 and bottom 55.
            view.layout(
                view.left,
                fragment.radiusMode + value,
                view.right,
                fragment.radiusMode + view.height + value
            )
        }
    }

    override fun invoke(animation: ValueAnimator) {
        updatePointerPosition(animation)
    }
}
