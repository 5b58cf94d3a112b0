/*
 * Draws a row of rounded page markers, with the marker at selectedIndex drawn wider and in
 * selectColor. init overrides the property defaults with fixed dp sizes and builds one shared
 * Paint. onDraw walks the markers left to right, advancing an x offset by each marker's width plus
 * interval. onMeasure reports the same total width when the parent gives an AT_MOST spec. Setting
 * selectedIndex triggers a redraw.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.common.ui.DrawableHelper as ResourceUtils
import com.qiyukf.unicorn.R
import com.rendazo.android.common.utils.DimenUtils

class GuideIndicator @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val maxWidth = DimenUtils.dpToPx(context, 150f)
  var indicatorSize: Int = 0
  var defaultIndicatorHeight: Int = DimenUtils.dpToPx(context, 5f)

  var selectedIndex = 0
    set(value) {
      field = value
      invalidate()
    }

  var radius: Int = DimenUtils.dpToPx(context, 2.5f)
  var extraRadiu: Int = 0
  /**
   * backColor and selectColor hold color resource ids, resolved to actual colors on every draw.
   */
  var backColor: Int = R.color.tv_security_gray_1
  var selectColor: Int = R.color.tv_security_blue_2

  var interval: Int = 0

  var selectWidth = 0
  var unSelectWidth = 0

  private lateinit var paint: Paint
  var path: Path = Path()

  var rect: RectF = RectF()
  var radii: FloatArray = floatArrayOf()
  var startDrawWidth = 0F

  /**
   * These assignments replace the initial values above, so radius ends at 4dp and
   * defaultIndicatorHeight at 8dp.
   */
  init {
    indicatorSize = 5
    interval = DimenUtils.dpToPx(context, 12.5f)
    selectWidth = DimenUtils.dpToPx(context, 13f)
    unSelectWidth = DimenUtils.dpToPx(context, 8f)
    defaultIndicatorHeight = DimenUtils.dpToPx(context, 8f)
    radius = DimenUtils.dpToPx(context, 4f);
    extraRadiu = DimenUtils.dpToPx(context, 4f);
    initPaint()
  }

  private fun initPaint() {
    paint = Paint()
    val color: Int = ResourceUtils.resolveColor(context, backColor)
    paint.color = color
    paint.isAntiAlias = true
    paint.isFilterBitmap = true
    paint.strokeCap = Paint.Cap.ROUND
    paint.style = Paint.Style.FILL
  }

  //draw rounded indicators
  fun drawIndicators(canvas: Canvas) {
    // Resetting path and startDrawWidth on every draw keeps repeated onDraw calls from piling up
    // shapes or shifting rightward.
    path.reset()
    startDrawWidth = 0F

    for (i in 0..<indicatorSize) {
      if (i == selectedIndex) {
        paint.color = ResourceUtils.resolveColor(context, selectColor)
        rect = RectF(startDrawWidth, 0F, startDrawWidth + selectWidth, defaultIndicatorHeight.toFloat())
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only bottom-right uses extraRadiu; with both at 4dp all corners
        // match.
        radii = floatArrayOf(
          radius.toFloat(), radius.toFloat(),
          radius.toFloat(), radius.toFloat(),
          extraRadiu.toFloat(), extraRadiu.toFloat(),
          radius.toFloat(), radius.toFloat()
        )
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        // Example at density 2 (interval 25, selected 26, unselected 16 px): a selected marker 0
        // spans 0..26, and marker 1 then spans 51..67.
        startDrawWidth += (interval + selectWidth).toFloat()
      } else {
        paint.color = ResourceUtils.resolveColor(context, backColor)
        rect = RectF(startDrawWidth, 0F, startDrawWidth + unSelectWidth, defaultIndicatorHeight.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        startDrawWidth += (interval + unSelectWidth).toFloat()
      }
    }
  }

  override fun onDraw(canvas: Canvas) {
    drawIndicators(canvas)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthModel = MeasureSpec.getMode(widthMeasureSpec)
    val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val heightModel = MeasureSpec.getMode(heightMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)

    // The total width is one selected marker plus (indicatorSize − 1) unselected markers and gaps,
    // with no trailing gap: at density 2 with 5 markers, 4*25 + 4*16 + 26 = 190 px.
    val allWidth: Int = (interval * (indicatorSize - 1) + unSelectWidth * (indicatorSize - 1) + selectWidth)

    // Dimensions given as AT_MOST take the computed width or defaultIndicatorHeight. Any other
    // dimension keeps the spec size, or View's default measurement when neither is AT_MOST.
    if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST) {
      setMeasuredDimension(allWidth, defaultIndicatorHeight)
    } else if (widthModel == MeasureSpec.AT_MOST) {
      setMeasuredDimension(allWidth, heightSize)
    } else if (heightModel == MeasureSpec.AT_MOST) {
      setMeasuredDimension(widthSize, defaultIndicatorHeight)
    } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }
}
