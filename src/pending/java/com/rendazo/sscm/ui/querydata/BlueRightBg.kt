/*
 * Each invoke builds a new drawable with the same color and radius as BlueLeftBg, but with the
 * rounded corners swapped.
 */
package com.rendazo.sscm.ui.querydata

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.AppHelper

object BlueRightBg : Function0<Drawable> {
    override fun invoke(): Drawable {
        val radius = AppHelper.getDimenPx(7).toFloat()
        // Only the second and fourth corner arguments are rounded, the reverse of BlueLeftBg.
        return DrawableCreator.Builder()
            .setCornersRadius(
                .0f, radius, .0f, radius
            )
            .setSolidColor(Color.parseColor("#347FFF"))
            .build()
    }
}
