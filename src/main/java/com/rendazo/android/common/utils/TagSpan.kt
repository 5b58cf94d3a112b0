/*
 * A BaseLinkSpan that takes color for both of its first two arguments and does nothing when
 * clicked.
 */
package com.rendazo.android.common.utils

import android.view.View
import span.BaseLinkSpan

class TagSpan(
    color: Int,
    highlightColor: Int,
    backgroundHighlightColor: Int
) :
    BaseLinkSpan(color, color, highlightColor, backgroundHighlightColor) {
    override fun onSpanClick(widget: View) {
    }
}
