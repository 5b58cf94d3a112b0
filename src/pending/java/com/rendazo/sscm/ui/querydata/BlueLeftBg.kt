/*
 * Each invoke builds a new solid-color drawable whose corner radius comes from
 * AppHelper.getDimenPx(7).
 */
package com.rendazo.sscm.ui.querydata

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.AppHelper

object BlueLeftBg : Function0<Drawable> {
    override fun invoke(): Drawable {
        val radius = AppHelper.getDimenPx(7).toFloat()
        // Only the first and third corner arguments are rounded.
        return DrawableCreator.Builder()
            .setCornersRadius(
                radius, 0f, radius, 0f
            )
            .setSolidColor(Color.parseColor("#347FFF"))
            .build()
    }
}
