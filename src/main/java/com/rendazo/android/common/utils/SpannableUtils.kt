/*
 * Builds SpannableStrings with colored link spans, placed either over given keywords or over tags
 * marked inline as <text/>, which are stripped from the shown text. Also opens the app's store
 * page.
 */
package com.rendazo.android.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import base.DensityUtils
import app.ext.ErrorReporter
import base.R

object SpannableUtils {
    fun highlightKeywords(
        origin: String, highLight: Int, highlights: List<String>
    ): SpannableString {
        val result = SpannableString(origin)
        highlights.forEach { highlight ->
            val start = origin.lastIndexOf(highlight)
            if (start > -1) {
                val end = start + highlight.length
                result.setSpan(
                    HighlightSpan(
                        highLight,
                        DensityUtils.getColor(R.color.transparent),
                        DensityUtils.getColor(R.color.transparent)
                    ),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return result
    }

    fun highlightTags(
        origin: String, highLightColor: Int
    ): SpannableString {
        val spanMap: MutableMap<String, Array<Int>> = HashMap()
        var current = origin
        var start = 0
        // Each pass strips the first "<" and the first "/>" and records the tag text with its
        // position in the stripped string. For example, "hi <bob/>!" gives start 3 and end 7, so
        // the span is "bob", the text becomes "hi bob!" and the recorded range is 3..6.
        while (start >= 0) {
            start = current.indexOf("<")
            if (start >= 0) {
                val end = current.indexOf("/>")
                val span = current.subSequence(start, end).toString().replace("<", "").replace("/>", "")
                current = current.replaceFirst("<", "").replaceFirst("/>", "")

                // Keyed by tag text, so a repeated tag keeps only its last position.
                spanMap[span] = arrayOf(start, end - 1)
            }
        }

        val result = SpannableString(current)
        spanMap.forEach {
            val start = it.value[0]
            val end = it.value[1]
            if (start >= origin.length) {
                return@forEach
            }
            result.setSpan(
                TagHighlightSpan(
                    highLightColor,
                    DensityUtils.getColor(R.color.transparent),
                    DensityUtils.getColor(R.color.transparent)
                ),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return result
    }

    /**
     * 跳转到应用市场
     */
    fun goToMarket(activity: Activity): Boolean {
        // Returns false, after reporting, when no activity handles the market URI or the start
        // fails in any other way.
        return try {
            val uri = Uri.parse("market://details?id=${activity.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
            true
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("goToMarket failed", e))
            false
        }
    }
}
