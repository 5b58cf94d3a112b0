/*
 * Shows a full-width, bottom-anchored dialog for entering one custom tag of at most 15 characters,
 * optionally prefilled with the constructor's content. The send button and the keyboard's send
 * action share one click handler that rejects empty text and otherwise hands the text to the
 * TagsInputCallback set through setInputCallback. A close icon clears the field. While its view
 * exists, layout changes on the host activity's decor view are debounced for 150 ms, and the
 * dialog dismisses itself when the keyboard goes from open to closed, hiding the soft input on
 * dismissal.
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
import app.community.binding.EditCommentBinding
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
 * @Description：输入标签内容
 */
class CommentTagsEditDialog(
    private val content: String? = null
) : BaseDialogFragment(),
    ViewTreeObserver.OnGlobalLayoutListener {

    private val binding by lazy {
        EditCommentBinding.inflate(layoutInflater)
    }
    private var inputCallback: TagsInputCallback? = null
    /**
     * Becomes true only after the keyboard has been measured as open. Without it, the first check,
     * made before the keyboard appears, would dismiss the dialog.
     */
    private var keyboardShown = false
    private val visibleDisplayRect by lazy { Rect() }
    /**
     * Real screen height in pixels, computed on first use. A result of zero or less makes every
     * keyboard check return early.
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
     * Kept as one instance so removeCallbacks in onGlobalLayout can cancel the previously posted
     * check.
     */
    private val layoutCheckTask = Runnable {
        checkKeyboardVisibility()
    }

    private val tag = "CommentTagsEditDialog"
    private val maxLength = 15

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
     * Exceptions from show are caught and printed, so the caller continues even if the dialog
     * never appears.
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
        // The field is cleared here. initViews then puts any prefilled content back in.
        binding.edComment.setText("")
        initViews()
    }

    /**
     * Detaches the decor-view layout listener added in initViews, so later layout passes of the
     * activity no longer schedule checks for this dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    private fun initViews() {
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        binding.root.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dismiss()
            }

        })
        // Prefilled content is set before the text watcher is added, and the cursor is placed
        // after the last character.
        if (!content.isNullOrEmpty()) {
            binding.edComment.setText(content.orEmpty())
            binding.edComment.setSelection(binding.edComment.text.length)
        }
        // An empty send action returns true, consuming it and showing a prompt. Non-empty text is
        // routed through tvSend's click handler, which repeats the empty check and calls the
        // callback.
        binding.edComment.setOnEditorActionListener { tv, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val comment = binding.edComment.text?.toString().orEmpty()
                if (comment.isEmpty()) {
                    ToastUtils2.show("请输入你的自定义标签 ~ ")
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
                    ToastUtils2.show("自定义标签不能为空")
                    return
                }
                inputCallback?.onTagsInput(comment)
            }
        })
        binding.edComment.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = binding.edComment.text.length
                // Example: typing a 16th character cuts the text back to its first 15 and puts the
                // cursor at 15. The re-entry from setText sees length 15 and leaves it alone.
                if (length > maxLength) {
                    // 超过最大长度时，截断到最大长度
                    binding.edComment.setText(s?.subSequence(0, maxLength)?.toString())
                    // 将光标移动到末尾
                    binding.edComment.setSelection(maxLength)
                }
            }
        })
        binding.imgClose.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                binding.edComment.text.clear()
            }
        })
    }

    /**
     * Each layout pass cancels the pending check and reposts it 150 ms later, so a burst of passes
     * produces one check.
     */
    override fun onGlobalLayout() {
        handler.removeCallbacks(layoutCheckTask)
        // 使用延迟执行，避免在布局变化过程中频繁检查
        handler.postDelayed(layoutCheckTask, 150)
    }

    private fun checkKeyboardVisibility() {
        if (activity == null || screenHeight <= 0) return
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(visibleDisplayRect)
        // The keyboard counts as open when the visible frame's bottom lies more than a third of
        // the screen above the screen height. For example, with a height of 1800, a bottom of 1000
        // gives a gap of 800, which is above 600. A later gap under 600 after an open state
        // dismisses the dialog.
        if (abs(screenHeight - visibleDisplayRect.bottom) > screenHeight / 3) {
            keyboardShown = true
        } else if (keyboardShown) {
            keyboardShown = false
            dismiss()
        }
    }


    /**
     * Hides the keyboard through the host activity once the dialog goes away, whether it was
     * dismissed by touch, by the root view, or by the keyboard check.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let { KeyboardUtils.hideSoftInput(it) }
    }

    fun setInputCallback(inputCallback: TagsInputCallback) {
        this.inputCallback = inputCallback
    }

    fun interface TagsInputCallback {
        fun onTagsInput(text: String)
    }
}
