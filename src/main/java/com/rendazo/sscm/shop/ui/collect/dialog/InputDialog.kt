/*
 * Shows a dialog that cannot be cancelled and edits one Item's value, then reports the entered
 * text to a listener. newInstance stores the Item, onCreateView inflates the binding and fills the
 * title, text, hint, description, length limit and input mode from it, and onResume raises the
 * keyboard. Save checks required items before calling the listener; save and cancel both hide the
 * keyboard and dismiss.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.shop.data.Item
import app.ext.dpToPx
import app.shop.binding.CollectInputDialogBinding
import listeners.ViewClickListener

class InputDialog : BaseDialogFragment() {

    interface OnInputConfirmListener {
        fun onInputConfirmed(text: String?)
    }

    companion object {
        // Item input type value -> Android input type flags
        private val inputTypeMap = mapOf(
            Item.InputType.TEXT.value to InputType.TYPE_CLASS_TEXT,
            Item.InputType.FLOAT.value to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL),
            Item.InputType.NUMBER.value to InputType.TYPE_CLASS_NUMBER,
            Item.InputType.PHONE.value to InputType.TYPE_CLASS_NUMBER,
            Item.InputType.TEXT_PASSWORD.value to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        )

        /**
         * A null or unmapped type falls back to plain text; for example, PHONE gives
         * TYPE_CLASS_NUMBER and an unknown value gives TYPE_CLASS_TEXT.
         */
        fun toInputType(inputType: String?): Int = inputTypeMap[inputType] ?: InputType.TYPE_CLASS_TEXT

        fun bindInputType(editText: EditText, unitTv: TextView, data: Item) {
            editText.inputType = toInputType(data.inputType)
            editText.imeOptions = EditorInfo.IME_ACTION_GO
            val unit = data.unit
            // The unit label is shown only for a non-empty unit and is otherwise removed from the
            // layout.
            if (!unit.isNullOrEmpty()) {
                unitTv.text = data.unit
                unitTv.visibility = View.VISIBLE
            } else {
                unitTv.visibility = View.GONE
            }
        }

        fun newInstance(data: Item): InputDialog {
            val dialog = InputDialog()
            // The item is kept on the instance, and onCreateView and the save button skip their
            // work while it is null.
            dialog.item = data
            return dialog
        }
    }

    private var item: Item? = null
    private lateinit var binding: CollectInputDialogBinding
    private var listener: OnInputConfirmListener? = null

    fun setListener(listener: OnInputConfirmListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The back key and outside taps do not close the dialog, so only cancel or save dismiss
        // it.
        isCancelable = false
        binding = CollectInputDialogBinding.inflate(inflater)
        binding.cancel.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                cancelInput()
            }
        })
        binding.save.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                item?.let { validateAndSave(it) }
            }
        })
        // This must run after binding is inflated, because bindItem writes into its views.
        item?.let { bindItem(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is raised here, once the view exists, rather than in onCreateView.
        KeyboardUtils.showSoftInput(binding.editText)
    }

    private fun bindItem(item: Item) {
        binding.title.text = item.name
        binding.editText.setText(item.value)
        // The hint from the layout is kept when selfHint is null.
        item.selfHint?.let { binding.editText.hint = it }
        if (item.selfDesc.isNullOrEmpty()) {
            binding.desc.visibility = View.GONE
        } else {
            binding.desc.visibility = View.VISIBLE
            binding.desc.text = item.selfDesc
        }
        applyMaxLength(item)
        // INPUT items stay single-line with the mapped input type and a unit label; every other
        // dict type gets a 200dp multi-line box that keeps its default input type.
        if (item.dictType == Item.DictType.INPUT.value) {
            bindInputType(binding.editText, binding.unit, item)
        } else {
            setMultiLineLayout()
        }
    }

    private fun cancelInput() {
        KeyboardUtils.hideSoftInput(binding.editText)
        // Allowing state loss lets the dialog dismiss even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun applyMaxLength(item: Item) {
        val maxLength = item.selfMaxLength
        // Setting filters replaces any earlier ones; the LengthFilter stops typing past maxLength.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // The filter stops the text from growing longer, so the toast fires when the text
                // reaches the limit exactly, for example on the 50th character when maxLength is
                // 50.
                if (s.length == maxLength) {
                    ToastUtils2.showToast("字符不能超过${maxLength}个")
                }
            }
        })
    }

    private fun setMultiLineLayout() {
        binding.editText.setSingleLine(false)
        binding.editText.gravity = Gravity.TOP
        binding.editText.setPadding(12.5f.dpToPx(), 15.dpToPx(), 15.dpToPx(), 12.5f.dpToPx())
        val params = binding.editTextBg.layoutParams
        params.height = 200.dpToPx()
        binding.editTextBg.layoutParams = params
    }

    private fun validateAndSave(data: Item) {
        val text = binding.editText.text
        // Text with only spaces counts as empty, but the check blocks saving only when isRequired
        // is exactly 1; the toast uses selfHint, or else a prompt built from the item name.
        if (text.isNullOrBlank() && data.isRequired == 1) {
            val message = data.selfHint ?: "请输入${data.name ?: ""}"
            ToastUtils2.showToast(message)
            return
        }
        // Blank text is passed on for items that are not required, and cancelInput then closes the
        // dialog.
        listener?.onInputConfirmed(text?.toString())
        cancelInput()
    }
}
