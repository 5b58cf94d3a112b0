/*
 * Renders a filter list with two row kinds: chip grids whose chips flip a Boolean LiveData per
 * option and repaint through observers, and prefer/avoid rows for industry or brand. The
 * prefer/avoid rows read their chosen items from the activity-scoped
 * CommunitySearchStateViewModel, show them as removable tags, and launch selector activities for
 * result. The view model's change listeners rebuild the tags and post a rebind of the row, and
 * each rebind registers fresh listeners. The adapter, view model lists, selectedOptions and
 * optionObservers are shared state, and reset() puts all of them back to empty or unselected.
 */
package com.rendazo.sscm.sku.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ext.dpToPx
import app.ext.getAppDrawable
import app.ext.toJson
import app.res.DrawableIds
import app.res.LayoutRes
import app.res.ViewIds
import app.sku.databinding.ChosenTagBinding
import app.sku.databinding.PreferenceOptionBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.qmui.QMUIFloatLayout
import com.rendazo.sscm.sku.data.Item
import com.rendazo.sscm.sku.data.PreferenceFilterItem
import com.rendazo.sscm.sku.data.SelectOptionItem
import com.rendazo.sscm.sku.data.SelectorParams
import com.rendazo.sscm.sku.ui.community.CommunitySearchStateViewModel
import com.rendazo.sscm.sku.ui.selector.BrandSelectorActivity
import com.rendazo.sscm.sku.ui.selector.IndustrySelectorActivity
import highlight.HighlightHelper

