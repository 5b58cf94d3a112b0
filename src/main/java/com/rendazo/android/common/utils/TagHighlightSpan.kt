/*
 * A ClickableLinkSpan given the highlight color twice, whose click handler does nothing.
 */
package com.rendazo.android.common.utils

import android.view.View
import span.ClickableLinkSpan

class TagHighlightSpan(
    highLight: Int,
    normalColor: Int,
    pressedColor: Int
) : ClickableLinkSpan(highLight, highLight, normalColor, pressedColor) {

    override fun onSpanClick(view: View) {

    }
}
