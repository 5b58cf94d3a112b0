/*
 * Shows one video post as a full-screen view: a player hosted in a container, a caption and action
 * bar, and a bottom sheet that lists comments under a post-details header. bindVideoDetails fills
 * the views from a VideoDetailsData and stores it, and initPlayer then creates the
 * CommunityVideoView and starts playback from that stored data, so it must run after binding.
 * Likes, favorites, follows, comments, replies and deletes are sent through a CommunityViewModel,
 * and observeData handles each LiveData result by updating videoDetails or the adapter and
 * rebinding. The fields commentReplyStatus, replyPosition, clickedComment and deletedComment
 * record which pending action a later result or dialog callback belongs to. clearComments empties
 * the list, removes the player and clears loaded images so the view can be bound again.
 */
package com.rendazo.sscm.community.ui.video

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resources.CommunityDrawableRes
import resources.CommunityIdRes
import resources.CommunityStringRes
import app.media.util.CountFormatter
import app.permission.LoadMoreHelper
import databinding.CommunityDetailsBinding
import databinding.CommunityItemVideoBinding
import app.community.binding.CommEmptyErrorLayoutBinding as EmptyErrorBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.community.adapter.CommentListAdapter
import com.rendazo.sscm.community.data.CommentData
import com.rendazo.sscm.community.data.CommentItemData
import com.rendazo.sscm.community.data.CommentReplyStatus
import com.rendazo.sscm.community.data.DetailsFollowType
import com.rendazo.sscm.community.data.ReplyItemData
import com.rendazo.sscm.community.data.UnfoldType
import com.rendazo.sscm.community.data.VideoDetailsData
import com.rendazo.sscm.community.data.VideoDetailsMediaType
import com.rendazo.sscm.community.ui.details.CommunityViewModel
import com.rendazo.sscm.community.ui.dialog.CommentSendDialog
import com.rendazo.sscm.community.ui.dialog.CommunityReplyMoreDialog
import com.rendazo.sscm.community.ui.view.CommReplyView
import com.rendazo.sscm.community.ui.view.CommunityVideoView
import com.bumptech.glide.Glide as ImageLoader
import app.res5.DrawableIds as ComponentRes
import analytics.EventTracker
import listener.OnItemChildClickListener
import listener.ViewClickListener
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.time.TimeFormatter
import org.json.JSONObject
import com.rendazo.android.common.utils.ScreenUtils
import utils.DensityUtils
import app.ext.ErrorReporter

/**
 * Implements ViewClickListener so the bound views can share onViewClick, and CommentInputCallback
 * so the send dialog hands typed text back through onCommentInput.
 */
class CommunityItemVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewClickListener, CommentSendDialog.CommentInputCallback {

    private val mBinding: CommunityItemVideoBinding
    /**
     * Assigned in initBottomSheet, which init runs first, so every method called after
     * construction can read it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Tells onCommentInput whether the text becomes a new top-level comment or a reply; each path
     * that opens the send dialog sets it first.
     */
    private var commentReplyStatus: Int = CommentReplyStatus.COMMENT.type
    /**
     * Holds the last non-null page result; it is assigned only in onCommentListLoaded.
     */
    private var commentData: CommentData? = null
    private var refId: String? = null
    /**
     * Passed into every comment page request; when it holds a value of zero or more,
     * bindVideoDetails also opens the comment list automatically.
     */
    private var focusCommentId: Long? = null
    /**
     * The comment whose like request is in flight, kept by reference so the result can find its
     * row again after the list has shifted.
     */
    private var clickedComment: CommentItemData? = null
    /**
     * The comment whose delete request is in flight; it is removed from the adapter only when
     * delReplyResult reports true.
     */
    private var deletedComment: CommentItemData? = null
    /**
     * Kept so the dialog can be dismissed from its own actions, from handleBackPressed and on
     * detach.
     */
    private var replyMoreDialog: CommunityReplyMoreDialog? = null
    /**
     * The post currently shown; the result observers change its counts, flags and follow type in
     * place and then rebind the matching views.
     */
    private var videoDetails: VideoDetailsData? = null
    private lateinit var detailsBinding: CommunityDetailsBinding
    private lateinit var emptyErrorBinding: EmptyErrorBinding
    private var commentSendDialog: CommentSendDialog? = null
    /**
     * Read-only access to the bound post for code outside this view.
     */
    val videoDetailsData: VideoDetailsData?
        get() = videoDetails
    /**
     * Built with a plain constructor call, not through a ViewModelProvider, so it lives exactly as
     * long as this view object.
     */
    private val viewModel by lazy {
        CommunityViewModel()
    }
    private val mCommentAdapter by lazy { CommentListAdapter() }
    /**
     * Pages comments into mCommentAdapter; the listener set in observeData turns each page number
     * it asks for into a request.
     */
    private val mLoadMoreHelper by lazy {
        LoadMoreHelper<CommentItemData>(mCommentAdapter)
    }
    /**
     * Data index of the comment being replied to, headers not counted; bindSendReply adds
     * headerLayoutCount to find the row on screen.
     */
    private var replyPosition = 0

