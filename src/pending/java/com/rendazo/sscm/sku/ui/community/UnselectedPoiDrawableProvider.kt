/*
 * Builds a fresh drawable on each call, rounded by dpToPx(12.5) as a float and filled with one
 * solid color that differs from the selected one.
 */
package com.rendazo.sscm.sku.ui.community

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import app.ext.dpToPx

internal object UnselectedPoiDrawableProvider : Function0<Drawable> {
    override fun invoke(): Drawable {
        return DrawableCreator.Builder().setCornersRadius(dpToPx(12.5).toFloat())
            .setSolidColor(Color.parseColor("#347FFF"))
            .build()
    }
}
