/*
 * Quick-reply list screen. It shows replies stored as a JSON array in MMKV, returns a picked reply
 * to the caller, and offers an edit and delete menu for each row. On first open initDefaults
 * stores four default replies, and onResume reloads the list from storage each time, so saves made
 * in EditQuickReplyActivity appear. Clicking a row moves llMenu beside it and stores the row's
 * position in the menu's tag. The edit and delete actions both read that tag, so the menu must be
 * opened before either runs. Deleting removes the row from the adapter and then writes the
 * adapter's data back to storage.
 */
package com.rendazo.sscm.im.ui.quickreply

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.data.QuickReplyData
import im.ui.ConversationEmptyBinding
import com.rendazo.sscm.im.databinding.ImActivityQuickReplyBinding
import com.tencent.mmkv.MMKV
import app.ext.dpToPx
import app.common.ui.DialogHelper
import app.common.ui.JsonHelper
import listeners.ViewClickListener

class QuickReplyActivity : BaseViewBindingActivity<ImActivityQuickReplyBinding>() {

    /**
     * One key holds the JSON array of replies, shared with EditQuickReplyActivity, and the other
     * records that the defaults were already stored.
     */
    companion object {
        const val MMKV_QUICK_REPLY = "quick_reply"
        const val MMKV_QUICK_REPLY_INIT = "quick_reply_init"
    }

    /**
     * The adapter and view model are created on first access, not when the activity is
     * constructed.
     */
    private val adapterLazy = lazy { QuickReplyAdapter() }

