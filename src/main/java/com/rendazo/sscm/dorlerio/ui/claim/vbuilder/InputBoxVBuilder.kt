/*
 * Builds a titled text-entry field from the item data and reports what was typed as a key-value
 * pair. createView inflates the layout, styles the title, seeds the text, sets the keyboard type
 * through getInputTypeFlags and installs input filters. With a positive limit, tvUnit becomes a
 * live character counter through addLimitCounter; otherwise it shows an optional unit label. Both
 * paths attach a text watcher that sets the edited flag reported by isEditable. keyValue and
 * isReady read the text straight from the binding, so createView must run first.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ext.ErrorReporter
import app.res2.LayoutIds
import app.obmeno.binding.EditInputBinding
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData

class InputBoxVBuilder(
    context: Context,
    data: ModuleInputItemData,
    vBuilderListener: VBuilderListener
) : BaseVBuilder(context, data, vBuilderListener) {

    private lateinit var binding: EditInputBinding

    /**
     * Becomes true on the first text change after createView. The initial setText runs before any
     * watcher is attached, so a preset value alone leaves it false.
     */
    private var edited = false

    init {
        itemData.inputController = this
    }

    override val isEditable: Boolean
        get() {
        return edited
    }

    override val keyValue: CMKeyValueData?
        get() {
        // If createView has not run, reading the lateinit binding throws; the exception is caught
        // and reported, and null is returned.
        try {
            val key = itemData.fieldCode
            val value = binding.editText.text.toString()
            // Empty text yields null rather than a pair with an empty value.
            if (value.isNotEmpty()) {
                return CMKeyValueData(key, value)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getInput error", e))
        }
        return null
    }

    override fun isReady(): ValidationResult {
        if (itemData.isRequired == 1) {
            // Requires createView to have run, since binding is read directly here.
            if (binding.editText.text.isNullOrEmpty()) {
                return ValidationResult(false, itemData.hint ?: ("请输入" + itemData.fieldName))
            }
        }
        return ValidationResult(true, "")
    }

    override fun createView(): View {
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.ugcm_layout_claim_gathering_point_inputbox,
            null
        )
        binding = EditInputBinding.bind(view)

        val fieldName = itemData.fieldName ?: ""
        val desc = itemData.desc ?: ""
        with(binding.tvTitle) {
            val black = Color.parseColor("#FF121622")
            val gray = Color.parseColor("#FF676C84")
            try {
                val spannable = SpannableStringBuilder(fieldName + desc)
                val nameFontStyle = StyleSpan(Typeface.BOLD)
                val nameColor = ForegroundColorSpan(black)
                val nameSize = AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(14.0f))
                val descFontStyle = StyleSpan(Typeface.NORMAL)
                val descColor = ForegroundColorSpan(gray)
                val descSize = AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(12.0f))

                spannable.setSpan(nameColor, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(nameFontStyle, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(nameSize, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                spannable.setSpan(
                    descFontStyle,
                    fieldName.length,
                    fieldName.length + desc.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    descColor,
                    fieldName.length,
                    fieldName.length + desc.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    descSize,
                    fieldName.length,
                    fieldName.length + desc.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                text = spannable
            } catch (e: Throwable) {
                text = fieldName + desc
                ErrorReporter.report(Throwable("composeTitleAndDesc error"))
            }
        }

        // Runs before any filters are installed, so a preset value is neither filtered for spaces
        // nor cut to the limit.
        binding.editText.setText(itemData.fieldValue)
        binding.editText.hint = itemData.hint ?: "请输入"
        binding.editText.inputType = getInputTypeFlags(itemData)

        if (itemData.isRequired == 1) {
            binding.tvRequire.visibility = View.VISIBLE
        }
        // rejects a single typed space or newline
        val filter = InputFilter { source, _, _, _, _, _ ->
            if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                ""
            } else {
                // Returning null keeps the inserted text unchanged. The check compares the whole
                // inserted chunk, so pasted text such as "a b" keeps its space.
                null
            }
        }
        // A missing or non-positive limit takes the unit branch. With a limit, tvUnit shows the
        // counter and any unit is not displayed.
        if ((itemData.limit ?: 0) > 0) {
            val limit = itemData.limit ?: 10
            binding.tvUnit.visibility = View.VISIBLE
            // Assigning filters replaces the whole array, so the space filter is repeated here
            // next to LengthFilter, which cuts off inserts past the limit.
            binding.editText.filters = arrayOf(filter, InputFilter.LengthFilter(limit))
            addLimitCounter(limit, binding.editText, binding.tvUnit)
        } else {
            itemData.unit?.let {
                if (it.isNotEmpty()) {
                    binding.tvUnit.visibility = View.VISIBLE
                    // The unit label appears only for a non-empty unit.
                    binding.tvUnit.text = it
                }
            }
            binding.editText.filters = arrayOf(filter)
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    edited = true
                }

            })
        }
        return view
    }

    private fun addLimitCounter(limit: Int, text: EditText, counter: TextView) {
        try {
            // The counter starts from the current text length, so a preset value counts: 3
            // characters with a limit of 20 shows 3/20.
            counter.text = "${text.editableText.length}/$limit"
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The limited branch attaches no other watcher, so this one must also set
                    // edited.
                    edited = true
                    counter.text = "${s?.length}/$limit"
                }
            })
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("addLimitListener error", e))
        }
    }

    private fun getInputTypeFlags(moduleInputItemData: ModuleInputItemData): Int {
        // Float allows a decimal point and Number allows integers only. Any other or missing input
        // type falls back to plain text.
        return when (moduleInputItemData.inputType) {
            ModuleInputItemData.InputType.Float.value -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            ModuleInputItemData.InputType.Number.value -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT
        }
    }
}
