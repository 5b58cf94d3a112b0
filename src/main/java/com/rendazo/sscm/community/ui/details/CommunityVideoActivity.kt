/*
 * Shows one community video post: a full-screen player, the publisher's info, like, collect and
 * follow controls, and a bottom sheet holding a post-details header and a paged comment list. init
 * builds the toolbar, bottom sheet, list and player, then initData registers one observer per
 * CommunityViewModel result and calls loadDetails. Each user action calls a view-model method, and
 * the matching observer updates videoDetails or the comment adapter in place. videoDetails is the
 * shared post state that every bind and update method reads. replyStatus, replyPosition,
 * likedComment and deletedComment carry context from the action that sent a request to the
 * observer that handles its result.
 */
package com.rendazo.sscm.community.ui.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.LoadMoreController
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import com.bumptech.glide.Glide as ImageLoader
import app.media.util.CountFormatter.formatCount
import app.res5.DrawableIds
import app.res5.StringResourceIds
import app.res5.ViewIds
import com.rendazo.android.common.utils.ScreenUtils
import app.time.TimeFormatter
import analytics.EventTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.community.adapter.CommentListAdapter
import com.rendazo.sscm.community.data.CommentData
import com.rendazo.sscm.community.data.CommentItemData
import com.rendazo.sscm.community.data.CommentReplyStatus
import com.rendazo.sscm.community.data.DetailsFollowType
import com.rendazo.sscm.community.data.FileItemDate
import com.rendazo.sscm.community.data.RefreshDetails
import com.rendazo.sscm.community.data.ReplyItemData
import com.rendazo.sscm.community.data.UnfoldType
import com.rendazo.sscm.community.data.VideoDetailsData
import com.rendazo.sscm.community.data.VideoDetailsMediaType
import app.community.binding.VideoDetailsBinding as CommActivityVideoDetailsLayoutBinding
import app.community.binding.CommDetailsLayoutBinding
import app.community.binding.CommEmptyErrorLayoutBinding
import com.rendazo.sscm.community.ui.dialog.CommentSendDialog
import com.rendazo.sscm.community.ui.dialog.CommunityMoreDialog
import com.rendazo.sscm.community.ui.dialog.CommunityReplyMoreDialog
import com.rendazo.sscm.community.ui.view.CommReplyView
import listeners.OnItemChildClickListener
import listeners.ViewClickListener
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import org.json.JSONObject

/**
 * Acts as the click handler for the views wired in bindClickListeners, and as the callback that
 * receives text submitted in CommentSendDialog.
 */
