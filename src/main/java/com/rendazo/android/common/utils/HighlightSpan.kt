/*
 * A BaseLinkSpan that takes color for both of its first two arguments and ignores clicks.
 */
package com.rendazo.android.common.utils

import android.view.View
import span.BaseLinkSpan

class HighlightSpan(
    color: Int,
    highlightColor: Int,
    backgroundHighlightColor: Int
) :
    BaseLinkSpan(color, color, highlightColor, backgroundHighlightColor) {
    override fun onSpanClick(widget: View) {
    }
}
