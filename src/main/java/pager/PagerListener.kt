package pager

import android.view.View

/**
 * Page events of a one-page-at-a-time list (PagerLayoutManager).
 */
interface PagerListener {
    /** The first page is laid out. */
    fun onInitComplete()

    /** The page at [position] has left the screen; [isNext] tells whether the list moved forward. */
    fun onPageRelease(isNext: Boolean, position: Int, itemView: View)

    /** The list has settled on [position]; [isBottom] tells whether it is the last page. */
    fun onPageSelected(position: Int, isBottom: Boolean, itemView: View)
}
