/*
 * Creates a solid white background for the selected tab, with the first two corner radii zero and
 * the last two set by ColorUtils.dpToPx(5).
 */
package com.rendazo.sscm.ui.view.home

import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.qiyukf.unicorn.R
import com.rendazo.sscm.ColorUtils

/**
 * 选择的选项卡背景提供者
 */
object SelectedTabBackgroundProvider : () -> Drawable {
    override fun invoke(): Drawable {
        // Each call builds a new drawable.
        return DrawableCreator.Builder()
            .setCornersRadius(
                0f, 0f, ColorUtils.dpToPx(5).toFloat(),
                ColorUtils.dpToPx(5).toFloat()
            )
            .setSolidColor(
                ColorUtils.getColor(
                    R.color.white
                )
            ).build()
    }
}
