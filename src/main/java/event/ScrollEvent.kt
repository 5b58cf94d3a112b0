package event

import android.view.View

/**
 * One vertical scroll of a home page list, posted to the home view model: the scrolled view and
 * the distances it moved.
 */
data class ScrollEvent(val target: View, val dx: Int, val dy: Int)
