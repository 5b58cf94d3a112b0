/*
 * Each call builds a new solid drawable with corners of dpToPx(12.5) as a float; only its fill
 * color differs from the unselected one.
 */
package com.rendazo.sscm.sku.ui.community

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import app.ext.dpToPx

internal object SelectedPoiDrawableProvider : Function0<Drawable> {
    override fun invoke(): Drawable {
        return DrawableCreator.Builder().setCornersRadius(dpToPx(12.5).toFloat())
            .setSolidColor(Color.parseColor("#FF5900"))
            .build()
    }
}
