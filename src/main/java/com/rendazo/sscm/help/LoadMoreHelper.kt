/*
 * Wraps a quick adapter's load-more module for paged lists: the listener receives the current page
 * number, each loaded batch replaces the list on page 1 or is appended after it, and the page then
 * advances; resetPaging restarts at page 1.
 */
package com.rendazo.sscm.help

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.ui.view.DownloadLoadMoreView

class LoadMoreHelper<T>(private val adapter: BaseQuickAdapter<T, BaseViewHolder>) {
    private var pageIndex = 1
    private var pageSize = 10
    private var loadMoreEnabled = true

    init {
        adapter.loadMoreModule.apply {
            loadMoreView = DownloadLoadMoreView()
            isEnableLoadMore = true
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
        }
    }

    fun hasNextPage(): Boolean {
        // After two loaded batches the page is 3, so this turns false.
        return pageIndex <= 2
    }

    fun failLoadMore() {
        adapter.loadMoreModule.loadMoreFail()
    }

    fun onDataLoaded(datas: List<T>) {
        if (pageIndex == 1) {
            adapter.setList(datas)
        } else {
            adapter.addData(datas)
        }
        // A short batch, such as 7 of 10 items, ends loading.
        if (datas.size >= pageSize && loadMoreEnabled) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
        pageIndex++
    }

    fun resetPaging() {
        pageIndex = 1
    }

    fun setOnLoadMoreListener(loadMoreListener: (Int) -> Unit) {
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreListener.invoke(pageIndex)
        }
    }
}
