/*
 * Draws a pulsing glow frame around an image: an outer and an inner filled rounded rectangle
 * painted with a radial gradient, then the drawable inset on top. An animator created on attach
 * and cancelled on detach feeds a progress value that pushes both rectangles outward and fades
 * them, redrawing each frame. onDraw uses the paint built in onSizeChanged, so it needs a size to
 * have been set first.
 */
package com.rendazo.android.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.ext.StyleableIds
import common.dpToPx
import common.dpToPxInt

class BorderRippleView : View {
    private var imageDrawable: Drawable? = null
    private val path = Path()
    private val innerRect = RectF()
    private val outerRect = RectF()
    private lateinit var paint: Paint
    private lateinit var gradient: RadialGradient
    private var cornerRadius = 0F
    /**
     * Eight values, an x and a y radius per corner; all zero unless XML attributes set them.
     */
    private var radii =
        floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius
        )
    private var fullRadius: String? = null
    private lateinit var animator: ValueAnimator
    private var innerPulse = 0f
    private var innerPadding = 7.dpToPxInt()
    private val outerPadding = 7.dpToPxInt()
    private var outerPulse = 0f
    private var innerAlpha = 255
    private var outerAlpha = 255


    constructor(context: Context?) : super(context) {
        loadAttributes(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context?, attrs: AttributeSet?) {
        attrs ?: return
        val ta = context?.obtainStyledAttributes(attrs, StyleableIds.BorderRippleView)
        imageDrawable = ta?.getDrawable(StyleableIds.BorderRippleView_image_src)
        cornerRadius = ta?.getDimension(StyleableIds.BorderRippleView_rp_radius, 0f) ?: 0f
        fullRadius = ta?.getString(StyleableIds.BorderRippleView_rp_full_radius)
        radii =
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius
            )
        try {
            if (fullRadius != null) {
                // Each of the first four comma-separated dp values fills both the x and y slot of
                // one corner, e.g. "4,8" sets radii[0..1] to 4dp and radii[2..3] to 8dp, leaving
                // the rest at rp_radius; values after the fourth are ignored, and a value that
                // fails to parse ends the loop while earlier corners keep their new values.
                val split = fullRadius!!.split(",")
                var index = -1
                split.forEachIndexed { position, value ->
                    if (position <= 3) {
                        index++
                        radii[index] = value.toFloat().dpToPx()
                        index++
                        radii[index] = value.toFloat().dpToPx()
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed radius lists are ignored
        }
        ta?.recycle()
    }

    /**
     * Returns the live rect reused by every draw, so callers see the inner bounds of the latest
     * frame.
     */
    fun getRectF(): RectF {
        return innerRect
    }

    fun getRectFTwo(): RectF {
        return outerRect
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keyframes 0, 0.5, 0.5, 1 are spread evenly over the 1000 ms, so progress rises to 0.5 in
        // the first third, holds there for the middle third, then reaches 1 and restarts.
        animator = ValueAnimator.ofFloat(0f, 0.5f, 0.5f, 1f).also {
            it.duration = 1000
            it.repeatMode = ValueAnimator.RESTART
            it.repeatCount = ValueAnimator.INFINITE
            it.start()
            it.addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                val remainder = 1 - progress
                // At progress 1 the outer rect grows by outerPadding to the view edges and the
                // inner rect grows by innerPadding to where the outer one rests; alpha runs from
                // 225 and 100 at progress 0 down to 125 and 0 at progress 1.
                outerPulse = progress * outerPadding
                innerPulse = progress * innerPadding
                innerAlpha = (remainder * 100).toInt() + 125
                outerAlpha = (remainder * 100).toInt()
                invalidate()
            }
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }


    override fun onDraw(canvas: Canvas) {
        // The image keeps this inset, covering the inner rectangle at rest so the pulse shows only
        // around it.
        val widthDiff = innerPadding + outerPadding
        path.reset()
        paint.alpha = outerAlpha
        outerRect.set(
            outerPadding - outerPulse, outerPadding - outerPulse, width - outerPadding + outerPulse,
            height - outerPadding + outerPulse
        )
        path.addRoundRect(outerRect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        path.reset()
        paint.alpha = innerAlpha
        innerRect.set(
            widthDiff - innerPulse, widthDiff - innerPulse, width - widthDiff + innerPulse,
            height - widthDiff + innerPulse
        )
        path.addRoundRect(innerRect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        imageDrawable?.setBounds(widthDiff, widthDiff, width - widthDiff, height - widthDiff)
        imageDrawable?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // CLAMP extends the end color past the 10dp radius; the paint is rebuilt here because its
        // shader is centered on the current size.
        gradient = RadialGradient(
            width / 2F, height / 2F, 10.dpToPxInt().toFloat(), Color.parseColor("#FFD8F6FF"),
            Color.parseColor("#61D8F6FF"), Shader.TileMode.CLAMP
        )
        paint = Paint()
        paint.shader = gradient
    }

    fun setImageRes(res: Int) {
        imageDrawable = context.getDrawable(res)
    }
}
