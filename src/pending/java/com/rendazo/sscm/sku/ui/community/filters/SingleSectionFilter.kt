/*
 * Drives a single-row filter panel whose options come from subclass hooks, with at most one option
 * selected at a time. Options from createItems are added when the view is first created, and those
 * from buildItems whenever bindData runs. Each option's selected flag repaints its view through an
 * observer. Clicks change selectedItem live, the confirm button copies it into pendingItem for
 * getValue, and setActive copies pendingItem back so unconfirmed clicks are undone on reopen.
 */
package com.rendazo.sscm.sku.ui.community.filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.permission.HeightAnimator
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.SectionFilterData
import com.rendazo.sscm.sku.ui.community.views.FilterFrameLayout.FilterItem
import databinding.ItemFilterOptionBinding
import databinding.SingleSectionFilterBinding
import utils.DensityUtils

open class SingleSectionFilter(
    private val onConditionChanged: (SingleSectionFilter, inAnimation: Boolean) -> Unit
) : FilterItem<SectionFilterData>() {
    private var binding: SingleSectionFilterBinding? = null
    private lateinit var layoutInflater: LayoutInflater
    private val defaultText = "UNDEFINE"

    /**
     * selectedItem tracks clicks live, while pendingItem holds the last confirmed choice that
     * getValue returns.
     */
    private var selectedItem: SectionFilterData? = null
    private var pendingItem: SectionFilterData? = null

    /**
     * Subclass hooks: onApplyStart runs before the snapshot on confirm, and onReset runs before
     * clear empties both fields.
     */
    open fun onApplyStart() {}

    open fun onReset() {}

    // Stores the current choice as the confirmed one when the confirm button is pressed.
    private fun snapshotSelection(): Boolean {
        onApplyStart()
        pendingItem = selectedItem
        return true
    }

    // Restores the confirmed choice when the panel is shown again.
    private fun commitSelection() {
        // Returns early when the live and confirmed items match, flags included. Example: A
        // confirmed, then B clicked makes selectedItem B; on reopen B is turned off and A back on.
        if (pendingItem == selectedItem
            && pendingItem?.selected?.value == selectedItem?.selected?.value
        ) {
            return
        }
        selectedItem?.selected?.value = false
        pendingItem?.selected?.value = true
        selectedItem = pendingItem
    }

    protected fun getDefaultText(): String {
        return defaultText
    }

    /**
     * Returns defaultText for every option here, so subclasses override it to show real labels.
     */
    protected open fun getItemText(sectionFilterData: SectionFilterData): String {
        return defaultText
    }

    /**
     * Wraps width at a 30 dp height; subclasses may override the size.
     */
    protected open fun createItemLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(30))
    }

    /**
     * Options added once when the view is created; empty here, so subclasses supply them.
     */
    protected open fun createItems(): List<SectionFilterData> {
        return mutableListOf()
    }

    /**
     * Options appended on each bindData call; empty unless a subclass overrides it.
     */
    protected open fun buildItems(data: CommunityHomeData): List<SectionFilterData> {
        return mutableListOf()
    }

    override fun createView(inflater: LayoutInflater): View? {
        if (binding == null) {
            initBinding(inflater)
        }
        return binding?.root
    }

    override fun setExpanded(withAnimation: Boolean) {
        HeightAnimator.collapseView(binding?.root, if (withAnimation) 0L else 200L)
    }

    private fun addOptions(list: List<SectionFilterData>) {
        list.forEach {
            val itemBinding = ItemFilterOptionBinding.inflate(layoutInflater)
            itemBinding.root.text = getItemText(it)
            // The observer sets background and text colour, so clicks, commitSelection and clear
            // all repaint here.
            it.selected.observeForever { v ->
                if (v) {
                    itemBinding.root.background = getSelectedDrawable()
                    itemBinding.root.setTextColor(Color.parseColor("#347FFF"))
                } else {
                    itemBinding.root.background = getNormalDrawable()
                    itemBinding.root.setTextColor(Color.parseColor("#333333"))
                }
            }
            // Clicking the selected option clears the choice; clicking another turns the old one
            // off before selecting the new one.
            itemBinding.root.setOnClickListener { _ ->
                if (selectedItem2 == it) {
                    it.selected.value = false
                    selectedItem = null
                } else {
                    selectedItem?.selected?.value = false
                    it.selected.value = true
                    selectedItem = it
                }
            }
            // Keeps each option at least 79 dp wide, whatever layout params are used.
            itemBinding.root.minWidth = DensityUtils.dpToPx(79)
            binding?.optionsLayout?.addView(itemBinding.root, createItemLayoutParams())
        }
        // Set after the loop, so the button is wired even for an empty list; a later call replaces
        // the listener.
        binding?.confirmButton?.setOnClickListener {
            if (snapshotSelection()) {
                onConditionChanged.invoke(this, true)
            }
        }
    }

    /**
     * Deselects and nulls both the live and confirmed items, so getValue returns null afterwards.
     */
    override fun clear() {
        onReset()
        selectedItem?.selected?.value = false
        selectedItem = null
        pendingItem?.selected?.value = false
        pendingItem = null
    }

    private val selectedItem2: SectionFilterData?
        get() {
            return selectedItem
        }

    /**
     * The inflater must be stored before addOptions, which inflates every option view with it.
     */
    private fun initBinding(inflater: LayoutInflater) {
        binding = SingleSectionFilterBinding.inflate(inflater)
        layoutInflater = inflater
        addOptions(createItems())
    }

    /**
     * Appends to the options already in the row rather than replacing them.
     */
    override fun bindData(data: CommunityHomeData) {
        addOptions(buildItems(data))
    }

    override fun setActive(withAnimation: Boolean) {
        commitSelection()
        binding?.root?.visibility = View.VISIBLE
        HeightAnimator.expandView(binding?.root, if (withAnimation) 0L else 200L)
    }

    override fun getValue(): SectionFilterData? {
        // Null until the first confirm and again after clear; clicks alone do not change it.
        return pendingItem
    }
}
