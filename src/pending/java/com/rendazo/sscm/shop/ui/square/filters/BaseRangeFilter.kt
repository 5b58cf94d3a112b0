/*
 * Drives a range filter panel that offers preset range options and a pair of from/to text fields,
 * and keeps a confirmed value apart from the pending on-screen choice. createView inflates the
 * layout once and wires up option clicks, confirm, reset and the text watchers. onSelectionChanged
 * shows the panel and restores it from the confirmed value, and hide fades it out. Picking an
 * option and typing in a field exclude each other: typing clears the picked option, and picking
 * clears the fields. Confirm turns the pending state into customRange, which getValue returns, and
 * only then calls onConditionChanged with true; subclasses supply options, labels, hints, unit and
 * title through the open methods.
 */
package com.rendazo.sscm.shop.ui.square.filters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout
import app.ui.binding.ItemFilterTextBinding
import app.ui.binding.ShopFilterAreaBinding
import utils.DensityUtils

/**
 * 公共范围筛选条件
 *
 * @param onConditionChanged 当条件发生变化的时候回调
 */
open class BaseRangeFilter(private val onConditionChanged: (BaseRangeFilter, Boolean) -> Unit) :
    FilterFrameLayout.FilterItem<SectionFilterData>() {

    /**
     * Option highlighted on screen but not yet confirmed; null when no preset option is picked.
     */
    private var selected: SectionFilterData? = null
    private val defaultText = "UNDEFINE"
    /**
     * Confirmed value returned by getValue: a picked option, a range built from the fields with
     * fromEdit true, or null for no limit.
     */
    private var customRange: SectionFilterData? = null
    private var binding: ShopFilterAreaBinding? = null

    companion object {

        /**
         * onConditionChanged runs only when applyCustomRange accepts the input, so rejected input
         * never reaches the listener.
         */
        private fun onConfirmClick(filter: BaseRangeFilter, view: View) {
            if (!filter.applyCustomRange()) return
            filter.onConditionChanged(filter, true)
        }

        /**
         * Clears only the pending UI; customRange keeps its confirmed value until the next
         * confirm.
         */
        private fun onResetClick(filter: BaseRangeFilter, view: View) {
            filter.reset()
        }
        
        private fun updateItemBackground(
            itemBinding: ItemFilterTextBinding,
            filter: BaseRangeFilter,
            select: Boolean
        ) {
            if (select) {
                itemBinding.root.background = filter.getSelectedBackground()
            } else {
                itemBinding.root.background = filter.getNormalBackground()
            }
        }
        
        private fun onOptionClick(
            filter: BaseRangeFilter,
            range: SectionFilterData,
            view: View
        ) {
        
            // The fields are emptied first; empty text does not trip the watchers, so the option
            // choice made below is not undone.
            filter.binding?.fromEdit?.setText("")
            filter.binding?.toEdit?.setText("")
        
            // Tapping the option that is already picked toggles it off and leaves nothing picked.
            val isSelected = filter.selected == range
            if (isSelected) {
                range.selected.value = false
                filter.selected = null
                return
            }
            // Unmarks the previous option before marking the new one, so at most one option shows
            // as selected.
            filter.selected?.selected?.value = false
            range.selected.value = true
            filter.selected = range
        }
    }
    
    open fun onBeforeConfirm() {
    
    }
    
    open fun onReset() {
    
    }

    // 按已确认的值恢复选中项与输入框
    private fun syncSelection() {
        // A confirmed typed range refills the fields and maps the open ends back to blank: from 0
        // and to -1 show as empty text.
        if (customRange != null && customRange?.fromEdit == true) {
            selected?.selected?.value = false
            selected = null
            binding?.fromEdit?.setText(if (customRange!!.from == 0) "" else customRange!!.from.toString())
            binding?.toEdit?.setText(if (customRange!!.to == -1) "" else customRange!!.to.toString())
            return
        }
        // A confirmed preset option is marked again if nothing is picked.
        if (selected == null && customRange != null && customRange?.fromEdit == false) {
            selected = customRange
            selected?.selected?.value = true
        }
        // A different unconfirmed pick is replaced by the confirmed option; when customRange is
        // null the pick is simply cleared.
        if (selected != null && selected!! != customRange) {
            selected?.selected?.value = false
            selected = customRange
            selected?.selected?.value = true
        }
    }

    private fun reset() {
        onReset()
        selected?.selected?.value = false
        selected = null
        binding?.fromEdit?.setText("")
        binding?.toEdit?.setText("")
    }

    /**
     * A picked option wins over typed text, and both fields empty confirms null. Otherwise a blank
     * from becomes 0 and a blank to becomes -1, so from "100" with to "" confirms 100..-1 with
     * fromEdit true.
     */
    private fun applyCustomRange(): Boolean {
        onBeforeConfirm()
        val from = binding?.fromEdit?.text?.toString()
        val to = binding?.toEdit?.text?.toString()
        if (selected != null) {
            customRange = selected
            return true
        }
        if (from.isNullOrEmpty()) {
            if (to.isNullOrEmpty()) {
                customRange = null
                return true
            }
        }
        val min: Int
        val max: Int
        try {
            min = if (!from.isNullOrEmpty()) from.toInt() else 0
            max = if (!to.isNullOrEmpty()) to.toInt() else -1
            // Checked only when both ends are typed, because -1 marks an open upper end; from
            // "500" to "200" clears the fields and is rejected.
            if (!from.isNullOrEmpty() && !to.isNullOrEmpty() && min >= max) {
                customRange = null
                binding?.fromEdit?.setText("")
                binding?.toEdit?.setText("")
                ToastHelper.showToast("最大值不得小于最小值")
                return false
            }
        } catch (tr: Throwable) {
            ToastHelper.showToast("超出最大值限制")
            return false
        }
        customRange = SectionFilterData(MutableLiveData(false), min, max, true)
        return true
    }

    override fun onSelectionChanged(immediate: Boolean) {
        syncSelection()
        binding?.root?.visibility = View.VISIBLE
        // An immediate show skips the 200 ms fade-in.
        val duration = if (immediate) 0 else 200
        binding?.topView?.let { ViewCompat.animate(it).setDuration(duration.toLong()).alpha(1f) }
        binding?.bottomLayout?.let {
            ViewCompat.animate(it).setDuration(duration.toLong()).alpha(1f)
        }
    }

    override fun getValue(): SectionFilterData? {
        return customRange
    }

    protected open fun getMinHint(): String {
        return defaultText
    }

    protected open fun getMaxHint(): String {
        return defaultText
    }

    protected open fun getUnit(): String {
        return defaultText
    }

    /**
     * Returns a new empty list; the preset options come from createOptions instead.
     */
    override fun getOptions(): MutableList<SectionFilterData> {
        return mutableListOf()
    }

    protected open fun getTitle(): String {
        return defaultText
    }

    protected open fun formatLabel(sectionFilterData: SectionFilterData): String {
        return defaultText
    }

    protected open fun createOptions(): List<SectionFilterData> {
        return mutableListOf()
    }

    private fun initViews(inflater: LayoutInflater) {
        binding = ShopFilterAreaBinding.inflate(inflater)
        val options = createOptions()
        // With no options the preset section is hidden, leaving only the typed range.
        if (options.isEmpty()) {
            binding?.sectionContent?.visibility = View.GONE
        } else {
            binding?.sectionContent?.visibility = View.VISIBLE
            options.forEach {
                val itemBinding = ItemFilterTextBinding.inflate(inflater)
                itemBinding.root.text = formatLabel(it)
                // Each option's background follows its selected LiveData, so the selection code
                // only sets values and never touches views.
                it.selected.observeForever { select ->
                    updateItemBackground(itemBinding, this, select)
                }
                itemBinding.root.setOnClickListener { view ->
                    onOptionClick(this, it, view)
                }
                binding?.sectionContent?.addView(
                    itemBinding.root,
                    ViewGroup.LayoutParams(DensityUtils.dpToPx(108), DensityUtils.dpToPx(30))
                )
            }
        }

        binding?.confirmButton?.setOnClickListener { onConfirmClick(this, it) }
        binding?.resetButton?.setOnClickListener { onResetClick(this, it) }
        binding?.fromEdit?.hint = getMinHint()
        binding?.fromEdit?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any non-empty typing drops the picked option, which keeps the option and the typed
            // range exclusive.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()){
                    selected?.selected?.value = false
                    selected = null
                }
            }

        })
        binding?.toEdit?.hint = getMaxHint()
        binding?.toEdit?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()){
                    selected?.selected?.value = false
                    selected = null
                }
            }

        })
        binding?.fromUnitText?.text = getUnit()
        binding?.toUnitText?.text = getUnit()
        binding?.filterTypeText?.text = getTitle()
    }

    override fun createView(inflater: LayoutInflater): View? {
        // Inflates and wires the views only on the first call; later calls return the same root.
        if (binding == null) {
            initViews(inflater)
        }
        return binding?.root
    }

    /**
     * Hides the panel at once, then starts the fade-out on the top view and the bottom layout.
     */
    override fun hide() {
        binding?.root?.visibility = View.GONE
        binding?.topView?.let { ViewCompat.animate(it).setDuration(200).alpha(0f) }
        binding?.bottomLayout?.let { ViewCompat.animate(it).setDuration(200).alpha(0f) }
    }
}