class CommunityVideoActivity : BaseViewBindingActivity<CommActivityVideoDetailsLayoutBinding>(), ViewClickListener,
    CommentSendDialog.CommentInputCallback {
    companion object {
        const val PAGE_ID = "10745"
    }

    override fun getViewBinding(): (LayoutInflater) -> CommActivityVideoDetailsLayoutBinding = CommActivityVideoDetailsLayoutBinding::inflate

    /**
     * Comment chosen for deletion from the long-press menu; the delReplyResult observer removes
     * this exact object from the adapter on success.
     */
    private var deletedComment: CommentItemData? = null
    /**
     * Kept so each action in the long-press menu can dismiss the dialog it came from; replaced on
     * every long press.
     */
    private var replyMoreDialog: CommunityReplyMoreDialog? = null
    /**
     * Inflated in initDetailsHeader and added as the adapter's header, so it counts toward
     * headerLayoutCount.
     */
    private lateinit var detailsBinding: CommDetailsLayoutBinding
    private lateinit var emptyErrorBinding: CommEmptyErrorLayoutBinding
    /**
     * Replaced each time showCommentDialog runs; onCommentInput dismisses the latest one.
     */
    private var commentSendDialog: CommentSendDialog? = null
    /**
     * Index into commentAdapter.data of the comment being replied to, not an adapter position;
     * bindReplyResult adds the header count to it.
     */
    private var replyPosition = 0
    /**
     * Post loaded by loadDetails; null until the first successful result, so every reader uses
     * safe calls and does nothing before then.
     */
    private var videoDetails: VideoDetailsData? = null
    private var commentData: CommentData? = null
    /**
     * Post reference read from the launch intent and sent with loadVideoDetails.
     */
    private var refId: String? = null
    /**
     * Read from the JSON launch extra and passed with every comment page request; when set and not
     * negative, bindVideoDetails opens the comment list after binding.
     */
    private var replyId: Long? = null
    /**
     * Only the comment whose like button was tapped last is tracked; the likeResult observer finds
     * it again by identity.
     */
    private var likedComment: CommentItemData? = null
    private val refIdExtraKey = "key_ref_id"
    private val inputExtraKey = "key_input"
    private val replyIdExtraKey = "comment_reply_id"
    private val viewModel by lazy {
        CommunityViewModel()
    }
    private val commentAdapter by lazy {
        CommentListAdapter()
    }
    /**
     * Wraps the same commentAdapter instance; its load-more listener is set in initData, and each
     * page reaches it through onDataLoaded.
     */
    private val loadMoreHelper by lazy {
        LoadMoreController(commentAdapter)
    }

    /**
     * onCommentInput uses this to decide whether submitted text becomes a new top-level comment or
     * a reply; every path that opens the comment dialog sets it first.
     */
    private var replyStatus: Int = CommentReplyStatus.COMMENT.type

    /**
     * Assigned in initBottomSheet, which init runs before initVideoView; the video touch listener
     * and onBackPressed both read it, so it must be set before either can fire.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun fitsSystemWindows(): Boolean {
        return true
    }

    /**
     * Order matters. initBottomSheet runs before initVideoView, whose touch listener reads
     * bottomSheetBehavior, and initRecyclerView adds the details header before any code reads
     * headerLayoutCount.
     */
    override fun init() {
        super.init()
        initToolbar()
        initBottomSheet()
        initRecyclerView()
        initVideoView()
        bindClickListeners()
    }

    /**
     * Most observers follow one pattern: code 0 with data applies the result, code 0 without data
     * shows a fixed timeout message, and any other code shows the server's message.
     */
    override fun initData() {
        super.initData()
        // Receives the page number the controller wants next and forwards it with the post id and
        // replyId.
        loadMoreHelper.setOnLoadMoreListener { current ->
            requestComments(current)
        }
        // Worked case: code 0 with data binds the post; code 0 with null data calls
        // showPageState(true, -1), which shows LOAD_FAILED because -1 is not -9999; a nonzero code
        // shows NO_NET only for -9999.
        viewModel.videoDetailsResult.observe(this) { resource ->
            setLoadingState(false)
            if (resource.code == 0) {
                resource.data?.let {
                    bindVideoDetails(it)
                } ?: kotlin.run {
                    showPageState(true, -1)
                }
            } else {
                showPageState(true, resource.code)
                ToastUtils2.showError(resource.msg)
            }
        }
        viewModel.publishFollowResult.observe(this) { resource ->
            if (resource.code == 0) {
                if (resource.data != null) {
                    videoDetails?.apply {
                        // Only the follow type changes; updateFollowButtons then redraws both
                        // follow buttons from it.
                        followType = resource.data?.followType
                    }
                    updateFollowButtons()
                } else {
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(resource.msg)
            }
        }
        viewModel.detailsResult.observe(this) { resource ->
            if (resource.code == 0) {
                if (resource.data != null) {
                    videoDetails?.apply {
                        // Arrives after the comment sheet is hidden (see onStateChanged), so the
                        // count on the interaction bar reflects comments posted while the sheet
                        // was open.
                        commentNum = (resource.data as RefreshDetails).commentNum
                        updateCommentCount()
                    }
                } else {
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(resource.msg)
            }
        }
        viewModel.publishLikeResult.observe(this) { resource ->
            if (resource.code == 0) {
                if (resource.data != null) {
                    videoDetails?.run {
                        // The server returns the new total like count, while the liked flag is
                        // flipped locally; a null isLike counts as false, so it becomes true.
                        likeNum = resource.data as Long
                        isLike = isLike != true
                        updateLikeView()
                    }
                } else {
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(resource.msg)
            }
        }
        viewModel.publishCollectResult.observe(this) { resource ->
            if (resource.code == 0) {
                if (resource.data != null) {
                    videoDetails?.run {
                        // Same scheme as likes: the new total comes from the server, the favourite
                        // flag is flipped locally, and null is treated as false.
                        favoriteNum = resource.data as Long
                        isFavorite = isFavorite != true
                        updateCollectView()
                    }
                } else {
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(resource.msg)
            }
        }
        viewModel.commentPageResult.observe(this) { resource ->
            if (resource.code == 0) {
                // Runs before the page is added, so if the list is still empty it switches the
                // empty view from the error panel to the empty-state button; with existing
                // comments it does nothing.
                updateEmptyView(false)
                if (resource.data != null) {
                    bindCommentList(resource.data)
                } else {
                    // A null page is reported to the controller as an empty list, so the load
                    // still completes with no items.
                    loadMoreHelper.onDataLoaded(ArrayList())
                }
            } else {
                ToastUtils2.showError(resource.msg)
                // Failure is reported as an empty page; when no comments are shown yet, the error
                // panel with its retry button replaces the empty-state button.
                loadMoreHelper.onDataLoaded(ArrayList())
                updateEmptyView(true)
            }
        }
        viewModel.commentMsgResult.observe(this) { resource ->
            if (resource.code == 0) {
                if (resource.data != null) {
                    // A new comment is inserted at the top of the list instead of reloading the
                    // page.
                    prependComment(resource.data)
                    ToastUtils2.showResToast(StringResourceIds.comm_send_msg_success)
                } else {
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(resource.msg)
            }
        }
        viewModel.replyMsgResult.observe(this) { resource ->
            if (resource.code == 0) {
                if (resource.data != null) {
                    // Replies go into the reply view of the comment at replyPosition, not into the
                    // top-level list.
                    bindReplyResult(resource.data)
                    ToastUtils2.showResToast(StringResourceIds.comm_send_msg_success)
                } else {
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(resource.msg)
            }
        }
        viewModel.likeResult.observe(this) { resource ->
            if (resource.code == 0) {
                if (resource.data != null) {
                    // The liked comment is looked up again: a comment may have come in on top while
                    // the request ran.
                    val likedPosition = commentAdapter.data.indexOfFirst { it === likedComment }
                    val item = commentAdapter.data.getOrNull(likedPosition) ?: return@observe
                    // The server returns the new like total; the liked flag below is flipped
                    // locally, with null counting as false.
                    item.likeNum = (resource.data as Number).toLong()
                    val item2 = commentAdapter.data[likedPosition]
                    item2.like = item2.like != true
                    // Adapter positions include header rows, so the header count is added to the
                    // data index; the payload string lets the adapter rebind only the like views
                    // when it handles payloads.
                    commentAdapter.notifyItemChanged(likedPosition + commentAdapter.headerLayoutCount,"update_comment_like_view")
                } else {
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(resource.msg)
            }
        }
        viewModel.delResult.observe(this) { resource ->
            dismissLoading()
            if (resource.code == 0) {
                if (resource.data == true) {
                    // Leaves through onBackPressed, which only hides the comment sheet when the
                    // sheet is not hidden.
                    onBackPressed()
                } else {
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(resource.msg)
            }
        }
        viewModel.delReplyResult.observe(this) { resource ->
            if (resource.code == 0) {
                if (resource.data == true) {
                    // Removes the item saved by the long-press menu's delete action.
                    deletedComment?.let { commentAdapter.remove(it) }
                } else {
                    ToastUtils2.showError("网络连接超时")
                }
            } else {
                ToastUtils2.showError(resource.msg)
            }
        }

        // The post request starts only after every observer above is registered.
        loadDetails()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the mode is set again each time the activity returns to the
        // foreground.
        setStatusBarMode("white")
    }

    /**
     * A back press while the comment sheet is collapsed or expanded only hides the sheet; the next
     * press leaves the page.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            //处于显示状态先隐藏掉
            collapseBottomSheet()
            return
        }
        super.onBackPressed()
    }

    /**
     * COMM_DETAILS shows the details header above the comments along with the details top bar.
     * COMM_LIST hides that header and shows the plain top bar. Any other value leaves visibility
     * unchanged. The sheet is expanded in every case.
     */
    private fun switchUnfoldType(type: Int) {
        if (type == UnfoldType.COMM_DETAILS.type) {
            detailsBinding.root.visibility = View.VISIBLE
            mBinding.commTopCl.visibility = View.GONE
            mBinding.commDetailsTopCl.visibility = View.VISIBLE
        } else if (type == UnfoldType.COMM_LIST.type) {
            detailsBinding.root.visibility = View.GONE
            mBinding.commTopCl.visibility = View.VISIBLE
            mBinding.commDetailsTopCl.visibility = View.GONE
        }
        expandBottomSheet()
    }

    /**
     * Acts only while the comment list is empty: true shows the error panel and hides the
     * empty-state button, and false does the reverse.
     */
    private fun updateEmptyView(
        isShowErrorView: Boolean,
    ) {
        if (!commentAdapter.data.isNullOrEmpty()) {
            return
        }
        emptyErrorBinding.errorCl.visibility = if (isShowErrorView) View.VISIBLE else View.GONE
        emptyErrorBinding.emptyBt.visibility = if (isShowErrorView) View.GONE else View.VISIBLE
    }

    /**
     * replyId may be null and is sent as it is.
     */
    private fun requestComments(current: Int) {
        viewModel.loadCommentPage(current, videoDetails?.id, replyId)
    }

    private fun initBottomSheet() {
        // Attached to the sheet container; the sheet starts hidden and opens only through
        // expandBottomSheet.
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.clBottomSheet)
        //设置默认是隐藏状态
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Peek and max height are both 70% of screen height, so collapsed and expanded are the
        // same height; on a 2400px screen both are 1680px.
        bottomSheetBehavior.peekHeight = (ScreenUtils.getScreenHeight(this) * 0.7).toInt()
        bottomSheetBehavior.maxHeight = bottomSheetBehavior.peekHeight
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from -1 (hidden) to 0 (collapsed) and up to 1 (expanded). With
                // a peek of 1680, the video moves 0px when hidden, -840px at offset 0 and -1680px
                // at offset 1.
                try {
                    //底部面板滑动时视频随之上移
                    mBinding.videoView.translationY = -(bottomSheetBehavior.peekHeight * (1 + slideOffset) / 2)
                } catch (e: Throwable) {
                    // A failure while moving the video is reported, and sliding continues.
                    ErrorReporter.report(Throwable("CommunityVideoActivity slide error", e))
                }
            }

            // Hiding the sheet requests fresh post counts, whose result updates the comment count.
            // Reaching expanded loads page 1 only when the list is still empty, so later openings
            // keep the pages already loaded.
            override fun onStateChanged(bottomSheet: View, _newState: Int) {
                if (_newState == BottomSheetBehavior.STATE_HIDDEN) {
                    viewModel.refreshDetails(videoDetails?.id)
                } else if (_newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (commentAdapter.data.isNullOrEmpty()) {
                        requestComments(1)
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        // Nested scrolling lets the list work together with the bottom sheet's drag handling.
        mBinding.rvReview.isNestedScrollingEnabled = true
        mBinding.rvReview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvReview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Header rows get no spacing; every row from headerLayoutCount on gets a 20dp
                // bottom gap.
                if (parent.getChildAdapterPosition(view) >= commentAdapter.headerLayoutCount) {
                    outRect.set(0, 0, 0, 20.dpToPx())
                }
            }
        })
        mBinding.rvReview.adapter = commentAdapter
        // position indexes adapter.data, as the cast below shows. Tapping a comment starts a reply
        // to it and saves that index for bindReplyResult.
        commentAdapter.setOnItemClickListener { adapter, view, position ->
            val item: CommentItemData = adapter.data[position] as CommentItemData
            replyStatus = CommentReplyStatus.REPLY.type
            replyPosition = position
            showCommentDialog(item.userName, item.commentId)
        }

        // The header is added before the empty view and before any position math, so positions
        // computed later already include it.
        initDetailsHeader()
        initEmptyErrorView()

        // Keeps the details header visible alongside the empty view when there are no comments.
        commentAdapter.headerWithEmptyEnable = true
        // Only these two child views report clicks to the listener below.
        commentAdapter.addChildClickViewIds(ViewIds.like_flow, ViewIds.head_img)
        commentAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val viewId: Int = view.id
                if (viewId == ViewIds.like_flow) {
                    val item: CommentItemData = adapter.data[position] as CommentItemData
                    // Saved so the likeResult observer can find this comment again when the
                    // request completes.
                    likedComment = item
                    viewModel.likeComment(item.commentId)
                } else if (viewId == ViewIds.head_img) {
                    val item: CommentItemData = adapter.data[position] as CommentItemData
                    // Nothing happens when the comment has no user link.
                    item.userLink?.let {
                        postLinkEvent(it)
                    }
                }
            }
        })
        // A long press opens the comment action menu. Each action reads adapter.data[position]
        // when it is chosen, so it acts on whatever item is at that index by then.
        commentAdapter.setOnItemLongClickListener { adapter, view, position: Int ->
            val item: CommentItemData = adapter.data[position] as CommentItemData
            // Menu options depend on whether the viewer authored the post and on the comment's
            // inPerson flag; null counts as false for both.
            replyMoreDialog = CommunityReplyMoreDialog.factory.create(
                owner = videoDetails?.isAuthor ?: false, reported = item.inPerson ?: false,
                inter = object : CommunityReplyMoreDialog.ReplyActionListener {
                    override fun onEdit() {
                        //复制
                        val itemData: CommentItemData = adapter.data[position] as CommentItemData
                        val clipboard: ClipboardManager =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies only the comment's body text.
                        val clip: ClipData = ClipData.newPlainText("label", itemData.content)
                        clipboard.setPrimaryClip(clip)
                        ToastUtils2.showToast("文本已复制到剪贴板")
                        replyMoreDialog?.dismiss()
                    }

                    override fun onDelete() {
                        //删除
                        val itemData: CommentItemData = adapter.data[position] as CommentItemData
                        // Saved before the request so delReplyResult can remove this exact item.
                        deletedComment = itemData
                        viewModel.deleteComment(itemData.commentId)
                        replyMoreDialog?.dismiss()
                    }

                    override fun onShare() {
                        //回复
                        val itemData: CommentItemData = adapter.data[position] as CommentItemData
                        replyStatus = CommentReplyStatus.REPLY.type
                        replyPosition = position
                        showCommentDialog(itemData.userName, itemData.commentId)
                        replyMoreDialog?.dismiss()
                    }

                    override fun onReport() {
                        //举报
                        val itemData: CommentItemData = adapter.data[position] as CommentItemData
                        val linkData = LinkData()
                        // Opens the complaint page for this comment through the app's link
                        // handling; the page path carries the comment id.
                        linkData.type = 6
                        linkData.url = "/h5/#/forum/complaint?id=${itemData.commentId}&type=2"
                        postLinkEvent(linkData)
                        replyMoreDialog?.dismiss()
                    }

                })
            replyMoreDialog?.apply {
                show(supportFragmentManager, "")
            }

            // Returns true to consume the long press.
            true
        }
    }

    /**
     * The empty view has two states, toggled by updateEmptyView: a button to write the first
     * comment, and an error panel whose retry reloads page 1.
     */
    private fun initEmptyErrorView() {
        emptyErrorBinding = CommEmptyErrorLayoutBinding.inflate(layoutInflater)
        commentAdapter.setEmptyView(emptyErrorBinding.root)
        emptyErrorBinding.emptyBt.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                replyStatus = CommentReplyStatus.COMMENT.type
                showCommentDialog()
            }
        })
        emptyErrorBinding.errorBt.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                requestComments(1)
            }
        })
    }

    private fun initDetailsHeader() {
        // Hidden until switchUnfoldType shows it for COMM_DETAILS.
        detailsBinding = CommDetailsLayoutBinding.inflate(layoutInflater)
        detailsBinding.root.visibility = View.GONE
        commentAdapter.addHeaderView(detailsBinding.root)
    }

    private fun initToolbar() {
        mBinding.tlTitle
            .setBackAction(this)
            .setLeftIcon(DrawableIds.ic_back)
            .setIconColor(Color.WHITE)
            .setRightIcon(DrawableIds.comm_three_point_white_ic) {
                // Menu for the post itself. Confirming delete shows a loading indicator and asks
                // to delete the post; the delResult observer later dismisses the indicator and
                // leaves the page.
                CommunityMoreDialog.factory.create(
                    owner = videoDetails?.isAuthor,
                    complainData = videoDetails?.complaintLink,
                    editData = videoDetails?.updateLink,
                    inter = object : CommunityMoreDialog.ActionListener {
                        override fun onConfirm() {
                            showLoading("")
                            viewModel.deletePublish(videoDetails?.id)
                        }

                    }).show(supportFragmentManager, "")
            }
        // Reads two launch extras: a plain string for the post reference, and a JSON string whose
        // comment_reply_id becomes replyId. optLong gives 0 when that key is absent, so any valid
        // JSON input opens the comment list after binding. A malformed string throws, is caught,
        // and leaves replyId null.
        try {
            val bundle = intent.extras
            if (bundle != null) {
                bundle.getString(refIdExtraKey)?.let {
                    refId = it
                }
                bundle.getString(inputExtraKey)?.let {
                    val jsonObject = JSONObject(it)
                    replyId = jsonObject.optLong(replyIdExtraKey)
                }
            }
        } catch (e: Throwable) {

        }
    }

    private fun loadDetails() {
        // Shows the loading state over the page; the videoDetailsResult observer clears it before
        // handling the result.
        setLoadingState(true)
        viewModel.loadVideoDetails(refId)
    }

    /**
     * Resets progress and applies the brand track and a thumb scaled to a 40dp square.
     */
    private fun initSeekBar() {
        mBinding.progressBar.progress = 0
        val progressDrawable = ContextCompat.getDrawable(
            this,
            app.resources.DrawableIds.component_bg_seekbar_brand_vid_play
        )
        // Any failure while decoding or scaling the thumb bitmap falls back to the drawable at its
        // own size.
        val thumbDrawable = try {
            //thumb大小40dp
            val thumbSize: Int = (40).dpToPx()
            val bitmap: Bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    app.resources.DrawableIds.component_icon_seekbar_thumb
                ),
                thumbSize,
                thumbSize,
                true
            )
            val bitmapDrawable = BitmapDrawable(bitmap)
            // 内部bitmap的density属性为0时按屏幕密度设置
            if (bitmapDrawable.bitmap.density == 0) {
                bitmapDrawable.setTargetDensity(resources.displayMetrics)
            }
            bitmapDrawable
        } catch (e: Throwable) {
            ContextCompat.getDrawable(this, app.resources.DrawableIds.component_icon_seekbar_thumb)
        }
        mBinding.progressBar.progressDrawable = progressDrawable
        mBinding.progressBar.thumb = thumbDrawable
    }

    private fun bindClickListeners() {
        // Every view here routes to onViewClick. The consult views and the expand tip are wired in
        // bindVideoDetails, so their branches fire only after the post is bound.
        mBinding.contentTv.setOnClickListener(this)
        mBinding.commDetailsHeadImg.setOnClickListener(this)
        mBinding.commDetailsNameTv.setOnClickListener(this)
        mBinding.nameTv.setOnClickListener(this)
        mBinding.headImg.setOnClickListener(this)
        mBinding.commDetailsPackImg.setOnClickListener(this)
        mBinding.reviewFlow.setOnClickListener(this)
        mBinding.packImg.setOnClickListener(this)
        mBinding.commTitleTv.setOnClickListener(this)
        mBinding.commSendTv.setOnClickListener(this)
        // Retry on the page-state overlay repeats the whole post load.
        mBinding.layoutPageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadDetails()
            }

        })

        // Drags on the video progress bar go to seekBarListener.
        mBinding.progressBar.setOnSeekBarChangeListener(seekBarListener)
    }

    /**
     * Branches match on view ids. Every branch that opens the comment dialog sets replyStatus to
     * COMMENT first.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            //头像链接
            mBinding.commDetailsHeadImg.id, mBinding.commDetailsNameTv.id, mBinding.nameTv.id, mBinding.headImg.id -> {
                // All four avatar and name views open the publisher's profile link, when the post
                // has one.
                videoDetails?.userLink?.let {
                    postLinkEvent(it)
                }
            }
            //评论
            mBinding.reviewFlow.id -> {
                switchUnfoldType(UnfoldType.COMM_LIST.type)
            }
            //收起弹窗
            mBinding.commDetailsPackImg.id, mBinding.packImg.id -> {
                collapseBottomSheet()
            }
            //咨询帖子
            mBinding.consultTv.id -> {
                // Logs an analytics event with the post code before opening the comment dialog;
                // the consult layout branch logs the same event id.
                EventTracker.track(
                    "10733",
                    videoDetails?.code,
                    "",
                    ""
                )
                replyStatus = CommentReplyStatus.COMMENT.type
                showCommentDialog()
            }
            //发送评论
            mBinding.commSendTv.id -> {
                replyStatus = CommentReplyStatus.COMMENT.type
                showCommentDialog()
            }
            //展开全文
            mBinding.contentTv.id, mBinding.tvExpandCollapse.id -> {
                switchUnfoldType(UnfoldType.COMM_DETAILS.type)
            }
            mBinding.consultLayout.id -> {
                // Opens the first consult card's link; nothing happens when the card list is empty
                // or the card has no link.
                videoDetails?.cardList?.getOrNull(0)?.let {
                    EventTracker.track(
                        "10733",
                        videoDetails?.code,
                        "",
                        ""
                    )
                    it.link?.let { link ->
                        postLinkEvent(link)
                    }
                }
            }
        }
    }

    /**
     * Authors never see the follow buttons. For everyone else, both buttons are rebuilt from
     * videoDetails.followType each time it changes.
     */
    private fun updateFollowButtons() {
        if (videoDetails?.isAuthor == true) {
            mBinding.followTv.visibility = View.GONE
            mBinding.commDetailsFollowTv.visibility = View.GONE
            return
        }
        mBinding.followTv.visibility = View.VISIBLE
        mBinding.commDetailsFollowTv.visibility = View.VISIBLE
        // FOLLOW and EACH_FOLLOW share the followed background, while UN_FOLLOW and any unknown
        // value use the unfollowed one.
        videoDetails?.let { data ->
            val followBgId = when (data.followType) {
                DetailsFollowType.UN_FOLLOW.type -> {
                    DrawableIds.comm_follow_false_bg
                }
                DetailsFollowType.FOLLOW.type, DetailsFollowType.EACH_FOLLOW.type -> {
                    DrawableIds.comm_follow_true_bg
                }
                else -> {
                    DrawableIds.comm_follow_false_bg
                }
            }
            // Text and colour come from the matching DetailsFollowType entry; an unknown type
            // falls back to UN_FOLLOW's values.
            val followText = when (data.followType) {
                DetailsFollowType.UN_FOLLOW.type -> {
                    DetailsFollowType.UN_FOLLOW.msg
                }
                DetailsFollowType.FOLLOW.type -> {
                    DetailsFollowType.FOLLOW.msg
                }
                DetailsFollowType.EACH_FOLLOW.type -> {
                    DetailsFollowType.EACH_FOLLOW.msg
                }
                else -> {
                    DetailsFollowType.UN_FOLLOW.msg
                }
            }
            val followColor = when (data.followType) {
                DetailsFollowType.UN_FOLLOW.type -> {
                    DetailsFollowType.UN_FOLLOW.colors
                }
                DetailsFollowType.FOLLOW.type -> {
                    DetailsFollowType.FOLLOW.colors
                }
                DetailsFollowType.EACH_FOLLOW.type -> {
                    DetailsFollowType.EACH_FOLLOW.colors
                }
                else -> {
                    DetailsFollowType.UN_FOLLOW.colors
                }
            }
            //关注按钮
            mBinding.followTv.apply {
                val drawable = ContextCompat.getDrawable(this@CommunityVideoActivity, followBgId)
                background = drawable
                text = followText
                // The listener is reset on every redraw and sends the publisher's user id; the
                // result observer then sets the new follow state.
                setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        viewModel.followPublisher(data.userId)
                    }
                })
            }
            mBinding.commDetailsFollowTv.apply {
                val detailFollowBgId = when (data.followType) {
                    DetailsFollowType.UN_FOLLOW.type -> {
                        DrawableIds.comm_details_follow_false_bg
                    }
                    DetailsFollowType.FOLLOW.type, DetailsFollowType.EACH_FOLLOW.type -> {
                        DrawableIds.comm_details_follow_true_bg
                    }
                    else -> {
                        DrawableIds.comm_details_follow_false_bg
                    }
                }
                val drawable = ContextCompat.getDrawable(this@CommunityVideoActivity, detailFollowBgId)
                background = drawable
                // followColor is parsed as a colour string, so each DetailsFollowType colour must
                // be in a form Color.parseColor accepts.
                setTextColor(Color.parseColor(followColor))
                text = followText
                setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        viewModel.followPublisher(data.userId)
                    }
                })
            }
        }
    }

    /**
     * Redraws the icon and count from videoDetails, then wires the like tap. The id is read at tap
     * time, so a tap before the post loads sends null.
     */
    private fun updateLikeView() {
        videoDetails?.let { data ->
            mBinding.giveLikeImg.background = ContextCompat.getDrawable(
                this,
                if (data.isLike == true) DrawableIds.comm_give_like_red_ic else DrawableIds.comm_give_like_white_ic
            )
            // formatCount combines the count with the localized label.
            mBinding.giveLikeTv.text = formatCount(data.likeNum, getString(com.rendazo.sscm.R.string.comm_details_like))
        }
        mBinding.giveLikeFlow.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                viewModel.likePublish(videoDetails?.id)
            }
        })
    }

    /**
     * Same pattern as updateLikeView, applied to favourites.
     */
    private fun updateCollectView() {
        videoDetails?.let { data ->
            mBinding.collectImg.background = ContextCompat.getDrawable(
                this,
                if (data.isFavorite == true) DrawableIds.comm_collect_yellow_icon else DrawableIds.comm_collect_white_icon
            )
            mBinding.collectTv.text = formatCount(data.favoriteNum, getString(com.rendazo.sscm.R.string.comm_details_collect))
        }
        mBinding.collectFlow.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                viewModel.collectPublish(videoDetails?.id)
            }
        })
    }

    /**
     * Called after binding and whenever refreshed details arrive.
     */
    private fun updateCommentCount() {
        videoDetails?.let { data ->
            mBinding.reviewTv.text = formatCount(data.commentNum, getString(com.rendazo.sscm.R.string.comm_details_comment))
        }
    }

    /**
     * Fills the details header and the details top bar; the avatar is cropped to a circle, with a
     * default placeholder.
     */
    private fun bindBasicInfo(data: VideoDetailsData) {
        ImageLoader.with(this)
            .load(data.userAvatar)
            .transform(CircleCrop())
            .placeholder(DrawableIds.comm_head_logo_default)
            .into(mBinding.commDetailsHeadImg)
        mBinding.commDetailsNameTv.text = data.userName
        detailsBinding.titleTv.text = data.title
        detailsBinding.contentTv.text = data.content
        val tags = data.tags
        if (tags.isNullOrEmpty()) {
            detailsBinding.labelsView.visibility = View.GONE
        } else {
            detailsBinding.labelsView.visibility = View.VISIBLE
            // Tags with a null value are dropped before display.
            detailsBinding.labelsView.setLabels(
                tags.mapNotNull { it.value }
            )
        }
        detailsBinding.publishTimeTv.text = data.publishTime
        // The city line is hidden when the city is null or empty.
        detailsBinding.locationTv.visibility = if (data.city.isNullOrEmpty()) View.GONE else View.VISIBLE
        detailsBinding.locationTv.text = data.city
        updateFollowButtons()
    }

    /**
     * Keeps the latest page wrapper and hands its items to the load-more controller; a null inner
     * list counts as an empty page.
     */
    private fun bindCommentList(data: CommentData?) {
        data?.let {
            commentData = data
            loadMoreHelper.onDataLoaded(commentData?.data ?: ArrayList())
        }
    }

    /**
     * Stores the post as videoDetails, fills the overlay, player, consult card and details header,
     * then redraws the like, collect and comment counts.
     */
    fun bindVideoDetails(data: VideoDetailsData) {
        videoDetails = data
        // Sets a flag on the reply menu factory from the author flag, with null treated as false.
        CommunityReplyMoreDialog.factory.globalEnabled = data.isAuthor ?: false
        ImageLoader.with(this)
            .load(data.userAvatar)
            .transform(CircleCrop())
            .placeholder(DrawableIds.comm_head_logo_default)
            .into(mBinding.headImg)
        mBinding.nameTv.text = data.userName
        mBinding.locationTv.visibility = if (data.city.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.locationTv.text = data.city
        // Title and content are joined with one space, and addSuffixStr fits the result to two
        // lines of contentTv.
        val fullContent: String = data.title + " " + data.content
        val displayText: String = DimenUtils.addSuffixStr(
            mBinding.contentTv,
            fullContent,
            2,
            ""
        )
        mBinding.contentTv.text = displayText
        // The part of displayText before the first six-space run is compared with fullContent.
        // When they are equal the expand tip stays hidden; otherwise it is shown.
        var contentDisText = displayText.substring(0, displayText.indexOf("      "))
        val tipDisVisibleType = if (contentDisText == fullContent) View.GONE else View.VISIBLE
        mBinding.tvExpandCollapse.visibility = tipDisVisibleType
        mBinding.tvExpandCollapse.setOnClickListener(this)
        // Plays only the first file whose type is VIDEO, and only when its URL is not empty.
        data.fileList?.run {
            var videoInfo: FileItemDate? = null
            for (item in this) {
                if (item.fileType == VideoDetailsMediaType.VIDEO.type) {
                    videoInfo = item
                    break
                }
            }
            videoInfo?.let { video ->
                if (!video.fileUrl.isNullOrEmpty()) {
                    mBinding.videoView.playVideo(
                        video.fileUrl ?: "", videoDetails?.code, videoDetails?.title
                    )
                }
            }
        }
        // With at least one card, the consult text button is replaced by a card showing the first
        // entry's name and icon. With no cards, both views keep their current visibility.
        data.cardList?.run {
            //文案咨询
            if (isNotEmpty()) {
                mBinding.consultTv.visibility = View.GONE
                mBinding.consultLayout.visibility = View.VISIBLE
                get(0).let {
                    mBinding.consultTitleTv.text = it.name
                    // All four icon corners are rounded by 5dp.
                    ImageLoader.with(this@CommunityVideoActivity)
                        .load(it.iconUrl)
                        .transform(
                            GranularRoundedCorners(
                                5.dpToPx().toFloat(),
                                5.dpToPx().toFloat(),
                                5.dpToPx().toFloat(),
                                5.dpToPx().toFloat()
                            )
                        )
                        .placeholder(DrawableIds.comm_head_logo_default)
                        .into(mBinding.consultImg)
                }
            }
        }
        mBinding.consultTv.setOnClickListener(this@CommunityVideoActivity)
        mBinding.consultLayout.setOnClickListener(this@CommunityVideoActivity)
        bindBasicInfo(data)
        updateLikeView()
        updateCollectView()
        updateCommentCount()

        // A non-negative replyId, 0 included, opens the comment list 500 ms after binding; the
        // call is posted on a view so it runs on the UI thread.
        replyId?.run {
            if (this >= 0) {
                mBinding.clInteraction.postDelayed({
                    switchUnfoldType(UnfoldType.COMM_LIST.type)
                }, 500)
            }
        }
    }

    /**
     * Inserts a new comment at data index 0 and scrolls to it; its adapter position equals the
     * header count.
     */
    private fun prependComment(data: CommentItemData?) {
        data?.let {
            val headerLayoutCount = commentAdapter.headerLayoutCount
            commentAdapter.addData(0, data)
            commentAdapter.notifyItemChanged(headerLayoutCount)
            mBinding.rvReview.scrollToPosition(headerLayoutCount)
        }
    }

    /**
     * Finds the on-screen row of the replied comment and appends the reply to its reply view. If
     * that row is off screen, findViewByPosition returns null and nothing is added.
     */
    private fun bindReplyResult(data: ReplyItemData?) {
        data?.let {
            try {
                // Data index plus header count gives the adapter position; for example,
                // replyPosition 2 with one header is position 3.
                val replyPos = replyPosition + commentAdapter.headerLayoutCount
                val findViewByPosition =
                    mBinding.rvReview.layoutManager?.findViewByPosition(replyPos)
                val replyView = findViewByPosition?.findViewById<CommReplyView>(
                    ViewIds.reply_view
                )
                replyView?.addReplyToAdapter(data, replyView.adapter)
            } catch (e: Throwable) {
                ErrorReporter.report(
                    Throwable("CommVideoDetailsActivity onBindSendReplyData error", e)
                )
            }
        }
    }

    /**
     * Only sets the state when the sheet is not already expanded.
     */
    private fun expandBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun collapseBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * -9999 selects NO_NET; any other code, -1 included, selects LOAD_FAILED; show false clears
     * the overlay.
     */
    fun showPageState(show: Boolean, errorCode: Int) {
        if (show) {
            if (errorCode == -9999) {
                mBinding.layoutPageState.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.layoutPageState.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Shares the overlay with showPageState, so whichever call runs last sets its state.
     */
    private fun setLoadingState(show: Boolean) {
        if (show) {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.layoutPageState.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * id is the one given to the dialog: the comment id for replies, or -1 for a new comment.
     * replyStatus, set before the dialog opened, decides which request is sent.
     */
    override fun onCommentInput(message: String, id: Long) {
        commentSendDialog?.dismiss()
        if (replyStatus == CommentReplyStatus.COMMENT.type) {
            viewModel.postComment(message, videoDetails?.id)
        } else if (replyStatus == CommentReplyStatus.REPLY.type) {
            viewModel.postReply(id, message)
        }
    }

    /**
     * With no arguments, the dialog has no reply target name and uses id -1, which marks a
     * top-level comment.
     */
    private fun showCommentDialog(name: String? = null, id: Long? = -1) {
        commentSendDialog = CommentSendDialog(name, id ?: -1)
        commentSendDialog?.setInputCallback(this)
        commentSendDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Starting a drag shows the time label and hides the info and interaction overlays; releasing
     * seeks to the chosen progress and restores them.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(_seekBar: SeekBar, _progress: Int, _fromUser: Boolean) {
            // The label updates only for user drags on a prepared player, with progress and max
            // formatted by TimeFormatter.
            if (mBinding.videoView.isPrepared()) {
                if (_fromUser) {
                    val curTime = TimeFormatter.format(_progress)
                    val totalTime = TimeFormatter.format(_seekBar.max)
                    mBinding.videoTimeTv.text = "$curTime / $totalTime"
                }
            }
        }

        override fun onStartTrackingTouch(_seekBar: SeekBar) {
            mBinding.videoTimeTv.visibility = View.VISIBLE
            mBinding.clVideoInfo.visibility = View.INVISIBLE
            mBinding.clInteraction.visibility = View.INVISIBLE
        }

        override fun onStopTrackingTouch(_seekBar: SeekBar) {
            // The seek bar's progress is passed to seekTo unchanged, so both must use the same
            // units.
            mBinding.videoView.seekTo(_seekBar.progress.toLong())
            mBinding.videoTimeTv.visibility = View.GONE
            mBinding.clVideoInfo.visibility = View.VISIBLE
            mBinding.clInteraction.visibility = View.VISIBLE
        }
    }

    /**
     * The video view drives progressBar, and holding on the video plays at 3x speed until the
     * finger lifts.
     */
    private fun initVideoView() {
        initSeekBar()
        mBinding.videoView.setSeekBar(mBinding.progressBar)
        mBinding.videoView.setOnLongClickListener {
            mBinding.videoView.setSpeed(3f)
            true
        }
        // ACTION_DOWN normally returns false so the view can still detect the long press. When the
        // sheet is expanded, it collapses the sheet and returns true, which skips the view's own
        // touch handling for that press.
        mBinding.videoView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //评论面板展开时点击视频先收起面板
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        collapseBottomSheet()
                        return@setOnTouchListener true
                    }
                    return@setOnTouchListener false
                }
                MotionEvent.ACTION_UP -> {
                    // Every lift resets speed to normal, whether or not the long press fired.
                    mBinding.videoView.setSpeed(1f)
                    return@setOnTouchListener false
                }
                else -> {
                }
            }
            false
        }
    }
}
