/*
 * Shows the replies under one comment, loads more of them from the server on demand, and lets the
 * user like, delete, copy, report or answer a reply. bindData seeds the adapter with a first batch
 * and a reply total from a ReplyResp. The load-more footer then shows one of four states, chosen
 * by comparing the adapter's size with that total. Network calls run on the default coroutine
 * scope and switch to Dispatchers.Main before they touch the adapter or the footer. bindData must
 * run before any load-more tap, because it sets commentId and replyResp.
 */
package com.rendazo.sscm.community.ui.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.CommViewReplyBinding
import app.ext.dpToPx
import app.ext.postLinkEvent
import app.res5.LayoutIds
import app.res5.StringResourceIds
import app.res5.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.community.adapter.ReplyListAdapter
import com.rendazo.sscm.community.data.ReplyItemData
import com.rendazo.sscm.community.data.ReplyResp
import com.rendazo.sscm.community.http.Http
import com.rendazo.sscm.community.ui.details.CommunityViewModel
import com.rendazo.sscm.community.ui.dialog.CommentSendDialog
import com.rendazo.sscm.community.ui.dialog.CommunityReplyMoreDialog
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.OnItemChildClickListener as ItemChildClickHandler
import listeners.ViewClickListener
import org.json.JSONObject

/**
 * Acts as the footer's click listener, and as the callback that receives text typed into the send
 * dialog.
 */
