/*
 * Shows community entries of one type in a two-column staggered grid, paged ten at a time through
 * an activity-scoped view model, plus a progress panel for a publish in flight. Construction
 * inflates the views and wires the clicks and the publish callback, but no data arrives until
 * initData registers the load-more listener and the observers. Results come back on communityList
 * and LoadMorePager appends them. A tap on a like area stores its position so the later tipList
 * result updates that row. walletInfo events carrying this type clear the list and reload it from
 * page one.
 */
package com.rendazo.sscm.ui.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.rv.SafeStaggeredGridLayoutManager
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.community.data.CommunityMediaType
import com.rendazo.sscm.community.data.CommunityPublishData
import com.rendazo.sscm.community.data.CommunityPublishType
import com.rendazo.sscm.community.manager.PublishCallback
import com.rendazo.sscm.community.manager.PublishManager
import com.rendazo.sscm.data.PageItemData
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.help.LoadMorePager
import com.rendazo.sscm.ui.me.MeViewModelV2
import app.binding.HeaderListBinding
import app.binding.ImageTextItemBinding
import app.ext.getLayoutInflater
import app.ext.postLinkEvent
import imageloader.ImageLoader
import initializer.DataInitializer
import listeners.ViewClickListener
import app.media.util.VideoThumbnails

/**
 * type is sent with every page request, posted to orderCount, and compared with walletInfo events.
 */
