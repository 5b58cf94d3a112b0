/*
 * Shows a full-width action sheet anchored to the bottom for a reply, with reply, copy, report and
 * delete rows. create stores the owner and reported flags and the ReplyActionListener.
 * setupButtons reads them in onCreateView to choose which rows are visible. Clicks are forwarded
 * to the listener without dismissing the sheet, so closing it is left to the listener or to a
 * touch outside. The listener is cleared when the view or the fragment is destroyed, and after
 * that clicks do nothing.
 */
package com.rendazo.sscm.community.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.community.binding.ReplyMoreDialogBinding
import com.rendazo.android.common.dialog.BaseDialogFragment
import listeners.ViewClickListener

class CommunityReplyMoreDialog : BaseDialogFragment(), ViewClickListener {

    interface ReplyActionListener {

        fun onReport()
        fun onEdit()
        fun onDelete()
        fun onShare()
    }

    companion object factory {
        /**
         * @param owner 是否是作者
         * @param reported 是否被举报过
         */
        fun create(
            owner: Boolean, reported: Boolean, inter: ReplyActionListener
        ): CommunityReplyMoreDialog {
            val dialog = CommunityReplyMoreDialog()
            dialog.isOwner = owner
            dialog.isReported = reported
            dialog.actionListener = inter
            return dialog
        }

        var globalEnabled: Boolean = false
    }

    private lateinit var mBinding: ReplyMoreDialogBinding

    private var isOwner = false
    private var isReported = false

    private var actionListener: ReplyActionListener? = null

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = ReplyMoreDialogBinding.inflate(inflater)
        setupButtons()
        return mBinding.root
    }

    private fun setupButtons() = with(mBinding) {
        // Delete shows for the owner, or for anyone once the reply has been reported. Report hides
        // once the reply is reported. Example: not owner and not reported gives report but no
        // delete; not owner and reported gives delete but no report.
        if (isOwner) {
            clDel.visibility = View.VISIBLE
        } else {
            clDel.visibility = if (isReported) View.VISIBLE else View.GONE
        }
        clReport.visibility = if (isReported) View.GONE else View.VISIBLE
        clReply.setOnClickListener(this@CommunityReplyMoreDialog)
        clCopy.setOnClickListener(this@CommunityReplyMoreDialog)
        clReport.setOnClickListener(this@CommunityReplyMoreDialog)
        clDel.setOnClickListener(this@CommunityReplyMoreDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared here as well as in onDestroyView, so the reference is dropped
        // whichever callback runs. The ?. calls in onViewClick then skip the callback.
        actionListener = null
    }

    override fun onViewClick(v: View) = with(mBinding) {
        when (v.id) {
            clReply.id -> {
                actionListener?.onShare()
            }
            clCopy.id -> {
                actionListener?.onEdit()
            }
            clReport.id -> {
                actionListener?.onReport()
            }
            clDel.id -> {
                actionListener?.onDelete()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        actionListener = null
    }

}
