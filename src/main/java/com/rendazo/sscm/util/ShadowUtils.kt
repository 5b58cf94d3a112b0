package com.rendazo.sscm.util

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Gives a view a background of a rounded rectangle with a drawn shadow around it.
 */
object ShadowUtils {

    /**
     * Sets on [view] a background filled with [bgColor] (0 for none), corners of [shapeRadius] px and a shadow of
     * [shadowColor], blurred over [shadowRadius] px and moved by [offsetX]/[offsetY] px.
     */
    @JvmStatic
    fun setShadowDrawable(
        view: View,
        bgColor: Int,
        shapeRadius: Int,
        shadowColor: Int,
        shadowRadius: Int,
        offsetX: Int,
        offsetY: Int
    ) {
        // The blurred shadow layer is drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.background = ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY)
    }

    @JvmStatic
    fun setShadow(
        view: View,
        bgColor: Int,
        shapeRadius: Int,
        shadowColor: Int,
        shadowRadius: Int,
        offsetX: Int,
        offsetY: Int
    ) = setShadowDrawable(view, bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY)

    private class ShadowDrawable(
        private val bgColor: Int,
        private val shapeRadius: Int,
        shadowColor: Int,
        private val shadowRadius: Int,
        private val offsetX: Int,
        private val offsetY: Int
    ) : Drawable() {
        private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = android.graphics.Color.TRANSPARENT
            setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
        }
        private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
        private val rect = RectF()

        override fun draw(canvas: Canvas) {
            val b = bounds
            // The shape is inset so the shadow, blur and offset included, stays inside the bounds.
            rect.set(
                (b.left + shadowRadius - offsetX).toFloat(), (b.top + shadowRadius - offsetY).toFloat(),
                (b.right - shadowRadius - offsetX).toFloat(), (b.bottom - shadowRadius - offsetY).toFloat()
            )
            canvas.drawRoundRect(rect, shapeRadius.toFloat(), shapeRadius.toFloat(), shadowPaint)
            if (bgColor != 0) {
                canvas.drawRoundRect(rect, shapeRadius.toFloat(), shapeRadius.toFloat(), bgPaint)
            }
        }

        override fun setAlpha(alpha: Int) {
            shadowPaint.alpha = alpha
            bgPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            shadowPaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