    private val adapter: QuickReplyAdapter
        get() {
            return adapterLazy.value
        }
    private val viewModelLazy = lazy { getActivityViewModel(QuickReplyViewModel::class.java) }
    private val viewModel: QuickReplyViewModel
        get() {
            return viewModelLazy.value
        }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
    }

    override fun initData() {
        super.initData()
    }

    private fun initView() {
        mBinding.titleBar.setTitle("常用语").setBackAction(this)
        initDefaults()
        mBinding.tvEdit.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                startActivity(Intent(this@QuickReplyActivity, EditQuickReplyActivity::class.java))
                mBinding.llMenu.isVisible = false
            }

        })

        // Asks for confirmation first. The dialog's right button triggers
        // DeleteConfirmListener.onRightClicked, which performs the deletion.
        mBinding.tvDelete.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                DialogHelper.createCommonDialog(
                    this@QuickReplyActivity,
                    "提示",
                    "删除该常用语吗？",
                    "取消",
                    "删除",
                    DeleteConfirmListener(this@QuickReplyActivity)
                ).show()
            }
        })

        // Replaces the listener set above: edits the reply the menu was opened for
        mBinding.tvEdit.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The tag holds the position stored by onReplyItemClick. It is passed as the
                // "position" extra so the editor opens that reply.
                val uid = mBinding.llMenu.tag as Int
                mBinding.llMenu.isVisible = false
                val intent = Intent(this@QuickReplyActivity, EditQuickReplyActivity::class.java)
                intent.putExtra("position", uid)
                startActivity(intent)
            }
        })
        // Clicks on the list's own background hide the menu.
        mBinding.rvQuickReply.setOnClickListener { onListClick(it) }
        mBinding.rvQuickReply.adapter = adapter
        val emptyView = ConversationEmptyBinding.inflate(layoutInflater)
        emptyView.tvNoData.text = "暂无快捷回复"
        // The empty view appears whenever the adapter holds no items.
        adapter.setEmptyView(emptyView.root)
        mBinding.rvQuickReply.layoutManager = LinearLayoutManager(this)
        mBinding.rvQuickReply.hasFixedSize()
        // The list starts empty, and onResume fills it from storage.
        adapter.setList(mutableListOf())
        // Taps on the content text count as child clicks and pick the reply. Taps elsewhere on the
        // row open the menu instead.
        adapter.addChildClickViewIds(Id.tv_content)
        adapter.setOnItemChildClickListener { _, view, position -> onReplySelected(view, position) }
        adapter.setOnItemClickListener { _, view, position -> onReplyItemClick(view, position) }
        mBinding.llAdd.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                startActivity(Intent(this@QuickReplyActivity, EditQuickReplyActivity::class.java))
            }
        })
    }

    // Stores the default replies the first time the screen is opened
    private fun initDefaults() {
        // The flag is set right after the defaults are written, so they are stored only once. If
        // the user later deletes every reply, the list stays empty.
        val init = MMKV.defaultMMKV().getBoolean(MMKV_QUICK_REPLY_INIT, false)
        if (!init) {
            val data = listOf(
                QuickReplyData("加盟有什么要求？"),
                QuickReplyData("总共投资费用要多少？"),
                QuickReplyData("你好，能介绍下你的品牌吗？"),
                QuickReplyData("我想了解加盟的详细细节"),
            )
            MMKV.defaultMMKV()
                .putString(MMKV_QUICK_REPLY, JsonHelper.toJsonSafely(data))
            MMKV.defaultMMKV().putBoolean(MMKV_QUICK_REPLY_INIT, true)
        }
    }

    private fun onListClick(view: View) {
        mBinding.llMenu.isVisible = false
    }

    private fun onReplySelected(view: View, position: Int) {
        val data: QuickReplyData = adapter.getItem(position) as QuickReplyData
        val intent = Intent()
        intent.putExtra("quick_replay", data.content)
        // The picked text goes back under the key "quick_replay" with result code 1002. The caller
        // must read that key and code.
        setResult(1002, intent)
        finish()
    }

    // Shows the edit/delete menu next to the clicked item; its tag keeps the item's position
    private fun onReplyItemClick(view: View, position: Int) {
        // view.top is the row's offset inside the list, so the menu's top margin follows the
        // clicked row, plus 10.dpToPx().
        val layoutParams = mBinding.llMenu.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = view.top + (10.dpToPx())
        mBinding.llMenu.isVisible = true
        mBinding.llMenu.tag = position
        // requestLayout makes the changed margin take effect.
        mBinding.llMenu.requestLayout()
    }

    /**
     * Replaces the adapter's contents with the stored array, or with an empty list when nothing is
     * stored.
     */
    private fun loadReplies() {
        val data = MMKV.defaultMMKV().getString(MMKV_QUICK_REPLY, "")
        if (data.isNullOrEmpty()) {
            adapter.setList(mutableListOf())
        } else {
            val quickReply =
                JsonHelper.fromJson(data, Array<QuickReplyData>::class.java).toMutableList()
            adapter.setList(quickReply)
        }
    }

    private fun saveReplies() {
        // Writes adapter.data, so storage matches exactly what the list shows.
        MMKV.defaultMMKV().putString(MMKV_QUICK_REPLY, JsonHelper.toJsonSafely(adapter.data))
    }

    override fun getViewBinding(): (LayoutInflater) -> ImActivityQuickReplyBinding =
        ImActivityQuickReplyBinding::inflate

    override fun fitsSystemWindows(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up replies saved by the editor.
        loadReplies()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches that reach the activity hide the menu before normal handling continues.
        mBinding.llMenu.isVisible = false
        return super.onTouchEvent(event)
    }

    /**
     * Holds the activity so the confirm button can reach its adapter, its menu tag and
     * saveReplies.
     */
    private class DeleteConfirmListener(private val activity: QuickReplyActivity) :
        DialogHelper.ConfirmDialogListener {
        override fun onLeftClicked(dialog: Dialog) {
            // The left button only closes the dialog and leaves the list unchanged.
            dialog.dismiss()
        }

        override fun onRightClicked(dialog: Dialog) {
            dialog.dismiss()
            // The item is removed before saving so that storage matches the list. The adapter's
            // removal notifies the list itself.
            val uid = activity.mBinding.llMenu.tag as Int
            activity.adapter.removeAt(uid)
            activity.saveReplies()
            // The menu is hidden because the row it belonged to is gone.
            activity.mBinding.llMenu.isVisible = false
        }

    }
}
