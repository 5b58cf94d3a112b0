/*
 * A text view built in code that switches between two text colors, and optionally between bold and
 * normal weight, whenever its selected state changes; it starts in the unselected color.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 切换文字颜色
 */
class TabLayoutTextView(
    context: Context,
    val useBold: Boolean,
    val selectedColor: Int,
    val unselectedColor: Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(unselectedColor)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(if (selected) selectedColor else unselectedColor)
        if (useBold) {
            val tp = this.paint
            val typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Setting the typeface on the paint bypasses TextView.setTypeface, so invalidate()
            // requests the redraw.
            tp.setTypeface(typeface)
            invalidate()
        }
    }
}
