/*
 * Shows a full-width, bottom-anchored dialog for replying to a comment, with the soft keyboard
 * forced open and input capped at 200 characters. The send button and the keyboard's send action
 * both end in one click handler. That handler rejects empty text and otherwise passes the text and
 * the constructor's commentId to the callback set through setInputCallback. While its view exists,
 * the dialog watches layout changes on the host activity's decor view, debounces them on the main
 * thread, and dismisses itself once the keyboard is seen closing after having been seen open.
 */
package com.rendazo.sscm.community.ui.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import app.community.binding.SendCommentBinding
import app.ext.dpToPx
import res.R
import com.luck.picture.lib.utils.DensityUtil
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.android.common.utils.ToastUtils2
import listeners.ViewClickListener
import kotlin.math.abs

/**
 * @Description：回复评论
 */
class CommentSendDialog(
    private val hint: String? = null,
    private val commentId: Long = -1,
) : BaseDialogFragment(),
    ViewTreeObserver.OnGlobalLayoutListener {

    private val binding by lazy {
        SendCommentBinding.inflate(layoutInflater)
    }
    private var inputCallback: CommentInputCallback? = null
    /**
     * Set only after a check finds the keyboard open, so the closing check cannot dismiss the
     * dialog before the keyboard has appeared.
     */
    private var keyboardShown = false
    private val visibleDisplayRect by lazy { Rect() }
    /**
     * Real screen height in pixels, read once, used as the baseline for the keyboard test. A value
     * of zero or less turns the test off.
     */
    private val screenHeight by lazy {
        DensityUtil.getRealScreenHeight(
            BaseApplication.getAppContext()
        )
    }
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * A single Runnable instance, so onGlobalLayout can cancel the pending check before posting a
     * new one.
     */
    private val layoutCheckTask = Runnable {
        checkKeyboardVisibility()
    }

    private val tag = "CommentSendDialog"
    private val maxLength = 200

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * Any exception thrown by show is printed instead of propagated, so a failed show leaves the
     * caller running.
     */
    fun showDialog(manager: FragmentManager) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getThemeResId(): Int {
        return R.style.CommSnapDialogStyle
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
        binding.edComment.requestFocus()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            200.dpToPx()
        )
        // The text is cleared and send is disabled before initViews attaches the watcher, so this
        // reset does not run the watcher.
        binding.edComment.setText("")
        binding.tvSend.isEnabled = false
        initViews()
    }

    /**
     * Removes the listener that initViews put on the activity's decor view, whose tree outlives
     * this dialog's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        inputCallback = null
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    private fun initViews() {
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        binding.root.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dismiss()
            }

        })
        hint?.let { binding.edComment.hint = "回复@${it}" }
        // An empty send action returns true, which consumes it and keeps the dialog and keyboard
        // as they are. Otherwise the action goes through tvSend so validation and the callback
        // live in one place.
        binding.edComment.setOnEditorActionListener { tv, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val comment = binding.edComment.text?.toString().orEmpty()
                if (comment.isEmpty()) {
                    ToastUtils2.show("请输入您要发送的内容 ~ ")
                    return@setOnEditorActionListener true
                }
                binding.tvSend.performClick()
            }
            return@setOnEditorActionListener false
        }

        binding.tvSend.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                val comment = binding.edComment.text?.toString().orEmpty()
                if (comment.isEmpty()) {
                    ToastUtils2.show("评论内容不能为空")
                    return
                }
                // The dialog does not dismiss itself after a send. Closing is left to the
                // callback's owner or to the keyboard check.
                inputCallback?.onCommentInput(comment, commentId)
            }
        })
        binding.edComment.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = binding.edComment.text.length
                binding.tvSend.isEnabled = length > 0
                // Example: a paste that brings the text to 205 characters is cut to its first 200,
                // with the cursor at 200. The resulting re-entry sees length 200 and stops.
                if (length > maxLength) {
                    // 超过最大长度时，截断到最大长度
                    binding.edComment.setText(s?.subSequence(0, maxLength)?.toString())
                    // 将光标移动到末尾
                    binding.edComment.setSelection(maxLength)
                }
            }
        })
    }

    /**
     * Debounce: each layout pass cancels the pending check and posts a new one 150 ms later, so
     * only the last pass of a burst is checked.
     */
    override fun onGlobalLayout() {
        handler.removeCallbacks(layoutCheckTask)
        // 使用延迟执行，避免在布局变化过程中频繁检查
        handler.postDelayed(layoutCheckTask, 150)
    }

    private fun checkKeyboardVisibility() {
        if (activity == null || screenHeight <= 0) return
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(visibleDisplayRect)
        // Example: screen height 2400 gives a threshold of 800. A visible bottom of 1400 leaves a
        // 1000-pixel gap, so the keyboard counts as open. A later bottom of 2330 leaves a gap of
        // 70, so an open-to-closed change dismisses the dialog.
        if (abs(screenHeight - visibleDisplayRect.bottom) > screenHeight / 3) {
            keyboardShown = true
        } else if (keyboardShown) {
            keyboardShown = false
            dismiss()
        }
    }


    /**
     * Hides the soft input through the activity, since SOFT_INPUT_STATE_ALWAYS_VISIBLE was
     * requested when the view was created.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let { KeyboardUtils.hideSoftInput(it) }
    }

    fun setInputCallback(commentInputCallback: CommentInputCallback) {
        this.inputCallback = commentInputCallback
    }

    fun interface CommentInputCallback {
        fun onCommentInput(content: String,commentId:Long)
    }
}
