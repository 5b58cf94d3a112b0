/*
 * Provides a single-choice row of option chips inside a filter panel, where a tapped chip stays
 * pending until the confirm view commits it as the reported value. Subclasses supply the options
 * and their labels. createView inflates the layout once and adds the options from createOptions,
 * and bind appends further options built by createOptionsFrom. Each option's selected LiveData
 * drives its chip's look, so every state change goes through that flag. onShown rolls the pending
 * choice back to the confirmed one, and clear drops both.
 */
package com.rendazo.sscm.sku.ui.community.filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.ui.AnimationHelper
import app.ext.dpToPx
import app.sku.databinding.CommunityFilterItemBinding
import databinding.SectionFilterLayoutBinding
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.SectionFilterData
import com.rendazo.sscm.sku.ui.community.views.FilterFrameLayout

/**
 * onConditionChanged receives this layout and true on every confirm tap, after the confirmed value
 * has been updated.
 */
abstract class BaseSectionFilterLayout(
    private val onConditionChanged: (BaseSectionFilterLayout, Boolean) -> Unit,
) : FilterFrameLayout.FilterItem() {
    @JvmField
    protected val undefinedText = "UNDEFINE"
    private var binding: SectionFilterLayoutBinding? = null
    private lateinit var layoutInflater: LayoutInflater

    /**
     * Pending choice, changed only by chip taps, restoreSelection and clear; it is not reported
     * until confirmed.
     */
    private var selected: SectionFilterData? = null
    /**
     * Value committed by the last confirm tap; getValue returns this rather than the pending
     * choice.
     */
    private var confirmed: SectionFilterData? = null

    protected abstract fun createOptions(): List<SectionFilterData>
    protected abstract fun createOptionsFrom(item: CommunityHomeData): List<SectionFilterData>
    protected abstract fun getItemName(item: SectionFilterData): String

    override fun getValue(): SectionFilterData? {
        return confirmed
    }

    private val selectedOrNull: SectionFilterData?
        get() = selected

    /**
     * Inflation runs only on the first call, and later calls return the same root. It must run
     * before bind, which needs the lateinit layoutInflater set in bindView.
     */
    override fun createView(inflater: LayoutInflater): View? {
        if (binding == null) {
            bindView(inflater)
        }
        return binding?.root
    }

    protected fun getUndefinedText(): String {
        return undefinedText
    }

    private fun bindView(layoutInflater: LayoutInflater) {
        binding = SectionFilterLayoutBinding.inflate(layoutInflater)
        this.layoutInflater = layoutInflater
        val list = createOptions()
        addOptionViews(list)
    }

    private fun addOptionViews(list: List<SectionFilterData>) {
        list.forEach { opt ->
            CommunityFilterItemBinding.inflate(layoutInflater).apply {
                root.text = getItemName(opt)
                // Keeps the chip's background and text colour in step with the option's flag, so
                // code that only sets selected.value, such as restoreSelection or clear, still
                // redraws the chip.
                opt.selected.observeForever {
                    if (it) {
                        root.background = createSelectedBackground()
                        root.setTextColor(Color.parseColor("#347FFF"))
                    } else {
                        root.background = createDefaultBackground()
                        root.setTextColor(Color.parseColor("#333333"))
                    }
                }
                root.setOnClickListener {
                    // Tapping the chip that is already pending deselects it and leaves no pending
                    // choice.
                    if (selectedOrNull == opt) {
                        opt.selected.value = false
                        selected = null
                        return@setOnClickListener
                    }
                    // The previous pending option is switched off before the new one is set, so at
                    // most one chip is highlighted through taps.
                    selected?.selected?.value = false
                    opt.selected.value = true
                    selected = opt

                }
                root.minWidth = 79.dpToPx()
                binding?.optionContainer?.addView(root, createItemLayoutParams())
            }
        }
        // Reassigned on every call, so after bind adds more options the single listener still
        // commits the current pending choice.
        binding?.confirmView?.setOnClickListener {
            if (saveSelectionSnapshot()) {
                onConditionChanged(this, true)
            }
        }
    }

    protected open fun createItemLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            30.dpToPx()
        )
    }

    /**
     * Runs the onPrepareConfirm hook before copying the pending choice. It returns true in every
     * case, so each confirm tap notifies onConditionChanged.
     */
    private fun saveSelectionSnapshot(): Boolean {
        onPrepareConfirm()
        confirmed = selected
        return true
    }

    open fun onPrepareConfirm() {
        // 确认选择前调用的钩子
    }

    open fun onReset() {
        // 清空筛选时调用的钩子
    }

    private fun restoreSelection() {
        // Rolls back unconfirmed taps. For example, pick A and confirm, then pick B and reopen: B
        // is switched off, A is switched back on, and the pending choice becomes A again.
        if (confirmed != selected || confirmed?.selected?.value != selected?.selected?.value) {
            selected?.selected?.value = false
            confirmed?.selected?.value = true
            selected = confirmed
        }
    }

    override fun setExpanded(animate: Boolean) {
        val duration = if (animate) 0L else 200L
        AnimationHelper.animateCollapse(binding?.root, duration)
    }

    /**
     * The hook runs first, and each flag is cleared before its field is nulled so the chips redraw
     * as unselected.
     */
    override fun clear() {
        onReset()
        selected?.selected?.value = false
        selected = null
        confirmed?.selected?.value = false
        confirmed = null
    }

    override fun bind(item: CommunityHomeData) {
        val list = createOptionsFrom(item)
        addOptionViews(list)
    }

    /**
     * Discards unconfirmed taps before the panel becomes visible.
     */
    override fun onShown(animate: Boolean) {
        restoreSelection()
        binding?.root?.visibility = View.VISIBLE
        val duration = if (animate) 0L else 200L
        AnimationHelper.animateToMeasuredHeight(binding?.root, duration)
    }
}
