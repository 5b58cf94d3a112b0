/*
 * Creates the unselected tab's background with the same corner radii as the selected one, filled
 * with a white gradient running from alpha 0xCC to 0x4D.
 */
package com.rendazo.sscm.ui.view.home

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.ColorUtils

/**
 * 取消选择选项卡背景提供者
 */
object UnselectedTabBackgroundProvider : () -> Drawable {
    override fun invoke(): Drawable {
        // A new drawable is built on every call.
        return DrawableCreator.Builder()
            .setCornersRadius(
                0f, 0f, ColorUtils.dpToPx(5).toFloat(),
                ColorUtils.dpToPx(5).toFloat()
            )
            .setGradientColor(Color.parseColor("#CCFFFFFF"), Color.parseColor("#4DFFFFFF"))
            .setGradientAngle(270).build()
    }
}
