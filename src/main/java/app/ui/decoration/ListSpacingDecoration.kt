package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item of a list the same [left]/[top]/[right]/[bottom] offsets. Unless [includeEdge],
 * the items at the list's edge sit flush: with [isVertical] the first row loses its top offset,
 * otherwise the last item of a row (of a linear or grid list) loses its right offset.
 */
class ListSpacingDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val includeEdge: Boolean = false,
    private val isVertical: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
        if (includeEdge) return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager
        val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (isVertical) {
            if (position < spanCount) outRect.top = 0
        } else if (layoutManager is LinearLayoutManager) {
            val lastInRow = if (spanCount > 1) position % spanCount == spanCount - 1
            else position == (parent.adapter?.itemCount ?: 0) - 1
            if (lastInRow) outRect.right = 0
        }
    }
}
