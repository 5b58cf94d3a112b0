/*
 * Builds a claim-form input row where the user sets a ratio on a slider-like sex view, under a
 * title styled from the field name and description. On construction the builder registers itself
 * as the item's input controller. createView inflates and binds the layout, seeds the ratio from
 * the stored field value, and attaches the change listener only after a post. keyValue reads the
 * current percent back as the field's value, and isEditable reports whether the user has moved it
 * since then.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import app.obmeno.binding.SexViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import app.ext.ErrorReporter
import app.res2.LayoutIds

/**
 * Gender ratio input view builder
 */
class GenderRatioVBuilder(
    context: Context,
    data: ModuleInputItemData,
    vBuilderListener: VBuilderListener
) : BaseVBuilder(context, data, vBuilderListener) {

    /**
     * Set only in createView; reading keyValue before that throws, which is caught, reported, and
     * turned into null.
     */
    private lateinit var binding: SexViewBinding

    /**
     * Flipped to true only by the progress listener and never reset.
     */
    private var changed = false

    init {
        data.inputController = this
    }

    override val keyValue: CMKeyValueData?
        get() {
        try {
            return CMKeyValueData(itemData.fieldCode, binding.sexView.percent.toString())
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getInput error", e))
        }
        return null
    }

    override val isEditable: Boolean
        get() {
        return changed
    }

    override fun isReady(): ValidationResult {
        // Always passes with an empty message, whatever the ratio or the required flag.
        return ValidationResult(true, "")
    }

    override fun createView(): View {
        val view = LayoutInflater.from(context).inflate(LayoutIds.ugcm_layout_claim_input_gender_ratio, null)
        binding = SexViewBinding.bind(view)

        val fieldName = itemData.fieldName ?: ""
        val desc = itemData.desc ?: ""
        val fieldColor = Color.parseColor("#FF121622")
        val descColor = Color.parseColor("#FF676C84")

        try {
            val spannable = SpannableStringBuilder("$fieldName$desc")
            val fieldNameStyleBold = StyleSpan(Typeface.BOLD)
            val fieldNameColor = ForegroundColorSpan(fieldColor)
            val fieldNameTextSize = AbsoluteSizeSpan(SizeUtils.sp2px(14f))

            val descStyle = StyleSpan(Typeface.NORMAL)
            val descForegroundColor = ForegroundColorSpan(descColor)
            val descTextSize = AbsoluteSizeSpan(SizeUtils.sp2px(12f))

            // Field name spans [0, name length) and description the rest, e.g. "Ratio" plus
            // "(optional)" gives 0–5 and 5–15; an empty part gets a zero-length span.
            spannable.setSpan(fieldNameColor, 0, fieldName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(fieldNameStyleBold, 0, fieldName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(fieldNameTextSize, 0, fieldName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannable.setSpan(descStyle, fieldName.length, fieldName.length + desc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(descForegroundColor, fieldName.length, fieldName.length + desc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(descTextSize, fieldName.length, fieldName.length + desc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.title.text = spannable
        } catch (e: Throwable) {
            // Unstyled fallback with the same text.
            binding.title.text = "$fieldName$desc"
            ErrorReporter.report(Throwable("composeTitleAndDesc error"))
        }

        // The required marker is shown only when isRequired is exactly 1; otherwise the layout's
        // own visibility stands.
        itemData.isRequired?.let {
            if (it == 1) {
                binding.require.visibility = View.VISIBLE
            }
        }

        binding.sexView.setInteractionEnabled(true)

        // Null, empty or non-integer values such as "45.5" fall back to 50.
        if (itemData.fieldValue.isNullOrEmpty()) {
            binding.sexView.setProgress(50)
        } else {
            try {
                binding.sexView.setProgress(itemData.fieldValue!!.toInt())
            } catch (e: Throwable) {
                binding.sexView.setProgress(50)
            }
        }

        // Posted after the seeding calls above, so they run with no listener and leave changed
        // false.
        binding.sexView.post { bindProgressListener(this) }
        return view
    }

    /**
     * Bind listener to track changes
     */
    private fun bindProgressListener(vb: GenderRatioVBuilder) {
        try {
            vb.binding.sexView.onProgressChangedListener = {
                vb.changed = true
            }
        } catch (e: Throwable) {
        }
    }

}
