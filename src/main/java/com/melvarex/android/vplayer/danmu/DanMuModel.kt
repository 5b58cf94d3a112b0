package com.melvarex.android.vplayer.danmu

import android.graphics.Canvas
import android.graphics.Paint

class DanMuModel {

    var text: String = ""
    var x: Float = -1f
    var y: Float = -1f
    var width: Float = 0f
    /**
     * 1 means waiting beyond the right edge, 0 means on screen and drawn, and -1 means scrolled
     * off the left and due for removal.
     */
    var status: Int = 1

    /**
     * Places the model at the right edge of a display [displayWidth] px wide, where it waits
     * (status 1) until it scrolls in.
     */
    fun setDisplayWidth(displayWidth: Int) {
        x = displayWidth.toFloat()
    }

    fun draw(canvas: Canvas, paint: Paint) {
        // The right edge is now past the left side of the canvas, so this model is never drawn
        // again.
        if (x < -width) {
            status = -1
        }
        if (status != 0) {
            return
        }
        if (text.isNotEmpty()) {
            canvas.drawText(text, x, y, paint)
        }
    }
}
