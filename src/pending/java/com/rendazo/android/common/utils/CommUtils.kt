package com.rendazo.android.common.utils

import android.widget.TextView

/**
 * Texts shortened to a TextView's lines (see [TextEllipsisUtils]).
 */
object CommUtils {

    /** [text] fitted to [maxLines] lines of [textView] ("..." when cut), followed by [suffix]. */
    @JvmStatic
    fun getEllipsisText(textView: TextView, text: String?, maxLines: Int, suffix: String): String =
        TextEllipsisUtils.fit(textView, text, maxLines, suffix)
}
