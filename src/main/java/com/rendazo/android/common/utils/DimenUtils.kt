package com.rendazo.android.common.utils

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.TypedValue
import android.widget.TextView
import com.rendazo.android.common.BaseApplication

/**
 * Dimension conversions, and measuring text against a TextView's width.
 */
object DimenUtils {

    /** Room kept after a shortened text (for the expand/collapse toggle); callers look for it. */
    private const val RESERVED_SPACES = "      "
    private const val ELLIPSIS = "..."

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    /** [dp] in pixels, with the fraction kept. */
    @JvmStatic
    fun contextDp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPx(dp: Float): Float = contextDp2px(BaseApplication.getAppContext(), dp)

    @JvmStatic
    fun dp2px(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dp2pxf(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun getDimenPx(context: Context, resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimensionPx(context: Context, resId: Int): Int = getDimenPx(context, resId)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    private fun layoutOf(textView: TextView, text: CharSequence): StaticLayout {
        val width = (textView.width - textView.paddingLeft - textView.paddingRight).coerceAtLeast(1)
        return StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
    }

    /** True when the last line of [text] in [textView] leaves at least [extraWidth] pixels free. */
    @JvmStatic
    fun fitsWidth(textView: TextView, text: String, extraWidth: Int): Boolean {
        val layout = layoutOf(textView, text)
        val available = textView.width - textView.paddingLeft - textView.paddingRight
        return layout.getLineWidth(layout.lineCount - 1) + extraWidth <= available
    }

    /**
     * [text] cut so that it fits in [maxLines] lines of [textView] followed by the reserved spaces
     * and [suffix]; a cut text ends in "...". The spaces and [suffix] always follow the kept text.
     */
    @JvmStatic
    fun addSuffixStr(textView: TextView, text: String, maxLines: Int, suffix: String): String {
        val tail = RESERVED_SPACES + suffix
        if (layoutOf(textView, text + tail).lineCount <= maxLines) return text + tail
        var low = 0
        var high = text.length
        while (low < high) {
            val mid = (low + high + 1) / 2
            if (layoutOf(textView, text.substring(0, mid) + ELLIPSIS + tail).lineCount <= maxLines) low = mid else high = mid - 1
        }
        return text.substring(0, low) + ELLIPSIS + tail
    }
}
