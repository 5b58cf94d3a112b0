/*
 * Tracks the page number for a BaseQuickAdapter list and, after each page arrives, sets its
 * load-more footer to either the complete or the end state.
 */
package app.permission

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.ui.view.CustomLoadMoreView

/**
 * 分页加载更多Helper
 */
class LoadMoreHelper<T : Any>(
    private val adapter: BaseQuickAdapter<T, BaseViewHolder>,
    private val pageNum: Int = 10
) {
    private var currentPage = FIRST_PAGE
    private var loadMoreEnabled = true
    private var loadEndCallback: (() -> Unit)? = null

    companion object {
        const val FIRST_PAGE = 1
    }

    init {
        adapter.loadMoreModule.apply {
            loadMoreView = CustomLoadMoreView()
            isEnableLoadMore = true
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
        }
    }

    /**
     * With pageNum 10, a first page of 10 items replaces the list, keeps load-more open and moves
     * currentPage to 2. A next page of 4 items is appended, ends loading and runs loadEndCallback.
     */
    fun onDataLoaded(datas: List<T>) {
        if (currentPage == FIRST_PAGE) {
            adapter.setList(datas)
        } else {
            adapter.addData(datas)
        }

        if (datas.size >= pageNum && loadMoreEnabled) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
            loadEndCallback?.invoke()
        }
        currentPage++
    }

    /**
     * Call this before a refresh so the next page replaces the list instead of being appended.
     */
    fun resetPage() {
        currentPage = FIRST_PAGE
    }

    /**
     * The listener receives currentPage, which onDataLoaded has already advanced, so it is the
     * next page to fetch.
     */
    fun setLoadMoreListener(loadMoreListener: (Int) -> Unit) {
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreListener(currentPage)
        }
    }
}
