/*
 * Drives paged loading for a BaseQuickAdapter. The load-more listener receives the current page,
 * and the caller passes the results to onDataLoaded, which replaces the list on the first page and
 * appends on later pages, then advances the page. A page shorter than pageSize ends loading. Call
 * resetPage before reloading from the first page.
 */
package app.common.ui

import com.rendazo.sscm.ui.view.LoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreController<T : Any>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val pageSize: Int = 10) {
    private var loadEndListener: (() -> Unit)? = null


    private var firstPage = 1
    private var currentPage = 1

    private var hasMore = true

    init {
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    fun onDataLoaded(datas: List<T>) {
        if (currentPage == firstPage) {
            adapter.setList(datas)
        } else {
            adapter.addData(datas)
        }
        // With pageSize 10, a 10-item page keeps load-more open, while a 7-item page calls
        // loadMoreEnd and the end listener.
        if (datas.size >= pageSize && hasMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(false)
            loadEndListener?.invoke()
        }
        currentPage++
    }

    fun resetPage() {
        currentPage = firstPage
    }

    fun setOnLoadMoreListener(loadMoreListener: ((page: Int) -> Unit)) {
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreListener.invoke(currentPage)
        }
    }

    companion object
}
