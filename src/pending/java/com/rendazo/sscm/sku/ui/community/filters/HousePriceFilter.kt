/*
 * Drives a two-row price filter panel in which at most one option across both rows can be
 * selected. bindData fills each row from the first and second entries of housePrice. Each option's
 * selected flag repaints its view through an observer, so any code that flips a flag also updates
 * the screen. Clicks change the applied fields live, the confirm button copies them into the
 * pending fields that getValue reads, and setActive copies pending back so unconfirmed clicks are
 * undone on reopen. The second row is enabled only while the view model's mSelectedRegion is true,
 * and turning it off clears that row's choice.
 */
package com.rendazo.sscm.sku.ui.community.filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import app.permission.HeightAnimator
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.SectionFilterData
import com.rendazo.sscm.sku.ui.community.CommunitySearchStateViewModel
import com.rendazo.sscm.sku.ui.community.views.FilterFrameLayout.FilterItem
import databinding.HousePriceFilterBinding
import databinding.ItemFilterOptionBinding
import utils.DensityUtils

open class HousePriceFilter(
    viewModel: CommunitySearchStateViewModel?,
    private val onConditionChanged: (HousePriceFilter, inAnimation: Boolean) -> Unit
) : FilterItem<SectionFilterData>(viewModel) {
    /**
     * Stays null until the first createView, so calls made before that leave the view untouched.
     */
    private var binding: HousePriceFilterBinding? = null
    /**
     * Set in initBinding and used to inflate every option view, so bindData must run after
     * createView.
     */
    private lateinit var layoutInflater: LayoutInflater
    private val defaultText = "UNDEFINE"

    /**
     * Live selection changed by clicks; at most one of the two is non-null, because selecting in
     * one row clears the other row.
     */
    private var appliedFirstSection: SectionFilterData? = null
    private var appliedSecondSection: SectionFilterData? = null

    /**
     * Confirmed selection, filled only on confirm; getValue and hasSelection read it, and
     * setActive restores it into the applied fields.
     */
    private var pendingFirstSection: SectionFilterData? = null
    private var pendingSecondSection: SectionFilterData? = null

    /**
     * Subclass hooks: onApplyStart runs just before the snapshot on confirm, and onReset runs
     * before clear empties the fields.
     */
    open fun onApplyStart(){}
    open fun onReset(){}


    // Stores the current choice as the confirmed one when the confirm button is pressed.
    private fun snapshotSelection(): Boolean {
        onApplyStart()
        pendingFirstSection = appliedFirstSection
        pendingSecondSection = appliedSecondSection
        return true
    }

    // Restores the confirmed choice when the panel is shown again.
    private fun commitSelection() {
        // Example: A confirmed, then A clicked again so applied is null; on reopen pending A
        // differs, A is turned back on and applied becomes A. The flag comparison also re-syncs
        // items that compare equal but disagree on selected.
        if (pendingFirstSection != appliedFirstSection
            || pendingFirstSection?.selected?.value != appliedFirstSection?.selected?.value
        ) {
            appliedFirstSection?.selected?.value = false
            pendingFirstSection?.selected?.value = true
            appliedFirstSection = pendingFirstSection
        }

        if (pendingSecondSection != appliedSecondSection
            || pendingSecondSection?.selected?.value != appliedSecondSection?.selected?.value
        ) {
            appliedSecondSection?.selected?.value = false
            pendingSecondSection?.selected?.value = true
            appliedSecondSection = pendingSecondSection
        }
    }

    /**
     * Makes a fresh SectionFilterData from the name and value of each option in housePrice entry
     * 0; a null housePrice or option list gives an empty list.
     */
    private fun buildFirstRowItems(data: CommunityHomeData): List<SectionFilterData> {
        val list = mutableListOf<SectionFilterData>()
        data.housePrice?.get(0)?.selectOptionList?.forEach {
            val filterData = SectionFilterData(name = it.name, value = it.value)
            list.add(
                filterData
            )
        }
        return list
    }

    /**
     * Same as the first row, but reads housePrice entry 1.
     */
    private fun buildSecondRowItems(data: CommunityHomeData): List<SectionFilterData> {
        val list = mutableListOf<SectionFilterData>()
        data.housePrice?.get(1)?.selectOptionList?.forEach {
            val filterData = SectionFilterData(name = it.name, value = it.value)
            list.add(
                filterData
            )
        }
        return list
    }

    override fun createView(inflater: LayoutInflater): View? {
        if (binding == null) {
            initBinding(inflater)
        }
        return binding?.root
    }

    /**
     * Counts only the confirmed snapshot, so options clicked but not yet confirmed do not make
     * this true.
     */
    override fun hasSelection() = getValue() != null

    override fun setExpanded(withAnimation: Boolean) {
        HeightAnimator.collapseView(binding?.root, if (withAnimation) 0L else 200L)
    }

    private fun addFirstRowOptions(list: List<SectionFilterData>) {
        list.forEach {
            val itemBinding = ItemFilterOptionBinding.inflate(layoutInflater)
            itemBinding.root.text = getItemText(it)
            // The observer sets both background and text colour, so clicks, commitSelection and
            // clear all repaint through this one place.
            it.selected.observeForever { v ->
                if (v) {
                    itemBinding.root.background = getSelectedDrawable()
                    itemBinding.root.setTextColor(Color.parseColor("#347FFF"))
                } else {
                    itemBinding.root.background = getNormalDrawable()
                    itemBinding.root.setTextColor(Color.parseColor("#333333"))
                }
            }
            // Clicking the selected option clears it; clicking another clears both rows' live
            // choices first, e.g. with second-row B selected, clicking first-row A leaves only A
            // selected.
            itemBinding.root.setOnClickListener { _ ->
                if (selectedFirst == it) {
                    it.selected.value = false
                    appliedFirstSection = null
                } else {
                    appliedSecondSection?.selected?.value = false
                    appliedSecondSection = null
                    appliedFirstSection?.selected?.value = false
                    it.selected.value = true
                    appliedFirstSection = it
                }
            }
            // First-row cells get a fixed 108 by 30 dp size.
            binding?.firstRowLayout?.addView(
                itemBinding.root,
                ViewGroup.LayoutParams(DensityUtils.dpToPx(108), DensityUtils.dpToPx(30))
            )
        }
    }

    private fun addSecondRowOptions(list: List<SectionFilterData>) {
        list.forEach {
            val itemBinding = ItemFilterOptionBinding.inflate(layoutInflater)
            itemBinding.root.text = getItemText(it)
            it.selected.observeForever { v ->
                if (v) {
                    itemBinding.root.background = getSelectedDrawable()
                    itemBinding.root.setTextColor(Color.parseColor("#347FFF"))
                } else {
                    itemBinding.root.background = getNormalDrawable()
                    itemBinding.root.setTextColor(Color.parseColor("#333333"))
                }
            }
            itemBinding.root.setOnClickListener { _ ->
                if (selectedSecond == it) {
                    it.selected.value = false
                    appliedSecondSection = null
                } else {
                    appliedFirstSection?.selected?.value = false
                    appliedFirstSection = null
                    appliedSecondSection?.selected?.value = false
                    it.selected.value = true
                    appliedSecondSection = it
                }
            }
            // Starts enabled only if there is a view model and mSelectedRegion holds true; later
            // changes come through onSelectedRegionChanged.
            itemBinding.root.isEnabled = viewModel?.mSelectedRegion?.value ?: false
            binding?.secondRowLayout?.addView(
                itemBinding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(30))
            )
        }
    }

    /**
     * Deselects and nulls both the live and the confirmed choice in each row, so getValue returns
     * null afterwards.
     */
    override fun clear() {
        onReset()
        appliedFirstSection?.selected?.value = false
        appliedFirstSection = null
        pendingFirstSection?.selected?.value = false
        pendingFirstSection = null
        appliedSecondSection?.selected?.value = false
        appliedSecondSection = null
        pendingSecondSection?.selected?.value = false
        pendingSecondSection = null
    }

    /**
     * Losing the region drops any second-row choice, confirmed or not, before the row and each
     * child are disabled.
     */
    private fun onSelectedRegionChanged(selectedRegion: Boolean) {
        if (!selectedRegion) {
            appliedSecondSection?.selected?.value = false
            appliedSecondSection = null
            pendingSecondSection?.selected?.value = false
            pendingSecondSection = null
        }
        LogUtils.log("mSelectedRegion:$selectedRegion")
        binding?.secondRowLayout?.isEnabled = selectedRegion
        (0 until (binding?.secondRowLayout?.childCount ?: 1)).forEach {
            binding?.secondRowLayout?.get(it)?.isEnabled = selectedRegion
        }
    }

    /**
     * Runs only on the first createView; it keeps the inflater for option views, subscribes to
     * mSelectedRegion and wires the confirm button.
     */
    private fun initBinding(inflater: LayoutInflater) {
        binding = HousePriceFilterBinding.inflate(inflater)
        layoutInflater = inflater
        viewModel?.mSelectedRegion?.observeForever {
            onSelectedRegionChanged(it)
        }
        binding!!.confirmButton.setOnClickListener {
            // snapshotSelection always returns true, so every press reports the change with
            // inAnimation set to true.
            if (snapshotSelection()) {
                onConditionChanged.invoke(this, true)
            }
        }
    }

    private val selectedSecond: SectionFilterData?
        get() {
            return appliedSecondSection
        }

    override fun setActive(withAnimation: Boolean) {
        // Undoes unconfirmed clicks before the panel is shown and expanded.
        commitSelection()
        binding?.root?.visibility = View.VISIBLE
        HeightAnimator.expandView(binding?.root, if (withAnimation) 0L else 200L)
    }

    override fun getValue(): SectionFilterData? {
        // The first row wins if both are set, though the click rules keep at most one non-null.
        return pendingFirstSection ?: pendingSecondSection
    }

    /**
     * Titles and options come from housePrice entries 0 and 1, and the new option views are
     * appended to the rows already in the layout.
     */
    override fun bindData(data: CommunityHomeData) {
        binding?.firstRowTitle?.text = data.housePrice?.get(0)?.title
        binding?.secondRowTitle?.text = data.housePrice?.get(1)?.title
        addFirstRowOptions(buildFirstRowItems(data))
        addSecondRowOptions(buildSecondRowItems(data))
    }

    private val selectedFirst: SectionFilterData?
        get() {
            return appliedFirstSection
        }

    /**
     * Shows the option's name, or defaultText when it has none; subclasses may override it.
     */
    protected open fun getItemText(sectionFilterData: SectionFilterData): String {
        return sectionFilterData.name ?: defaultText
    }

}
