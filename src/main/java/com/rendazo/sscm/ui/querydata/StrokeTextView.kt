/*
 * Draws outlined text by keeping a second, stroke-styled text view in step with this one. Text is
 * copied in onMeasure, both views share measure specs and bounds, and the outline is painted
 * before the fill.
 */
package com.rendazo.sscm.ui.querydata

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.rendazo.sscm.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var strokeColor: Int = 0

    // Outlined copy of the text, drawn underneath this view's own text to form the stroke
    var borderText: AppCompatTextView = AppCompatTextView(context, attrs)

    fun initStroke(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        // Reads the first StrokeTextView styleable attribute, and uses 0xFFFFFF when it is absent.
        strokeColor = a.getColor(0, 0xFFFFFF)
        a.recycle()
        val paint = borderText.paint
        paint.strokeWidth = 4f
        paint.style = Paint.Style.STROKE
        borderText.setTextColor(strokeColor)
        // Gravity is copied only once, at construction.
        borderText.gravity = gravity
    }

    /**
     * Runs after the borderText initializer above, which initStroke needs.
     */
    init {
        initStroke(attrs)
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        borderText.setTextColor(color)
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first, so the filled glyphs paint over the inner half of the
        // stroke.
        borderText.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val currText = borderText.text
        // Syncing the text before measuring keeps the outline the same size as the fill.
        if (currText == null || currText != getText()) {
            borderText.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText.layoutParams = params
    }
}