class PreferenceFilterAdapter :
    BaseMultiItemQuickAdapter<PreferenceFilterItem, BaseViewHolder>(null) {
    /**
     * Resolved on first access and null when the host context is not a BaseViewBindingActivity, so
     * every use goes through ?. and an absent view model reads as "nothing chosen".
     */
    private val viewModel by lazy {
        if (context !is BaseViewBindingActivity<*>) {
            return@lazy null
        }
        (context as BaseViewBindingActivity<*>).getActivityViewModel(
            CommunitySearchStateViewModel::class.java
        )
    }
    /**
     * One instance is reused by every unselected chip; resolveItemDrawable picks between this and
     * selectDrawable.
     */
    private val unselectedDrawable by lazy {
        DrawableCreator.Builder().setCornersRadius(dpToPx(4).toFloat())
            .setSolidColor(Color.parseColor("#F8F8F8")).build()
    }
    /**
     * Shared by every selected chip: a 1dp blue stroke on a light fill with 4dp corners.
     */
    private val selectDrawable by lazy {
        DrawableCreator.Builder().setCornersRadius(dpToPx(4).toFloat())
            .setStrokeColor(Color.parseColor("#347FFF")).setStrokeWidth(dpToPx(1).toFloat())
            .setSolidColor(Color.parseColor("#F1F3FF")).build()
    }
    /**
     * Built once and reused: the hint sentence with the substring "500米" coloured blue.
     */
    private val hintLabel by lazy {
        HighlightHelper.highlight(
            "筛选500米范围内满足品牌/业态/配套偏好的小区",
            Color.parseColor("#347FFF"), listOf("500米")
        )
    }
    /**
     * Every tapped option is appended here, whichever way it toggles, so reset() can set each
     * one's LiveData back to false.
     */
    val selectedOptions = mutableListOf<SelectOptionItem>()

    /**
     * The one observer currently attached to each option's LiveData.
     */
    private val optionObservers = mutableMapOf<LiveData<Boolean>, Observer<Boolean>>()

    /**
     * Type 2 rows are option-chip grids and type 1 rows are prefer/avoid rows; convert()
     * dispatches on the same numbers.
     */
    init {
        addItemType(2, LayoutRes.sku_community_pref_rv_single_item)
        addItemType(1, LayoutRes.sku_community_pref_rv_muti_item)
    }

    /**
     * Any item type other than 2 is bound as a prefer/avoid row.
     */
    override fun convert(holder: BaseViewHolder, item: PreferenceFilterItem) {
        if (item.itemType == 2) {
            bindSingleItems(holder, item)
        } else {
            bindPreferenceItem(holder, item)
        }
    }

    private fun bindSingleItems(holder: BaseViewHolder, item: PreferenceFilterItem) {
        holder.setText(ViewIds.tv_label, item.name)
        val floatLayout = holder.getView<QMUIFloatLayout>(ViewIds.qfl_item)
        // Holders are recycled, so old chips are cleared before the current options are added.
        floatLayout.removeAllViews()
        item.selectList.forEach {
            val binding = PreferenceOptionBinding.inflate(LayoutInflater.from(context))

            // Paints the current state at once, because the observer only repaints later; a null
            // LiveData or null value shows as unselected.
            binding.root.background = resolveItemDrawable(it.selected?.value)
            val observer = Observer<Boolean> { value ->
                updateItemBackground(binding, this@PreferenceFilterAdapter, value)
            }
            // The map keeps one observer per LiveData, so a rebind first detaches the observer
            // from the previous bind. Because observeForever ignores lifecycles, the observer
            // stays attached until a later bind replaces it. Options with no LiveData get no
            // observer.
            it.selected?.let { live ->
                optionObservers.remove(live)?.let { old -> live.removeObserver(old) }
                live.observeForever(observer)
                optionObservers[live] = observer
            }
            binding.root.text = it.name
            // Each chip is fixed at 67x32 dp.
            floatLayout.addView(binding.root, ViewGroup.LayoutParams(dpToPx(67), dpToPx(32)))
            // The tap only flips the LiveData; the repaint comes from the observer registered
            // above.
            binding.root.setOnClickListener { view ->
                toggleSelection(it, this@PreferenceFilterAdapter, view)
            }
        }
    }

    private fun updateItemBackground(
        binding: PreferenceOptionBinding,
        adapter: PreferenceFilterAdapter,
        value: Boolean?
    ) {
        binding.root.background = adapter.resolveItemDrawable(value)
    }

    /**
     * Looks the same as selectDrawable/unselectedDrawable but returns a new instance on every
     * call; updateChooseLabel uses it for label backgrounds.
     */
    private fun createItemDrawable(select: Boolean?): Drawable {
        return if (select == true) {
            DrawableCreator.Builder().setCornersRadius(dpToPx(4).toFloat())
                .setStrokeColor(Color.parseColor("#347FFF")).setStrokeWidth(dpToPx(1).toFloat())
                .setSolidColor(Color.parseColor("#F1F3FF")).build()
        } else {
            DrawableCreator.Builder().setCornersRadius(dpToPx(4).toFloat())
                .setSolidColor(Color.parseColor("#F8F8F8")).build()
        }
    }

    /**
     * Only true selects; false and null both give the unselected look.
     */
    private fun resolveItemDrawable(value: Boolean?): Drawable {
        return if (value == true) {
            selectDrawable
        } else {
            unselectedDrawable
        }
    }

    private fun toggleSelection(
        item: SelectOptionItem, adapter: PreferenceFilterAdapter, view: View
    ) {
        // value?.not() flips true↔false and leaves a null value null.
        item.selected?.apply {
            value = value?.not()
        }
        adapter.selectedOptions.add(item)
    }

    private fun bindPreferenceItem(holder: BaseViewHolder, item: PreferenceFilterItem) {
        holder.setText(ViewIds.tv_preference_choose, item.preferenceChooseName)
        holder.setText(ViewIds.tv_avoid_choose, item.avoidChooseName)
        // The scope hint is hidden on industry rows and shown on every other prefer/avoid row; the
        // visibility check below relies on this running first.
        holder.setGone(ViewIds.tv_scope_label, item.multipleType == PreferenceFilterItem.INDUSTRY_TYPE)
        holder.setText(ViewIds.tv_label, item.name)
        val tvScopeLabel = holder.getView<TextView>(ViewIds.tv_scope_label)
        if (tvScopeLabel.visibility == View.VISIBLE) {
            tvScopeLabel.text = hintLabel
        }
        if (item.multipleType == PreferenceFilterItem.INDUSTRY_TYPE) {
            // The row position is captured so that later view-model list changes can refresh this
            // row.
            bindIndustryRow(holder, getItemPosition(item))
        }
        if (item.multipleType == PreferenceFilterItem.BRAND_TYPE) {
            bindBrandRow(holder, getItemPosition(item))
        }
    }

    private fun bindIndustryRow(holder: BaseViewHolder, position: Int) {
        // isNullOrEmpty is true for a null view model or list, so the label then takes the grey
        // "nothing chosen" style.
        val isPreferHasChoose = !viewModel?.candidateItems.isNullOrEmpty()
        updateChooseLabel(isPreferHasChoose, holder.getView(ViewIds.tv_preference_choose));

        val isAvoidHasChoose = !viewModel?.pagedItems.isNullOrEmpty()
        updateChooseLabel(isAvoidHasChoose, holder.getView(ViewIds.tv_avoid_choose));

        //业态选择回调处理
        if (context is Activity) {
            holder.getView<TextView>(ViewIds.tv_preference_choose).setOnClickListener {
                // The current prefer list is sent as JSON under "key_input"; industry prefer uses
                // request code 5 and avoid uses 6.
                val params = buildIndustryParams(SelectorParams.TYPE_PREFER, viewModel?.candidateItems)
                (context as Activity).startActivityForResult(
                    Intent(context, IndustrySelectorActivity::class.java)
                        .putExtra("key_input", params.toJson()), 5
                )
            }
            // The tag container is hidden only when the list exists and is empty; a null view
            // model or null list gives false, which leaves it shown.
            holder.setGone(ViewIds.fl_preference, viewModel?.candidateItems?.isEmpty() ?: false)
            val flPreference = holder.getView<QMUIFloatLayout>(ViewIds.qfl_preference)
            // The tags are built from the view model's own list object, so tapping a tag's remove
            // icon edits that list in place.
            populateFloatLayout(
                holder.getView(ViewIds.tv_preference_choose),
                flPreference,
                viewModel?.candidateItems
            )
            // The listener is bound to this row's float layout and position, so a list change
            // rebuilds these tags and rebinds this row.
            viewModel?.setOnCandidatesChangedListener(
                createListListener(flPreference, position)
            )
            holder.getView<TextView>(ViewIds.tv_avoid_choose).setOnClickListener {
                val params = buildIndustryParams(SelectorParams.TYPE_AVOID, viewModel?.pagedItems)
                (context as Activity).startActivityForResult(
                    Intent(context, IndustrySelectorActivity::class.java)
                        .putExtra("key_input", params.toJson()), 6
                )
            }
            holder.setGone(ViewIds.fl_avoid, viewModel?.pagedItems?.isEmpty() ?: false)
            val flAvoid = holder.getView<QMUIFloatLayout>(ViewIds.qfl_avoid)
            populateFloatLayout(holder.getView(ViewIds.tv_avoid_choose), flAvoid, viewModel?.pagedItems)
            viewModel?.setOnPagedChangedListener(createListListener(flAvoid, position))
        }
    }

    /**
     * Mirrors bindIndustryRow for brands: selectedItems is the prefer list (request code 3) and
     * resultItems is the avoid list (request code 4).
     */
    private fun bindBrandRow(holder: BaseViewHolder, position: Int) {
        val isPreferHasChoose = !viewModel?.selectedItems.isNullOrEmpty()
        updateChooseLabel(isPreferHasChoose, holder.getView(ViewIds.tv_preference_choose));

        val isAvoidHasChoose = !viewModel?.resultItems.isNullOrEmpty()
        updateChooseLabel(isAvoidHasChoose, holder.getView(ViewIds.tv_avoid_choose));

        //品牌选择回调处理
        if (context is Activity) {
            holder.getView<TextView>(ViewIds.tv_preference_choose).setOnClickListener {
                val params = buildBrandParams(SelectorParams.TYPE_PREFER, viewModel?.selectedItems)
                (context as Activity).startActivityForResult(
                    Intent(context, BrandSelectorActivity::class.java)
                        .putExtra("key_input", params.toJson()), 3
                )
            }
            holder.setGone(ViewIds.fl_preference, viewModel?.selectedItems?.isEmpty() ?: false)
            val flPreference = holder.getView<QMUIFloatLayout>(ViewIds.qfl_preference)
            populateFloatLayout(
                holder.getView(ViewIds.tv_preference_choose),
                flPreference,
                viewModel?.selectedItems
            )
            viewModel?.setOnSelectedChangedListener(
                createListListener(flPreference, position)
            )
            holder.getView<TextView>(ViewIds.tv_avoid_choose).setOnClickListener {
                val params = buildBrandParams(SelectorParams.TYPE_AVOID, viewModel?.resultItems)
                (context as Activity).startActivityForResult(
                    Intent(context, BrandSelectorActivity::class.java)
                        .putExtra("key_input", params.toJson()), 4
                )
            }
            holder.setGone(ViewIds.fl_avoid, viewModel?.resultItems?.isEmpty() ?: false)
            val flAvoid = holder.getView<QMUIFloatLayout>(ViewIds.qfl_avoid)
            populateFloatLayout(holder.getView(ViewIds.tv_avoid_choose), flAvoid, viewModel?.resultItems)
            viewModel?.setOnResultChangedListener(createListListener(flAvoid, position))
        }
    }

    /**
     * Builds one 75x27 dp tag per item after clearing old tags; a null list leaves the layout
     * empty.
     */
    private fun populateFloatLayout(
        view: TextView, flPreference: QMUIFloatLayout, data: MutableList<Item>?
    ) {
        flPreference.removeAllViews()
        data?.forEach {
            val binding = ChosenTagBinding.inflate(LayoutInflater.from(context))
            binding.label.text = it.name
            binding.removeIcon.setOnClickListener { view2 ->
                removeItemClick(data, it, flPreference,binding,this@PreferenceFilterAdapter,view,view2)
            }
            flPreference.addView(binding.root, ViewGroup.LayoutParams(dpToPx(75), dpToPx(27)))
        }
    }

    /**
     * Removes the item from the shared list and drops its tag. The container's parent is hidden
     * once the list is empty, and the label turns grey once no tags remain. For example, with one
     * tag left, a tap empties the list, hides the parent and resets the label.
     */
    private fun removeItemClick(
        data: MutableList<Item>?,
        it: Item,
        flPreference: QMUIFloatLayout,
        binding: ChosenTagBinding,
        adapter: PreferenceFilterAdapter,
        view: TextView,
        view2: View
    ) {
        data?.remove(it)
        flPreference.removeView(binding.root)
        if (flPreference.parent is View) {
            if (data?.isEmpty() == true) {
                (flPreference.parent as View).visibility = View.GONE
            }
        }
        if (flPreference.childCount == 0) {
            adapter.updateChooseLabel(false, view)
        }
    }

    // Rebuilds the chosen tags when the view model's list changes, then refreshes the row
    private fun createListListener(flPreference: QMUIFloatLayout, position: Int): (MutableList<Item>) -> Unit {
        // The container's parent is shown only for a non-empty list; an empty list leaves its
        // visibility as it was.
        return {
            if (flPreference.parent is View && it.isNotEmpty()) {
                (flPreference.parent as View).visibility = View.VISIBLE
            }
            // Old tags are cleared so the layout matches the new list exactly.
            flPreference.removeAllViews()
            it.forEach { item ->
                val binding = ChosenTagBinding.inflate(LayoutInflater.from(context))
                binding.label.text = item.name
                binding.removeIcon.setOnClickListener { view ->
                    removeItem(it, item, flPreference, binding, view)
                }
                flPreference.addView(binding.root, ViewGroup.LayoutParams(dpToPx(75), dpToPx(27)))
            }
            // Posted to the layout's message queue, so the rebind runs after the listener returns;
            // the rebind then registers a new listener for the row.
            flPreference.post {
                notifyChanged(this@PreferenceFilterAdapter, position)
            }
        }
    }

    private fun notifyChanged(
        adapter: PreferenceFilterAdapter,
        position: Int
    ) {
        LogUtils.log("notifyItemChanged exe")
        adapter.notifyItemChanged(position)
    }

    /**
     * Drops the item from the list passed to the listener and removes its tag view.
     */
    private fun removeItem(
        it: MutableList<Item>, item: Item, flPreference: QMUIFloatLayout,
        binding: ChosenTagBinding,
        view2: View
    ) {
        it.remove(item)
        flPreference.removeView(binding.root)
    }

    /**
     * A chosen state gives blue text, the prefer arrow and a selected background; otherwise the
     * label gets dark grey text, the common right arrow and an unselected background.
     */
    private fun updateChooseLabel(isHasChoose: Boolean, view: TextView) {
        var drawableRight: Drawable
        if (isHasChoose) {
            view.setTextColor(Color.parseColor("#347FFF"))
            drawableRight = getAppDrawable(DrawableIds.sku_community_prefer_arrow)
        } else {
            view.setTextColor(Color.parseColor("#333333"))
            drawableRight = getAppDrawable(DrawableIds.lib_common_right_arrow)
        }
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
        // intrinsic minimum size first.
        drawableRight.setBounds(
            0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight
        )
        view.setCompoundDrawables(null, null, drawableRight, null)
        view.background = createItemDrawable(isHasChoose)
    }

    /**
     * Only the list matching the type is filled (avoid or prefer); both selectors cap picks at
     * maxSize 5 and use the community-search page type.
     */
    private fun buildIndustryParams(type: Int, items: MutableList<Item>?): SelectorParams {
        return SelectorParams().apply {
            title = "选择行业"
            if (type == SelectorParams.TYPE_AVOID) {
                avoid = items
            }
            if (type == SelectorParams.TYPE_PREFER) {
                prefer = items
            }
            maxSize = 5
            pageType = SelectorParams.TYPE_COMMUNITY_SEARCH
            this.type = type
        }
    }

    private fun buildBrandParams(type: Int, items: MutableList<Item>?): SelectorParams {
        return SelectorParams().apply {
            title = "选择品牌"
            if (type == SelectorParams.TYPE_AVOID) {
                avoid = items
            }
            if (type == SelectorParams.TYPE_PREFER) {
                prefer = items
            }
            maxSize = 5
            pageType = SelectorParams.TYPE_COMMUNITY_SEARCH
            this.type = type
        }
    }

    /**
     * Sets every tapped option back to false and forgets them. It then swaps in new empty lists on
     * the view model rather than clearing the old ones, and rebinds rows 0 and 1.
     */
    fun reset() {
        selectedOptions.forEach {
            it.selected?.apply {
                value = false
            }
        }
        selectedOptions.clear()
        viewModel?.pagedItems = mutableListOf()
        viewModel?.resultItems = mutableListOf()
        viewModel?.candidateItems = mutableListOf()
        viewModel?.selectedItems = mutableListOf()
        notifyItemChanged(0)
        notifyItemChanged(1)
    }
}
