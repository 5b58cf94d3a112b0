/*
 * Shows a full-width action sheet anchored to the bottom for a community video, with edit, delete,
 * complain and cancel rows. The factory create fills the private fields. setupButtons reads those
 * fields once in onCreateView to decide which rows are visible, so they must be set before the
 * view is built. Every click goes to onViewClick, which dismisses the sheet first. It then calls
 * the ActionListener for delete, or posts the matching LinkData for complain or edit.
 */
package com.rendazo.sscm.community.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.community.binding.DialogMoreBinding
import app.ext.postLinkEvent
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.dialog.BaseDialogFragment
import listeners.ViewClickListener

class CommunityMoreDialog : BaseDialogFragment(), ViewClickListener {

    fun interface ActionListener {

        fun onConfirm()
    }

    /**
     * These codes are passed as the sourceType Int. Only VIDEO_DETAILS lets ownership change the
     * rows; any other value, null included, gets the list layout.
     */
    enum class SourceType constructor(val type: Int) {
        VIDEO_DETAILS(1), //视频详情
        VIDEO_LIST(2);   //视频列表
    }

    companion object factory {
        /**
         * @param owner         是否为自己
         * @param complainData   投诉跳转
         * @param editData      编辑跳转
         * @param inter         删除视频事件
         * */
        fun create(
            owner: Boolean?,
            complainData: LinkData?,
            editData: LinkData?,
            inter: ActionListener,
            sourceType: Int? = SourceType.VIDEO_DETAILS.type,
        ): CommunityMoreDialog {
            val dialog = CommunityMoreDialog()
            // sourceType is stored as given, so passing an explicit null selects the list layout.
            // A null owner below is treated as not the owner.
            dialog.sourceType = sourceType
            dialog.isOwner = owner ?: false
            dialog.complainData = complainData
            dialog.editData = editData
            dialog.actionListener = inter
            return dialog
        }
    }

    private lateinit var mBinding: DialogMoreBinding

    private var sourceType: Int? = SourceType.VIDEO_DETAILS.type
    private var isOwner = false
    private var complainData: LinkData? = null
    private var editData: LinkData? = null
    private var actionListener: ActionListener? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getLayoutWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogMoreBinding.inflate(inflater)
        setupButtons()
        return mBinding.root
    }

    private fun setupButtons() = with(mBinding) {
        // Example: from details with isOwner true, edit and delete show and complain hides. With
        // isOwner false, only complain shows. From the list, every user sees only complain.
        if (sourceType == SourceType.VIDEO_DETAILS.type){
            clEdit.visibility = if (isOwner) View.VISIBLE else View.GONE
            clDel.visibility = if (isOwner) View.VISIBLE else View.GONE
            clComplain.visibility = if (isOwner) View.GONE else View.VISIBLE
        } else {
            clEdit.visibility = View.GONE
            clDel.visibility = View.GONE
            clComplain.visibility = View.VISIBLE
        }
        // Listeners are set on all four rows, hidden ones included. A GONE view takes no clicks.
        clDel.setOnClickListener(this@CommunityMoreDialog)
        clComplain.setOnClickListener(this@CommunityMoreDialog)
        clEdit.setOnClickListener(this@CommunityMoreDialog)
        cancelTv.setOnClickListener(this@CommunityMoreDialog)
    }

    override fun onViewClick(v: View) = with(mBinding) {
        when (v.id) {
            cancelTv.id -> {
                dismiss()
            }
            clDel.id -> {
                // The sheet is dismissed before the callback, so the listener runs while the
                // dialog is already closing.
                dismiss()
                actionListener?.onConfirm()
            }
            clComplain.id -> {
                dismiss()
                // A null complainData or editData makes its row only close the sheet.
                complainData?.let { postLinkEvent(it) }
            }
            clEdit.id -> {
                dismiss()
                editData?.let { postLinkEvent(it) }
            }
        }
    }

}