class MeV3CommunityPublishLayout(
    private val type: Int,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataInitializer {
    private val binding: HeaderListBinding

    /**
     * Scoped to the activity, so pages in the same activity share this instance and its LiveData;
     * context must be a ComponentActivity or the cast throws.
     */
    private val viewModel: MeViewModelV2 =
        ViewModelProvider(context as ComponentActivity).get(MeViewModelV2::class.java)
    private val adapter: MeV3CommunityAdapter by lazy {
        MeV3CommunityAdapter()
    }
    private val loadMoreHelper: LoadMorePager<PageItemData> by lazy {
        LoadMorePager(adapter)
    }
    /**
     * Position of the last tapped like area, or -1 when no like response is pending.
     */
    private var likePosition = -1
    /**
     * Target for the empty view's publish button, set from couponCount; until then the button does
     * nothing.
     */
    private var link: LinkData? = null

    init {
        binding = HeaderListBinding.inflate(context.getLayoutInflater())
        addView(binding.root)
        initViews()
    }

    /**
     * Scrolling to the top first keeps the grid from staying scrolled while the paging state
     * restarts at page 1.
     */
    private fun resetAndReload() {
        binding.recycler.scrollToPosition(0)
        loadMoreHelper.resetPaging()
        requestPage(1)
    }

    private fun initEmptyView() {
        val emptyView = ImageTextItemBinding.inflate(context.getLayoutInflater())
        adapter.setEmptyView(emptyView.root)
        emptyView.emptyPublishTv.visibility = View.VISIBLE
        emptyView.subtitleText.text = resources.getString(R.string.me_list_empty_text)
        emptyView.emptyPublishTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                link?.run { postLinkEvent(this) }
            }
        })
    }

    private fun requestPage(page: Int) {
        // Ten items per page; the response arrives later on communityList, not as a return value.
        viewModel.getCommunityPageList(type, 10, page)
    }

    private fun initPublishListener() {
        PublishManager.setCallBack(object : PublishCallback {
            override fun onSuccess(publishData: CommunityPublishData) {
                ToastUtils2.showSuccess("发布成功~")
                binding.layoutMainCommunityProgress.progressBar.progress = 100
                binding.layoutMainCommunityProgress.root.visibility = GONE
            }

            override fun onFailure(
                publishData: CommunityPublishData,
                msg: String,
                tr: Throwable?
            ) {
                ToastUtils2.showError("发布失败~")
                binding.layoutMainCommunityProgress.root.visibility = GONE
            }

            override fun onStart(publishData: CommunityPublishData) {
                binding.layoutMainCommunityProgress.root.visibility = VISIBLE
                binding.layoutMainCommunityProgress.progressBar.progress = 0
                binding.layoutMainCommunityProgress.progressText.text = "0%"
                updateCover(publishData)
            }

            override fun onProgress(publishData: CommunityPublishData, progress: Float) {
                // The float progress is truncated, so 42.9 shows as 42%.
                binding.layoutMainCommunityProgress.progressBar.progress = progress.toInt()
                binding.layoutMainCommunityProgress.progressText.text = "${progress.toInt()}%"
                // If progress arrives while the panel is hidden, the panel is shown again and the
                // cover is loaded.
                if (binding.layoutMainCommunityProgress.root.visibility == GONE) {
                    binding.layoutMainCommunityProgress.root.visibility = VISIBLE
                    updateCover(publishData)
                }
            }
        })
    }

    private fun initRecyclerView() {
        binding.recycler.apply {
            layoutManager = SafeStaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL
            ).apply {
                // With GAP_HANDLING_NONE the layout manager does not shift items between columns
                // to close gaps.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            adapter = this@MeV3CommunityPublishLayout.adapter
            // With no animator, the notifyItemChanged after a like response redraws the row
            // without a change animation.
            itemAnimator = null
        }
        adapter.setOnItemClickListener { _, _, position ->
            (adapter.data[position] as PageItemData).link?.let { postLinkEvent(it) }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.likeLayout) {
                // Stored so the tipList observer knows which row the response belongs to.
                likePosition = position
                val data = adapter.data[position] as PageItemData
                LinkClickTracker.uploadLinkTrack("10593", data.link?.id, data.link)
                data.link?.let { postLinkEvent(it) }
            }
        }
        initEmptyView()
    }

    private fun initViews() {
        initRecyclerView()
        initPublishListener()
    }

    private fun updateCover(publishData: CommunityPublishData) {
        // Returns at once when the cover view already has a background.
        if (binding.layoutMainCommunityProgress.coverImg.background != null) {
            return
        }
        var url: String? = null
        // Image-text posts use the first file's URL; videos use the stored cover URL, or a first
        // frame taken from the video file when none is stored. Other types leave url null.
        if (publishData.communityPublishType == CommunityPublishType.IMAGE_TEXT.type) {
            url = publishData.fileList?.firstOrNull()?.fileUrl
        } else if (publishData.communityPublishType == CommunityPublishType.VIDEO.type) {
            publishData.fileList?.first { it.fileType == CommunityMediaType.VIDEO.type }
                ?.let {
                    url = if (it.videoCoverUrl.isNullOrEmpty()) {
                        it.fileUrl?.run { VideoThumbnails.extractFirstFrame(this) }
                    } else it.videoCoverUrl
                }
        }
        ImageLoader.loadImageWithRadius(
            binding.layoutMainCommunityProgress.coverImg, url,
            true, AppHelper.getDimenPx(3)
        )
    }

    override fun initData() {
        // LoadMorePager calls this listener with the page number to fetch next.
        loadMoreHelper.setLoadMoreListener { page ->
            requestPage(page)
        }

        viewModel.communityList.observe(context as ComponentActivity) {
            if (it.code == 0) {
                // Successful responses with no data append an empty list.
                val list = it.data?.data ?: arrayListOf()
                loadMoreHelper.appendPage(list)
            } else ToastUtils2.showError(it.msg)
            // Posted after every response, success or error, with this page's type.
            viewModel.orderCount.postValue(type)
        }

        viewModel.walletInfo.observe(context as ComponentActivity) {
            // Only events for this page's type trigger a reload, which runs 300 ms later.
            if (type == it.type) {
                binding.recycler.postDelayed({
                    resetAndReload()
                }, 300L)
            }
        }

        viewModel.tipList.observe(context as ComponentActivity) {
            val position = likePosition
            // A stale or missing position, including -1, means the response was not started from
            // this list, so it is ignored.
            if (position !in adapter.data.indices) return@observe
            // Cleared so each tap consumes one response.
            likePosition = -1
            if (it.code == 0) {
                if (it.data != null) {
                    // A non-null response toggles isLike on the item whose like was tapped in this
                    // list and takes the response as the new likeNum. Only that row is redrawn.
                    adapter.data[position].apply {
                        (this as PageItemData).isLike =
                            !((adapter.data[position] as PageItemData).isLike ?: false)
                        likeNum = it.data ?: 0L
                    }
                    adapter.notifyItemChanged(position)
                } else {
                    // A successful code with null data is shown as a timeout error and changes no
                    // row.
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(it.msg)
            }
        }
        viewModel.couponCount.observe(context as ComponentActivity) {
            link = it
        }

    }

}
