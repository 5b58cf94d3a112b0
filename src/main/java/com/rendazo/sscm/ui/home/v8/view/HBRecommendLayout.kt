/*
 * Recommended-feed tab. It inflates a two-column staggered list, loads the first page when
 * selected while empty, and fetches further pages through the adapter's load-more callback. Every
 * request goes through the shared model's fetchStaggerData, and results come back through the
 * staggerData observer, which either passes them to setPageData or marks load-more as failed and
 * shows a toast. Like results update a row only while this tab is selected. The scroll listener is
 * attached only while the view is in a window, so list scrolls reach dispatchScroll.
 */
package com.rendazo.sscm.ui.home.v8.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ext.getLayoutInflater
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.rv.SafeStaggeredGridLayoutManager
import com.rendazo.sscm.R
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.network.res.PageResponse
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.home.v7.adapter.HomeRvAdapter
import com.rendazo.sscm.ui.view.CustomLoadMoreView

class HBRecommendLayout : HBBaseLayout {
    constructor(context: Context) : this(context, null)
    /**
     * The recycler is found and set up before initObservers runs, because an observer can deliver
     * a stored value straight away and that touches the adapter and the list.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val contentView = context.getLayoutInflater().inflate(R.layout.layout_home_v8_recommend, this, false)
        recyclerView = contentView.findViewById(R.id.rv_all)
        setupRecycler()
        initObservers()

        addView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private val mHomeRvAdapter: HomeRvAdapter by lazy {
        HomeRvAdapter()
    }

    private val recyclerView: RecyclerView

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            dispatchScroll(recyclerView, dx, dy)
        }
    }

    private fun initObservers() {
        homeViewModel.staggerData.observe(context as LifecycleOwner) {
            // A code of 0 counts as success. bannerData receives true on success and false on any
            // other code, whether or not data follows.
            if (it.code == 0) {
                homeViewModel.bannerData.postValue(true)
                val data = it.data
                // A success with null data fails the load-more state and shows a generic error.
                if (data != null) {
                    applyPage(data)
                } else {
                    mHomeRvAdapter.loadMoreModule.loadMoreFail()
                    ToastUtils2.showToastRes(R.string.data_error)
                }
            } else {
                homeViewModel.bannerData.postValue(false)
                mHomeRvAdapter.loadMoreModule.loadMoreFail()
                ToastUtils2.showToast(it.msg)
            }
        }
        homeViewModel.likeResult.observeSafely(context as LifecycleOwner) {
            // Like results are ignored while this tab is not the selected one.
            if (!isPageSelected()) {
                return@observeSafely
            }
            if (it.result.code == 0) {
                it.likeItem.likeNum = it.result.data
                // likeNum takes the count from the server. like becomes 0 if isLike was true and 1
                // otherwise, and only that row is redrawn.
                it.likeItem.like = if (it.likeItem.isLike) 0 else 1
                mHomeRvAdapter.notifyItemChanged(it.likeItemPos)
            } else {
                ToastUtils2.showToast(it.result.msg)
            }
        }
    }

    private fun setupRecycler() {
        // GAP_HANDLING_NONE keeps the grid from moving items between columns to close gaps after
        // scrolling.
        val layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mHomeRvAdapter
        mHomeRvAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mHomeRvAdapter.loadMoreModule.enableLoadMoreEndClick = false
        // Load-more does not fire when the first page is too short to fill the list.
        mHomeRvAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mHomeRvAdapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
        // With no item animator, row updates such as a like change are drawn without animation.
        recyclerView.itemAnimator = null
    }

    private fun loadNextPage() {
        loadPage(false)
    }

    private fun loadPage(refresh: Boolean) {
        // No page number is sent from here. The layout passes only the refresh flag and pageSize.
        homeViewModel.fetchStaggerData(refresh, pageSize)
    }

    private fun applyPage(pageData: PageResponse<HomeCardData>) {
        setPageData(mHomeRvAdapter, pageData)
    }

    override fun onPageSelected(selected: Boolean) {
        super.onPageSelected(selected)
        // The page loads only when it is both selected and empty, so returning to a filled tab
        // does not reload it.
        if (selected && mHomeRvAdapter.itemCount == 0) {
            loadPage(true)
        }
    }

    override fun onScrollToTop() {
        LogUtils.log("HBRecommendLayout onScrollToTop")
        // Stopping first prevents an ongoing fling from carrying the list away from position 0
        // after the jump.
        recyclerView.stopScroll()
        recyclerView.scrollToPosition(0)
    }

    override fun refresh() {
        super.refresh()
        loadPage(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added on attach and cleared on detach, so repeated attaches do not stack
        // it. Note that clearOnScrollListeners removes every scroll listener on this list, not
        // only this one.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView.clearOnScrollListeners()
    }
}
