/*
 * Renders one multi-choice form field from itemData: the user picks several options in a dialog,
 * and the choice is kept as a JSON array string of option values. createView must run first. It
 * builds the title, pre-checks options found in the stored field value, and wires the row click to
 * a MultiSelectionDialog. That dialog's callback rewrites the shown text and selectedValue.
 * keyValue and isReady then read selectedValue, while isEditable reports whether the dialog has
 * produced a non-empty result.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.dialog.MultiSelectionDialog
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import app.common.ui.JsonHelper
import app.obmeno.binding.SingleActionBinding
import app.ext.ErrorReporter
import listeners.ViewClickListener
import org.json.JSONArray
import app.res2.MapExt
import dorlerio.R

class MultiVBuilder(context: Context, itemData: ModuleInputItemData, vBuilderListener: VBuilderListener) :
    BaseVBuilder(context, itemData, vBuilderListener) {
    /**
     * Holds the field's value as a JSON array string of option values, e.g. ["a","b"]; it starts
     * as the raw itemData.fieldValue and becomes null after an empty or failed dialog pick.
     */
    private var selectedValue: String? = null
    private lateinit var binding: SingleActionBinding
    private var dialog: MultiSelectionDialog? = null
    /**
     * Set true only by the dialog callback when it yields a non-empty value; nothing here sets it
     * back to false.
     */
    private var hasSelection = false

    init {
        itemData.inputController = this
        // Starting from the stored value lets keyValue and isReady reflect it even if the user
        // never opens the dialog.
        selectedValue = itemData.fieldValue
    }

    override val keyValue: CMKeyValueData
        get() {
        return CMKeyValueData(itemData.fieldCode, selectedValue)
    }

    override val isEditable: Boolean
        get() {
        return hasSelection
    }

    override fun createView(): View {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.ugcm_layout_claim_gathering_point_multi_picker, null)
        binding = SingleActionBinding.bind(itemView)
        val title = binding.tvTitle
        val fieldName = itemData.fieldName ?: ""
        val desc = itemData.desc ?: ""
        val titleColor = Color.parseColor("#FF121622")
        val descColor = Color.parseColor("#FF676C84")
        // Field name in bold 14sp, description in normal 12sp
        try {
            // The title spans cover [0, fieldName.length) and the description spans cover the
            // rest; e.g. fieldName "Type" and desc "(opt)" give ranges 0..4 and 4..9. A null name
            // or desc becomes empty, which gives a zero-length range.
            val spannable = SpannableStringBuilder(fieldName + desc)
            val titleStyle = StyleSpan(Typeface.BOLD)
            val titleColorSpan = ForegroundColorSpan(titleColor)
            val titleSize = AbsoluteSizeSpan(SizeUtils.sp2px(14.0f))
            val descStyle = StyleSpan(Typeface.NORMAL)
            val descColorSpan = ForegroundColorSpan(descColor)
            val descSize = AbsoluteSizeSpan(SizeUtils.sp2px(12.0f))
            spannable.setSpan(titleColorSpan, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(titleStyle, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(titleSize, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                descStyle, fieldName.length, fieldName.length + desc.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                descColorSpan, fieldName.length, fieldName.length + desc.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                descSize, fieldName.length, fieldName.length + desc.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            title.text = spannable
        } catch (e: Throwable) {
            title.text = fieldName + desc
            ErrorReporter.report(Throwable("composeTitleAndDesc error"))
        }
        if (itemData.isRequired == 1) {
            binding.tvRequire.visibility = View.VISIBLE
        }
        binding.tvContent.hint = itemData.hint ?: "请选择"

        val strItems = mutableListOf<String>()
        // Each entry's key is the label shown to the user and its value is what gets stored.
        var items = MapExt.parseKeyValueJson(itemData.dictValue)
        var selecteds = listOf<String>()
        var checkedItems = mutableListOf<Int>()
        val checkedKeyValueList = mutableListOf<CMKeyValueData>()
        // fieldValue is expected to be a JSON array of option values. If it cannot be parsed, the
        // error is swallowed, selecteds stays empty and nothing is pre-checked, though
        // selectedValue still holds the raw string.
        try {
            val fieldValue = itemData.fieldValue
            if (fieldValue != null) {
                val type = object : TypeToken<MutableList<String>>() {}.type
                selecteds = JsonHelper.instance.fromJsonType(fieldValue, type) as List<String>
            }
        } catch (e: Throwable) {
        }
        // Example: items (A,a),(B,b) with fieldValue ["b"] give strItems [A,B], checkedItems [1]
        // and shown text "B".
        items.forEachIndexed { index, cmKeyValueData ->
            strItems.add(cmKeyValueData.key ?: "")
            if (selecteds.contains(cmKeyValueData.value)) {
                checkedItems.add(index)
                checkedKeyValueList.add(cmKeyValueData)
            }
        }
        // Joins the checked labels with a full-width comma, adding the separator only before the
        // second and later labels.
        binding.tvContent.text = buildString {
            checkedKeyValueList.forEach {
                if (isEmpty()) {
                    append(it.key)
                } else {
                    append("，")
                    append(it.key)
                }
            }
        }
        // The callback receives chosen indices into strItems, which line up with items; e.g. [0,1]
        // shows "A，B" and stores ["a","b"].
        dialog = MultiSelectionDialog(context, strItems, checkedItems) {
            LogUtils.d("multi selected list=$it")
            val selectedList = mutableListOf<CMKeyValueData>()
            try {
                it.forEach { jndex ->
                    selectedList.add(items[jndex])
                }
                binding.tvContent.text = buildString {
                    selectedList.forEach { selected ->
                        if (isEmpty()) {
                            append(selected.key)
                        } else {
                            append("，")
                            append(selected.key)
                        }
                    }
                }
                // An empty pick clears the value to null rather than storing "[]", so a required
                // field then fails isReady.
                selectedValue = if (selectedList.isNotEmpty()) {
                    JSONArray().apply {
                        selectedList.forEach {
                            put(it.value)
                        }
                    }.toString()
                } else {
                    null
                }
            } catch (e: Throwable) {
                binding.tvContent.text = null
                selectedValue = null
                ErrorReporter.report(Throwable("MultiVBuilder multi select error", e))
            }
            if (!selectedValue.isNullOrEmpty()) {
                hasSelection = true
            }
            LogUtils.d("multi selectedValue=$selectedValue")
        }
        // The dialog is built once per createView and reused on every tap; its initial checked
        // indices come from the stored value.
        binding.clSingleAction.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dialog?.show()
            }
        })
        return itemView
    }

    /**
     * Only required fields (isRequired == 1) can fail. The message is the item's hint, or a
     * default prompt followed by the field name.
     */
    override fun isReady(): ValidationResult {
        if (itemData.isRequired == 1) {
            if (selectedValue.isNullOrEmpty()) {
                return ValidationResult(false, itemData.hint ?: "请选择${itemData.fieldName}")
            }
        }
        return ValidationResult(true, "")
    }
}
