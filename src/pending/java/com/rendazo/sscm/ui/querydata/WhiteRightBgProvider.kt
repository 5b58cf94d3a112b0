/*
 * Builds a new solid white drawable on each call, rounding only two corners with radius
 * AppHelper.getDimenPx(7).
 */
package com.rendazo.sscm.ui.querydata

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.AppHelper

internal object WhiteRightBgProvider : () -> Drawable {

    override fun invoke(): Drawable {
        val r = AppHelper.getDimenPx(7).toFloat()
        // Radius r goes to the second and fourth corner arguments and 0 to the other two, the
        // mirror of WhiteLeftBgProvider.
        return DrawableCreator.Builder()
            .setCornersRadius(0f, r, 0f, r)
            .setSolidColor(Color.parseColor("#ffffffff"))
            .build()
    }

}
