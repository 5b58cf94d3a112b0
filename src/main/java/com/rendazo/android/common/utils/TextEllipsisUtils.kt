package com.rendazo.android.common.utils

import android.text.StaticLayout
import android.widget.TextView

/**
 * Cuts a text to the lines a TextView shows, leaving room at the end for an expand button.
 */
object TextEllipsisUtils {

    /**
     * [text] as it fits in [maxLines] lines of [textView]'s width, followed by [suffix] and six spaces (the room of
     * the expand button): whole when it fits, otherwise cut and ended with "...". The view must be laid out (its
     * width known); before that the whole text is returned.
     */
    @JvmStatic
    fun ellipsize(textView: TextView, text: String?, maxLines: Int, suffix: String): String =
        fit(textView, text, maxLines, suffix + "      ")

    /** [text] fitted to [maxLines] lines of [textView] as [ellipsize] does, with [tail] after it. */
    @JvmStatic
    fun fit(textView: TextView, text: String?, maxLines: Int, tail: String): String {
        val content = text.orEmpty()
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        if (width <= 0 || lineCount(textView, content + tail, width) <= maxLines) return content + tail
        var end = content.length
        while (end > 0) {
            val candidate = content.substring(0, end).trimEnd() + "..." + tail
            if (lineCount(textView, candidate, width) <= maxLines) return candidate
            end--
        }
        return "...$tail"
    }

    /** True when the last line of [text] in [textView] leaves [reservedWidth] px free for a button after it. */
    @JvmStatic
    fun fitsInWidth(textView: TextView, text: String?, reservedWidth: Int): Boolean {
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        if (width <= 0) return true
        val content = text.orEmpty()
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, textView.paint, width).build()
        return layout.getLineWidth(layout.lineCount - 1) + reservedWidth <= width
    }

    private fun lineCount(textView: TextView, text: String, width: Int): Int =
        StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width).build().lineCount
}
