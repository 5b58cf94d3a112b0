package com.rendazo.android.common.utils

import android.widget.TextView

/**
 * Texts shortened to a TextView's lines (see [TextEllipsisUtils]).
 */
object TextViewUtils {

    /** [text] fitted to [maxLines] lines of [textView], followed by [suffix] and eight spaces for the expand button. */
    @JvmStatic
    fun addSuffixStr(textView: TextView, text: String?, maxLines: Int, suffix: String): String =
        TextEllipsisUtils.fit(textView, text, maxLines, suffix + "        ")

    /** True when the last line of [text] leaves [reservedWidth] px free in [textView]. */
    @JvmStatic
    fun fitsInWidth(textView: TextView, text: String?, reservedWidth: Int): Boolean =
        TextEllipsisUtils.fitsInWidth(textView, text, reservedWidth)
}
