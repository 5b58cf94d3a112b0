/*
 * Applies color, size and style spans to a SpannableString built from the given text, finding
 * targets by plain substring search. Each setter returns the builder so calls chain, and
 * getSpannable returns the result. With null or empty text the spannable is null and every setter
 * does nothing. Setters without ForAll mark only the first match; the ForAll ones mark every
 * non-overlapping match.
 */
package com.rendazo.android.common.utils

import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

class SpanBuilder(private val text: String?) {
    private val spannable = if (text.isNullOrEmpty()) null else SpannableString(text)

    /**
     * Returns start inclusive and end exclusive, matching setSpan's arguments; "abcab" with "ab"
     * gives (0, 2). A null or empty target, or no match, gives null.
     */
    private fun findFirstRange(targetText: String?): Pair<Int, Int>? {
        if (text.isNullOrEmpty() || targetText.isNullOrEmpty()) return null
        val start = text.indexOf(targetText)
        return if (start == -1) null else Pair(start, start + targetText.length)
    }

    private fun findAllRanges(targetText: String?): List<Pair<Int, Int>>? {
        if (text.isNullOrEmpty() || targetText.isNullOrEmpty()) return null
        val ranges = mutableListOf<Pair<Int, Int>>()
        var index = 0
        while (true) {
            val foundIndex = text.indexOf(targetText, index)
            if (foundIndex == -1) break
            ranges.add(Pair(foundIndex, foundIndex + targetText.length))
            // Searching resumes after the whole match, so matches never overlap: "aaaa" with "aa"
            // yields (0, 2) and (2, 4), not (1, 3).
            index = foundIndex + targetText.length
        }
        return ranges
    }

    fun setForegroundColor(targetText: String?, color: Int): SpanBuilder {
        val range = findFirstRange(targetText)
        if (range != null) {
            spannable?.setSpan(
                ForegroundColorSpan(color),
                range.first,
                range.second,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return this
    }

    fun setForegroundColorForAll(targetText: String?, color: Int): SpanBuilder {
        val ranges = findAllRanges(targetText)
        if (ranges != null) {
            for (range in ranges) {
                spannable?.setSpan(
                    ForegroundColorSpan(color),
                    range.first,
                    range.second,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return this
    }

    fun setAbsoluteSize(targetText: String?, sizePx: Int): SpanBuilder {
        val range = findFirstRange(targetText)
        if (range != null) {
            spannable?.setSpan(
                AbsoluteSizeSpan(sizePx),
                range.first,
                range.second,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return this
    }

    fun setAbsoluteSizeForAll(targetText: String?, sizePx: Int): SpanBuilder {
        val ranges = findAllRanges(targetText)
        if (ranges != null) {
            for (range in ranges) {
                spannable?.setSpan(
                    AbsoluteSizeSpan(sizePx),
                    range.first,
                    range.second,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return this
    }

    /**
     * The passed StyleSpan object itself is attached. Setting the same instance again on the
     * spannable moves it to the new range instead of adding a second span.
     */
    fun setStyle(targetText: String?, style: StyleSpan): SpanBuilder {
        val range = findFirstRange(targetText)
        if (range != null) {
            spannable?.setSpan(
                style,
                range.first,
                range.second,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return this
    }

    /**
     * 获取构建后的 SpannableString，若文本为空则返回 null
     */
    fun getSpannable(): SpannableString? = spannable
}
