/*
 * Singleton factory that builds a new background drawable on each call, with a corner radius of
 * 6.5 passed through dp and a solid color parsed from a hex ARGB string.
 */
package com.rendazo.sscm.ui.home.v6

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import app.ext.dp

object GrayBgFactory : () -> Drawable {
    override fun invoke(): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(dp(6.5))
            .setSolidColor(Color.parseColor("#FFF7F8FB"))
            .build()
    }
}
