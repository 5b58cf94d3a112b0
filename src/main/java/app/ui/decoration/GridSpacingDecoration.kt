package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item spacing for the pay dialogs' package and tag grids: each item gets [left], [right] and
 * [bottom] (all [spacing] unless given); the items of the first group of [spanCount] also get
 * [startOffset] before them. Without [includeEdge] the first column has no left space.
 */
class GridSpacingDecoration(
    private val spacing: Int = 0,
    private val left: Int = spacing,
    private val right: Int = spacing,
    private val bottom: Int = spacing,
    private val startOffset: Int = 0,
    private val includeEdge: Boolean = false,
    private val spanCount: Int = 1,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount.coerceAtLeast(1)
        outRect.left = if (includeEdge || column > 0) left else 0
        outRect.right = right
        outRect.bottom = bottom
        if (position < spanCount) {
            outRect.left += startOffset
        }
    }
}
