/*
 * Shows a bottom input dialog that limits a comment to 200 characters and passes non-empty text to
 * a CommentInputCallback set by the caller. On view creation it focuses the input, forces the
 * keyboard visible, sets the window height from AppHelper.getDimenPx(200), clears the text and
 * disables send. It also listens for global layout passes on the activity's decor view. Each pass
 * pushes back a 150 ms check that compares the visible frame with the real screen height, and the
 * check dismisses the dialog once the keyboard goes from shown to hidden. The listener is removed
 * in onDestroyView and the keyboard is hidden on dismiss. Sending does not dismiss the dialog;
 * that is left to the callback.
 */
package com.rendazo.sscm.ui.dialogs.course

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
import app.binding.SearchInputBinding
import com.luck.picture.lib.utils.DensityUtil
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.SimpleTextWatcher
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import listener.ViewClickListener

class CommentSendDialog : BaseDialogFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    private val TAG = "CommentSendDialog"

    private val binding: SearchInputBinding by lazy { SearchInputBinding.inflate(layoutInflater) }
    private val maxLength = 200

    /**
     * Nullable: if it is never set, valid sends are silently dropped.
     */
    private var commentInputCallback: CommentInputCallback? = null

    fun setCommentInputCallback(commentInputCallback: CommentInputCallback) {
        this.commentInputCallback = commentInputCallback
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getThemeResId(): Int {
        return R.style.Common_BottomSheetDialog_Rounded
    }

    /**
     * Any exception thrown by show is printed and swallowed, so the dialog may just not appear.
     */
    fun showSafely(manager: FragmentManager) {
        try {
            super.show(manager, TAG)
        } catch (e: Exception) {
            e.printStackTrace()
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
        binding.input.requestFocus()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getDimenPx(200))
        binding.input.setText("")
        // Starts disabled because the input was just cleared; the text watcher turns it on once
        // text exists.
        binding.tvSend.isEnabled = false
        bindListeners()
    }

    private fun bindListeners() {
        // Watches the activity's window rather than the dialog's, because its visible frame
        // shrinks when the keyboard opens; onDestroyView must remove this listener.
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        // Taps on the root outside the child views dismiss the dialog.
        binding.root.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })
        // The IME send action with empty text shows a toast and consumes the event; with text, it
        // routes through tvSend's click so the send path lives in one place.
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val content = binding.input.text?.toString() ?: ""
                if (content.isEmpty()) {
                    ToastUtils2.show("请输入您要发送的内容 ~ ")
                    return@setOnEditorActionListener true
                } else {
                    binding.tvSend.performClick()
                }
            }
            // Returns false for other actions, and after forwarding a send, so the IME's default
            // handling still runs.
            false
        }
        binding.tvSend.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                val content = binding.input.text?.toString() ?: ""
                if (content.isEmpty()) {
                    ToastUtils2.show("评论内容不能为空")
                } else {
                    commentInputCallback?.onCommentInput(content)
                }
            }
        })
        binding.input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Truncation example: pasting 250 characters gives length 250, so setText keeps
                // the first 200 and the cursor moves to 200. setText calls this watcher again with
                // length 200, so the loop stops there.
                val length = binding.input.text.length
                binding.tvSend.isEnabled = length > 0
                if (length > maxLength) {
                    binding.input.setText(s?.subSequence(0, maxLength)?.toString())
                    binding.input.setSelection(maxLength)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the keyboard that onViewCreated forced visible, so it does not stay open over the
        // activity.
        activity?.let { KeyboardUtils.hideSoftInput(it) }
    }

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Records that the keyboard has been seen, so the hidden state before the keyboard first opens
     * never triggers a dismiss.
     */
    private var keyboardVisible = false

    override fun onGlobalLayout() {
        // Debounce: a burst of layout passes collapses into a single check 150 ms after the last
        // pass.
        handler.removeCallbacks(layoutCheckRunnable)
        handler.postDelayed(layoutCheckRunnable, 150)
    }

    /**
     * A single Runnable instance is needed so removeCallbacks matches the pending post.
     */
    private val layoutCheckRunnable = Runnable { checkKeyboardState() }

    // Dismisses the dialog once the soft keyboard has been shown and then hidden again.
    private fun checkKeyboardState() {
        if (activity == null || screenHeight <= 0) return

        activity?.window?.decorView?.getWindowVisibleDisplayFrame(visibleDisplayRect)

        // Example: screenHeight 2400 and visible bottom 1500 give 900, which is above the 800
        // threshold, so the keyboard counts as shown. A later bottom of 2400 gives 0, and the
        // dialog is dismissed.
        val keyboardHeight = Math.abs(screenHeight - visibleDisplayRect.bottom)
        val keyboardThreshold = screenHeight / 3

        if (keyboardHeight > keyboardThreshold) {
            keyboardVisible = true
        } else {
            if (keyboardVisible) {
                keyboardVisible = false
                dismiss()
            }
        }
    }

    /**
     * Read once from the application context; the guard above skips checks while it is 0 or less.
     */
    private val screenHeight by lazy {
        DensityUtil.getRealScreenHeight(BaseApplication.getAppContext())
    }
    /**
     * Reused by every check, so no Rect is allocated per layout pass.
     */
    private val visibleDisplayRect by lazy { Rect() }

    /**
     * Receives only non-empty text of at most 200 characters; the implementer decides whether to
     * dismiss the dialog.
     */
    interface CommentInputCallback {
        fun onCommentInput(content: String)
    }
}
