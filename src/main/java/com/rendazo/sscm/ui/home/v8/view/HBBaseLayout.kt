/*
 * Base for home tab pages that share the HomeV7ViewModel scoped to their hosting context. On
 * construction it fetches that model and scrolls to the top whenever the model's refresh state
 * becomes true. Subclasses forward list scrolls through dispatchScroll, which posts ScrollEvents
 * to the model, and feed paged results through setPageData, which replaces or appends adapter rows
 * and sets the load-more state. The selected flag is plain state, written by onPageSelected or
 * setPageSelected.
 */
package com.rendazo.sscm.ui.home.v8.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.network.res.PageResponse
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.ui.home.v7.HomeV7ViewModel
import com.rendazo.sscm.ui.home.v7.adapter.HomeRvAdapter
import event.ScrollEvent

abstract class HBBaseLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The context must be both a ViewModelStoreOwner and a LifecycleOwner, otherwise these
        // casts throw ClassCastException. All pages built on the same context therefore share one
        // model instance.
        homeViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(HomeV7ViewModel::class.java)
        homeViewModel.refreshState.observe(context as LifecycleOwner) {
            if (it == true) {
                onScrollToTop()
            }
        }
    }

    val homeViewModel: HomeV7ViewModel
    /**
     * This value sets the request size in subclasses and is also the threshold for deciding that a
     * page was the last one.
     */
    val pageSize = 6

    private var pageSelected: Boolean = false

    fun isPageSelected(): Boolean {
        return pageSelected
    }

    open fun onPageSelected(selected: Boolean) {
        pageSelected = selected
        LogUtils.log("HBBaseLayout onPageSelected $selected, $this")
    }

    open fun dispatchScroll(target: View, dx: Int, dy: Int) {
        // Scrolls with no vertical movement are dropped. Because postValue coalesces events,
        // observers may see only the latest of several quick scroll events.
        if (dy != 0) {
            homeViewModel.filterData.postValue(
                ScrollEvent(
                    target,
                    dx,
                    dy
                )
            )
        }
    }

    open fun onScrollToTop() = Unit

    open fun refresh() {
        LogUtils.log("HBBaseLayout refresh $this")
    }

    fun setPageSelected(selected: Boolean) {
        pageSelected = selected
    }

    fun setPageData(homeRvAdapter: HomeRvAdapter, pageData: PageResponse<HomeCardData>) {
        // Each card becomes a row whose item type is resolved from the card's type. A null list
        // yields no rows.
        val data = pageData.data?.map {
            MultiEntityWrapper<Any>(itemType = HomeRvAdapter.resolveItemType(it.type), data = it)
        } ?: emptyList()
        // A current value of 1 or less means the first page, so existing rows are replaced rather
        // than appended and the list jumps back to the top.
        if (pageData.current <= 1) {
            onScrollToTop()
            homeRvAdapter.data.let {
                it.clear()
                it.addAll(data)
            }
            // A first page shorter than pageSize ends paging; for example, 4 rows against 6 ends
            // it. A full page turns load-more back on, since an earlier short page may have ended
            // it.
            if (homeRvAdapter.data.size < pageSize) {
                homeRvAdapter.loadMoreModule.loadMoreEnd()
            } else {
                homeRvAdapter.loadMoreModule.isEnableLoadMore = true
                homeRvAdapter.loadMoreModule.loadMoreComplete()
            }
            homeRvAdapter.notifyDataSetChanged()
        } else {
            // Later pages are judged by the size of the returned batch. For example, 6 items keep
            // paging, while 3 items or a null list mark the end.
            if ((pageData.data?.size ?: 0) < pageSize) {
                homeRvAdapter.loadMoreModule.loadMoreEnd()
            } else {
                homeRvAdapter.loadMoreModule.loadMoreComplete()
            }
            homeRvAdapter.addData(data)
        }
    }
}
