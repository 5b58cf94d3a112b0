/*
 * Renders a form field whose value is chosen on a separate industry picker screen and reports that
 * choice as a key-value pair. createView builds the row, shows any preset name, opens the picker
 * on click and registers an event-bus observer for its result. Every instance observes the same
 * bus key, so the companion's counters decide which instance takes a result: a click stores the
 * clicking builder's id, and only the matching observer calls onPickIndustryResult. That method
 * updates the shown name, the stored value and the edited flag, which keyValue, isReady and
 * isEditable then read.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ext.ErrorReporter
import app.res2.LayoutIds
import app.obmeno.binding.SingleActionItemBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import listeners.ViewClickListener
import org.json.JSONObject

class IndustryInputVBuilder(
    context: Context,
    itemData: ModuleInputItemData,
    vBuilderListener: VBuilderListener
) : BaseVBuilder(context, itemData, vBuilderListener) {

    private lateinit var binding: SingleActionItemBinding

    /**
     * Set by the first picker result, even a null one, and never reset afterwards.
     */
    private var inputChanged = false
    /**
     * Holds the raw JSON text of the chosen third level, or the preset field value before any
     * pick.
     */
    private var selectedValue: String? = null
    /**
     * Unique per instance; ids start at 1, so none ever equals the initial pendingPickerId of -1.
     */
    private val builderId = ++nextBuilderId

    private companion object {
        var nextBuilderId = 0
        /**
         * Shared by all instances: the id of the builder whose click most recently opened the
         * picker.
         */
        var pendingPickerId = -1
    }

    init {
        itemData.inputController = this
        // Seeding from fieldValue means an untouched field still reports and validates its preset
        // value.
        selectedValue = itemData.fieldValue
    }

    private fun onPickIndustryResult(json: String?) {
        try {
            inputChanged = true
            if (json != null) {
                // only the third level of the picked industry is kept as the value
                val obj = JSONObject(json)
                // level3 holds JSON text rather than a nested object, so it is parsed again below.
                // If it is missing, optString yields an empty string, JSONObject throws, and the
                // catch reports it after inputChanged has already become true.
                val level3 = obj.optString("level3")
                val level3Obj = JSONObject(level3)
                val name = level3Obj.optString("name")
                binding.content.text = name
                selectedValue = level3
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPickIndustryResult error", e))
        }
    }

    override val isEditable: Boolean
        get() {
        return inputChanged
    }

    override val keyValue: CMKeyValueData?
        get() {
        // Never null; its value part is null only when there was no preset and nothing has been
        // picked.
        return CMKeyValueData(itemData.fieldCode, selectedValue)
    }

    override fun isReady(): ValidationResult {
        // Only fields flagged with 1 are checked. An empty selection then fails with the hint, or
        // with the fallback prompt followed by the field name.
        if (itemData.isRequired == 1) {
            if (selectedValue.isNullOrEmpty()) {
                return ValidationResult(false, itemData.hint ?: ("请选择" + itemData.fieldName))
            }
        }
        return ValidationResult(true, "")
    }

    override fun createView(): View {
        val view = LayoutInflater
            .from(context)
            .inflate(LayoutIds.ugcm_layout_claim_industry_input, null)
        binding = SingleActionItemBinding.bind(view)

        val fieldName = itemData.fieldName ?: ""
        val desc = itemData.desc ?: ""
        with(binding.title) {
            val black = Color.parseColor("#FF121622")
            val gray = Color.parseColor("#FF676C84")
            try {
                // Name and description share one string. For a name of length 8 and a description
                // of length 5, the name spans cover 0 to 8 and the description spans cover 8 to
                // 13.
                val spannable = SpannableStringBuilder(fieldName + desc)
                val nameFontStyle = StyleSpan(Typeface.BOLD)
                val nameColor = ForegroundColorSpan(black)
                val nameSize = AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(14.0f))
                val descFontStyle = StyleSpan(Typeface.NORMAL)
                val descColor = ForegroundColorSpan(gray)
                val descSize = AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(12.0f))

                spannable.setSpan(nameColor, 0, fieldName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    nameFontStyle,
                    0,
                    fieldName.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    nameSize,
                    0,
                    fieldName.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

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

        val require = itemData.isRequired
        if (require == 1) {
            binding.require.visibility = View.VISIBLE
        }
        binding.content.hint = itemData.hint ?: "请选择"
        try {
            val defaultValue = itemData.fieldValue
            if (defaultValue != null) {
                // The preset is expected to have the same JSON shape as a picked level3. If
                // parsing fails, the hint stays visible while selectedValue still holds the raw
                // preset.
                val jsonObject = JSONObject(defaultValue)
                val name = jsonObject.optString("name")
                binding.content.text = name
            }
        } catch (_: Throwable) {
        }

        // the picker activity posts its result through the event bus
        (context as? AppCompatActivity)?.let {
            // The activity is the lifecycle owner here. When the context is not an
            // AppCompatActivity, no observer is registered and picks never reach this field.
            LiveEventBus.get("PickIndustryThreeLevelsActivity_result", String::class.java)
                .observe(it) { result ->
                    if (pendingPickerId == builderId) {
                        onPickIndustryResult(result)
                    }
                }
        }

        binding.singleAction.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                try {
                    val i = Intent(context, PickIndustryThreeLevelsActivity::class.java).apply {
                        putExtra(
                            "title",
                            itemData.fieldName
                        )
                    }
                    // The id is recorded before launching, so the shared observer hands the coming
                    // result to this builder only.
                    pendingPickerId = builderId
                    context.startActivity(i)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("mActivityResultLauncher error", e))
                }
            }
        })
        return view
    }
}
