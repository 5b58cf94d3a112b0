/*
 * Shows videos as a vertical, one-page-at-a-time list in which a PagerSnapHelper settles on a
 * single item and the snapped holder is played. Startup reads a reference id from the intent,
 * loads that video's details, appends it as the first item, and then requests more items with the
 * same id. Later requests use the code of the item the user settles on once few items remain.
 * LiveData observers on the shared view model make every change to the list. A more-actions dialog
 * can delete the snapped item, and its position is kept until the delete result arrives.
 */
package com.rendazo.sscm.community.ui.video

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.community.R
import com.rendazo.sscm.community.adapter.CommunityVideoListAdapter
import com.rendazo.sscm.community.data.VideoDetailsData
import app.community.binding.VideoListBinding as CommVideoListLayoutBinding
import com.rendazo.sscm.community.ui.details.CommunityViewModel
import com.rendazo.sscm.community.ui.dialog.CommunityMoreDialog

class CommunityVideoListActivity : BaseViewBindingActivity<CommVideoListLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.comm_video_list_layout

    override fun getViewBinding(): (LayoutInflater) -> CommVideoListLayoutBinding = CommVideoListLayoutBinding::inflate

    private val _viewModel: CommunityViewModel by lazy {
        ViewModelProvider(this)[CommunityViewModel::class.java]
    }

    private lateinit var snapHelper: PagerSnapHelper

    internal val mAdapter: CommunityVideoListAdapter by lazy {
        CommunityVideoListAdapter()
    }

    // 删除前记录待删除的位置
    private var pendingRemovePosition: Int? = null

    /**
     * Passed unchanged to loadVideoDetails; when it is null, loadMoreVideos sends no list request
     * for the first page.
     */
    private var refId: String? = null
    private val refIdKey = "key_ref_id"

    override fun init() {
        super.init()
        initView()
    }

    override fun initData() {
        super.initData()

        // 处理视频详情后续内容
        _viewModel.videoDetailsResult.observe(this) { result ->
            setLoadingState(show = false)

            if (result.code == 0) {
                // A success with no data still shows the failure page, with LOAD_FAILED chosen
                // through the default code -1.
                result.data?.let(::appendVideoDetail) ?: showErrorState(true)
            } else {
                showErrorState(true, result.code)
                ToastUtils2.show(result.msg)
            }
        }

        _viewModel.listVideoResult.observe(this) { result ->
            if (result.code == 0) {
                result.data?.let { dataList ->
                    val currentCount = mAdapter.data.size
                    // Inserting at the old size appends the new page, and notifying only that
                    // range leaves the items already bound untouched.
                    mAdapter.data.addAll(currentCount, dataList)
                    mAdapter.notifyItemRangeInserted(currentCount, dataList.size)
                } ?: ToastUtils2.show("网络异常，请检查网络连接")
            } else {
                ToastUtils2.show(result.msg)
            }
        }

        _viewModel.delResult.observe(this) { result ->
            dismissLoading()

            if (result.code == 0) {
                if (result.data == true) {
                    // When the last remaining item is deleted, the screen is left instead of
                    // showing an empty list; this goes through the overridden onBackPressed below.
                    if (mAdapter.data.size <= 1) {
                        onBackPressed()
                    } else {
                        // Uses the position recorded in the dialog's onConfirm; while it is null,
                        // nothing is removed.
                        pendingRemovePosition?.let {
                            mAdapter.removeAt(it)
                        }
                    }
                } else {
                    ToastUtils2.show("网络连接超时")
                }
            } else {
                ToastUtils2.show(result.msg)
            }
        }

        requestFirstPage()
    }

    private fun initExtrasAndReload() {
        try {
            intent.extras?.apply {
                // Missing extras or a missing key leave refId null, and any exception while
                // reading is ignored with the same result.
                getString(refIdKey)?.run { refId = this }
            }
        } catch (throwable: Throwable) {}

        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                requestFirstPage()
            }
        })
    }

    private fun initRecyclerView() {
        mBinding.recycleView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@CommunityVideoListActivity, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        // Every lookup of the current item goes through this helper, so it must be attached before
        // findSnapViewHolder or onBackPressed run.
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mBinding.recycleView)

        mBinding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Acts only once scrolling has settled, and only when the snapped item differs
                // from the playing position, so a drag that returns to the same item does not call
                // playItem again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    findSnapViewHolder()?.let { viewholder ->
                        if (mAdapter.playingPosition != viewholder.adapterPosition) {
                            mAdapter.playItem(viewholder)
                            val currentPos = viewholder.adapterPosition
                            // Passes true unless isAuthor is exactly true, so a null isAuthor
                            // counts as not authored.
                            mBinding.tlTitle.showNonAuthorAction(mAdapter.data[currentPos].isAuthor != true)
                            prefetchIfNeeded(currentPos)
                        }
                    }
                }
            }
        })
    }

    private fun initTitleBar() {
        mBinding.tlTitle.apply {
            setBackAction(this@CommunityVideoListActivity).setLeftIcon(R.drawable.ic_back).setTitleColor(Color.WHITE)
                .setRightIcon(R.drawable.comm_three_point_white_ic) {
                    findSnapViewHolder()?.let { viewholder ->
                        val videoData = viewholder.videoData
                        CommunityMoreDialog.factory.create(
                            videoData.isAuthor, videoData.complaintLink, videoData.updateLink, object : CommunityMoreDialog.ActionListener {
                                override fun onConfirm() {
                                    showLoading("")
                                    // Captured now because the delete result arrives later, and
                                    // the snapped item may change before it does.
                                    pendingRemovePosition = viewholder.adapterPosition
                                    _viewModel.deletePublish(videoData.id)
                                }
                            },
                            CommunityMoreDialog.SourceType.VIDEO_LIST.type
                        )
                            .show(supportFragmentManager, "")
                    }
                }
        }
    }

    /**
     * Also serves as the reload button's handler, so a retry starts again from the detail request
     * rather than from the list request.
     */
    private fun requestFirstPage() {
        setLoadingState(true)
        _viewModel.loadVideoDetails(refId)
    }

    internal fun appendVideoDetail(data: VideoDetailsData) {
        // 刷新列表
        mBinding.tlTitle.showNonAuthorAction(data.isAuthor != true)
        mAdapter.addData(data)

        // 播放第一个视频
        mBinding.recycleView.post {
            // Runs inside post so that the snap lookup happens after the RecyclerView has laid out
            // the newly added item.
            updateCurrentHolder()
        }

        // 请求下一页
        loadMoreVideos(refId)
    }

    internal fun showErrorState(show: Boolean, errorCode: Int = -1) {
        if (show) {
            // Error code -9999 selects NO_NET; any other code, including the default -1, selects
            // LOAD_FAILED.
            if (errorCode == -9999) {
                mBinding.pageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun setLoadingState(show: Boolean) {
        if (show) {
            mBinding.pageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun initView() {
        initExtrasAndReload()
        initTitleBar()
        initRecyclerView()
    }

    private fun updateCurrentHolder() {
        findSnapViewHolder()?.let(mAdapter::playItem)
    }

    private fun prefetchIfNeeded(current: Int) {
        val currentCode = mAdapter.data[current].code
        // Counts the current item plus those after it, so it is at least 1. With 10 items and
        // current 7 it is 3, and the next list is requested with item 7's code; with current 6 it
        // is 4, and nothing is requested.
        val leftCount = mAdapter.data.size - current
        if (leftCount in 0 until 4) {
            Log.v("SW_LOG", "获取网络数据 ---- current=$current")
            loadMoreVideos(currentCode)
        }
    }

    private fun loadMoreVideos(code: String?) {
        // A null code sends no request.
        code?.run {
            _viewModel.loadListVideo(this)
        }
    }

    private fun findSnapViewHolder(): CommunityVideoViewHolder? {
        return snapHelper.findSnapView(mBinding.recycleView.layoutManager)?.let {
            // Gives null when nothing is snapped or when the snapped view's holder is of another
            // type.
            mBinding.recycleView.getChildViewHolder(it) as? CommunityVideoViewHolder
        }
    }

    companion object {
        const val PAGE_ID = "10755"
    }

    /**
     * Lets the snapped video item handle back first. The default back handling runs when there is
     * no snapped FrameLayout whose first child is a CommunityItemVideoView, when that view's
     * handleBackPressed returns true, or when anything throws. A false return consumes the press.
     */
    override fun onBackPressed() {
        try {
            val view: View? = snapHelper.findSnapView(mBinding.recycleView.layoutManager)
            if (view == null || view !is FrameLayout) {
                super.onBackPressed()
                return
            }
            val childView: View? = if (view.childCount > 0) view[0] else null
            if (childView == null || childView !is CommunityItemVideoView) {
                super.onBackPressed()
                return
            }
            val handled: Boolean = childView.handleBackPressed()
            if (handled) {
                super.onBackPressed()
            }
        } catch (throwable: Throwable) {
            super.onBackPressed()
        }
    }
}
