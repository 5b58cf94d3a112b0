/*
 * Builds a `SpannableString` that colours keywords in the given text. Each keyword gets its own
 * `HighlightSpan`, whose pressed and normal backgrounds are transparent and whose click does
 * nothing, so only the foreground colour changes.
 */
package highlight

import android.text.Spannable
import android.text.SpannableString
import android.view.View

import app.ext.getColor
import app.res.ResColors
import span.BaseLinkSpan

object HighlightHelper {

    fun highlight(text: String, normalColor: Int, keywords: List<String>): SpannableString {
        val spannable = SpannableString(text)
        keywords.forEach { keyword ->
            // 只高亮关键字第一次出现的位置
            val start = text.indexOf(keyword)
            if (start > -1) {
                val end = start + keyword.length
                spannable.setSpan(
                    HighlightSpan(normalColor, getColor(ResColors.transparent), getColor(ResColors.transparent)),
                    start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    /**
     * 文字前景色高光，背景色透明
     */
    private class HighlightSpan(normalColor: Int, normalBackgroundColor: Int, pressedBackgroundColor: Int) :
        BaseLinkSpan(normalColor, normalColor, normalBackgroundColor, pressedBackgroundColor) {
        override fun onSpanClick(widget: View) {
        }
    }

}
