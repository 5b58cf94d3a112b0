/*
 * Screen for writing a new quick reply or rewriting a stored one. The index of the reply arrives
 * as the "position" extra, with -1 meaning a new reply. When the index is valid, loadReply reads
 * the JSON array stored in MMKV under QuickReplyActivity's key and fills the text box. Saving
 * reads the same array again, removes the edited entry if there is one, puts the text first,
 * writes the whole array back and closes. The list screen reloads from storage in onResume, so the
 * change appears there.
 */
package com.rendazo.sscm.im.ui.quickreply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.im.data.QuickReplyData
import com.rendazo.sscm.im.databinding.ImActivityEditQuickReplyBinding
import com.tencent.mmkv.MMKV
import app.common.ui.JsonHelper
import listeners.ViewClickListener

class EditQuickReplyActivity : BaseViewBindingActivity<ImActivityEditQuickReplyBinding>() {

    override fun getViewBinding(): (LayoutInflater) -> ImActivityEditQuickReplyBinding =
        ImActivityEditQuickReplyBinding::inflate

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding.titleBar.setTitle("常用语").setBackAction(this)

        // Position of the reply being edited, -1 when adding a new one
        val replyUid = intent.getIntExtra("position", -1)

        // Only a valid index loads existing text. The cursor is put at the end so typing continues
        // after the old text.
        if (replyUid >= 0) {
            val quickReply = loadReply(replyUid)
            mBinding.etContent.setText(quickReply?.content)
            // Falls back to 0 when no reply was found, which leaves the cursor at the start of an
            // empty box.
            mBinding.etContent.setSelection(quickReply?.content?.length ?: 0)
        }

        mBinding.btSave.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                saveReply(replyUid)
            }
        })

        // Deferred with post so the keyboard is requested after the text box is attached to the
        // window.
        mBinding.etContent.post {
            showKeyboard(this)
        }
    }

    /**
     * Returns null for a negative index, for empty storage, or for an index past the end of the
     * array; for example, index 4 with four stored replies gives null.
     */
    private fun loadReply(replyUid: Int): QuickReplyData? {
        if (replyUid < 0) return null
        val data = MMKV.defaultMMKV().getString(QuickReplyActivity.MMKV_QUICK_REPLY, "")
        if (data.isNullOrEmpty()) {
            return null
        }
        val quickReply =
            JsonHelper.fromJson(data, Array<QuickReplyData>::class.java).toMutableList()
        if (quickReply.size > replyUid) {
            return quickReply[replyUid]
        }
        return null
    }

    /**
     * Takes the activity only to reach its binding's text box.
     */
    private fun showKeyboard(context: EditQuickReplyActivity) {
        KeyboardUtils.showSoftInput(context.mBinding.etContent)
    }

    override fun fitsSystemWindows(): Boolean {
        return true
    }

    private fun saveReply(replyUid: Int) {
        val content = mBinding.etContent.text
        // Empty text only shows a toast, and the screen stays open.
        if (content.isNullOrEmpty()) {
            ToastUtils2.show("请输入常用语")
        } else {
            val data = MMKV.defaultMMKV().getString(QuickReplyActivity.MMKV_QUICK_REPLY, "")
            // Missing or empty storage starts a new list, so the first saved reply becomes its
            // only entry.
            val quickReply = if (data.isNullOrEmpty()) {
                mutableListOf<QuickReplyData>()
            } else {
                JsonHelper.fromJson(data, Array<QuickReplyData>::class.java).toMutableList()
            }
            // An edited reply is moved to the top of the list
            if (replyUid >= 0) {
                // The old entry is removed and the new text is inserted at index 0; for example,
                // editing index 2 of [A, B, C] to X gives [X, A, B].
                quickReply.removeAt(replyUid)
                quickReply.add(0, QuickReplyData(content.toString()))
            } else {
                quickReply.add(0, QuickReplyData(content.toString()))
            }
            // The whole list is written back, replacing the stored array.
            MMKV.defaultMMKV().putString(
                QuickReplyActivity.MMKV_QUICK_REPLY,
                JsonHelper.toJsonSafely(quickReply)
            )
            // Closing returns to the list, which reloads storage in onResume.
            finish()
        }
    }
}
