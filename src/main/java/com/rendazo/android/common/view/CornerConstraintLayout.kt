/*
 * Clips everything its children draw to a rounded rectangle whose four corner radii come from XML
 * attributes. The path is rebuilt on each size change and applied in dispatchDraw, so the layout's
 * own background, drawn before dispatchDraw, is not clipped.
 */
package com.rendazo.android.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.StyleableIds

/**
 * 圆角布局
 *
 */
class CornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val bounds = RectF()
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private var clipPath: Path? = null

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, StyleableIds.CornerConstraintLayout, -1, 0
        )
        topLeftRadius = a.getDimension(
            StyleableIds.CornerConstraintLayout_topLeftCorner, 0f
        )
        topRightRadius = a.getDimension(
            StyleableIds.CornerConstraintLayout_topRightCorner, 0f
        )
        bottomLeftRadius = a.getDimension(
            StyleableIds.CornerConstraintLayout_bottomLeftCorner, 0f
        )
        bottomRightRadius = a.getDimension(
            StyleableIds.CornerConstraintLayout_bottomRightCorner, 0f
        )
        a.recycle()
        clipPath = Path()
    }

    /**
     * save and restore keep the clip limited to child drawing so it does not carry into later
     * drawing on the same canvas.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.save()
        clipPath?.let { canvas?.clipPath(it) }
        super.dispatchDraw(canvas)
        canvas?.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath!!.reset()
        bounds.right = w.toFloat()
        bounds.bottom = h.toFloat()
        // Pairs of x and y radii go clockwise from top-left, the order addRoundRect reads them;
        // bounds keeps left and top at 0 so the path spans the whole view.
        val defaultRadius = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        clipPath?.addRoundRect(bounds, defaultRadius, Path.Direction.CW)
    }
}
