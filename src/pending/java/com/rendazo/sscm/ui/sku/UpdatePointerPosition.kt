/*
 * Moves the pointer view vertically on each animation frame, offsetting it from pointerTopOffset
 * by the animator's current integer value.
 */
package com.rendazo.sscm.ui.sku

import android.animation.ValueAnimator

internal fun SKUFillInfoActivity.updatePointerPosition(animator: ValueAnimator){
    mBinding.pointerView?.let {
        val left = it.left
        // Left, right and height stay fixed; for example, offset 40, value 10 and height 30 give
        // top 50 and bottom 80.
        val top = pointerTopOffset + animator.animatedValue as Int
        val right = it.right
        val bottom = pointerTopOffset + it.height + animator.animatedValue as Int
        it.layout(left, top, right, bottom)
    }
}
