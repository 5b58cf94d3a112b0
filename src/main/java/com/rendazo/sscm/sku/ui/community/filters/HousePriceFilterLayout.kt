/*
 * Implements a two-row price filter in which at most one option across both rows is pending, and
 * the confirm view commits that pair. bind fills the row titles and chips from the first two
 * housePrice entries. Tapping a chip in one row clears the pending choice in the other row. The
 * second row is enabled only while the view model's mSelectedRegion is true, and when it turns
 * false, that row's pending and confirmed choices are dropped. getValue reports the confirmed
 * first-row option, falling back to the second, and onShown resets the pending pair to the
 * confirmed pair.
 */
package com.rendazo.sscm.sku.ui.community.filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.Observer
import app.common.ui.AnimationHelper
import app.ext.dpToPx
import app.sku.databinding.CommunityFilterItemBinding
import databinding.HousePriceFilterBinding
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.SectionFilterData
import com.rendazo.sscm.sku.ui.community.CommunitySearchStateViewModel
import com.rendazo.sscm.sku.ui.community.views.FilterFrameLayout

/**
 * onConditionChanged receives this layout and true on every confirm tap. The model goes to the
 * base item and is read here through viewModel.
 */
open class HousePriceFilterLayout(
    model: CommunitySearchStateViewModel?,
    private val onConditionChanged: (HousePriceFilterLayout, Boolean) -> Unit,
) : FilterFrameLayout.FilterItem(model) {
    private val undefinedText = "UNDEFINE"
    private var binding: HousePriceFilterBinding? = null
    private lateinit var layoutInflater: LayoutInflater

    /**
     * Pending choice for each row. The row tap handlers null the other row's choice, so at most
     * one of the pair is non-null.
     */
    private var selectedFirst: SectionFilterData? = null
    private var selectedSecond: SectionFilterData? = null
    /**
     * Pair committed by the last confirm tap. Because at most one is non-null, getValue's fallback
     * returns whichever row holds a value.
     */
    private var confirmedFirst: SectionFilterData? = null
    private var confirmedSecond: SectionFilterData? = null

    override fun getValue(): SectionFilterData? {
        return confirmedFirst ?: confirmedSecond
    }

    private val selectedFirstOrNull: SectionFilterData?
        get() = selectedFirst

    private val selectedSecondOrNull: SectionFilterData?
        get() = selectedSecond

    override fun createView(inflater: LayoutInflater): View? {
        if (binding == null) {
            bindView(inflater)
        }
        return binding?.root
    }

    private fun bindView(layoutInflater: LayoutInflater) {
        binding = HousePriceFilterBinding.inflate(layoutInflater)
        this.layoutInflater = layoutInflater
        // When the region flag becomes false, both the pending and the confirmed second-row
        // choices are cleared, so getValue can no longer report them. The row and each of its
        // chips are then enabled or disabled to match the flag.
        val regionObserver = Observer<Boolean> { value ->
            if (!value) {
                selectedSecond?.selected?.value = false
                selectedSecond = null
                confirmedSecond?.selected?.value = false
                confirmedSecond = null
            }
            LogUtils.log("mSelectedRegion:$value")
            binding?.secondRow?.isEnabled = value
            repeat(binding?.secondRow?.childCount ?: 1) {
                binding?.secondRow?.get(it)?.isEnabled = value
            }

        }
        // Observed from creation onward, removed on every detach and added again on every attach,
        // so the second row does not follow region changes while the view is detached.
        viewModel?.mSelectedRegion?.observeForever(regionObserver)
        binding?.root?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewModel?.mSelectedRegion?.observeForever(regionObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewModel?.mSelectedRegion?.removeObserver(regionObserver)
            }
        })
        binding?.confirmView?.setOnClickListener {
            if (saveSelectionSnapshot()) {
                onConditionChanged(this, true)
            }
        }
    }

    /**
     * Calls the hook, then commits both rows together. It returns true in every case, so each
     * confirm tap notifies onConditionChanged.
     */
    private fun saveSelectionSnapshot(): Boolean {
        onPrepareConfirm()
        confirmedFirst = selectedFirst
        confirmedSecond = selectedSecond
        return true
    }

    open fun onPrepareConfirm() {
        // 确认选择前调用的钩子
    }

    open fun onReset() {
        // 清空筛选时调用的钩子
    }

    /**
     * Uses undefinedText when the option has no name. It is open so that subclasses can relabel
     * options.
     */
    protected open fun getItemName(item: SectionFilterData): String {
        return item.name ?: undefinedText
    }


    override fun setExpanded(animate: Boolean) {
        val duration = if (animate) 0L else 200L
        AnimationHelper.animateCollapse(binding?.root, duration)
    }

    /**
     * The hook runs first, and every flag is cleared before its field is nulled so that chips in
     * both rows redraw as unselected.
     */
    override fun clear() {
        onReset()
        selectedFirst?.selected?.value = false
        selectedFirst = null
        confirmedFirst?.selected?.value = false
        confirmedFirst = null
        selectedSecond?.selected?.value = false
        selectedSecond = null
        confirmedSecond?.selected?.value = false
        confirmedSecond = null
    }

    /**
     * Uses housePrice entries 0 and 1 for the titles and options, and copies only name and value
     * into new SectionFilterData objects. If housePrice is null, the titles become null and no
     * chips are added. createView must run first, because the add methods use layoutInflater.
     */
    override fun bind(item: CommunityHomeData) {
        binding?.firstTitle?.text = item.housePrice?.get(0)?.title
        binding?.secondTitle?.text = item.housePrice?.get(1)?.title
        val firstList = mutableListOf<SectionFilterData>()
        item.housePrice?.get(0)?.selectOptionList?.forEach {
            firstList.add(
                SectionFilterData(
                    name = it.name,
                    value = it.value,
                )
            )
        }
        addFirstRowOptions(firstList)
        val secondList = mutableListOf<SectionFilterData>()
        item.housePrice?.get(1)?.selectOptionList?.forEach {
            secondList.add(
                SectionFilterData(
                    name = it.name,
                    value = it.value,
                )
            )
        }
        addSecondRowOptions(secondList)
    }

    private fun addSecondRowOptions(optionList: MutableList<SectionFilterData>) {
        optionList.forEach { opt ->
            CommunityFilterItemBinding.inflate(layoutInflater).apply {
                root.text = getItemName(opt)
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
                    if (selectedSecondOrNull == opt) {
                        opt.selected.value = false
                        selectedSecond = null
                        return@setOnClickListener
                    }

                    // Picking a second-row chip clears the first row's pending choice, so picks
                    // from both rows never stay pending together.
                    selectedFirst?.selected?.value = false
                    selectedFirst = null

                    selectedSecond?.selected?.value = false

                    opt.selected.value = true
                    selectedSecond = opt

                }
                // New chips start enabled only if the region flag is currently true. A null model
                // or a null value leaves them disabled.
                root.isEnabled = viewModel?.mSelectedRegion?.value ?: false
                // -2 is WRAP_CONTENT for the width, and the height is fixed at 30dp.
                binding?.secondRow?.addView(root, ViewGroup.LayoutParams(-2, 30.dpToPx()))
            }
        }
    }

    override fun hasCondition(): Boolean {
        return getValue() != null
    }

    private fun syncSelection() {
        // Each row is rolled back independently. For example, confirm first-row A, then tap
        // second-row B, which clears A's pending state. On reopening, B is switched off, A is
        // switched back on, and the pending pair returns to (A, null).
        if (confirmedFirst != selectedFirst || confirmedFirst?.selected?.value != selectedFirst?.selected?.value) {
            selectedFirst?.selected?.value = false
            confirmedFirst?.selected?.value = true
            selectedFirst = confirmedFirst
        }
        if (confirmedSecond != selectedSecond || confirmedSecond?.selected?.value != selectedSecond?.selected?.value) {
            selectedSecond?.selected?.value = false
            confirmedSecond?.selected?.value = true
            selectedSecond = confirmedSecond
        }
    }

    private fun addFirstRowOptions(optionList: MutableList<SectionFilterData>) {
        optionList.forEach { opt ->
            CommunityFilterItemBinding.inflate(layoutInflater).apply {
                root.text = getItemName(opt)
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
                    // Tapping the current first-row chip only deselects it. Any other tap clears
                    // the second row's pending choice before selecting this chip.
                    if (selectedFirstOrNull == opt) {
                        opt.selected.value = false
                        selectedFirst = null
                        return@setOnClickListener
                    }

                    selectedSecond?.selected?.value = false
                    selectedSecond = null

                    selectedFirst?.selected?.value = false

                    opt.selected.value = true
                    selectedFirst = opt

                }
                // First-row chips have a fixed size of 108dp by 30dp and are not tied to the
                // region flag, unlike second-row chips.
                binding?.firstRow?.addView(root, ViewGroup.LayoutParams(108.dpToPx(), 30.dpToPx()))
            }
        }
    }

    /**
     * Discards unconfirmed taps in both rows before the panel becomes visible.
     */
    override fun onShown(animate: Boolean) {
        syncSelection()
        binding?.root?.visibility = View.VISIBLE
        val duration = if (animate) 0L else 200L
        AnimationHelper.animateToMeasuredHeight(binding?.root, duration)
    }

}
