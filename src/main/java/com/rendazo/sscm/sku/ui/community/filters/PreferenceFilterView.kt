/*
 * Builds a preference filter panel: a list of condition rows plus confirm and clear buttons,
 * inflated once and reused. `bind` fills the adapter with two fixed rows, brand then industry,
 * followed by one row per preference item from `CommunityHomeData`. `getValue` reads the
 * prefer/avoid flags on the first two rows and pulls the matching item lists from the shared view
 * model, along with the adapter's selected options. `createView` must run before `clear`, `bind`
 * or `getValue`, because only `setupViews` assigns the adapter. Confirm hands this view to the
 * callback with `refreshList` set to true.
 */
package com.rendazo.sscm.sku.ui.community.filters

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ui.AnimationHelper
import app.ext.dpToPx
import app.sku.databinding.PreferenceFilterBinding
import com.rendazo.sscm.sku.adapter.PreferenceFilterAdapter
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.Item
import com.rendazo.sscm.sku.data.PreferenceFilterData
import com.rendazo.sscm.sku.data.PreferenceFilterItem
import com.rendazo.sscm.sku.ui.community.CommunitySearchStateViewModel
import com.rendazo.sscm.sku.ui.community.views.FilterFrameLayout

class PreferenceFilterView(
    filterList: List<PreferenceFilterItem> = mutableListOf(),
    model: CommunitySearchStateViewModel?,
    private val onConditionChanged: (PreferenceFilterView, refreshList: Boolean) -> Unit
) : FilterFrameLayout.FilterItem(model) {

    /**
     * Stays null until `createView` runs, and also serves as the flag that setup has already
     * happened.
     */
    private var binding: PreferenceFilterBinding? = null

    private var filterList: List<PreferenceFilterItem> = filterList

    /**
     * Assigned only in `setupViews`, so reading it before `createView` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var preferenceAdapter: PreferenceFilterAdapter

    /**
     * Stays null when the inflater's context is not an `AppCompatActivity`.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null

    private fun setupViews(inflater: LayoutInflater) {
        preferenceAdapter = PreferenceFilterAdapter()
        binding = PreferenceFilterBinding.inflate(inflater).apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(0)
            // The layout manager's context comes from the current top activity rather than from
            // the inflater passed in.
            recyclerView.layoutManager = LinearLayoutManager(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            recyclerView.adapter = preferenceAdapter
            confirmButton.setOnClickListener { onConfirmClick(it) }
            clearButton.setOnClickListener { onClearClick(it) }
        }
    }

    private fun onConfirmClick(view: View) {
        onConditionChanged(this, true)
    }

    private fun onClearClick(view: View) {
        clear()
    }

    override fun createView(inflater: LayoutInflater): View? {
        // Setup runs only on the first call; later calls return the same root view.
        if (binding == null) {
            (inflater.context as? AppCompatActivity)?.let {
                lifecycleScope = it.lifecycleScope
            }
            setupViews(inflater)
        }
        return binding?.root
    }

    /**
     * True only when `getValue` finds at least one non-empty prefer or avoid list.
     */
    override fun hasCondition(): Boolean = getValue() != null

    override fun setExpanded(withAnim: Boolean) {
        // A true flag gives a 0 ms duration and false gives 200 ms; `onShown` follows the same
        // rule.
        val duration = if (withAnim) 0L else 200L
        AnimationHelper.animateCollapse(binding?.root, duration)
    }

    override fun clear() {
        preferenceAdapter.reset()
    }

    /**
     * Row order matters because `getValue` reads the brand row at position 0 and the industry row
     * at position 1.
     */
    override fun bind(data: CommunityHomeData) {
        val combineList = mutableListOf<PreferenceFilterItem>()
        combineList.add(
            PreferenceFilterItem(
                1, PreferenceFilterItem.BRAND_TYPE,
                "选品牌",
                "选品牌",
                "品牌条件"
            )
        )
        combineList.add(
            PreferenceFilterItem(
                1, PreferenceFilterItem.INDUSTRY_TYPE,
                "请选择避开行业",
                "请选择偏好行业",
                "业态条件"
            )
        )
        // Each preference item becomes a type-2 row after the two fixed type-1 rows, so two items
        // yield four rows.
        for (item in data.preferenceItems) {
            combineList.add(
                PreferenceFilterItem(2, name = item.name, selectList = item.selectList)
            )
        }
        filterList = combineList
        preferenceAdapter.setList(combineList)
    }

    override fun onShown(animation: Boolean) {
        binding?.root?.visibility = View.VISIBLE
        val duration = if (animation) 0L else 200L
        // The target height is the view model's `sizeInPx`, falling back to 500 dp converted to
        // pixels when there is no model or the value is null.
        AnimationHelper.animateHeightTo(
            binding?.root,
            viewModel?.sizeInPx ?: dpToPx(500),
            duration
        )
    }

    override fun getValue(): PreferenceFilterData? {
        val preferenceConditionResult = PreferenceFilterData()
        preferenceAdapter.apply {
            // With no rows there is nothing to read, so this counts as having no condition.
            if (itemCount <= 0) {
                return null
            }
            // First row holds the brand conditions, second row the industry conditions
            var item = getItem(0) as PreferenceFilterItem
            if (item.preferSelected == true) {
                // The safe calls skip the addition when a list is null, and a missing view model
                // adds nothing.
                preferenceConditionResult.preferBrandsList?.addAll(viewModel?.selectedItems ?: mutableListOf())
            }
            if (item.avoidSelected == true) {
                preferenceConditionResult.avoidBrandsList?.addAll(viewModel?.resultItems ?: mutableListOf())
            }
            item = getItem(1) as PreferenceFilterItem
            if (item.preferSelected == true) {
                preferenceConditionResult.preferIndustryList?.addAll(viewModel?.candidateItems ?: mutableListOf())
            }
            if (selectedOptions.isNotEmpty()) {
                for (selectItem in selectedOptions) {
                    // Each code becomes its own `Item` sharing the option's name, so an option
                    // with codes a and b adds two entries.
                    selectItem.code?.forEach {
                        preferenceConditionResult.preferIndustryList?.add(
                            Item(it, selectItem.name)
                        )
                    }
                }
            }
            if (item.avoidSelected == true) {
                preferenceConditionResult.avoidIndustryList?.addAll(viewModel?.pagedItems ?: mutableListOf())
            }
        }
        // Returns the data only if at least one of the four lists holds entries; otherwise null.
        if (!preferenceConditionResult.preferIndustryList.isNullOrEmpty()
            ||
            !preferenceConditionResult.preferBrandsList.isNullOrEmpty()
            ||
            !preferenceConditionResult.avoidBrandsList.isNullOrEmpty()
            ||
            !preferenceConditionResult.avoidIndustryList.isNullOrEmpty()
            ) {
            return preferenceConditionResult
        }
        return null
    }

    companion object {

    }
}
