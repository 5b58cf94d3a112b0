/*
 * Reads display text for a three-step intent form out of a UIModuleContentData and builds small
 * gradient tag views for it. Items 0, 1 and 2 each hold one step's subtitle list, and every getter
 * reads one subtitle by position inside that list. Failures during lookup are caught and sent to
 * CrashReporter, so callers get "" or false rather than an exception. Tags are added to the parent
 * ViewGroup in call order, and that order decides the spacing between them.
 */
package com.rendazo.sscm.ui.home

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.data.UIModuleContentData
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils

object Home5QuickSubmitIntentHelper {

    // Runs the block and reports any failure instead of throwing it
    private fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("Home5QuickSubmitIntentHelper failed", e))
        }
    }

    // A step counts as submitted unless one of its subtitle values is empty
    fun isIntentSubmitted(index: Int, data: UIModuleContentData?): Boolean {
        // Without data, no step can count as submitted.
        data ?: return false
        try {
            when (index) {
                0 -> {
                    // If items or subtitle is null, the chain yields null, forEach does not run
                    // and the step counts as submitted. An index past the end of a list throws and
                    // is handled by the catch below.
                    data.items?.get(0)?.subtitle?.forEach {
                        if (it.value.isNullOrEmpty()) return false
                    }
                    return true
                }
                1 -> {
                    data.items?.get(1)?.subtitle?.forEach {
                        if (it.value.isNullOrEmpty()) return false
                    }
                    return true
                }
                2 -> {
                    data.items?.get(2)?.subtitle?.forEach {
                        if (it.value.isNullOrEmpty()) return false
                    }
                    return true
                }
            }
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("intentSubmitted failed", e))
        }
        // Reached for any index other than 0, 1 or 2, and after a caught failure.
        return false
    }

    fun getBrandAreaText(data: UIModuleContentData?): String {
        data ?: return ""
        var result = ""
        // If get throws, the assignment never runs and "" is returned. A null anywhere in the
        // chain instead reaches toString() on null, which gives the text "null".
        runSafely {
            result = data.items?.get(0)
                ?.subtitle?.get(2)?.value.toString()
        }
        return result
    }

    fun getBrandInvestmentText(data: UIModuleContentData?): String {
        data ?: return ""
        var result = ""
        runSafely {
            result = data.items?.get(0)
                ?.subtitle?.get(1)?.value.toString()
        }
        return result
    }

    fun getBrandIntentIndustryText(data: UIModuleContentData?): String {
        data ?: return ""
        var result = ""
        runSafely {
            result = data.items?.get(0)
                ?.subtitle?.get(0)?.value.toString()
        }
        return result
    }

    fun getShopRentText(data: UIModuleContentData?): String {
        data ?: return ""
        var result = ""
        runSafely {
            // The unit is appended to whatever the template prints, so a null value gives "null元".
            // A list that is too short leaves "".
            result = "${
                data.items?.get(1)
                    ?.subtitle?.get(1)?.value
            }元"
        }
        return result
    }

    fun getShopIntentAreaText(data: UIModuleContentData?): String {
        data ?: return ""
        var result = ""
        runSafely {
            result = "${
                data.items?.get(1)
                    ?.subtitle?.get(2)?.value
            }㎡"
        }
        return result
    }

    fun getShopIntentCityText(data: UIModuleContentData?): String {
        data ?: return ""
        var result = ""
        runSafely {
            result = data.items?.get(1)
                ?.subtitle?.get(0)?.value.toString()
        }
        return result
    }

    fun getServiceStageText(data: UIModuleContentData?): String {
        data ?: return ""
        var result = ""
        runSafely {
            result = data.items?.get(2)
                ?.subtitle?.get(0)?.value.toString()
        }
        return result
    }

    fun getServiceOperationIndustryText(data: UIModuleContentData?): String {
        data ?: return ""
        var result = ""
        runSafely {
            result = data.items?.get(2)
                ?.subtitle?.get(1)?.value.toString()
        }
        return result
    }

    fun addBlueTag(parent: ViewGroup, text: String) {
        // The start and end colours are the same, so this gradient renders as one flat fill.
        addTag(parent, text, Color.parseColor("#295FA1ED"), Color.parseColor("#295FA1ED"), Color.parseColor("#FF3E69B2"))
    }

    fun addOrangeTag(parent: ViewGroup, text: String) {
        // The start and end colours differ, so this tag shows a faint gradient.
        addTag(parent, text, Color.parseColor("#29FFB65C"), Color.parseColor("#29F7A056"), Color.parseColor("#FFE0883D"))
    }

    private fun addTag(
        parent: ViewGroup,
        text: String,
        startColor: Int,
        endColor: Int,
        textColor: Int
    ) {
        val tag = TextView(parent.context).apply {
            this.text = text
            setTextColor(textColor)
            // A float passed to textSize is read as sp, so the tag scales with the user's font
            // size.
            textSize = 12f
            gravity = Gravity.CENTER
            setPadding(
                DensityUtils.dpToPx(5),
                DensityUtils.fractionalDpToPx(1.5),
                DensityUtils.dpToPx(5),
                DensityUtils.fractionalDpToPx(1.5)
            )
            // The builder takes pixels, so the 2dp radius is converted first and passed as a
            // float.
            background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dpToPx(2).toFloat())
                .setGradientColor(startColor, endColor)
                .setGradientAngle(0)
                .build()
        }
        parent.addView(tag, ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            // This is checked before addView, so a tag added to an empty parent gets no start
            // margin. Each later tag sits 2dp after the previous child.
            if (parent.childCount > 0) {
                it.marginStart = DensityUtils.dpToPx(2)
            }
        })
    }
}
