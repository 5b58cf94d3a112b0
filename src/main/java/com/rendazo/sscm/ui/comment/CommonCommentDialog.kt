/*
 * Shows a bottom-anchored, full-width dialog that lists comments one page at a time, while the
 * host does the loading. The dialog asks for a page through CommentCallback.onPageChanged,
 * starting with page 1 once the view exists. The host hands each page's rows back through
 * showComments, which either appends them to the pager or settles the empty and end-of-list
 * states. Tapping the title forwards to onCommentClick, and the close button dismisses.
 */
package com.rendazo.sscm.ui.comment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogListBinding
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.sscm.help.LoadMorePager
import com.rendazo.sscm.data.CommentItemData
import com.rendazo.sscm.ui.adapter.course.CommentRvAdapter
import listeners.ViewClickListener

class CommonCommentDialog(private val commentHint: String?, private val callback: CommentCallback) :
    BaseDialogFragment(), ViewClickListener {

    interface CommentCallback {
        fun onCommentClick()
        fun onPageChanged(page: Int)
    }

    /**
     * Inflated lazily and only once per instance, so onCreateView returns the same root every time
     * it is called.
     */
    private val binding: DialogListBinding by lazy {
        DialogListBinding.inflate(layoutInflater)
    }
    private val commentAdapter by lazy {
        CommentRvAdapter()
    }
    private val loadMoreHelper by lazy {
        LoadMorePager(commentAdapter)
    }

    private fun requestPage(page: Int) {
        callback.onPageChanged(page)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = commentAdapter
        // Later pages go through the same callback as the first one, so the host sees a single
        // stream of page numbers.
        loadMoreHelper.setLoadMoreListener { page ->
            requestPage(page)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
        // Runs after initView so the adapter and pager are in place when the first page comes
        // back.
        requestPage(1)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            binding.closeButton.id -> dismiss()
            binding.titleText.id -> {
                callback.onCommentClick()
            }

            else -> {}
        }
    }

    fun showComments(commentList: List<CommentItemData>?) {
        if (commentList == null || commentList.isEmpty()) {
            // The empty view is shown only near the start with nothing listed. Otherwise an empty
            // page leaves the list as it is and ends load-more.
            if (loadMoreHelper.isNearStart() && commentAdapter.data.isEmpty()) {
                // Finishes the pending load-more state before the list is replaced by the empty
                // layout.
                commentAdapter.loadMoreModule.loadMoreComplete()
                commentAdapter.setEmptyView(2131493824)
            } else {
                commentAdapter.loadMoreModule.loadMoreEnd()
            }
            return
        }
        loadMoreHelper.appendPage(commentList)
    }

    /**
     * Asks the host for page 1 again and puts the pager back into its starting state.
     */
    fun refresh() {
        requestPage(1)
        loadMoreHelper.resetPaging()
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    override fun getThemeResId(): Int {
        return 2131886494
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
