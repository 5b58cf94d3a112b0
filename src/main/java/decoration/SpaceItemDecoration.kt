package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for the items of a list.
 * - `SpaceItemDecoration(left, top, right, bottom, isReplaceDecoration)`: these offsets on every item; with
 *   isReplaceDecoration they replace the offsets the item already has, otherwise they are added to them.
 * - `SpaceItemDecoration(space)`: a gap of space between neighbouring items, none at the ends.
 * - `SpaceItemDecoration(space, edge)`: a gap of space between neighbouring items and edge before the first and
 *   after the last.
 * The gaps run along the list's orientation (horizontal or vertical LinearLayoutManager).
 */
class SpaceItemDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val isReplaceDecoration: Boolean = false
) : RecyclerView.ItemDecoration() {

    private var space = -1
    private var edge = 0

    constructor(space: Int) : this(space, 0)

    constructor(space: Int, edge: Int) : this(0, 0, 0, 0, false) {
        this.space = space
        this.edge = edge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (space < 0) {
            if (isReplaceDecoration) {
                outRect.set(left, top, right, bottom)
            } else {
                outRect.set(outRect.left + left, outRect.top + top, outRect.right + right, outRect.bottom + bottom)
            }
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0) edge else space
        val after = if (position == count - 1) edge else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.left = before
            outRect.right = after
        } else {
            outRect.top = before
            outRect.bottom = after
        }
    }
}
