/*
 * Shows a two-column staggered list of liked community items for one page type, loaded page by
 * page through the activity-scoped MeViewModelV2. Tapping an item or its like count posts that
 * item's link as an event. Observers added in initData append each loaded page and refresh the
 * list when a matching walletInfo arrives. The like-count position saved on tap is later read by
 * the tipList observer to update that item's like state and count.
 */
package com.rendazo.sscm.ui.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.HeaderListBinding
import app.binding.ImageTextItemBinding
import app.ext.getLayoutInflater
import app.ext.postLinkEvent
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.rv.SafeStaggeredGridLayoutManager
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PageItemData
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.help.LoadMorePager
import com.rendazo.sscm.ui.me.MeViewModelV2
import initializer.DataInitializer

class MeV3CommunityLikeLayout : FrameLayout, DataInitializer {
    /**
     * Set once in the constructor; sent with every page request, compared with walletInfo.type and
     * posted to orderCount.
     */
    private var pageType = 0
    private val binding = HeaderListBinding.inflate(context.getLayoutInflater())
    private val viewModel: MeViewModelV2 =
        ViewModelProvider(context as ComponentActivity)[MeViewModelV2::class.java]
    private val mAdapter by lazy { MeV3CommunityAdapter() }
    /**
     * -1 means no pending like tap; tipList reads this value and then clears it.
     */
    private var currentItemPosition: Int = -1
    private val mLoadMoreHelper by lazy {
        LoadMorePager(mAdapter)
    }

    /**
     * This only builds the views; initData must be called separately to attach observers and the
     * load-more listener.
     */
    constructor(type: Int, context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        pageType = type
        addView(binding.root)
        initViews()
    }

    private fun initViews() {
        initRecyclerView()
    }

    private fun initEmptyView() {
        val mEmptyBind = ImageTextItemBinding.inflate(context.getLayoutInflater())
        mAdapter.setEmptyView(mEmptyBind.root)
        mEmptyBind.emptyPublishTv.visibility = View.GONE
        mEmptyBind.subtitleText.text = resources.getString(R.string.comm_not_like_txt)
    }

    private fun initRecyclerView() {
        binding.recycler.layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.recycler.adapter = mAdapter
        binding.recycler.itemAnimator = null
        mAdapter.setOnItemClickListener { adapter, view, position ->
            (mAdapter.data[position] as PageItemData).link?.let {
                postLinkEvent(it)
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mLikeCount -> {
                    currentItemPosition = position
                    (mAdapter.data[position] as PageItemData).also {
                        // The tracker is called even when link is null, passing a null id.
                        LinkClickTracker.uploadLinkTrack("10593", it.link?.id, it.link)
                        it.link?.let { linkData ->
                            postLinkEvent(linkData)
                        }
                    }
                }
            }
        }
        initEmptyView()
    }

    /**
     * Observers follow the activity lifecycle, so calling this twice registers duplicates.
     */
    override fun initData() {
        mLoadMoreHelper.setLoadMoreListener {
            requestPage(it)
        }
        viewModel.likeList.observe(context as ComponentActivity) {
            LogUtils.log("meCommPageLiveData Like mPageType=$pageType")
            if (it.code == 0) {
                mLoadMoreHelper.appendPage(it.data?.data ?: mutableListOf())
            } else ToastUtils2.show(it.msg)
            // This is posted after both success and failure.
            viewModel.orderCount.postValue(pageType)
        }
        viewModel.walletInfo.observe(context as ComponentActivity) {
            if (pageType == it.type) {
                // Only the matching page refreshes, 300 ms later through the recycler's handler.
                binding.recycler.postDelayed({
                    refreshList()
                }, 300)
            }
        }
        viewModel.tipList.observe(context as ComponentActivity) {
            val position = currentItemPosition
            // A stale or unset position is ignored and is not cleared.
            if (position !in mAdapter.data.indices) return@observe
            currentItemPosition = -1
            if (it.code == 0) {
                it.data?.let { data ->
                    val item = mAdapter.data[position] as PageItemData
                    // A null isLike counts as false, so it becomes true; likeNum is set to the
                    // server value.
                    item.isLike = !((mAdapter.data[position] as PageItemData).isLike ?: false)
                    item.likeNum = data
                    mAdapter.notifyItemChanged(position)
                } ?: kotlin.run {
                    ToastUtils2.show("网络连接超时")
                }
            } else {
                ToastUtils2.show(it.msg)
            }
        }
    }

    private fun refreshList() {
        // Scroll to the top and reset paging before asking for page 1, so the first page starts a
        // new list.
        binding.recycler.scrollToPosition(0)
        mLoadMoreHelper.resetPaging()
        requestPage(1)
    }

    private fun requestPage(current: Int) {
        // Each request asks for 10 items.
        viewModel.getCommunityPageList(pageType, 10, current)
    }
}
