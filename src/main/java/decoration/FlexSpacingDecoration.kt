package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets for the items of a flex (wrapping) list: every item gets [left], [top], [right] and
 * [bottom]; items but the last get [horizontalSpacing] after them, the first [marginStart] before
 * it and the last [marginEnd] after it.
 */
class FlexSpacingDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val horizontalSpacing: Int = 0,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        outRect.set(
            left + if (position == 0) marginStart else 0,
            top,
            right + if (position == last) marginEnd else horizontalSpacing,
            bottom
        )
    }
}
