/*
 * Callbacks for a pull-to-refresh layout, covering refresh, load-more, header and footer progress,
 * and state changes.
 */
package app.sku.refresh

import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshLayout

interface RefreshStateListener {
    fun onRefresh()
    fun onLoadMore()
    /**
     * Only the start callbacks have empty defaults; every other member must be implemented.
     */
    fun onHeaderStart() {}
    fun onHeaderMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    )

    fun onHeaderReleased()
    fun onHeaderFinish(success: Boolean)
    fun onFooterStart() {}
    fun onFooterReleased()
    fun onFooterFinish()
    fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    )
}
