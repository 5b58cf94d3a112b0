/*
 * Drop-down panel of two text options that the user picks one at a time, or several at once when
 * multiSelected is true. Clicks only change the working list selectedItems. Confirm copies that
 * list into savedSelection, which list exposes, and then calls onConditionChanged with true. Each
 * option's selected LiveData drives its background and text color. collapse clears the working
 * selection and hides the panel. setExpanded restores the saved selection before showing it, so
 * unconfirmed clicks are dropped on reopen.
 */
package com.rendazo.sscm.shop.ui.square.filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout
import app.ui.binding.FilterPanelBinding
import app.ui.binding.ItemFilterTextBinding
import resources.R
import analytics.EventTracker as Analytics
import utils.DensityUtils

class TextFilterPanel(
    private val multiSelected: Boolean,
    private val onConditionChanged: TextFilterPanel.(Boolean) -> Unit,
) : FilterFrameLayout.FilterItem() {
    /**
     * Null until createView first inflates the panel; all later access uses safe calls.
     */
    private var binding: FilterPanelBinding? = null
    /**
     * Holds the same TextFilterData objects as the option views, so changing their selected flag
     * restyles those views.
     */
    private var selectedItems: MutableList<TextFilterData> = ArrayList()
    /**
     * Last confirmed selection; always replaced by a copy, so later edits of selectedItems leave
     * it unchanged.
     */
    private var savedSelection:  MutableList<TextFilterData> = ArrayList()
    private fun saveSelection() {
        Analytics.trackClick(tag, null, "141000", "141003")
        savedSelection = selectedItems.toMutableList()
    }

    private fun createOptions(): List<TextFilterData> {
        val items = mutableListOf<TextFilterData>()
        items.add(TextFilterData(false, MutableLiveData(false), "不限制转让费"))
        items.add(TextFilterData(false, MutableLiveData(false), "只看无转让费"))
        return items
    }

    private fun addOptionViews(inflater: LayoutInflater) {
        binding = FilterPanelBinding.inflate(inflater).also {
            it.floatLayout?.setChildHorizontalSpacing(DensityUtils.dpToPx(10))
        }

        createOptions().forEach { tfd ->
            val optionBinding =
                ItemFilterTextBinding.inflate(inflater)
            optionBinding.root.text = tfd.condition

            val defaultTextColors = optionBinding.root.textColors
            // observeForever delivers the current value at once, so each option starts with the
            // normal background and grey text; on selection the colors captured above are put
            // back.
            tfd.selected.observeForever { select ->
                updateItemState(tfd, optionBinding, this@TextFilterPanel, select)
                if (select && !tfd.isPlaceholder)
                    optionBinding.root.setTextColor(defaultTextColors)
            }
            // Placeholder options cannot be clicked, get a transparent background, and are skipped
            // by updateItemState.
            if (tfd.isPlaceholder) {
                optionBinding.root.isEnabled = false
                optionBinding.root.setBackgroundColor(DensityUtils.getColor(R.color.transparent))
            }
            optionBinding.root.setOnClickListener { view ->
                onOptionClicked(this@TextFilterPanel, tfd, view)
            }
            binding?.floatLayout?.addView(
                optionBinding.root,
                ViewGroup.LayoutParams(
                    DensityUtils.floatDpToPx(172.5f), DensityUtils.dpToPx(40)
                )
            )
            binding?.btnConfirm?.setOnClickListener { view ->
                onConfirmClicked(this@TextFilterPanel, view)
            }
            binding?.btnReset?.setOnClickListener { view ->
                onResetClicked(this@TextFilterPanel, view)
            }
        }
    }

    private fun updateItemState(
        tfd: TextFilterData,
        binding: ItemFilterTextBinding,
        panel: TextFilterPanel,
        select: Boolean
    ) {
        if (tfd.isPlaceholder)
            return
        if (select) {
            binding.root.background = panel.selectedBackground
        } else {
            binding.root.background = panel.normalBackground
            binding.root.setTextColor(Color.parseColor("#676C84"))
        }

    }

    private fun onOptionClicked(
        panel: TextFilterPanel,
        tfd: TextFilterData,
        view: View?
    ) {
        val label = (view as TextView).text
        Analytics.trackClick(panel.tag, label.toString(), "141000", "141001")
        // In single-select mode all choices are cleared first, so contains below is then false and
        // clicking the already selected option keeps it selected instead of toggling it off.
        if (!panel.multiSelected) {
            panel.selectedItems.forEach { q -> q.selected.value = false }
            panel.selectedItems.clear()
        }
        // contains uses data-class equality, which includes each option's own selected LiveData
        // instance.
        if (panel.selectedItems.contains(tfd)) {
            tfd.selected.value = false
            panel.selectedItems.remove(tfd)
        } else {
            tfd.selected.value = true
            panel.selectedItems.add(tfd)
        }
    }

    private fun onConfirmClicked(panel: TextFilterPanel, view: View?) {
        panel.saveSelection()
        // Saving comes first, so the callback sees the new selection through list.
        panel.onConditionChanged.invoke(panel, true)
    }

    private fun onResetClicked(panel: TextFilterPanel, view: View?) {
        // Only the working selection is cleared; list keeps the last confirmed choice and no
        // callback fires.
        panel.clearSelection()
    }

    private fun restoreSelection() {
        // Depends on collapse having cleared the working selection first, because flags of items
        // outside savedSelection are not reset here.
        savedSelection.forEach { it.selected.value = true }
        selectedItems = savedSelection.toMutableList()
    }

    private fun clearSelection() {
        Analytics.trackClick(tag, null, "141000", "141002")
        selectedItems.forEach { it.selected.value = false }
        selectedItems.clear()
    }

    /**
     * Empty until the first Confirm; never reflects unconfirmed clicks.
     */
    override val list: List<TextFilterData> get() {
        return savedSelection
    }

    override fun collapse() {
        // Saved items share these objects, so their highlight goes off too until setExpanded turns
        // it back on.
        selectedItems.forEach { it.selected.value = false }
        selectedItems.clear()
        // The root is hidden at once and both layers are set fading to alpha 0, so the next expand
        // fades in from transparent.
        binding?.root?.visibility = View.GONE
        binding?.backgroundView?.let { ViewCompat.animate(it).setDuration(200L).alpha(0f) }
        binding?.contentLayout?.let { ViewCompat.animate(it).setDuration(200L).alpha(0f) }
    }

    /**
     * Always null; results are reported only through list.
     */
    override val value: TextFilterData? get() {
        return null
    }

    override fun createView(inflater: LayoutInflater): View? {
        // Inflates once; later calls return the same root with its options and listeners attached.
        if (binding == null)
            addOptionViews(inflater)
        return binding?.root
    }

    override fun setExpanded(immediate: Boolean) {
        restoreSelection()
        binding?.root?.visibility = View.VISIBLE
        // Example: immediate true gives duration 0, so alpha jumps to 1; otherwise it fades over
        // 200 ms.
        val duration = if (immediate) 0L else 200L
        binding?.backgroundView?.let { ViewCompat.animate(it).setDuration(duration).alpha(1f) }
        binding?.contentLayout?.let { ViewCompat.animate(it).setDuration(duration).alpha(1f) }
    }
}
