/*
 * Builds a new solid white drawable on each call, rounding only two corners with radius
 * AppHelper.getDimenPx(7).
 */
package com.rendazo.sscm.ui.querydata

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.AppHelper

internal object WhiteLeftBgProvider : () -> Drawable {

    override fun invoke(): Drawable {
        val r = AppHelper.getDimenPx(7).toFloat()
        // Radius r goes to the first and third corner arguments and 0 to the other two, the mirror
        // of WhiteRightBgProvider.
        return DrawableCreator.Builder()
            .setCornersRadius(r, 0f, r, 0f)
            .setSolidColor(Color.parseColor("#ffffffff"))
            .build()
    }

}
