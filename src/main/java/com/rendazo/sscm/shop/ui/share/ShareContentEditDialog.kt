/*
 * A full-width dialog anchored to the bottom for editing a text of up to 35 characters, with a
 * live character counter. newInstance stores the text in the arguments. onCreateView reads it,
 * fills the field, wires the buttons and opens the soft keyboard. Save passes the current text to
 * saveCallback and closes the dialog; cancel only closes it. Both routes hide the keyboard before
 * dismissing.
 */
package com.rendazo.sscm.shop.ui.share

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shop.binding.ShareEditDialogBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.SimpleTextWatcher
import listeners.ViewClickListener

class ShareContentEditDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so hideKeyboard and the click listeners work only after the view
     * exists.
     */
    private lateinit var binding: ShareEditDialogBinding

    override fun isWindowAnimationDisabled(): Boolean {
        return true
    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches do not close the dialog, so only the two buttons can
        // dismiss it.
        isCancelable = false
        val content = arguments?.getString("data")
        binding = ShareEditDialogBinding.inflate(inflater)
        binding.contentEt.setText(content)
        // Limits typed input to 35 characters, the same limit shown in the counter's denominator.
        binding.contentEt.filters = arrayOf(InputFilter.LengthFilter(35))
        binding.contentEt.addTextChangedListener(object: SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Null text counts as 0.
                val textCount = s?.length ?: 0
                binding.countTv.text = "" + textCount + "/35"
            }
        })
        // The watcher is added after setText, so it never sees the initial text; the counter is
        // set here instead. For null content, the layout's own counter text stays.
        if (content != null) {
            binding.countTv.text = "" + content.length + "/35"
        }
        // Despite the method name, cancel never calls saveCallback, so any edits are dropped.
        binding.cancelTv.setOnClickListener(object : ViewClickListener{
            override fun onViewClick(v: View) {
                saveAndDismiss()
            }
        })
        binding.saveTv.setOnClickListener(object : ViewClickListener{
            override fun onViewClick(v: View) {
                saveCallback?.onConfirm(binding.contentEt.text?.toString())
                saveAndDismiss()
            }
        })
        KeyboardUtils.showSoftInput(binding.contentEt)
        return binding.root
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding.contentEt)
    }

    private fun saveAndDismiss() {
        hideKeyboard()
        dismiss()
    }

    interface SaveCallback {
        fun onConfirm(content: String?)
    }

    /**
     * Held only on the instance, not in the arguments, so a dialog recreated by the system has no
     * callback set.
     */
    var saveCallback: SaveCallback? = null

    companion object {
        /** The text to edit goes in the arguments under "data", where onCreateView reads it. */
        fun newInstance(content: String?): ShareContentEditDialog {
            return ShareContentEditDialog().apply {
                arguments = Bundle().apply { putString("data", content) }
            }
        }
    }
}
