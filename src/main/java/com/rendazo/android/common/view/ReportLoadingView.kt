/*
 * Shows a full-view loading overlay: a tinted background, a fixed centre drawable, a second
 * drawable spinning about the same centre, and a percentage text beneath them. Sizes, top offset,
 * colour and spin duration come from XML attributes with code defaults. onSizeChanged places both
 * drawables horizontally centred, and onDraw reuses those bounds every frame. A repeating
 * ValueAnimator drives rotateDegree, whose setter invalidates. The animator starts on attach or
 * when the view becomes visible, and is cancelled on detach or when hidden, until release() drops
 * it.
 */
package com.rendazo.android.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.rendazo.android.common.utils.ScreenUtils
import com.rendazo.android.lib_common.R
import common.dpToPx

class ReportLoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    //大小
    private var centerSize = 150.dpToPx().toFloat()
    //旋转区域
    private var contentHeight = 188.dpToPx().toFloat()
    //旋转区域距离顶部
    private var topMargin = ScreenUtils.getScreenHeight(context)*0.317f
    //进度条背景
    private var bgColor = Color.parseColor("#991D2233")
    //转一圈所需要时间
    private var duration = 1000L
    //中心Bitmap
    private val reportDrawable = context.getDrawable(com.rendazo.android.lib_common.R.drawable.lib_common_report)
    private val rotateDrawable = context.getDrawable(com.rendazo.android.lib_common.R.drawable.lib_common_report_rotate)
    private var viewWidth = 0
    private var viewHeight = 0

    private var animator: ValueAnimator? = null

    init {
        initFromAttributes(context, attrs)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ReportLoadingView
        )
        // getDimension returns pixels, and each default is the field's current value, so
        // attributes left out of the layout keep the code defaults.
        topMargin = typedArray.getDimension(R.styleable.ReportLoadingView_rlv_top_margin, topMargin)
        centerSize = typedArray.getDimension(R.styleable.ReportLoadingView_rlv_center_size, centerSize)
        contentHeight = typedArray.getDimension(R.styleable.ReportLoadingView_rlv_content_height, contentHeight)
        duration = typedArray.getInt(R.styleable.ReportLoadingView_rlv_during, duration.toInt()).toLong()
        bgColor = typedArray.getColor(R.styleable.ReportLoadingView_rvl_bg_color, bgColor)
        typedArray.recycle()
        // Built here rather than in a field initializer so it picks up the duration read just
        // above. repeatCount -1 is ValueAnimator.INFINITE, and a linear 0 to 360 sweep spins at
        // constant speed with no visible jump on restart, since 360° looks the same as 0°.
        animator = ValueAnimator().apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = -1
            interpolator = LinearInterpolator()
            // Inside apply, a bare duration means the animator's own property, so the qualified
            // this is needed to read the view's value.
            duration = this@ReportLoadingView.duration
            setFloatValues(0f, 360f)
            addUpdateListener {
                rotateDegree = it.animatedValue as Float
            }
        }
    }

    /**
     * Every assignment triggers a redraw, so each animator frame repaints the view.
     */
    var rotateDegree: Float = 0f
        set(value) {
            field = value
            invalidate()
        }


    /**
     * 开启动画
     */
    fun startAnimation() {
        animator?.start()
    }

    fun stopAnimation() {
        animator?.cancel()
    }

    private var progress = 0

    /** Generation progress in percent, drawn under the centre drawable. */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    private val progressPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = android.graphics.Paint.Align.CENTER
        textSize = 14.dpToPx().toFloat()
    }

    /** Stops and drops the rotation animator (the screen is going away). */
    fun release() {
        animator?.cancel()
        // Once this is null, startAnimation and stopAnimation do nothing, even if the view is
        // attached or shown again.
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        //背景
        canvas.drawColor(bgColor)
        //主要绘图逻辑
        reportDrawable?.draw(canvas)
        //顶部圆形
        canvas.save()
        // The pivot is the centre of the rotate area, matching the bounds set in onSizeChanged, so
        // the drawable spins in place instead of orbiting.
        canvas.rotate(rotateDegree, viewWidth / 2f, topMargin + contentHeight/2f)
        rotateDrawable?.draw(canvas)
        canvas.restore()
        // The baseline sits two text sizes below the bottom of the rotate area; e.g. 14dp at
        // density 3 is 42px, so the baseline is 84px under it.
        canvas.drawText("$progress%", viewWidth / 2f, topMargin + contentHeight + progressPaint.textSize * 2, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        // Example with w = 1080, centerSize 450, contentHeight 564 and topMargin 760.8: centerTop
        // = 760.8 + 282 − 225 → 817. That gives centre bounds 315..765 by 817..1267, whose middle
        // lines up with the rotate area's centre at 1042.8.
        val centerTop = (topMargin + contentHeight/2f - centerSize/2f).toInt()
        reportDrawable?.setBounds(
            (w - centerSize).toInt() / 2,
            centerTop,
            (w + centerSize).toInt() / 2,
            centerSize.toInt() + centerTop)

        // This is a contentHeight square starting at topMargin; with the numbers above it spans
        // 258..822 by 760..1324.
        rotateDrawable?.setBounds(
            ((w - contentHeight).toInt()) / 2,
            topMargin.toInt(),
            ((w + contentHeight).toInt()) / 2,
            topMargin.toInt() + contentHeight.toInt())

    }

    /**
     * Consumes every touch so views beneath the overlay cannot be tapped while it is shown.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * This also fires when an ancestor's visibility changes, so hiding a parent pauses the spin
     * too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }
}
