/*
 * Builds one text row of a claim form from a ModuleInputItemData and reads its value back. The
 * constructor registers the builder as the item's input controller. createView must run before
 * keyValue or isReady, because both read the binding it sets up. createView styles the label,
 * fills in the stored value, picks the keyboard type and attaches filters and a watcher. Any later
 * edit sets the flag that isEditable reports.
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
import com.blankj.utilcode.util.SizeUtils
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import databinding.TextInputBinding
import app.ext.ErrorReporter
import app.dorlerio.util.LayoutRes

class TextInputVBuilder(
    context: Context,
    data: ModuleInputItemData,
    vBuilderListener: VBuilderListener
) : BaseVBuilder(context, data, vBuilderListener) {

    private lateinit var binding: TextInputBinding

    /**
     * Becomes true on the first edit after createView; a prefilled stored value alone leaves it
     * false.
     */
    private var changed = false

    init {
        data.inputController = this
    }

    /**
     * The counter starts from the text already present, so with a stored value of "abc" and a
     * limit of 20 it shows 3/20 and then updates after each edit. Failures while wiring it are
     * reported, not thrown.
     */
    private fun addLimitListener(limit: Int, textInput: EditText, tvUnit: TextView) {
        try {
            val sbLimitTips = "${textInput.editableText.length}/$limit"
            tvUnit.text = sbLimitTips
            textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    changed = true
                    tvUnit.text = "${p0?.length}/$limit"
                }
            })
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("addLimitListener error", e))
        }
    }

    private fun blankFilter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        // Drops an insertion only when it is exactly one space or one newline, as typed; longer
        // chunks such as a pasted "a b" pass, since returning null keeps the source as is.
        return if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) "" else null
    }

    /**
     * Float allows a decimal point, Number allows only digits, and any other code gives plain
     * text.
     */
    private fun inputTypeFlags(itemData: ModuleInputItemData): Int {
        return when (itemData.inputType) {
            ModuleInputItemData.InputType.Float.value -> {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            ModuleInputItemData.InputType.Number.value -> {
                InputType.TYPE_CLASS_NUMBER
            }
            else -> {
                InputType.TYPE_CLASS_TEXT
            }
        }
    }

    override val keyValue: CMKeyValueData?
        get() {
        // Before createView the lateinit binding throws here; that is reported and null comes
        // back, the same as for an empty field.
        try {
            val code = itemData.fieldCode
            val value = binding.editText.text.toString()
            if (value.isNotEmpty()) {
                return CMKeyValueData(code, value)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getInput error", e))
        }
        return null
    }

    override val isEditable: Boolean
        get() {
        return changed
    }

    override fun createView(): View {
        val rootView = LayoutInflater.from(context)
            .inflate(LayoutRes.ugcm_layout_claim_gathering_point_inputbox, null)
        binding = TextInputBinding.bind(rootView)

        val title = itemData.fieldName ?: ""
        val desc = itemData.desc ?: ""
        val colorTitle = Color.parseColor("#FF121622")
        val colorDesc = Color.parseColor("#FF676C84")
        try {
            // Title and description share one string: the title range is bold, dark and 14sp, and
            // the description range after it is normal, grey and 12sp. For example, title "Area"
            // with desc "(m²)" gives ranges 0–4 and 4–8.
            val sb = SpannableStringBuilder(title + desc)
            sb.setSpan(
                ForegroundColorSpan(colorTitle), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(14F)), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                StyleSpan(Typeface.NORMAL), title.length, title.length + desc.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                ForegroundColorSpan(colorDesc),
                title.length,
                title.length + desc.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(12F)),
                title.length,
                title.length + desc.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.text = sb
        } catch (e: Throwable) {
            // If span setup fails, the row still shows the unstyled text.
            binding.tvTitle.text = title + desc
            ErrorReporter.report(Throwable("composeTitleAndDesc error"))
        }

        // Set before any watcher is attached, so loading the stored value does not mark the row
        // changed.
        binding.editText.setText(itemData.fieldValue)
        binding.editText.hint = itemData.hint ?: "请输入"
        binding.editText.inputType = inputTypeFlags(itemData)

        // Only the value 1 shows the required marker.
        itemData.isRequired.takeIf { it == 1 }?.let {
            binding.tvRequired.visibility = View.VISIBLE
        }

        val filters = InputFilter { source, start, end, dest, dstart, dend ->
            blankFilter(
                source,
                start,
                end,
                dest,
                dstart,
                dend
            )
        }

        // A positive limit caps the length with LengthFilter and turns tvUnit into the counter, so
        // the unit is not shown. Otherwise tvUnit shows the unit if one is set, and a plain
        // watcher only tracks edits.
        if ((itemData.limit ?: 0) > 0) {
            val limit = itemData.limit ?: 10
            binding.tvUnit.visibility = View.VISIBLE
            binding.editText.filters = arrayOf(filters, InputFilter.LengthFilter(limit))
            addLimitListener(limit, binding.editText, binding.tvUnit)
        } else {
            if (!itemData.unit.isNullOrEmpty()) {
                binding.tvUnit.visibility = View.VISIBLE
                binding.tvUnit.text = itemData.unit
            }
            binding.editText.filters = arrayOf(filters)
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    changed = true
                }
            })
        }

        return rootView
    }

    override fun isReady(): ValidationResult {
        if (itemData.isRequired == 1 && binding.editText.text.isNullOrEmpty()) {
            // The elvis operator binds looser than +, so the message is the hint when one is set,
            // otherwise the default prompt followed by the field name.
            return ValidationResult(false, itemData.hint ?: "请输入" + itemData.fieldName)
        }
        return ValidationResult(true, "")
    }

}
