/*
 * Sets item spacing in a `RecyclerView`. A default rect (left, top, right, bottom) is applied to
 * every item. With a `LinearLayoutManager` (which includes `GridLayoutManager`), the first item's
 * left or the last item's right can be replaced. Otherwise `zeroLastItem` can remove all spacing
 * from the last item.
 */
package ralreno

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距；可单独设置首项左边距、末项右边距，或将末项间距置零
 */
class SpacingItemDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val firstItemLeft: Int = 0,
    private val lastItemRight: Int = 0,
    private val zeroLastItem: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(left, top, right, bottom)
        if (parent.layoutManager is LinearLayoutManager) {
            // The first and last overrides return early, so they win over `zeroLastItem`. A
            // single-item list with `firstItemLeft` > 0 uses `firstItemLeft` and never reaches
            // `lastItemRight`.
            if (position == 0 && firstItemLeft > 0) {
                outRect.set(firstItemLeft, top, right, bottom)
                return
            }
            // For example, with 5 items and `lastItemRight` 16, position 4 gets (left, top, 16,
            // bottom).
            if (parent.adapter != null && position == parent.adapter!!.itemCount - 1 && lastItemRight > 0) {
                outRect.set(left, top, lastItemRight, bottom)
                return
            }
        }
        if (zeroLastItem) {
            // With no adapter, the count becomes 0 - 1 = -1, which equals `NO_POSITION`, so such a
            // view is zeroed.
            if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.set(0, 0, 0, 0)
                return
            }
        }
        outRect.set(left, top, right, bottom)
    }
}
