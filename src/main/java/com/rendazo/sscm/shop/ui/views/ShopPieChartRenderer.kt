/*
 * Replaces how the pie chart draws its extras and value labels. drawExtras paints the hole, the
 * cached bitmap and the center text, in that order. drawValue splits each value text on a newline
 * and draws the two parts with separate paints, passing null or single-line text to the base
 * renderer.
 */
package com.rendazo.sscm.shop.ui.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import app.ext.dpToPx

/**
 * Pie chart renderer that draws two-line value labels: the first line in the
 * slice color, the second line in a smaller grey label paint.
 */
class ShopPieChartRenderer(
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) :
    PieChartRenderer(chart, animator, viewPortHandler) {
    private val textPaint: TextPaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    }

    private val labelTextPaint: TextPaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#FF8E9099")
            textSize = 11.dpToPx.toFloat()
        }
    }

    override fun drawExtras(c: Canvas?) {
        drawHole(c)
        mDrawBitmap?.let {
            c!!.drawBitmap(it.get()!!, 0f, 0f, null)
        }

        drawCenterText(c)
    }

    override fun drawValue(
        c: Canvas?,
        valueText: String?,
        x: Float,
        y: Float,
        color: Int
    ) {
        // Null text goes straight to the base renderer.
        valueText ?: return super.drawValue(c, valueText, x, y, color)
        mValuePaint.color = color
        // Only the first line takes the slice color; the second keeps its fixed grey.
        textPaint.color = color
        // Align opposite to the value paint
        textPaint.textAlign = if (mValuePaint.textAlign == Paint.Align.LEFT) {
            Paint.Align.RIGHT
        } else {
            Paint.Align.LEFT
        }
        labelTextPaint.textAlign = textPaint.textAlign
        textPaint.textSize = 13.dpToPx.toFloat()
        // This is read after the 13dp size is set, so the gap between the lines scales with that
        // size.
        val middleY = textPaint.fontSpacing
        val data = valueText.split("\n")
        if (data.size > 1) {
            c?.drawText(data[0], x, y - middleY, textPaint)
            // The first line's baseline sits one font spacing above y, and the second sits one
            // spacing below it minus 15 pixels. Parts after the second are not drawn.
            c?.drawText(data[1], x, y + middleY - 15, labelTextPaint)
        } else {
            // This draws with mValuePaint, which was given the slice color above.
            super.drawValue(c, valueText, x, y, color)
        }
    }
}