class CommReplyView : FrameLayout,
    ViewClickListener, CommentSendDialog.CommentInputCallback {
    /**
     * Inflated with no parent; the constructor adds its root as this frame's child.
     */
    private val binding = CommViewReplyBinding.inflate(LayoutInflater.from(context))
    /**
     * Public, and the source of every position-based action below, so indexes always refer to its
     * current data.
     */
    val adapter = ReplyListAdapter()
    private var loadMoreView: View? = null
    /**
     * Holds the reply total that decides whether the footer offers more; it stays null until
     * bindData runs.
     */
    private var replyResp: ReplyResp? = null
    /**
     * Sent as commentId in every page request; it is 0 until bindData sets it.
     */
    private var commentId: Long = 0
    private lateinit var viewModel: CommunityViewModel
    /**
     * Written by a like tap just before likeReply copies it.
     */
    private var replyPosition: Int = 0
    /**
     * Both dialogs are kept so their callbacks can dismiss them, and both are cleared on detach.
     */
    private var moreDialog: CommunityReplyMoreDialog? = null
    private var sendDialog: CommentSendDialog? = null

    constructor (context: Context) : this(context, null)
    /**
     * The root is added first, then the footer and the list are set up against the same binding.
     */
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
        initViews()
    }

    /**
     * removeAllViews keeps repeated calls from stacking footers. Only the complete and fail
     * sections get click listeners, and both route to onViewClick.
     */
    private fun initLoadMoreView() {
        loadMoreView = LayoutInflater.from(context).inflate(
            LayoutIds.comm_view_reply_defalut_list_load_more, null, false
        ).apply {
            binding.loadMoreContainer.removeAllViews()
            binding.loadMoreContainer.addView(this)
            findViewById<ConstraintLayout>(ViewIds.load_more_load_complete_view_reply)?.setOnClickListener(
                this@CommReplyView
            )
            findViewById<FrameLayout>(ViewIds.load_more_load_fail_view_reply)?.setOnClickListener(
                this@CommReplyView
            )
        }
    }

    private fun initViews() {
        initLoadMoreView()
        initRecyclerView()
    }

    /**
     * A null reply does nothing; otherwise the reply goes to the top and the list scrolls there.
     */
    private fun addSentReplyItem(data: ReplyItemData?) {
        data?.let { replyData ->
            LogUtils.d("onBindSendReplyData  mReplyResp?.total=${replyResp?.total}  it.replyTotalNum=${replyData.replyTotalNum}")
            adapter.addData(0, data)
            binding.recyclerView.scrollToPosition(0)
            // After a local insert, the cursor stays on the bottom item.
            lastReplyId = adapter.data.last().replyId ?: -1
        }
    }

    /**
     * A null id becomes -1, and the dialog returns that id through onCommentInput. The context
     * must be a FragmentActivity, or the cast throws.
     */
    private fun showSendDialog(name: String?, id: Long?) {
        sendDialog = CommentSendDialog(name, id ?: -1).apply {
            setInputCallback(this@CommReplyView)
            showDialog((context as FragmentActivity).supportFragmentManager)
        }
    }

    /**
     * With a total of 10 and 3 loaded, the footer shows complete with a count of 7. With 3 of 3
     * loaded, or a null replyResp, which counts as a total of 0, it shows ending.
     */
    private fun updateLoadMoreState() {
        val replyTotalNum = replyResp?.total ?: 0
        if (adapter.data.size < replyTotalNum) {
            updateLoadMoreView(ViewStatus.complete.type, replyTotalNum - adapter.data.size)
        } else {
            updateLoadMoreView(ViewStatus.ending.type)
        }
    }

    /**
     * Page 1 marks the first request, which carries no lastId key.
     */
    private var page = 1
    private var lastReplyId: Long = -1
    /**
     * Requests up to 3 replies after the cursor. On later pages a cursor of -1 is passed as null,
     * which org.json's put treats as removing the lastId key.
     */
    private fun getRecoverPage() {
        CoroutineScopes.getDefaultScope().launch {
            val jsonObject = JSONObject().apply {
                put("commentId", commentId)
                if (page != 1) put("lastId", if (lastReplyId == -1L) null else lastReplyId)
                put("size", 3)
                put("refType", 1)
            }
            val postRequest = RetrofitUtil.requestForBaseResponse {
                Http.appService.getRecoverPage(jsonObject.toString())
            }
            withContext(Dispatchers.Main) {
                if (postRequest.code == 0) {
                    val temData = postRequest.data?.data
                    // A null or empty batch counts as the end: page is not advanced and the footer
                    // shows ending.
                    if (!temData.isNullOrEmpty()) {
                        page++
                        adapter.addUniqueReplies(postRequest.data?.data ?: arrayListOf())
                        // The paging cursor is the replyId of the bottom item.
                        // Replies inserted at index 0 leave this cursor on the bottom item.
                        lastReplyId = adapter.data.last().replyId ?: -1
                        updateLoadMoreState()
                    } else {
                        updateLoadMoreView(ViewStatus.ending.type)
                    }
                } else {
                    // Because neither page nor the cursor changed, tapping the fail footer retries
                    // the same request.
                    ToastUtils2.showError(postRequest.msg)
                    updateLoadMoreView(ViewStatus.fail.type)
                }
            }
        }
    }

    /**
     * Removes the item at the position captured when the menu opened. A false result only shows a
     * timeout toast.
     */
    private fun deleteReply(id: Long?, position: Int) {
        CoroutineScopes.getDefaultScope().launch {
            val jsonObject = JSONObject().apply {
                put("commentId", id)
            }
            val postRequest = RetrofitUtil.requestForBaseResponse {
                Http.appService.doDelComment(jsonObject.toString())
            }
            withContext(Dispatchers.Main) {
                if (postRequest.code == 0) {
                    if (postRequest.data == true) {
                        adapter.removeAt(position)
                        // Keeps the footer arithmetic consistent with the removed item; a null
                        // total stays null.
                        replyResp?.total = replyResp?.total?.minus(1)
                    } else {
                        ToastUtils2.showError("网络连接超时")
                    }
                } else {
                    ToastUtils2.showError(postRequest.msg)
                }
            }
        }
    }

    /**
     * Copying replyPosition here means a later tap that overwrites it cannot redirect this
     * response.
     */
    private fun likeReply(id: Long?) {
        val position = replyPosition
        CoroutineScopes.getDefaultScope().launch {
            val jsonObject = JSONObject().apply {
                put("commentId", id)
            }
            val postRequest = RetrofitUtil.requestForBaseResponse {
                Http.appService.doLike(jsonObject.toString())
            }
            withContext(Dispatchers.Main) {
                if (postRequest.code == 0) {
                    if (postRequest.data != null) {
                        // The index is the position saved for this call at tap time, not looked up by id.
                        // The like flag is flipped locally, but likeNum is replaced by the
                        // server's count.
                        adapter.data[position].like = adapter.data[position].like != true
                        // The server returns the new like count as data, converted here with
                        // toLong.
                        adapter.data[position].likeNum = postRequest.data!!.toLong()
                        // The payload string lets the adapter do a partial rebind of the like view
                        // instead of a full rebind.
                        adapter.notifyItemChanged(position, "update_reply_like_view")
                    } else {
                        ToastUtils2.showError("网络连接超时")
                    }
                } else {
                    ToastUtils2.showError(postRequest.msg)
                }
            }
        }
    }

    /**
     * Makes the section matching type visible and hides the other three. Nothing happens if the
     * footer was never inflated.
     */
    private fun updateLoadMoreView(type: Int, hasMoreData: Int? = 0) {
        loadMoreView?.apply {
            findViewById<LinearLayout>(ViewIds.load_more_loading_view_reply)?.visibility =
                if (type == ViewStatus.loading.type) View.VISIBLE else View.GONE
            findViewById<FrameLayout>(ViewIds.load_more_load_fail_view_reply)?.visibility =
                if (type == ViewStatus.fail.type) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(ViewIds.load_more_load_complete_view_reply)?.visibility =
                if (type == ViewStatus.complete.type) View.VISIBLE else View.GONE
            findViewById<FrameLayout>(ViewIds.load_more_load_end_view_reply)?.visibility =
                if (type == ViewStatus.ending.type) View.VISIBLE else View.GONE
            // hasMoreData is only used for the complete state and defaults to 0.
            if (type == ViewStatus.complete.type) findViewById<TextView>(ViewIds.tv_load_more_complete_reply)?.text =
                "展开 $hasMoreData 条回复"
        }
    }

    /**
     * The type values are what updateLoadMoreView compares against.
     */
    enum class ViewStatus(val type: Int) {
        loading(0), fail(1), complete(2), ending(3)
    }

    /**
     * Adds a 12dp top offset to every item, including the first one.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val dotWithSpacing = dpToPx(12)
            outRect.set(0, dotWithSpacing, 0, 0)
        }
    }

    /**
     * commentId is only included when positive. For example, a dialog opened with a null id passes
     * -1, so the request carries only the content.
     */
    private fun sendReply(commentId: Long, content: String) {
        CoroutineScopes.getDefaultScope().launch {
            val jsonObject = JSONObject().apply {
                if (commentId > 0) put("commentId", commentId)
                put("content", content)
            }
            val request = RetrofitUtil.requestForBaseResponse {
                Http.appService.doReplyMsg(jsonObject.toString())
            }
            withContext(Dispatchers.Main) {
                if (request.code == 0) {
                    if (request.data != null) {
                        addSentReplyItem(request.data)
                        // Both the adapter size and the total rise by one, so the remaining count
                        // shown in the footer stays unchanged.
                        replyResp?.total = replyResp?.total?.plus(1)
                        ToastUtils2.showStringRes(StringResourceIds.comm_send_msg_success)
                    } else {
                        ToastUtils2.showError("网络连接超时")
                    }
                } else {
                    ToastUtils2.showError(request.msg)
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // 添加分割线
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        binding.recyclerView.adapter = adapter
        // With no item animator, inserts, removals and like refreshes apply immediately.
        binding.recyclerView.itemAnimator = null
        // Tapping a reply opens the input dialog addressed to that reply's author.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].apply {
                showSendDialog(userName, replyId)
            }
        }
        val eventListener = object : ItemChildClickHandler {
            override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    ViewIds.like_flow -> {
                        replyPosition = position
                        likeReply(this@CommReplyView.adapter.data[position].replyId)
                    }

                    ViewIds.head_img -> {
                        this@CommReplyView.adapter.data[position].userLink?.let {
                            postLinkEvent(it)
                        }
                    }
                }
            }
        }
        // Only these ids trigger the child listener: like_flow starts a like, and head_img posts
        // the author's link when one exists.
        adapter.addChildClickViewIds(ViewIds.like_flow, ViewIds.head_img)
        adapter.setOnItemChildClickListener(eventListener)
        // A null inPerson is passed as false. The callbacks capture this press's position, so they
        // act on whatever item sits there when an action is chosen. Returning true consumes the
        // long press.
        adapter.setOnItemLongClickListener { _, _, position ->
            val currentInPerson = adapter.data[position].inPerson
            moreDialog = CommunityReplyMoreDialog.factory.create(
                CommunityReplyMoreDialog.factory.globalEnabled,
                currentInPerson ?: false,
                object : CommunityReplyMoreDialog.ReplyActionListener {
                    override fun onDelete() {
                        deleteReply(adapter.data[position].replyId, position)
                        moreDialog?.dismiss()
                    }

                    // Copies the reply text to the clipboard rather than opening an editor.
                    override fun onEdit() {
                        val msg = adapter.data[position].content
                        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE)
                                as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText("label", msg))
                        ToastUtils2.showText("文本已复制到剪贴板")
                        moreDialog?.dismiss()
                    }

                    // Opens the same reply dialog that a plain tap opens.
                    override fun onShare() {
                        adapter.data[position].apply {
                            showSendDialog(userName, replyId)
                            moreDialog?.dismiss()
                        }
                    }

                    // Posts a link event of type 6 that opens the complaint page, with the reply
                    // id and type=2 in its query.
                    override fun onReport() {
                        val id = adapter.data[position].replyId
                        postLinkEvent(LinkData().apply {
                            this.type = 6
                            this.url =
                                "/h5/#/forum/complaint?id=$id&type=2"
                        })
                        moreDialog?.dismiss()
                    }
                }
            )
            moreDialog?.show(
                (context as FragmentActivity).supportFragmentManager, ""
            )
            true
        }
    }

    /**
     * Inserts into the adapter it is given, but scrolls this view's list and reads the cursor from
     * this view's own adapter.
     */
    fun addReplyToAdapter(replyItemData: ReplyItemData?, adapter: ReplyListAdapter) {
        replyItemData?.let { replyData ->
            adapter.addData(0, replyData)
            binding.recyclerView.scrollToPosition(0)
            lastReplyId = this.adapter.data.last().replyId ?: -1
            LogUtils.d("onBindSendReplyData  mReplyResp?.total=${replyResp?.total}  it.replyTotalNum=${replyData.replyTotalNum}")
        }
    }

    /**
     * Dismisses the dialog first, then sends with the id that showSendDialog handed to it.
     */
    override fun onCommentInput(message: String, id: Long) {
        sendDialog?.dismiss()
        sendReply(id, message)
    }

    /**
     * Drops the dialog references once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sendDialog = null
        moreDialog = null
    }

    /**
     * The complete and fail footers behave the same: show loading, then fetch the next page.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            ViewIds.load_more_load_complete_view_reply -> {
                updateLoadMoreView(ViewStatus.loading.type)
                getRecoverPage()
            }

            ViewIds.load_more_load_fail_view_reply -> {
                updateLoadMoreView(ViewStatus.loading.type)
                getRecoverPage()
            }
        }
    }

    /**
     * Resets page to 1 but leaves lastReplyId unchanged. A null replyList becomes an empty list,
     * so the adapter receives a list unless data itself is null. The context must be a
     * ViewModelStoreOwner for the ViewModel lookup.
     */
    fun bindData(commentID: Long, data: ReplyResp?) {
        page = 1
        viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
            CommunityViewModel::class.java
        )
        commentId = commentID
        data?.apply {
            if (replyList == null) replyList = arrayListOf()
        }
        replyResp = data
        LogUtils.d("bindData --- data=${adapter.data.size}  mReplyResp=${replyResp?.replyList?.size}")
        adapter.setNewInstance(replyResp?.replyList as MutableList<ReplyItemData>?)
        updateLoadMoreState()
    }
}
