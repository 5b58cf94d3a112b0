/*
 * Builds a SpannableString of origin in which each listed substring that occurs in it carries a
 * HighlightSpan. Each span is built from the highLight colour, passed twice, and a transparent
 * colour, also passed twice.
 */
package app.sku.highlight

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.rendazo.sscm.sku.ColorResource
import span.ClickableLinkSpan
import utils.DensityUtils

object HighlightSpanner {
    fun highlight(origin: String, highLight: Int, highlights: List<String>): SpannableString {
        return SpannableString(origin).apply {
            highlights.forEach { highlight ->
                val startIndex = origin.indexOf(highlight)
                if (startIndex > -1) {
                    val endIndex = startIndex + highlight.length
                    val transparent =
                        ColorResource.transparent
                    val colorA = DensityUtils.getColor(transparent)
                    val colorB = DensityUtils.getColor(transparent)
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it, and
                    // text inserted at its end does not.
                    setSpan(
                        HighlightSpan(highLight, colorA, colorB),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    class HighlightSpan(highLight: Int, colorA: Int, colorB: Int) :
        ClickableLinkSpan(highLight, highLight, colorA, colorB) {
        override fun onSpanClick(v: View) {

        }
    }
}
