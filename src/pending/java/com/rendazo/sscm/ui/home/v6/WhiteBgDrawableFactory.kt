/*
 * Creates a new white drawable with 6.5 dp corners, converted to pixels, through a new Builder on
 * every call, so each caller gets its own instance.
 */
package com.rendazo.sscm.ui.home.v6

import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.ColorUtils
import com.rendazo.sscm.R
import utils.DensityUtils

object WhiteBgDrawableFactory: () -> Drawable {
    override fun invoke(): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(DensityUtils.dp2px(6.5))
            .setSolidColor(ColorUtils.color(R.color.white))
            .build()
    }
}
