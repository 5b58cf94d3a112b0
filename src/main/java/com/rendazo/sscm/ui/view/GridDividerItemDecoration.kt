/*
 * Gives a grid RecyclerView a gap above every row after the first and draws short vertical
 * separators between columns. getItemOffsets sets only the top offset. onDraw strokes a gray line
 * of height bottomMargin at each child's right edge plus lineOffsetX, ending bottomOffset above
 * the child's bottom. Drawing failures are passed to ErrorReporter instead of being thrown.
 */
package com.rendazo.sscm.ui.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.ErrorReporter
import app.ext.dpToPx

/**
 * 表格线 分割线
 */
class GridDividerItemDecoration(
    private val spanCount: Int,
    private val lineWidth: Float = 1f,//分割线宽度
    private val bottomMargin: Float = 10f,//表格线的高度
    private val bottomOffset: Float = 0f,//表格线 底部不高于分割线 偏移量：+标识往上偏移，-标识往下偏移
    private val itemSpacing: Int = 10,//Item上下的间距
    private val lineOffsetX: Int = 0.dpToPx()//表格线水平偏移量
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        dividerPaint.color = Color.parseColor("#C0C4CD")
        dividerPaint.style = Paint.Style.STROKE
        dividerPaint.strokeWidth = lineWidth
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position is made 1-based, so with spanCount 3 the adapter positions 0 to 2 become 1 to 3
        // and form the first row. A view with no adapter position (-1) becomes 0 and also gets no
        // gap.
        val position = parent.getChildAdapterPosition(view) + 1
        if (position <= spanCount) {
            //第一行上方不设置间隔
            outRect.set(0, 0, 0, 0)
        } else {
            //设置item顶部间距为itemSpacing
            outRect.set(0, itemSpacing, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        try {
            val childCount = parent.childCount

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val index = i + 1
                // index counts visible children, not adapter positions. With spanCount 3, children
                // 1 and 2 get a line on their right and child 3 does not. The final visible child
                // never gets one.
                if (index % spanCount != 0 && i != parent.childCount - 1) {
                    c.drawLine(
                        child.right.toFloat() + lineOffsetX,
                        child.bottom - bottomMargin - bottomOffset,
                        child.right.toFloat() + lineOffsetX,
                        child.bottom - bottomOffset,
                        dividerPaint
                    )
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onDraw error", t))
        }
    }

}
