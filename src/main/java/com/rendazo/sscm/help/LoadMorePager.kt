package com.rendazo.sscm.help

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.ui.view.CustomLoadMoreView

class LoadMorePager<T : Any>(private val adapter: BaseQuickAdapter<T, *>) {

    private var currentPage = 1
    private var pageSize = 10
    private var hasMorePages = true

    init {
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        // With a first page shorter than the screen, load-more is not triggered on its own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * Set whether there are more pages to load
     */
    fun setHasMorePages(hasMore: Boolean) {
        hasMorePages = hasMore
    }

    /**
     * Check if current page is near the start
     */
    fun isNearStart(): Boolean = currentPage <= 2

    /**
     * Show load more failed state
     */
    fun showLoadMoreFailed() {
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * Show a page of data: the first page replaces the list, later pages are appended
     */
    fun appendPage(datas: List<T>) {
        if (currentPage == 1) {
            adapter.setList(datas)
        } else {
            adapter.addData(datas)
        }

        // A page shorter than pageSize, or hasMorePages set to false, ends paging. For example, 10
        // items with more pages stays open, but 7 items shows the end state.
        if (datas.size >= pageSize && hasMorePages) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }

        // currentPage is the number of the next page to request. After page 1 is shown, the
        // listener gets 2.
        currentPage++
    }

    /**
     * Reset pagination to first page
     */
    fun resetPaging() {
        currentPage = 1
    }

    /**
     * Set load more listener with callback
     */
    fun setLoadMoreListener(loadMoreListener: (page: Int) -> Unit) {
        adapter.loadMoreModule.setOnLoadMoreListener {
            // currentPage is read when the callback fires, not when the listener is set.
            loadMoreListener(currentPage)
        }
    }
}
