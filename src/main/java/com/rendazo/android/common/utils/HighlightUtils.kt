/*
 * Turns plain text into SpannableStrings whose listed phrases can be tapped, and pulls regex
 * matches out of a string. Both span builders mark only the first occurrence of each phrase. A tap
 * on a span passes that phrase's position in the highlights array to the caller's callback, unless
 * ClickFilter flags it as a repeat for the tapped view's id.
 */
package com.rendazo.android.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.ViewCompat
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.R
import listeners.ClickFilter
import span.BaseLinkSpan

object HighlightUtils {

    /**
     * Null or empty input gives an empty list; otherwise every non-overlapping match is returned
     * in the order it appears.
     */
    fun extractNumbers(s: String?): List<String?> {
        if (s.isNullOrEmpty()) {
            return emptyList()
        }
        val regex = Regex("(\\d+.\\d+)")
        val matches = regex.findAll(s).toList()
        return matches.map { it.value }
    }

    fun createHighlightSpans(text: String, highlights: Array<String>, clickCallback: (Int) -> Unit): SpannableString {
        val spannableString = SpannableString(text)
        // The three colours are read once per call and shared by every span built in the loop.
        val textColor = BaseApplication.getAppContext().resources.getColor(R.color.bg_blue)
        val bgColor = BaseApplication.getAppContext().resources.getColor(R.color.bg_blue_50)
        val transparentColor = BaseApplication.getAppContext().resources.getColor(R.color.transparent)
        for (matchedText in highlights) {
            // indexOf finds only the first occurrence, so for text "a+a" and highlight "a" only
            // range 0..1 is marked; phrases absent from text are skipped silently.
            val startIndex = text.indexOf(matchedText)
            if (startIndex > -1) {
                val endIndex = startIndex + matchedText.length
                val highlightSpan = HighlightSpan(textColor, bgColor, transparentColor, clickCallback, highlights, matchedText)
                spannableString.setSpan(highlightSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    fun createClickSpans(text: String, highlights: Array<String>, clickCallback: (Int) -> Unit): SpannableString {
        val spannableString = SpannableString(text)
        for (matchedText in highlights) {
            val startIndex = text.indexOf(matchedText)
            if (startIndex > -1) {
                val endIndex = startIndex + matchedText.length
                val clickSpan = ClickHighlightSpan(clickCallback, highlights, matchedText)
                spannableString.setSpan(clickSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    // 点击时回调被点击的高亮词在 highlights 中的下标
    class HighlightSpan(textColor: Int, bgColor: Int, transparentColor: Int, private val clickCallback: (Int) -> Unit, private val highlights: Array<String>, private val highlight: String)
        : BaseLinkSpan(textColor, bgColor, transparentColor, transparentColor) {
        override fun onSpanClick(view: View?) {
            if (ClickFilter.isFastClick("${view?.id}")){
                return
            }
            // Array indexOf returns the first equal entry, so if highlights holds the same phrase
            // twice, both spans report the lower index.
            this.clickCallback.invoke(this.highlights.indexOf(highlight))
        }
    }

    class ClickHighlightSpan(private val clickCallback: (Int) -> Unit, private val highlights: Array<String>, private val highlight: String)
        : ClickableSpan() {
        override fun onClick(widget: View) {
            // Taps are ignored when the widget is no longer attached to a window.
            val isAttached = ViewCompat.isAttachedToWindow(widget)
            if (isAttached) {
                if (!ClickFilter.isFastClick("${widget.id}")) {
                    this.clickCallback.invoke(this.highlights.indexOf(highlight))
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // ClickableSpan.updateDrawState paints text in linkColor, so copying the current
            // colour into linkColor first keeps the text colour while the underline still shows.
            ds.linkColor = ds.color
            ds.isUnderlineText = true
            super.updateDrawState(ds)
        }
    }
}
