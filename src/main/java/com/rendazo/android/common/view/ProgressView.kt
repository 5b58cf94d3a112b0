/*
 * Draws a circular progress ring: a full track circle and, over it, a white arc starting at the
 * top and running clockwise, whose sweep is progress times 360 degrees, so 0.25 draws a quarter.
 * Setting progress triggers a redraw.
 */
package com.rendazo.android.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import common.dpToPx

class ProgressView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val strokeWidth = 2.5f.dpToPx()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0x72FFFFFF
        // Only width is used for center and size, so the ring assumes a square view; the circle
        // and arc both have radius width/2 minus strokeWidth, leaving half a stroke of margin.
        canvas.drawCircle(width / 2f, width / 2f, width / 2f - strokeWidth, paint)
        paint.color = Color.WHITE
        arcRect.set(
            strokeWidth,
            strokeWidth,
            width - strokeWidth,
            width - strokeWidth
        )
        canvas.drawArc(arcRect, -90f, progress * 360f, false, paint)
    }
}
