/*
 * Span that keeps BaseLinkSpan's click handling and also draws a dashed underline beneath the
 * characters from start to end. For each laid-out line, drawBackground borrows the shared Paint,
 * switches it to a dashed stroke, draws at the line's bottom, then restores the Paint. The text
 * itself is always colored with normalTextColor.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.view.View
import androidx.annotation.ColorInt
import span.BaseLinkSpan
import kotlin.math.min

/**
 * 虚线下划线 Span
 *
 * @param start 开始索引 span ss need
 * @param end 结束索引 span ss need
 * @param color 虚线颜色 #FFFF0000
 * @param strokeWidth 虚线宽度 2f
 * @param dashLength 虚线长度 10f
 * @param gapLength 间隔长度 5f
 * @param onClick 点击回调
 */
class DashedLineSpan(
    private val start: Int,
    private val end: Int,
    normal: Int,
    press: Int,
    isNormalUnderLine: Int,
    isPressUnderLine: Int,
    @ColorInt private val color: Int = 0xFFFF0000.toInt(),
    private val strokeWidth: Float = 2f,
    private val dashLength: Float = 10f,
    private val gapLength: Float = 5f,
    private val onClick: ((View?) -> Unit)? = null
) : BaseLinkSpan(normal, press, isNormalUnderLine, isPressUnderLine) , LineBackgroundSpan{

    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        // 保存原始画笔状态
        val originalColor = p.color
        // The Paint is shared with text drawing, so every field changed below is saved here and
        // restored afterwards.
        val originalStyle = p.style
        val originalPathEffect = p.pathEffect
        val originalStrokeWidth = p.strokeWidth

        // 设置虚线画笔
        p.color = this@DashedLineSpan.color
        p.style = Paint.Style.STROKE
        p.strokeWidth = this@DashedLineSpan.strokeWidth

        // 设置虚线样式
        val pattern = floatArrayOf(dashLength, gapLength)
        // With a phase of 0 and the defaults, the line is 10 px on, 5 px off, repeating from
        // startX.
        p.pathEffect = DashPathEffect(pattern, 0f)


        // 计算水平范围
        val startX = if (start <= this.start) {
            // text start x
            p.measureText(text, start, this.start)
        } else 0F
        // Offsets are measured from the line's first character. For a line of characters 0–20 and
        // a span of 5–12, startX is the width of characters 0–5 and endX the width of characters
        // 0–12, and the line is drawn at y = bottom.
        val endX =  p.measureText(text, start, min(end, this.end))


        // 绘制虚下划线
        c.drawLine(startX, bottom.toFloat(), endX, bottom.toFloat(), p)


        // 恢复画笔状态
        p.color = originalColor
        p.style = originalStyle
        p.pathEffect = originalPathEffect
        p.strokeWidth = originalStrokeWidth
    }


    override fun onSpanClick(widget: View?) {
        // With no onClick the click does nothing.
        onClick?.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Sets only the text color, without calling super, so the text keeps normalTextColor even
        // when pressed.
        ds.color = normalTextColor
    }
}
