/*
 * Shows short-video cards in a two-column staggered grid fed by homeViewModel.videoData, paging
 * through the adapter's load-more module. Observers are registered during construction, before the
 * inflated view is added. A fetch happens on selection while the adapter is empty, on each
 * load-more and on refresh(). Each response becomes a page via setPageData or fails the footer
 * with a toast, and it posts true or false to bannerData. Like results are applied only while this
 * page is selected.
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
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.R
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.network.res.PageResponse
import com.rendazo.sscm.ui.home.v7.adapter.HomeRvAdapter
import com.rendazo.sscm.ui.view.CustomLoadMoreView

/**
 * 短视频页面视图
 */
class HBVideoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HBBaseLayout(context, attrs) {

    private val recyclerView: RecyclerView
    /**
     * Created on first access, which happens in setupRecyclerView during init.
     */
    private val homeRvAdapter by lazy { HomeRvAdapter() }

    init {
        // 加载布局文件
        val videoView =
            context.getLayoutInflater().inflate(R.layout.view_home_hangbiao_video, this, false)
        recyclerView = videoView.findViewById(R.id.rv_all)

        setupRecyclerView()
        observeData()

        addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * True is passed for a first or refreshed page, and false is passed from the load-more
     * listener.
     */
    private fun loadData(isRefresh: Boolean) {
        homeViewModel.fetchStaggerVideoData(isRefresh, pageSize)
    }

    private fun observeData() {
        // The context given to the constructor must implement LifecycleOwner, or construction
        // fails at this cast.
        homeViewModel.videoData.observe(context as LifecycleOwner) {
            if (it.code == 0) {
                homeViewModel.bannerData.postValue(true)
                val pageData = it.data
                if (pageData != null) {
                    showPage(pageData)
                } else {
                    homeRvAdapter.loadMoreModule.loadMoreFail()
                    ToastUtils2.showStringRes(R.string.base_request_data_failed)
                }
            } else {
                // A non-zero code posts false to bannerData, fails the load-more footer and shows
                // the server message.
                homeViewModel.bannerData.postValue(false)
                homeRvAdapter.loadMoreModule.loadMoreFail()
                ToastUtils2.showMessage(it.msg)
            }
        }

        homeViewModel.likeResult.observeSafely(context as LifecycleOwner) {
            if (!isPageSelected()) {
                return@observeSafely
            }
            if (it.result.code == 0) {
                it.likeItem.likeNum = it.result.data
                it.likeItem.like = if (it.likeItem.isLike) 0 else 1
                // Only the changed item is rebound, and with itemAnimator null this happens
                // without a change animation.
                homeRvAdapter.notifyItemChanged(it.likeItemPos)
            } else {
                ToastUtils2.showMessage(it.result.msg)
            }
        }
    }

    private fun setupRecyclerView() {
        recyclerView.apply {
            layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                // GAP_HANDLING_NONE keeps the layout manager from moving items between the two
                // spans to close gaps.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            adapter = homeRvAdapter
        }
        homeRvAdapter.loadMoreModule.apply {
            loadMoreView = CustomLoadMoreView()
            // Taps on the footer after the last page do nothing.
            enableLoadMoreEndClick = false
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener {
                loadData(false)
            }
        }

        // 屏蔽里面视图刷新动画
        recyclerView.itemAnimator = null
    }

    private fun showPage(pageData: PageResponse<HomeCardData>) {
        setPageData(homeRvAdapter, pageData)
    }

    override fun onPageSelected(selected: Boolean) {
        super.onPageSelected(selected)
        if (selected && homeRvAdapter.itemCount == 0) {
            loadData(true)
        }
    }

    override fun onScrollToTop() {
        LogUtils.log("HBVideoLayout onScrollToTop")
        recyclerView.stopScroll()
        recyclerView.scrollToPosition(0)
    }

    /**
     * The base refresh() runs before the first page is requested again.
     */
    override fun refresh() {
        super.refresh()
        loadData(true)
    }

    /**
     * This is declared after the init block, so it is initialized only after init runs and must
     * not be used from there. Its first use is on attach.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            dispatchScroll(recyclerView, dx, dy)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView.clearOnScrollListeners()
    }

}
