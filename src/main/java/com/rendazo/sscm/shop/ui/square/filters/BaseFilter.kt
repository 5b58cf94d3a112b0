/*
 * Implements a range filter panel with preset section buttons, min and max text fields, and
 * confirm and reset buttons. selectedData is the preset highlighted in the open panel, and
 * inputData is the last confirmed condition exposed through value. createView inflates the views
 * once. Confirm runs applyInput, which copies the highlighted preset or parses the fields into
 * inputData and then calls onConditionChanged. Before each showing, setExpanded calls
 * syncSelection to bring the highlight and fields back in line with inputData. Tapping a preset
 * and typing a value each clear the other.
 */
package com.rendazo.sscm.shop.ui.square.filters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ext.dpToPx
import app.shop.binding.FilterAreaBinding
import app.sku.databinding.CommunityFilterItemBinding as FilterItemBinding
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout

/**
 * onConditionChanged is called only with true, and only after applyInput accepts the input.
 */
abstract class BaseFilter(
    private val onConditionChanged: BaseFilter.(Boolean) -> Unit,
) : FilterFrameLayout.FilterItem() {
    private val tag2: String = "UNDEFINE"
    /**
     * Whenever a preset is stored here, its selected LiveData is set to true, which drives that
     * button's highlight through the observer added in buildViews.
     */
    private var selectedData: SectionFilterData2? = null
    /**
     * A null value means no condition. fromEdit = true means the range came from the text fields,
     * not from a preset.
     */
    private var inputData: SectionFilterData2? = null
    private var binding: FilterAreaBinding? = null

    private fun onConfirmClick(view: View) {
        if (applyInput()) {
            onConditionChanged(this, true)
        }
    }

    /**
     * Reset clears only the panel. inputData and value keep the last confirmed range, and no
     * callback fires until the next confirm.
     */
    private fun onResetClick(view: View) {
        clearSelection()
    }

    open fun trackConfirm() {}
    open fun trackReset() {}

    /**
     * Equality here is data-class equality, which also compares the selected LiveData instance.
     */
    private fun syncSelection() {
        if (inputData?.fromEdit == true) {
            selectedData?.selected?.value = false
            selectedData = null
            // 0 and -1 are the defaults applyInput puts in for empty fields, so they show as blank
            // again. A confirmed "" / "50" comes back as "" and "50".
            binding?.etFrom?.setText(if (inputData?.from == 0) "" else inputData?.from.toString())
            binding?.etTo?.setText(if (inputData?.to == -1) "" else inputData?.to.toString())
        } else {
            // If nothing is highlighted, the confirmed preset is highlighted. A null inputData
            // fails the fromEdit == false check, so it selects nothing.
            if (selectedData == null && inputData?.fromEdit == false) {
                selectedData = inputData
                inputData?.selected?.value = true
            }
            // A different preset that was tapped but never confirmed is replaced by the confirmed
            // one. When inputData is null, the highlight is simply cleared.
            if (selectedData != null && selectedData != inputData) {
                selectedData?.selected?.value = false
                selectedData = inputData
                inputData?.selected?.value = true
            }
        }
    }

    /**
     * setText("") does trigger the text watchers, but they ignore empty text.
     */
    private fun clearSelection() {
        trackReset()
        selectedData?.selected?.value = false
        selectedData = null
        binding?.etFrom?.setText("")
        binding?.etTo?.setText("")
    }

    private fun applyInput(): Boolean {
        trackConfirm()
        val fromStr = binding?.etFrom?.text?.toString()
        val toStr = binding?.etTo?.text?.toString()
        // A highlighted preset wins over any text left in the fields.
        selectedData?.let { selData ->
            inputData = selData
            return true
        }
        // Both fields empty means the condition is removed. This still returns true, so callers
        // are told the filter changed.
        if (fromStr == null && toStr == null || fromStr.isNullOrEmpty() && toStr.isNullOrEmpty()) {
            inputData = null
        } else {
            try {
                // An empty min becomes 0 and an empty max becomes -1, the open-end marker. For
                // example, "30" and "" give from = 30 and to = -1.
                val from = if (fromStr.isNullOrEmpty()) 0 else fromStr.toInt()
                val to = if (toStr.isNullOrEmpty()) -1 else toStr.toInt()
                // The check applies only when both fields are filled. "50" / "20" and "20" / "20"
                // are both rejected and the fields are wiped, but "500" / "" passes.
                if (!fromStr.isNullOrEmpty() && !toStr.isNullOrEmpty() && from >= to) {
                    binding?.etFrom?.setText("")
                    binding?.etTo?.setText("")
                    ToastUtils2.show("最大值不得小于最小值")
                    return false
                } else {
                    inputData = SectionFilterData2(from = from, to = to, fromEdit = true)
                    return true
                }
            } catch (ex: Throwable) {
                ToastUtils2.show("超出最大值限制")
                return false
            }
        }
        return true
    }

    private fun buildViews(inflater: LayoutInflater) {
        binding = FilterAreaBinding.inflate(inflater)
        val sections = createSections()
        binding?.sectionContentLayout?.isVisible = sections.isNotEmpty()
        sections.forEach {sfd ->
            val itemBinding = FilterItemBinding.inflate(inflater)
            itemBinding.root.text = formatLabel(sfd)
            // observeForever delivers the current value at once, so each button starts with the
            // normal background and then follows every change to selected.
            sfd.selected.observeForever { select ->
                updateItemBackground(itemBinding, select)
            }
            itemBinding.root.setOnClickListener {
                onSectionClick(sfd, it)
            }
            binding?.sectionContentLayout?.addView(
                itemBinding.root,
                ViewGroup.LayoutParams(108.dpToPx(), 30.dpToPx())
            )
        }
        binding?.confirmBtn?.setOnClickListener(this::onConfirmClick)
        binding?.resetBtn?.setOnClickListener(this::onResetClick)
        binding?.etFrom?.hint = getMinHint()
        binding?.etFrom?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Non-empty text drops the highlighted preset so that typed values and a preset never
            // both apply. Empty text is ignored, so clearing the fields elsewhere keeps the
            // selection.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.toString().isNotEmpty()) {
                    selectedData?.selected?.value = false
                    selectedData = null
                }
            }
        })
        binding?.etTo?.hint = getMaxHint()
        binding?.etTo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.toString().isNotEmpty()) {
                    selectedData?.selected?.value = false
                    selectedData = null
                }
            }
        })
        binding?.tvFromUnit?.text = getUnit()
        binding?.tvToUnit?.text = getUnit()
        binding?.tvFilterType?.text = getTitle()
    }

    private fun updateItemBackground(itemBinding: FilterItemBinding, selected: Boolean) {
        if (selected) {
            itemBinding.root.background = selectedBackground
        } else {
            itemBinding.root.background = normalBackground
        }
    }

    /**
     * The fields are cleared first. Tapping the highlighted preset again turns it off, and tapping
     * another one moves the highlight. Nothing is applied until confirm.
     */
    private fun onSectionClick(sfd: SectionFilterData2, view: View) {
        binding?.etFrom?.setText("")
        binding?.etTo?.setText("")
        if (selectedData == sfd) {
            selectedData?.selected?.value = false
            selectedData = null
        } else {
            selectedData?.selected?.value = false
            sfd.selected.value = true
            selectedData = sfd
        }
    }

    protected abstract fun getMinHint(): String
    protected abstract fun getMaxHint(): String
    protected abstract fun getUnit(): String
    protected abstract fun formatLabel(sectionFilterData: SectionFilterData2): String
    /**
     * An empty list hides the preset row.
     */
    protected abstract fun createSections(): List<SectionFilterData2>
    protected abstract fun getTitle(): String

    /**
     * Each read returns a new empty list, so anything added through it is lost.
     */
    override val list: MutableList<SectionFilterData2>
        get() = arrayListOf()

    /**
     * Only the first call inflates. Later calls return the same root, which keeps its views and
     * their state.
     */
    override fun createView(inflater: LayoutInflater): View? {
        if (binding == null) {
            buildViews(inflater)
        }
        return binding?.root
    }

    override fun collapse() {
        binding?.root?.isGone = true
        binding?.vTop?.let { ViewCompat.animate(it).setDuration(200L).alpha(0f) }
        binding?.filterBottomLayout?.let { ViewCompat.animate(it).setDuration(200L).alpha(0f) }
    }

    /**
     * syncSelection runs before the panel is shown. With expanded true the fade-in takes 0 ms, and
     * otherwise it takes 200 ms.
     */
    override fun setExpanded(expanded: Boolean) {
        syncSelection()
        binding?.root?.isVisible = true
        val duration = if (expanded) 0L else 200L
        binding?.vTop?.let { ViewCompat.animate(it).setDuration(duration).alpha(1f) }
        binding?.filterBottomLayout?.let { ViewCompat.animate(it).setDuration(duration).alpha(1f) }
    }

    /**
     * This is the confirmed condition, not the preset currently highlighted.
     */
    override val value: SectionFilterData2?
        get() = inputData

}
