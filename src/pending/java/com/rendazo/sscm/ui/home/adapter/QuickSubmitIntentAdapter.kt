/*
 * Renders quick-submit rows in one of three layouts, chosen by the item's type: a titled single
 * input, a titled pair of inputs, or a wrapping group of tappable service tags. In two-input rows,
 * text watchers copy each edit into the adapter's own string fields, sending it to the number pair
 * or the text pair based on the item's etType. Callers read those fields back through the four
 * AsInt getters. Each getter parses the latest text and yields -1 after reporting a parse failure.
 * Service tags are rebuilt as styled TextViews on every bind, and tapping one opens that tag's
 * link.
 */
package com.rendazo.sscm.ui.home.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.data.ColumnData
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.Home5QuickSubmitIntentItemData
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils

class QuickSubmitIntentAdapter : BaseMultiItemQuickAdapter<Home5QuickSubmitIntentItemData, BaseViewHolder>(null) {

    class FirstInputWatcher(private val data: Home5QuickSubmitIntentItemData, private val adapter: QuickSubmitIntentAdapter): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * An etType of 1 stores the text as the first number, and any other etType stores it as
         * the first text.
         */
        override fun afterTextChanged(editable: Editable?) {
            val value = editable.toString()
            if (data.etType == 1) {
                adapter.setNumberOne(value)
            } else {
                adapter.setTextOne(value)
            }
        }
    }

    /**
     * Routes the second input's text the same way FirstInputWatcher routes the first input's text.
     */
    class SecondInputWatcher(private val data: Home5QuickSubmitIntentItemData, private val adapter: QuickSubmitIntentAdapter): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            val value = editable.toString()
            if (data.etType == 1) {
                adapter.setNumberTwo(value)
            } else {
                adapter.setTextTwo(value)
            }
        }
    }

    /**
     * These strings are held once per adapter, not once per row, so an edit in any two-input row
     * replaces what an earlier row stored. They start empty, so a getter called before any edit
     * reports a failure and returns -1.
     */
    private var numberOne = ""
    private var numberTwo = ""
    private var textTwo = ""
    private var textOne = ""

    private fun setTextTwo(value: String) {
        textTwo = value
    }

    /**
     * Non-numeric or empty text, such as "" or "12a", makes toInt throw. The throw is reported and
     * turned into -1, so this result looks the same as a typed "-1".
     */
    fun getTextTwoAsInt(): Int {
        return try {
            textTwo.toInt()
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("quick submit input convert error"))
            -1
        }
    }

    private fun setTextOne(value: String) {
        textOne = value
    }

    /**
     * Uses the same parsing and -1 fallback as getTextTwoAsInt, applied to textOne.
     */
    fun getTextOneAsInt(): Int {
        return try {
            textOne.toInt()
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("quick submit input convert error"))
            -1
        }
    }

    private fun setNumberTwo(value: String) {
        numberTwo = value
    }

    /**
     * Uses the same parsing and -1 fallback, applied to numberTwo.
     */
    fun getNumberTwoAsInt(): Int {
        return try {
            numberTwo.toInt()
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("quick submit input convert error"))
            -1
        }

    }
    private fun setNumberOne(value: String) {
        numberOne = value
    }

    /**
     * Uses the same parsing and -1 fallback, applied to numberOne.
     */
    fun getNumberOneAsInt(): Int {
        return try {
            numberOne.toInt()
        } catch (e: Throwable) {
            CrashReporter.report(Throwable("quick submit input convert error"))
            -1
        }
    }

    // Item types: 0 single input, 1 two inputs, 2 service tags
    init {
        addItemType(0, R.layout.item_home_5_single_input)
        addItemType(1, R.layout.item_home_5_double_input)
        addItemType(2, R.layout.item_home_5_service_list)
    }

    /**
     * Each type gets its own check, and a type outside 0 to 2 gets no binding here. Type 2 rows
     * set no title.
     */
    override fun convert(holder: BaseViewHolder, item: Home5QuickSubmitIntentItemData) {
        if (item.type == 0) {
            holder.setText(R.id.tv_intent_title, item.key)
            bindSingleInput(holder, item)
        }
        if (item.type == 1) {
            holder.setText(R.id.tv_intent_title, item.key)
            bindInputs(holder, item)
        }
        if (item.type == 2) {
            bindServiceTags(holder, item)
        }
    }

    private fun bindInputs(holder: BaseViewHolder, data: Home5QuickSubmitIntentItemData) {
        val firstInput = holder.getView<EditText>(R.id.et_intent_first)
        val secondInput = holder.getView<EditText>(R.id.et_intent_second)
        (firstInput.getTag(R.id.et_intent_first) as? TextWatcher)?.let { firstInput.removeTextChangedListener(it) }
        (secondInput.getTag(R.id.et_intent_second) as? TextWatcher)?.let { secondInput.removeTextChangedListener(it) }
        // The new watchers capture this row's item, so its etType decides which pair of fields the
        // edits land in.
        val firstWatcher = FirstInputWatcher(data, this)
        val secondWatcher = SecondInputWatcher(data, this)
        firstInput.setTag(R.id.et_intent_first, firstWatcher)
        secondInput.setTag(R.id.et_intent_second, secondWatcher)
        firstInput.addTextChangedListener(firstWatcher)
        secondInput.addTextChangedListener(secondWatcher)
        firstInput.hint = data.hintOne
        secondInput.hint = data.hintTwo
        // Both inputs show the same suffix.
        holder.setText(R.id.tv_intent_first_suffix, data.suffix)
        holder.setText(R.id.tv_intent_second_suffix, data.suffix)
    }

    private fun bindSingleInput(holder: BaseViewHolder, data: Home5QuickSubmitIntentItemData) {
        // The single input gets only a hint and a value, with no watcher attached, so edits made
        // here never reach the AsInt getters.
        holder.getView<TextView>(R.id.tv_intent_single_input).hint = data.hintOne
        holder.setText(R.id.tv_intent_single_input, data.value)
    }

    private fun bindServiceTags(
        holder: BaseViewHolder,
        data: Home5QuickSubmitIntentItemData
    ) {
        val container = holder.getView<QMUIFloatLayout>(R.id.float_layout_services)
        container.gravity = Gravity.CENTER
        // The holder may come from another row, so clearing first stops tags from building up
        // across binds.
        container.removeAllViews()
        // A null serviceList leaves the container empty.
        data.serviceList?.let { list ->
            list.forEach {
                // Each tag gets a new TextView and rounded background on every bind, with 12sp
                // text and a 13.25dp corner radius.
                val textView = TextView(context)
                val backgroundColor = Color.parseColor("#FFF7F8FB")
                val textColor = Color.parseColor("#FF676C84")
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dpToPx(13.25).toFloat())
                    .setSolidColor(backgroundColor)
                    .build()
                textView.textSize = 12f
                textView.setTextColor(textColor)
                textView.background = drawable
                textView.gravity = Gravity.CENTER
                textView.setPadding(
                    DensityUtils.dpToPxInt(15),
                    DensityUtils.dpToPxInt(5),
                    DensityUtils.dpToPx(14.5),
                    DensityUtils.dpToPxInt(5)
                )
                textView.text = it.name
                textView.setOnClickListener { v ->
                    openLink(it, v)
                }
                container.addView(textView)
            }
        }
    }

    private fun openLink(item: ColumnData, view: View) {
        // Tapping a tag whose link is null does nothing.
        item.link?.let {
            DensityUtils.jumpToLink(it)
        }
    }
}
