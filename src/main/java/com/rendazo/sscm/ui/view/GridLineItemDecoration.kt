/*
 * Adds spacing and short divider lines to a grid RecyclerView: every item past the first row gets
 * a top gap, and a vertical stroke is drawn at the bottom right of items that do not end a row.
 * getItemOffsets works from adapter positions, while onDraw counts visible children from index 0.
 */
package com.rendazo.sscm.ui.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.DensityUtils
import app.ext.ErrorReporter

/**
 * 首行以外的item添加顶部间距
 * 非行末的item右侧底部绘制竖直分割线
 */
class GridLineItemDecoration(
    private val spanCount: Int,
    private val lineStrokeWidth: Float = 1f,
    private val lineHeight: Float = 10f,
    private val lineBottomGap: Float = 0f,
    //顶部间距
    private val topGap: Int = 10,
    private val lineStartMargin: Int = DensityUtils.dpToPx(0)
) : RecyclerView.ItemDecoration() {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#C0C4CD")
        style = Paint.Style.STROKE
        strokeWidth = lineStrokeWidth
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The position is made 1-based: with spanCount 3, positions 0 to 2 give 1 to 3 and get no
        // gap, and position 3 gives 4 and gets topGap. NO_POSITION (-1) gives 0, so it gets no
        // gap.
        val index = parent.getChildAdapterPosition(view) + 1
        if (index <= spanCount) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, topGap, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        try {
            for (childIndex in 0 until parent.childCount) {
                val child = parent.getChildAt(childIndex)
                val position = childIndex + 1
                // With spanCount 3, child indices 2, 5 and 8 are skipped as row ends.
                if (position % spanCount == 0) continue
                // The last visible child never gets a line.
                if ((childIndex != parent.childCount - 1)) {
                    // The stroke sits lineStartMargin right of the child; with bottom 100,
                    // lineHeight 10 and lineBottomGap 0 it runs from y 90 to 100.
                    c.drawLine(
                        child.right.toFloat() + lineStartMargin,
                        child.bottom - lineHeight - lineBottomGap,
                        child.right.toFloat() + lineStartMargin,
                        child.bottom - lineBottomGap,
                        linePaint
                    )
                }
            }
        } catch (throwable: Throwable) {
            // A failure stops drawing for this frame and is reported instead of being thrown.
            ErrorReporter.report(Throwable("onDraw error", throwable))
        }
    }
}
