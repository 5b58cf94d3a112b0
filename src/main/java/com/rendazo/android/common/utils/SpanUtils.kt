/*
 * Builds spans over plain strings. highlightText marks named substrings with HighlightSpan.
 * parseTagSpans strips <…/> markers and marks the enclosed text with TagSpan. goToMarket opens
 * this app's market details page. Both span types get transparent highlight and background colors.
 */
package com.rendazo.android.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import app.ext.ErrorReporter
import ext.R
import ext.getColor

object SpanUtils {
    fun highlightText(origin: String, color: Int, highlights: List<String>): SpannableString {
        val spannableString = SpannableString(origin)
        highlights.forEach { highlight ->
            val index = origin.lastIndexOf(highlight)
            if (index > -1) {
                spannableString.setSpan(
                    HighlightSpan(
                        color,
                        R.color.transparent.getColor(),
                        R.color.transparent.getColor()
                    ),
                    index,
                    index + highlight.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    fun parseTagSpans(origin: String, color: Int): SpannableString {
        val mapSpan = HashMap<String, Array<Int>>()
        var temp = origin
        var start = 0
        var end = 0
        while (start >= 0) {
            // Each pass takes the first remaining "<" and the first "/>", which must follow it.
            // Both markers are removed, and the enclosed text's position in the stripped string is
            // recorded. For "hi <bob/>!", start is 3 and end is 7. The tag is "bob", stored as (3,
            // 6), and the text becomes "hi bob!". The loop ends when no "<" remains.
            start = temp.indexOf("<")
            if (start >= 0) {
                end = temp.indexOf("/>")
                val tag = temp.subSequence(start, end).toString().replace("<", "").replace("/>", "")
                temp = temp.replaceFirst("<", "").replaceFirst("/>", "")
                // Positions are keyed by the tag text, so a repeated tag keeps only its last
                // position.
                mapSpan[tag] = arrayOf(start, end - 1)
            }
        }
        val spannableString = SpannableString(temp)
        mapSpan.forEach { span ->
            val sStart = span.value[0]
            val sEnd = span.value[1]
            if (sStart >= origin.length) {
                return@forEach
            }
            spannableString.setSpan(
                TagSpan(
                    color,
                    R.color.transparent.getColor(),
                    R.color.transparent.getColor()
                ),
                sStart,
                sEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    fun goToMarket(activity: Activity): Boolean {
        try {
            // If no installed app handles the market scheme, startActivity throws. That exception
            // is caught, reported and turned into false.
            val uri: Uri = Uri.parse("market://details?id=" + activity.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
            return true
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("goToMarket failed", ex))
        }
        return false
    }
}
