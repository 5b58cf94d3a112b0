/*
 * Shows a two-column staggered list of community items for one type, with data from the
 * MeViewModelV2 shared across the hosting activity. The constructor only adds the layout and sets
 * up the list, so initData must be called afterwards to connect paging and the observers.
 * LoadMorePager asks for a page through loadPage, the view model fetches it, and followList
 * results are appended through the pager. A walletInfo event for this type starts a delayed reload
 * from page 1. A tap on the like area records selectedPosition, and a later tipList result flips
 * the like state of the item at that position.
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
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.rv.SafeStaggeredGridLayoutManager
import com.rendazo.sscm.R
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.help.LoadMorePager
import com.rendazo.sscm.ui.me.MeViewModelV2
import initializer.DataInitializer

class MeV3CommunityCollectLayout(
        private var type: Int,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataInitializer {
    private val binding = HeaderListBinding.inflate(context.getLayoutInflater())

    /**
     * The context must be a ComponentActivity or this cast throws, and the view model is scoped to
     * that activity.
     */
    private val viewModel = ViewModelProvider(context as ComponentActivity).get(MeViewModelV2::class.java)

    private val adapter by lazy { MeV3CommunityAdapter() }

    private val loadMoreHelper by lazy { LoadMorePager(adapter) }

    /**
     * At -1, getOrNull returns null, so a tipList result that arrives before any like tap is
     * ignored.
     */
    private var selectedPosition = -1

    init {
        addView(binding.root)
        init()
    }

    private fun initEmptyView() {
        val itemEmptyBinding = ImageTextItemBinding.inflate(context.getLayoutInflater())
        // The adapter shows this view whenever its data list is empty.
        adapter.setEmptyView(itemEmptyBinding.root)
        itemEmptyBinding.emptyPublishTv.visibility = View.GONE
        itemEmptyBinding.subtitleText.text = resources.getString(R.string.empty_content)
    }

    private fun loadPage(current: Int) {
        // Pages hold 10 items and are numbered from 1, as refreshList shows.
        viewModel.getCommunityPageList(type,10,current)
    }

    private fun initRecyclerView() {
        binding.recycler.let {
            it.layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                // Items are not moved between columns to fill gaps.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            it.adapter = adapter
            // With no animator, notifyItemChanged after a like redraws the card without an
            // animation.
            it.itemAnimator = null
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].link?.let {
                postLinkEvent(it)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if(view.id ==  R.id.me_v3_community_collect_like){
                // Saved so the tipList observer knows which item to update when the result
                // arrives.
                selectedPosition = position
                val item =adapter.data[position]
                LinkClickTracker.uploadLinkTrack("10593",item.link?.id,item.link)
                item.link?.let {
                    postLinkEvent(it)
                }
            }
        }
        initEmptyView()
    }

    private fun refreshList() {
        binding.recycler.scrollToPosition(0)
        // The pager's paging is reset before page 1 is requested again, so the next load-more
        // continues from there.
        loadMoreHelper.resetPaging()
        loadPage(1)
    }

    override fun initData() {
        loadMoreHelper.setLoadMoreListener { p -> loadPage(p) }
        val activity = context as ComponentActivity
        // Observers are bound to the activity lifecycle, and a null result page is appended as an
        // empty list.
        viewModel.followList.observe(activity) { a ->
            if (a.code == 0) {
                loadMoreHelper.appendPage(a.data?.data ?: arrayListOf())
            } else {
                ToastUtils2.showToast(a.msg)
            }
            // The type is posted after every result, whether it succeeded or failed.
            viewModel.orderCount.postValue(type)
        }
        viewModel.walletInfo.observe(activity) {
            if (type == it.type) {
                // The reload is posted on the list with a 300 ms delay.
                binding.recycler.postDelayed({ refreshList() }, 300)
            }
        }
        viewModel.tipList.observe(activity) { a ->
            if (a.code == 0) {
                if (a.data != null) {
                    val data = adapter.data.getOrNull(selectedPosition) ?: return@observe
                    // A null isLike counts as false, so it becomes true, and likeNum is replaced
                    // by the returned count.
                    data.isLike = !(data.isLike ?: false)
                    data.likeNum = a.data ?: 0
                    adapter.notifyItemChanged(selectedPosition)
                } else {
                    ToastUtils2.showToast("网络连接超时")
                }
            } else {
                ToastUtils2.showToast(a.msg)
            }
        }

    }



    private fun init() {
        initRecyclerView()
    }
}
