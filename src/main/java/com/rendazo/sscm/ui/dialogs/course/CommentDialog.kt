/*
 * Shows a bottom-aligned dialog that lists comments for the id passed through newInstance and
 * pages through them. onViewCreated connects the RecyclerView to CommentRvAdapter, registers
 * clicks, then requests page 1; later pages are requested by loadMoreHelper's listener, which
 * calls loadComments with a page number. Each result from commentViewModel.comments ends the
 * adapter's load-more state, sets the empty view and, when successful, hands the nested data to
 * loadMoreHelper. A successful add result on the activity-scoped CourseViewModel reloads page 1,
 * and tapping the title asks CoursePlayV2Activity to open its send dialog.
 */
package com.rendazo.sscm.ui.dialogs.course

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogListBinding
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.help.LoadMorePager
import com.rendazo.sscm.ui.adapter.course.CommentRvAdapter
import com.rendazo.sscm.ui.course.CommentViewModel
import com.rendazo.sscm.ui.course.CoursePlayV2Activity
import com.rendazo.sscm.ui.course.CourseViewModel
import listener.ViewClickListener

class CommentDialog : BaseDialogFragment(), ViewClickListener {

    private val binding by lazy { DialogListBinding.inflate(layoutInflater) }

    private val commentAdapter by lazy { CommentRvAdapter() }
    private val loadMoreHelper by lazy { LoadMorePager(commentAdapter) }

    /**
     * Does nothing when arguments are null; a missing KEY_ID reads as 0 because Bundle.getLong
     * defaults to 0.
     */
    private fun loadComments(page: Int) {
        arguments?.let {
            val entityId = it.getLong(KEY_ID)
            commentViewModel.loadCourseComments(entityId, page)
        }
    }

    /**
     * Scoped to this fragment, so the comment list state lives only as long as the dialog.
     */
    private val commentViewModel: CommentViewModel by lazy {
        ViewModelProvider(this)[CommentViewModel::class.java]
    }
    /**
     * Scoped to the host activity, so comment-add results posted there reach this dialog.
     */
    private val courseViewModel: CourseViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[CourseViewModel::class.java]
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getThemeResId(): Int {
        return com.rendazo.sscm.R.style.Common_BottomSheetDialog_Rounded
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            binding.closeButton.id -> {
                dismiss()
            }
            binding.titleText.id -> {
                // Only CoursePlayV2Activity can open the send dialog; under any other host,
                // tapping the title does nothing.
                if (activity is CoursePlayV2Activity) {
                    (activity as CoursePlayV2Activity).showSendCommentDialog()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvents()
        // Paging starts at 1; the load-more listener asks for the page numbers after it.
        loadComments(1)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = commentAdapter
        loadMoreHelper.setLoadMoreListener { page -> loadComments(page) }
    }

    private fun initEvents() {
        binding.closeButton.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        commentViewModel.comments.observe(this) {
            // Runs before the code check, so a failed response still ends the load-more state.
            commentAdapter.loadMoreModule.loadMoreComplete()
            commentAdapter.setEmptyView(R.layout.widget_empty_view)
            // Only code 0 counts as success; any other code, or null nested data, leaves the list
            // as it is.
            if (it.code == 0) {
                it.data?.data?.let { data -> loadMoreHelper.appendPage(data) }
            }
        }
        AppHelper.observeSafely(
            courseViewModel.commentAddResultLive,
            this
        ) {
            if (it.code == 0) {
                // Reloads from page 1 and resets the pager so new comments appear at their place
                // in the first page.
                loadComments(1)
                loadMoreHelper.resetPaging()
            }
        }
    }

    companion object {
        const val KEY_ID = "param_id"

        /**
         * The id travels in the arguments Bundle, so the dialog still has it when the fragment is
         * re-created.
         */
        fun newInstance(id: Long): CommentDialog {
            val args = Bundle()
            args.putLong(KEY_ID, id)
            val dialog = CommentDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