    init {
        // Inflated without attaching, then added by hand so the layout root becomes this
        // FrameLayout's child.
        mBinding = CommunityItemVideoBinding.inflate(DensityUtils.getLayoutInflater(context), this, false)
        addView(mBinding.root)
        initViews()
        // Runs after initViews, so the adapter and load-more helper already exist when the
        // listeners are hooked up.
        observeData()
    }

    /**
     * Picks the yellow icon only when isFavorite is true, so null counts as not favorited; the
     * count and icon stay unchanged while videoDetails is null.
     */
    private fun bindCollect() {
        videoDetails?.let {
            mBinding.collectIcon.background = ContextCompat.getDrawable(
                context,
                if (it.isFavorite == true) {
                    CommunityDrawableRes.comm_collect_yellow_icon
                } else {
                    CommunityDrawableRes.comm_collect_white_icon
                }
            )
            mBinding.collectNum.text = CountFormatter.formatCount(it.favoriteNum, "")
        }
        // The listener reads videoDetails when clicked, not when bound, so the request always uses
        // the current post's id.
        mBinding.collectFlow.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                viewModel.collectPublish(videoDetails?.id)
            }
        })
    }

    private fun bindCommentNum() {
        videoDetails?.let {
            mBinding.commentNum.text = CountFormatter.formatCount(it.commentNum, "")
        }
    }

    /**
     * The post's author sees neither follow button; every other viewer gets both shown again,
     * which undoes an earlier hide when the view is rebound.
     */
    private fun bindFollow() {
        if (videoDetails?.isAuthor == true) {
            mBinding.followTv.visibility = View.GONE
            mBinding.followTvDetails.visibility = View.GONE
            return
        } else {
            mBinding.followTv.visibility = View.VISIBLE
            mBinding.followTvDetails.visibility = View.VISIBLE
        }
        videoDetails?.let { data ->
            val currentFollowType = data.followType
            // Fallback for any follow type other than FOLLOW or EACH_FOLLOW, null included: such a
            // value gets the false backgrounds and UN_FOLLOW's text and colors.
            val followType = DetailsFollowType.UN_FOLLOW
            val followDrawable: Int =
                if (currentFollowType == DetailsFollowType.FOLLOW.type || currentFollowType == DetailsFollowType.EACH_FOLLOW.type) {
                    CommunityDrawableRes.comm_follow_true_bg
                } else {
                    CommunityDrawableRes.comm_follow_false_bg
                }
            val text = when (currentFollowType) {
                DetailsFollowType.EACH_FOLLOW.type -> DetailsFollowType.EACH_FOLLOW.msg
                DetailsFollowType.FOLLOW.type -> DetailsFollowType.FOLLOW.msg
                else -> followType.msg
            }
            val textColor = when (currentFollowType) {
                DetailsFollowType.EACH_FOLLOW.type -> DetailsFollowType.EACH_FOLLOW.colors
                DetailsFollowType.FOLLOW.type -> DetailsFollowType.FOLLOW.colors
                else -> followType.colors
            }
            val detailsDrawable: Int =
                if (currentFollowType == DetailsFollowType.FOLLOW.type || currentFollowType == DetailsFollowType.EACH_FOLLOW.type) {
                    CommunityDrawableRes.comm_details_follow_true_bg
                } else {
                    CommunityDrawableRes.comm_details_follow_false_bg
                }
            mBinding.followTv.apply {
                context.let { background = ContextCompat.getDrawable(it, followDrawable) }
                this.text = text
                setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        // Both buttons send the same request; the reply arrives in the
                        // publishFollowResult observer, which stores the new followType and calls
                        // this method again.
                        viewModel.followPublisher(data.userId)
                    }
                })
            }
            mBinding.followTvDetails.apply {
                context.let { background = ContextCompat.getDrawable(it, detailsDrawable) }
                // The colors value has to be a string Color.parseColor accepts, such as "#RRGGBB";
                // any other string throws IllegalArgumentException here.
                setTextColor(Color.parseColor(textColor))
                this.text = text
                setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        viewModel.followPublisher(data.userId)
                    }
                })
            }

        }
    }

    /**
     * Same pattern as bindCollect: the red icon only when isLike is true, and a click listener
     * that reads the current post id at click time.
     */
    private fun bindLike() {
        videoDetails?.let {
            mBinding.likeIcon.background = ContextCompat.getDrawable(
                context,
                if (it.isLike == true) {
                    CommunityDrawableRes.comm_give_like_red_ic
                } else {
                    CommunityDrawableRes.comm_give_like_white_ic
                }
            )
            mBinding.likeNum.text = CountFormatter.formatCount(it.likeNum, "")
        }
        mBinding.giveLikeFlow.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                viewModel.likePublish(videoDetails?.id)
            }
        })
    }

    /**
     * The empty layout holds both a prompt button and an error group, and showEmptyState switches
     * between them. The prompt starts a new top-level comment, and the error button retries page
     * 1.
     */
    private fun initEmptyView() {
        emptyErrorBinding = EmptyErrorBinding.inflate(DensityUtils.getLayoutInflater(context))
        mCommentAdapter.setEmptyView(emptyErrorBinding.root)
        emptyErrorBinding.emptyBt.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                commentReplyStatus = CommentReplyStatus.COMMENT.type
                showCommentDialog()
            }
        })
        emptyErrorBinding.errorBt.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                requestCommentPage(1)
            }
        })
    }

    /**
     * The header is added hidden and only unfold with COMM_DETAILS reveals it; because it is a
     * header, every comment's adapter position is its data index plus headerLayoutCount.
     */
    private fun initDetailsHeader() {
        detailsBinding = CommunityDetailsBinding.inflate(DensityUtils.getLayoutInflater(context))
        detailsBinding.root.visibility = View.GONE
        mCommentAdapter.addHeaderView(detailsBinding.root)
    }

    /**
     * COMM_DETAILS shows the details header and the details top bar, and COMM_LIST hides both in
     * favour of the plain list bar; any other type only expands the sheet.
     */
    private fun unfold(type: Int) {
        if (type == UnfoldType.COMM_DETAILS.type) {
            detailsBinding.root.visibility = View.VISIBLE
            mBinding.commTopCl.visibility = View.GONE
            mBinding.commDetailsTopCl.visibility = View.VISIBLE
        } else if (type == UnfoldType.COMM_LIST.type) {
            detailsBinding.root.visibility = View.GONE
            mBinding.commTopCl.visibility = View.VISIBLE
            mBinding.commDetailsTopCl.visibility = View.GONE
        }
        expandSheet()
    }

    /**
     * The view keeps its space until the 300 ms fade ends and is set to GONE only then.
     */
    private fun fadeOut(view: View) {
        view.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }

    /**
     * The alpha animation runs first and VISIBLE is set at its end, so a view that was GONE
     * appears only after the 100 ms have passed.
     */
    private fun fadeIn(view: View) {
        view.animate()
            .alpha(1f)
            .setDuration(100)
            .withEndAction { view.visibility = View.VISIBLE }
            .start()
    }

    /**
     * Does nothing once the list has items. On an empty list, true shows the error group and hides
     * the prompt button, and false does the reverse.
     */
    private fun showEmptyState(show: Boolean) {
        if (mCommentAdapter.data.isNotEmpty()) return
        emptyErrorBinding.errorCl.visibility = if (show) View.VISIBLE else View.GONE
        emptyErrorBinding.emptyBt.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * initPlayer places exactly one CommunityVideoView at index 0, and clearComments removes it,
     * so this returns null before the first initPlayer and after each clear.
     */
    private fun currentVideoView(): CommunityVideoView? {
        return if (mBinding.videoContainer.childCount > 0) {
            mBinding.videoContainer.getChildAt(0) as CommunityVideoView
        } else {
            null
        }
    }

    private fun requestCommentPage(page: Int) {
        viewModel.loadCommentPage(page, videoDetails?.id, focusCommentId)
    }

    /**
     * The sheet starts hidden, and its peek and max heights are both 70% of the screen, so
     * collapsed and expanded have the same height; a 2400 px screen gives 1680 px.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.clBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.peekHeight = (ScreenUtils.getScreenHeight(context) * 0.7).toInt()
        bottomSheetBehavior.maxHeight = bottomSheetBehavior.peekHeight
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                try {
                    currentVideoView()?.let {
                        // Moves the video up with the sheet. With peek 1680 px, offset -1 (hidden)
                        // gives 0, offset 0 gives -840, and offset 1 gives -1680.
                        val translationY = -(bottomSheetBehavior.peekHeight * (1 + slideOffset) / 2)
                        it.translationY = translationY
                    }
                } catch (throwable: Throwable) {
                    // Errors are reported instead of thrown, so a failure while sliding cannot
                    // crash the drag.
                    ErrorReporter.report(Throwable("CommunityVideoActivity slide error", throwable))
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Each time the sheet is hidden the details are fetched again, and the
                        // observer copies only commentNum back into videoDetails.
                        viewModel.refreshDetails(videoDetails?.id)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Only the first expansion with an empty list loads page 1; later
                        // expansions reuse the rows already loaded until clearComments empties
                        // them.
                        if (mCommentAdapter.data.isEmpty()) {
                            requestCommentPage(1)
                        }
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        // With no item animator, the like-count refresh and inserted rows appear without change
        // animations.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.isNestedScrollingEnabled = true
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // Header rows get no spacing; each comment row gets 20 dp below it.
                if (childAdapterPosition >= mCommentAdapter.headerLayoutCount) {
                    outRect.set(0, 0, 0, DensityUtils.dp(20))
                }
            }
        })
        mBinding.recyclerView.adapter = mCommentAdapter
        // Tapping a comment opens the reply dialog addressed to its author, and the index is kept
        // for placing the reply later; the position is used directly as an index into
        // adapter.data.
        mCommentAdapter.setOnItemClickListener { _, _, position ->
            val data = mCommentAdapter.data[position]
            commentReplyStatus = CommentReplyStatus.REPLY.type
            replyPosition = position
            showCommentDialog(data.userName, data.commentId)
        }
        initDetailsHeader()
        // Both run after the adapter is attached, and headerWithEmptyEnable keeps the details
        // header visible above the empty layout.
        initEmptyView()
        mCommentAdapter.headerWithEmptyEnable = true
        // Child-click callbacks fire only for views with these ids inside a comment row.
        mCommentAdapter.addChildClickViewIds(
            CommunityIdRes.like_flow,
            CommunityIdRes.head_img
        )
        mCommentAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    CommunityIdRes.like_flow -> {
                        // Stored by reference before the request, so the likeResult observer can
                        // look the row up again.
                        clickedComment = mCommentAdapter.data[position]
                        viewModel.likeComment(mCommentAdapter.data[position].commentId)
                    }
                    CommunityIdRes.head_img -> {
                        mCommentAdapter.data[position].userLink?.let { DensityUtils.openLink(it) }
                    }
                }
            }
        })
        // The dialog gets the post's isAuthor as owner and the comment's inPerson as reported,
        // with null read as false in both cases.
        mCommentAdapter.setOnItemLongClickListener { _, _, position ->
            val inPerson = mCommentAdapter.data[position].inPerson ?: false
            val isAuthor = videoDetails?.isAuthor ?: false
            replyMoreDialog = CommunityReplyMoreDialog.factory.create(
                owner = isAuthor,
                reported = inPerson,
                inter = object : CommunityReplyMoreDialog.ReplyActionListener {
                    override fun onDelete() {
                        replyMoreDialog?.dismiss()
                        // Kept until the delete result arrives, and removed from the list only on
                        // success.
                        deletedComment = mCommentAdapter.data[position]
                        viewModel.deleteComment(mCommentAdapter.data[position].commentId)
                    }

                    // Copies the comment's text to the system clipboard under the label "label"
                    // and shows a confirmation toast.
                    override fun onEdit() {
                        replyMoreDialog?.dismiss()
                        val text = mCommentAdapter.data[position].content
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", text)
                        clipboard.setPrimaryClip(clip)
                        ToastHelper.showToast("文本已复制到剪贴板")
                    }

                    // Does the same as tapping the comment: it opens the reply dialog for this
                    // comment.
                    override fun onShare() {
                        replyMoreDialog?.dismiss()
                        val data = mCommentAdapter.data[position]
                        commentReplyStatus = CommentReplyStatus.REPLY.type
                        replyPosition = position
                        showCommentDialog(data.userName, data.commentId)
                    }

                    override fun onReport() {
                        replyMoreDialog?.dismiss()
                        val commentId = mCommentAdapter.data[position].commentId
                        // The comment id and type=2 go in the query of the path handed to
                        // openLink.
                        DensityUtils.openLink(LinkData().apply {
                            type = 6
                            url = "/h5/#/forum/complaint?id=${commentId}&type=2"
                        })
                    }

                },
            )
            // The cast throws ClassCastException when the context is not a FragmentActivity;
            // returning true consumes the long press so no click follows it.
            replyMoreDialog?.show((context as FragmentActivity).supportFragmentManager, "")
            true
        }
    }

    private fun observeData() {
        // The load-more listener is set up either way, but without a LifecycleOwner context the
        // method returns early and no request result is ever handled.
        val owner = context as? LifecycleOwner
        mLoadMoreHelper.setLoadMoreListener { page ->
            requestCommentPage(page)
        }
        if (owner == null) return
        viewModel.publishFollowResult.observe(owner) { result ->
            if (result.code == 0) {
                if (result.data != null) {
                    // Only followType is copied from the reply before the buttons are rebound.
                    videoDetails?.followType = result.data?.followType
                    bindFollow()
                } else {
                    ToastHelper.showErrorToast("网络连接超时")
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }
        viewModel.detailsResult.observe(owner) { result ->
            if (result.code == 0) {
                if (result.data != null) {
                    videoDetails?.commentNum = result.data?.commentNum
                    bindCommentNum()
                } else {
                    ToastHelper.showErrorToast("网络连接超时")
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }
        viewModel.publishLikeResult.observe(owner) { result ->
            if (result.code == 0) {
                if (result.data != null) {
                    videoDetails?.apply {
                        likeNum = result.data
                        // The response carries only the new count, so the like flag is flipped
                        // locally, with null read as not liked; repeating the call on stale state
                        // would flip it back.
                        isLike = !(this.isLike ?: false)
                        bindLike()
                    }
                } else {
                    ToastHelper.showErrorToast("网络连接超时")
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }
        viewModel.publishCollectResult.observe(owner) { result ->
            if (result.code == 0) {
                if (result.data != null) {
                    videoDetails?.apply {
                        favoriteNum = result.data
                        isFavorite = !(this.isFavorite ?: false)
                        bindCollect()
                    }
                } else {
                    ToastHelper.showErrorToast("网络连接超时")
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }
        viewModel.commentPageResult.observe(owner) { result ->
            if (result.code == 0) {
                // While the list is still empty, this hides the error group and shows the prompt
                // button before the page is applied.
                showEmptyState(false)
                if (result.data != null) {
                    onCommentListLoaded(result.data)
                } else {
                    // A successful reply with no data is passed on as an empty page so the helper
                    // can end its load-more state.
                    mLoadMoreHelper.onDataLoaded(ArrayList())
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
                mLoadMoreHelper.onDataLoaded(ArrayList())
                // After a failed page, the error group with its retry button shows only when no
                // comments are loaded.
                showEmptyState(true)
            }
        }
        viewModel.commentMsgResult.observe(owner) { result ->
            if (result.code == 0) {
                if (result.data != null) {
                    // A sent comment is inserted at the top of the list instead of reloading the
                    // page.
                    insertComment(result.data)
                    ToastHelper.showSuccessToast(CommunityStringRes.comm_send_msg_success)
                } else {
                    ToastHelper.showErrorToast("网络连接超时")
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }
        viewModel.replyMsgResult.observe(owner) { result ->
            if (result.code == 0) {
                if (result.data != null) {
                    // A sent reply is placed into the reply view of the row at replyPosition.
                    bindSendReply(result.data)
                    ToastHelper.showSuccessToast(CommunityStringRes.comm_send_msg_success)
                } else {
                    ToastHelper.showErrorToast("网络连接超时")
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }
        viewModel.likeResult.observe(owner) { result ->
            if (result.code == 0) {
                if (result.data != null) {
                    // The liked comment is looked up again: the list may have changed while the
                    // request ran (a comment added on top, or the list cleared).
                    val clickedPosition = mCommentAdapter.data.indexOfFirst { it === clickedComment }
                    // If the comment is gone, for example removed or cleared during the request,
                    // indexOfFirst gives -1, getOrNull gives null, and the result is dropped.
                    val item = mCommentAdapter.data.getOrNull(clickedPosition) ?: return@observe
                    item.likeNum = result.data!!
                    item.like = item.like != true
                    // The string payload asks for a partial rebind of the like view, at the data
                    // index plus headers; with one header, index 2 becomes adapter position 3.
                    mCommentAdapter.notifyItemChanged(
                        clickedPosition + mCommentAdapter.headerLayoutCount,
                        "update_comment_like_view"
                    )
                } else {
                    ToastHelper.showErrorToast("网络连接超时")
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }

        viewModel.delResult.observe(owner) { result ->
            getMActivity()?.dismissLoading()
            if (result.code == 0) {
                if (result.data == true) {
                    getMActivity()?.onBackPressed()
                } else {
                    ToastHelper.showErrorToast("网络连接超时")
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }

        viewModel.delReplyResult.observe(owner) { result ->
            if (result.code == 0) {
                if (result.data == true) {
                    // Removal by item, not by position, so it still hits the right row if the list
                    // shifted during the request.
                    deletedComment?.let { mCommentAdapter.remove(it) }
                } else {
                    ToastHelper.showErrorToast("网络连接超时")
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }
    }

    /**
     * Null when the view sits in any other activity, and then showCommentDialog and the delete
     * handling in the host do nothing.
     */
    private fun getMActivity() = (context as? CommunityVideoListActivity)

    private fun initSeekBarListener() {
        mBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The time label updates only for user drags and only after the player reports it is
            // prepared; changes made by playback leave it alone.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val cur = currentVideoView() ?: return
                if (cur.isPrepared() && fromUser) {
                    val currentTime = TimeFormatter.format(progress)
                    val length = TimeFormatter.format(seekBar.max)
                    mBinding.videoTimeTv.text = "$currentTime / $length"
                }
            }

            // While dragging, only the time label shows, and the other controls become INVISIBLE
            // so the layout does not shift.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mBinding.videoTimeTv.visibility = View.VISIBLE
                mBinding.topControls.visibility = View.INVISIBLE
                mBinding.bottomControls.visibility = View.INVISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val cur = currentVideoView() ?: return
                // The player seeks only when the finger lifts, not on every progress step; with no
                // player, the controls stay hidden.
                cur.seekTo(seekBar.progress.toLong())
                mBinding.videoTimeTv.visibility = View.GONE
                mBinding.topControls.visibility = View.VISIBLE
                mBinding.bottomControls.visibility = View.VISIBLE
            }
        })
    }

    /**
     * All these views route to onViewClick, where the view id picks the action.
     */
    private fun bindClickListeners() {
        mBinding.contentTv.setOnClickListener(this)
        mBinding.topAvatar.setOnClickListener(this)
        mBinding.topUserName.setOnClickListener(this)
        mBinding.userName.setOnClickListener(this)
        mBinding.avatar.setOnClickListener(this)
        mBinding.closeBtn.setOnClickListener(this)
        mBinding.expandBtn.setOnClickListener(this)
        mBinding.closeBtnBottom.setOnClickListener(this)
        mBinding.moreBtn.setOnClickListener(this)
        mBinding.commentEntry.setOnClickListener(this)
        initSeekBarListener()
    }
    private fun setupSeekBarStyle() {
        mBinding.progressBar.progress = 0
        val progressDrawable =
            ContextCompat.getDrawable(context, ComponentRes.component_bg_seekbar_brand_vid_play)
        // The thumb is decoded and scaled to a 40 dp square. If decoding returns null,
        // createScaledBitmap throws and the catch falls back to the drawable at its own size.
        val thumb = try {
            val thumbSize = DensityUtils.dp(40)
            val originalBitmap = BitmapFactory.decodeResource(
                context.resources,
                ComponentRes.component_icon_seekbar_thumb
            )
            val scaledBitmap = Bitmap.createScaledBitmap(
                originalBitmap,
                thumbSize,
                thumbSize,
                true
            )
            val newDrawable = BitmapDrawable(context.resources, scaledBitmap)
            // A bitmap without a density gets the display's density, so the drawable reports its
            // size in display pixels.
            if (newDrawable.bitmap.density == Bitmap.DENSITY_NONE) {
                newDrawable.setTargetDensity(context.resources.displayMetrics)
            }
            newDrawable
        } catch (e: Throwable) {
            ContextCompat.getDrawable(context, ComponentRes.component_icon_seekbar_thumb)
        }
        mBinding.progressBar.progressDrawable = progressDrawable
        mBinding.progressBar.thumb = thumb
    }


    private fun initViews() {
        // bottomSheetBehavior is assigned first because the touch and back handlers read it.
        initBottomSheet()
        initRecyclerView()
        bindClickListeners()
    }

    private fun isBottomSheetHidden() =
        bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN

    /**
     * Fills the top bar and the details header; tags with a null value are skipped, and an empty
     * or null tag list hides the labels view.
     */
    private fun bindDetails(videoDetails: VideoDetailsData) {
        ImageLoader.with(context)
            .load(videoDetails.userAvatar)
            .transform(CircleCropTransformation())
            .placeholder(CommunityDrawableRes.comm_head_logo_default)
            .into(mBinding.topAvatar)
        mBinding.topUserName.text = videoDetails.userName
        detailsBinding.titleTv.text = videoDetails.title
        detailsBinding.descTv.text = videoDetails.content
        val tags = videoDetails.tags

        if (tags.isNullOrEmpty()) {
            detailsBinding.labelsView.visibility = View.GONE
        } else {
            detailsBinding.labelsView.visibility = View.VISIBLE
            val labels = mutableListOf<String>()
            tags.forEach { v -> v.value?.let { labels.add(it) } }
            detailsBinding.labelsView.setLabels(labels)
        }

        detailsBinding.publishTimeTv.text = videoDetails.publishTime
        detailsBinding.locationTv.visibility = if (videoDetails.city.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        detailsBinding.locationTv.text = videoDetails.city
        bindFollow()
    }

    /**
     * The helper receives an empty list when the page's data field is null.
     */
    private fun onCommentListLoaded(data: CommentData?) {
        if (data != null) {
            this@CommunityItemVideoView.commentData = data
            mLoadMoreHelper.onDataLoaded(
                commentData?.data ?: ArrayList()
            )
        }
    }

    /**
     * The new row sits at adapter position headerCount, just under the header, and the list
     * scrolls there.
     */
    private fun insertComment(data: CommentItemData?) {
        if (data != null) {
            val headerCount = mCommentAdapter.headerLayoutCount
            mCommentAdapter.addData(0, data)
            mCommentAdapter.notifyItemChanged(headerCount)
            mBinding.recyclerView.scrollToPosition(headerCount)
        }
    }

    /**
     * The row is found through the layout manager, so a reply to a row that is not laid out on
     * screen finds no view and is not added; any exception is reported instead of thrown.
     */
    private fun bindSendReply(item: ReplyItemData?) {
        if (item == null) return
        kotlin.runCatching {
            val itemPosition = replyPosition + mCommentAdapter.headerLayoutCount
            val lm = mBinding.recyclerView.layoutManager
            val replyView =
                lm?.findViewByPosition(itemPosition)?.findViewById<CommReplyView>(CommunityIdRes.reply_view)
            replyView?.addReplyToAdapter(item, replyView.adapter)
        }.getOrElse {
            ErrorReporter.report(Throwable("CommVideoDetailsActivity onBindSendReplyData error", it))
            Unit
        }
    }

    private fun expandSheet() {
        // Setting the state only when it differs avoids restarting a settle that is already at the
        // target.
        if (bottomSheetBehavior.state != (BottomSheetBehavior.STATE_EXPANDED)) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Hides the sheet fully; the hidden state triggers the details refresh in the sheet callback.
     */
    private fun collapseSheet() {
        if (bottomSheetBehavior.state != (BottomSheetBehavior.STATE_HIDDEN)) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * A null id becomes -1, the same as the default, so the dialog always gets a number; without a
     * CommunityVideoListActivity host nothing is shown.
     */
    private fun showCommentDialog(hint: String? = null, id: Long? = -1) {
        getMActivity()?.supportFragmentManager?.let { fm ->
            commentSendDialog = CommentSendDialog(hint, id ?: -1)
            commentSendDialog?.setInputCallback(this)
            commentSendDialog?.showDialog(fm)
        }
    }

    fun bindVideoDetails(videoDetails: VideoDetailsData) {
        // Sets a flag on the shared dialog factory from this post's isAuthor, null read as false,
        // so the latest bound post decides it for every dialog.
        CommunityReplyMoreDialog.factory.globalEnabled = videoDetails.isAuthor ?: false
        this@CommunityItemVideoView.videoDetails = videoDetails

        mBinding.progressBar.progress = 0
        val coverUrl = videoDetails.coverUrl
        if (coverUrl != null) {
            try {
                // coverUrl is a JSON object and only its fileUrl field is loaded; optString gives
                // an empty string when the key is missing, and unparseable JSON skips the cover.
                val fileUrl = JSONObject(coverUrl).optString("fileUrl")
                fadeIn(mBinding.imgCover)
                ImageLoader.with(context)
                    .load(fileUrl)
                    .into(mBinding.imgCover)
            } catch (e: Throwable) {
                // an unreadable cover leaves the cover view as it is
            }
        }

        ImageLoader.with(context)
            .load(videoDetails.userAvatar)
            .transform(CircleCropTransformation())
            .placeholder(CommunityDrawableRes.comm_head_logo_default)
            .into(mBinding.avatar)
        mBinding.userName.text = videoDetails.userName
        mBinding.locationTv.visibility =
            if (videoDetails.city.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.locationTv.text = videoDetails.city

        // Posted so the text is computed after layout, when contentTv has a measured width.
        mBinding.contentTv.post {
            val content = "${videoDetails.title} ${videoDetails.content}"
            Log.v("SW_LOG", "mBinding.contentTv = ${mBinding.contentTv.width}")
            val computeStr = DimenUtils.addSuffixStr(
                mBinding.contentTv, content, 2,
                ""
            )
            mBinding.contentTv.text = computeStr
            val displayedText = if (computeStr.isNotEmpty()) {
                // The shown part is everything before the first run of six spaces in the computed
                // text; it is compared with the full title-plus-content to decide whether the
                // toggle appears.
                val endIndex = computeStr.indexOf("      ", ignoreCase = false)
                computeStr.substring(0, endIndex)
            } else null

            // the expand toggle is only needed when the shown text is not the full text
            val isCollapsed = displayedText != content
            mBinding.tvExpandCollapse.visibility =
                if (isCollapsed) View.VISIBLE else View.GONE
        }
        mBinding.tvExpandCollapse.setOnClickListener(this)

        val cardList = videoDetails.cardList
        // Only the first card is shown; with no cards, the consult text and layout keep their
        // visibility from before.
        if (!cardList.isNullOrEmpty()) {
            mBinding.consultTv.visibility = View.GONE
            mBinding.consultLayout.visibility = View.VISIBLE

            val item = cardList[0]
            mBinding.consultTitle.text = item.name
            ImageLoader.with(context)
                .load(item.iconUrl)
                .transform(RoundedCorners(DensityUtils.dp(5)))
                .placeholder(CommunityDrawableRes.comm_head_logo_default)
                .into(mBinding.consultIcon)
        }
        mBinding.consultTv.setOnClickListener(this)
        mBinding.consultLayout.setOnClickListener(this)
        bindDetails(videoDetails)
        bindLike()
        bindCollect()
        bindCommentNum()
        // When a comment is in focus, the list opens 500 ms after binding.
        focusCommentId?.takeIf { it >= 0 }?.let {
            // 展开评论区
            mBinding.bottomControls.postDelayed({
                unfold(UnfoldType.COMM_LIST.type)
            }, 500L)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initPlayer() {
        // Any earlier player is dropped, so the container always holds one CommunityVideoView.
        mBinding.videoContainer.removeAllViews()
        val videoView = CommunityVideoView(context)
        mBinding.videoContainer.addView(
            videoView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        setupSeekBarStyle()
        videoView.setSeekBar(mBinding.progressBar)
        // A long press plays at 3x speed, and ACTION_UP below brings it back to 1x.
        videoView.setOnLongClickListener {
            videoView.setSpeed(3f)
            true
        }

        videoView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A touch while the sheet is expanded only hides the sheet and is consumed, so
                    // it does not reach the player.
                    if (bottomSheetBehavior.state == (BottomSheetBehavior.STATE_EXPANDED)) {
                        collapseSheet()
                        return@setOnTouchListener true
                    }
                }
                MotionEvent.ACTION_UP -> videoView.setSpeed(1f)
            }
            false
        }

        // The player exists even when no details are bound yet, but playback starts only with
        // bound details, a file of the VIDEO type and a non-empty URL.
        val videoDetails = videoDetails ?: return
        val videoFile = videoDetails.fileList?.firstOrNull { it.fileType == VideoDetailsMediaType.VIDEO.type } ?: return
        val cur = currentVideoView()
        cur?.let {
            val videoUrl = videoFile.fileUrl
            if (!videoUrl.isNullOrEmpty()) {
                it.playVideoWithCallback(
                    videoUrl,
                    videoDetails.code,
                    videoDetails.title
                ) { playbackState ->
                    if (playbackState == 3) {
                        // The cover fades out only when the callback reports the state value 3.
                        fadeOut(mBinding.imgCover)
                    }
                }
            }
        }
    }

    /**
     * Uses commentReplyStatus, not the id, to choose the request; commentId is used only for
     * replies and is -1 for a new comment.
     */
    override fun onCommentInput(message: String, commentId: Long) {
        commentSendDialog?.dismiss()
        if (commentReplyStatus == CommentReplyStatus.COMMENT.type) {
            // 发表评论
            viewModel.postComment(message, videoDetails?.id)
        } else if (commentReplyStatus == CommentReplyStatus.REPLY.type) {
            // 回复评论
            viewModel.postReply(commentId, message)
        }
    }

    /**
     * Dismisses both dialogs so none outlives this view, and drops the references.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        replyMoreDialog?.dismiss()
        replyMoreDialog = null
        commentSendDialog?.dismiss()
        commentSendDialog = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While the sheet is expanded, ancestors are told not to intercept touches so drags reach
        // the sheet and its list.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }
    /**
     * Avatar and name views open the poster's link, the buttons move the sheet, and the caption
     * views open the details mode.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.topAvatar.id,
            mBinding.topUserName.id,
            mBinding.userName.id,
            mBinding.avatar.id -> {
                videoDetails?.userLink?.let { DensityUtils.openLink(it) }
            }
            mBinding.expandBtn.id -> unfold(UnfoldType.COMM_LIST.type)
            mBinding.closeBtn.id,
            mBinding.closeBtnBottom.id -> collapseSheet()
            // Tracks the event and then opens the comment dialog for a new top-level comment.
            mBinding.consultTv.id -> {
                EventTracker.track(
                    "10733",
                    videoDetails?.code,
                    "",
                    ""
                )
                commentReplyStatus = CommentReplyStatus.COMMENT.type
                showCommentDialog()
            }
            mBinding.commentEntry.id -> {
                commentReplyStatus = CommentReplyStatus.COMMENT.type
                showCommentDialog()
            }
            mBinding.contentTv.id,
            mBinding.tvExpandCollapse.id -> {
                unfold(UnfoldType.COMM_DETAILS.type)
            }
            mBinding.consultLayout.id -> {
                // Needs the first card to exist; then it tracks the event and opens the card's
                // link if it has one.
                val data = videoDetails?.cardList?.getOrNull(0) ?: return
                EventTracker.track(
                    "10733",
                    videoDetails?.code,
                    "",
                    ""
                )
                data.link?.let { DensityUtils.openLink(it) }
            }
        }
    }

    /**
     * Returns false when it used the back press itself: first to hide the sheet, then to close the
     * more-actions dialog, then the send dialog. True lets the caller handle back.
     */
    fun handleBackPressed(): Boolean {
        return if (!isBottomSheetHidden()) {
            collapseSheet()
            false
        } else {
            val moreDialog = replyMoreDialog?.dialog
            if (moreDialog != null && moreDialog.isShowing) {
                replyMoreDialog?.dismiss()
                return false
            }
            val commentDialog = commentSendDialog?.dialog
            if (commentDialog != null && commentDialog.isShowing) {
                commentSendDialog?.dismiss()
                return false
            }
            true
        }
    }

    fun setData(data: String?) {
        // Only stores the value.
        refId = data
    }

    /**
     * 清理评论列表、视频播放器及已加载的图片
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearComments() {
        // Emptying the data means the next sheet expansion requests page 1 again, and resetPage
        // starts the helper's paging over.
        mCommentAdapter.data.clear()
        mCommentAdapter.notifyDataSetChanged()
        mLoadMoreHelper.resetPage()
        // Removing the player makes currentVideoView return null, so the slide and seek handlers
        // do nothing until initPlayer runs again.
        mBinding.videoContainer.removeAllViews()
        mBinding.imgCover.animate().cancel()
        ImageLoader.with(context).clear(mBinding.imgCover)
        ImageLoader.with(context).clear(mBinding.avatar)
        ImageLoader.with(context).clear(mBinding.consultIcon)
        ImageLoader.with(context).clear(mBinding.topAvatar)
    }

}
