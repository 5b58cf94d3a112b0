/*
 * Turns chosen substrings of a text into clickable spans and pulls decimal numbers out of strings.
 * Each span reports the position of its substring in the highlights array. highlightLinks colors
 * its matches through a ClickableLinkSpan subclass using the blue and transparent color resources.
 * highlightClickable keeps the text's own color and underlines it. Both send the click through
 * ClickThrottle before calling the callback.
 */
package com.rendazo.android.common.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.ViewCompat
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.R
import span.ClickableLinkSpan
import throttle.ClickThrottle

object TextHighlighter {
    /**
     * Matches digits, then a dot, then digits. For "1.5 of 20.25, not 3 or 7." it returns ["1.5",
     * "20.25"]. Null or empty input gives an empty list.
     */
    fun extractDecimals(str: String?): List<String> {
        if (str.isNullOrEmpty()) return emptyList()
        return "(\\d+\\.\\d+)".toRegex().findAll(str).map { it.value }.toList()
    }

    fun highlightLinks(
        text: String,
        highlights: Array<String>,
        clickCallback: (Int) -> Unit
    ): SpannableString {
        val spannableString = SpannableString(text)
        val normalColor = BaseApplication.getAppContext().getResources().getColor(
            R.color.bg_blue
        )
        val pressedColor = BaseApplication.getAppContext().getResources().getColor(
            R.color.bg_blue_50
        )
        val bgColor = BaseApplication.getAppContext().getResources().getColor(
            R.color.transparent
        )
        // Only the first occurrence of each entry gets a span. An entry that is not in the text is
        // skipped. highlightClickable matches entries the same way.
        for (highlight in highlights) {
            val start = text.indexOf(highlight)
            if (start > -1) {
                spannableString.setSpan(
                    HighlightSpan(
                        normalColor,
                        pressedColor,
                        bgColor,
                        clickCallback,
                        highlights,
                        highlight
                    ),
                    start, start + highlight.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    fun highlightClickable(
        text: String,
        highlights: Array<String>,
        clickCallback: (Int) -> Unit
    ): SpannableString {
        val spannableString = SpannableString(text)
        for (highlight in highlights) {
            val start = text.indexOf(highlight)
            if (start > -1) {
                spannableString.setSpan(
                    HighlightClickableSpan(
                        clickCallback,
                        highlights,
                        highlight
                    ),
                    start,
                    start + highlight.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    internal class HighlightSpan(
        normalColor: Int,
        pressedColor: Int,
        bgColor: Int,
        private val clickCallback: (Int) -> Unit,
        private val highlights: Array<String>,
        private val highlight: String
    ) : ClickableLinkSpan(normalColor, pressedColor, bgColor, bgColor) {
        override fun onSpanClick(view: View?) {
            // A null view makes the key the string "null", so all such clicks share one throttle
            // key. When isThrottled returns true, the click is dropped.
            if (ClickThrottle.isThrottled(view?.getId().toString())) {
                return
            }
            // With duplicate entries, indexOf returns the first position, so every duplicate
            // reports that same index.
            clickCallback.invoke(highlights.indexOf(highlight))
        }
    }

    internal class HighlightClickableSpan(
        private val clickCallback: (Int) -> Unit,
        private val highlights: Array<String>,
        private val highlight: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Clicks on a view that is not attached to a window are ignored and never reach the
            // throttle.
            if (ViewCompat.isAttachedToWindow(widget)) {
                if (ClickThrottle.isThrottled(widget.getId().toString())) {
                    return
                }
                clickCallback.invoke(highlights.indexOf(highlight))
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // ClickableSpan.updateDrawState paints the text in linkColor, so linkColor must be set
            // before super runs. Copying the current color into it keeps the text's own color
            // while the text is still underlined.
            ds.linkColor = ds.getColor()
            ds.setUnderlineText(true)
            super.updateDrawState(ds)
        }
    }
}
