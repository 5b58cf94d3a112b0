/*
 * Wires a BaseQuickAdapter's load-more module to page-numbered loading. The init block turns on
 * auto load-more, but not when the list is shorter than one page. setOnLoadMoreListener hands
 * currentPage to the caller's loader. The caller passes each result to onDataLoaded, which
 * replaces or appends the data and then advances the page. reset rewinds to firstPage so the next
 * result replaces the list.
 */
package app.sku.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.ui.view.LoadMoreView as CommonLoadMoreView

class LoadMoreHelper<T>(
    private val adapter: BaseQuickAdapter<T, BaseViewHolder>,
    private val pageNum: Int = 10,
) {
    var firstPage: Int = 1
    /**
     * Initialised from firstPage's starting value, so a later change to firstPage takes effect
     * only after reset.
     */
    var currentPage: Int = firstPage
    private var enabled: Boolean = true

    var onNoMoreData: (() -> Unit)? = null

    init {
        adapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
        //设置enableLoadMore
        adapter.loadMoreModule.isEnableLoadMore = true
        //设置自动加载更多
        adapter.loadMoreModule.isAutoLoadMore = true
        //不满一页时不触发加载更多
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * With pageNum 10, a result of 10 items calls loadMoreComplete, so more can load. A result of
     * 7 items calls loadMoreEnd and then onNoMoreData.
     */
    fun onDataLoaded(datas: List<T>) {
        if (currentPage == firstPage) {
            adapter.setList(datas)
        } else {
            adapter.addData(datas)
        }
        if (datas.size >= pageNum && enabled) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
            onNoMoreData?.invoke()
        }
        // The page is incremented even on the last page, so the next listener call asks for the
        // page after this one.
        currentPage++
    }

    fun reset() {
        currentPage = firstPage
    }

    fun setOnLoadMoreListener(loadMoreListener: (Int) -> Unit) {
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreListener.invoke(currentPage)
        }
    }

    companion object
}
