/*
 * Draws a segmented progress bar that tracks a RecyclerView: one horizontal bar per adapter item,
 * with bars up to the last visible item in selectedColor. bindRecyclerView syncs once, then again
 * whenever scrolling comes to rest. setCount rebuilds the segment positions, and onSizeChanged
 * sets the stroke width to the view height and lays the segments out again. A single segment is
 * drawn only when alwaysShow is set.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.sscm.AppHelper

class ImageIndicatorView @kotlin.jvm.JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private var count = 0
  private var currentIndex = 0
  private var itemWidth = 0
  private var alwaysShow = false
  private var selectedColor = Color.parseColor("#FFFFFFFF")
  private var unselectedColor = Color.parseColor("#4DFFFFFF")
  private var dotSpacing = AppHelper.getDimenPx(7)

  private val paint = Paint()
  private var points: Array<Point> = arrayOf()

  init {
    // count is still 0 here, so points stays empty until setCount runs.
    points = Array(count) { Point() }
    paint.strokeCap = Paint.Cap.ROUND
    paint.color = Color.TRANSPARENT
  }

  fun bindRecyclerView(recyclerView: RecyclerView) {
    updateFromRecycler(recyclerView)
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          updateFromRecycler(recyclerView)
        }
      }
    })
  }

  private fun layoutPoints() {
    val availableWidth = width - paddingStart - paddingEnd
    // Example: width 300, no padding, 4 items, spacing 7: the gaps take 21, each segment is
    // (300−21)/4 = 69 px, and they start at x 0, 76, 152 and 228.
    val gapWidth = dotSpacing * (count - 1).coerceAtLeast(0)
    val totalWidth = availableWidth - gapWidth
    // This returns early while the width is still zero or there are no items, leaving the points
    // at the placeholders set by setCount.
    if (totalWidth <= 0 || count <= 0) return
    itemWidth = totalWidth / count
    var startX = paddingStart
    for (i in 0..<count) {
      points[i] = Point(startX, height / 2)
      startX += itemWidth + dotSpacing
    }
  }

  private fun updateFromRecycler(recyclerView: RecyclerView) {
    // The let block yields Unit whether or not count changed, so the return happens only when the
    // adapter or its itemCount is null.
    recyclerView.adapter?.itemCount?.let { if (it != count) setCount(it) }
      ?: return
    if (recyclerView.layoutManager is LinearLayoutManager) {
      // This is floored at 0 because findLastVisibleItemPosition returns NO_POSITION (−1) when
      // nothing is visible.
      currentIndex = (recyclerView.layoutManager as LinearLayoutManager)
        .findLastVisibleItemPosition().coerceAtLeast(0)
    } else return
    invalidate()
  }

  override fun onDraw(canvas: Canvas?) {
    if (points.isEmpty()) return
    if (alwaysShow || points.size > 1) {
      for (i in points.indices) {
        val it = points[i]
        paint.color = if (i <= currentIndex) selectedColor else unselectedColor
        canvas?.drawLine(it.x.toFloat(), it.y.toFloat(), it.x + itemWidth.toFloat(), it.y.toFloat(), paint)
      }
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // A stroke as thick as the view, drawn along y = height/2, makes each segment fill the view's
    // height.
    paint.strokeWidth = height.toFloat()
    layoutPoints()
  }

  fun setCount(new: Int) {
    count = new
    points = Array(count) { Point(0, height / 2) }
    layoutPoints()
    invalidate()
  }
}
