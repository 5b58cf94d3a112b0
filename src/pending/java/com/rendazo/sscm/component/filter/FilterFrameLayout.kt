/*
 * Stacks four filter panels over a translucent mask in one frame, shows one panel at a time by
 * type key, and reports selections through two callbacks. The init block builds each panel with a
 * selection lambda, sizes it as a fraction of screen height, and adds the mask first so the panels
 * draw above it. show and hide toggle the mask and the showing flag, and reset the panel under
 * currentType whenever that panel is left. A panel selection hides the layout if its flag asks,
 * then fires the condition callback followed by the dismiss callback. getFilterData gathers each
 * panel's current item data into one FilterData.
 */
package com.rendazo.sscm.component.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.sscm.component.data.FilterData
import com.rendazo.sscm.component.data.SelectBrandFilterData
import com.rendazo.sscm.component.data.SelectCityFilterData
import com.rendazo.sscm.component.data.SelectShopNumberFilterData
import com.rendazo.sscm.component.data.SelectSortFilterData

import com.rendazo.android.common.utils.ScreenUtils

class FilterFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Keyed by filter type (1, 2, 3, 5); for a type with no entry, the panel calls in show and
     * hide are null-safe no-ops.
     */
    private val filterPanels = HashMap<Int, FilterItem>()
    private val mask = ImageView(context)
    private var showing = false
    /**
     * Only meaningful while showing is true; hide and a switching show reset the panel stored
     * under it.
     */
    private var currentType = 1

    private var onConditionChangedCallBack: ((type: Int, isChanged: Boolean) -> Unit)? = null
    private var onDismissCallBack: (() -> Unit)? = null

    init {
        // Filter types: 1 = city, 2 = shop number, 3 = sort, 5 = brand
        filterPanels[1] = SelectCityFilter { _, hide ->
            this@FilterFrameLayout.hide(hide)
            notifyConditionChanged(1, true)
        }
        filterPanels[2] = SelectShopNumberFilter { _, hide ->
            this@FilterFrameLayout.hide(hide)
            notifyConditionChanged(2, true)
        }
        filterPanels[3] = SelectSortFilter { item, hide ->
            this@FilterFrameLayout.hide(hide)
            val itemData = item.itemData as SelectSortFilterData
            notifyConditionChanged(
                3,
                itemData.name != null || itemData.value != null
            )
        }
        filterPanels[5] = SelectBrandFilter { _, hide ->
            this@FilterFrameLayout.hide(hide)
            notifyConditionChanged(5, true)
        }
        // The literal is a Long beyond Int range, hence toInt; as ARGB it is half-transparent
        // black.
        mask.setBackgroundColor(0x80000000.toInt())
        mask.alpha = 0f
        mask.visibility = View.GONE
        mask.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Added before the panels so it sits beneath them, and a tap outside a panel lands on the
        // mask.
        addView(mask)
        filterPanels.forEach { (key, value) ->
            val view = value.createView(LayoutInflater.from(context))
            view?.setOnClickListener { onPanelClicked(it) }
            // On a 2000 px tall screen, city and brand panels get 1300 px, and shop number and
            // sort get 600 px.
            val height = when (key) {
                1 -> {
                    0.65 * ScreenUtils.getScreenHeight(context)
                }

                2 -> {
                    0.3 * ScreenUtils.getScreenHeight(context)
                }

                3 -> {
                    0.3 * ScreenUtils.getScreenHeight(context)
                }

                5 -> {
                    0.65 * ScreenUtils.getScreenHeight(context)
                }

                else -> {
                    0.65 * ScreenUtils.getScreenHeight(context)
                }
            }
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, height.toInt()))
        }
        mask.setOnClickListener { onMaskClicked(it) }
    }

    private fun onMaskClicked(view: View) {
        // A mask tap fires only the dismiss callback, never the condition callback.
        KeyboardUtils.hideSoftInput(this)
        hide()
        onDismissCallBack?.invoke()
    }

    private fun notifyConditionChanged(type: Int, hasCondition: Boolean) {
        onConditionChangedCallBack?.invoke(type, hasCondition)
        // Dismiss fires after every selection, even when the panel passed false and the layout
        // stays open.
        onDismissCallBack?.invoke()
    }

    // Consumes clicks on a panel so they do not fall through to the mask behind it
    private fun onPanelClicked(view: View) {

    }

    fun hide(hide: Boolean = true) {
        // Once not showing, repeated hide calls do nothing.
        if (hide && showing) {
            requestDisallowInterceptTouchEvent(false)
            mask.alpha = 0f
            mask.visibility = View.GONE
            filterPanels[currentType]?.reset()
            showing = false
        }
    }

    /**
     * A panel with null item data leaves that FilterData field at its default; each cast expects
     * the panel's matching data type.
     */
    fun getFilterData(): FilterData {
        val data = FilterData()
        filterPanels[1]?.getItemData()?.let {
            data.selectCityFilterData = it as SelectCityFilterData
        }
        filterPanels[2]?.getItemData()?.let {
            data.selectShopNumberData = it as SelectShopNumberFilterData
        }
        filterPanels[3]?.getItemData()?.let {
            data.selectSortData = it as SelectSortFilterData
        }
        filterPanels[5]?.getItemData()?.let {
            data.selectBrandData = it as SelectBrandFilterData
        }
        return data
    }

    fun show(type: Int) {
        // Same type while open returns; closed opens the mask; open with another type switches
        // panels and leaves the mask as it is.
        if (showing && type == currentType) return
        if (!showing) {
            currentType = type
            mask.visibility = View.VISIBLE
            mask.alpha = 1f
            // Receives showing before it is set, so false when opening fresh and true when
            // switching.
            filterPanels[type]?.onSelectionChanged(this.showing)
            showing = true
        } else {
            filterPanels[currentType]?.reset()
            currentType = type
            filterPanels[type]?.onSelectionChanged(this.showing)
            // Interception is disallowed only on a switch; hide allows it again.
            requestDisallowInterceptTouchEvent(true)
        }
    }

    fun setOnConditionChangedCallBack(action: (type: Int, isChanged: Boolean) -> Unit) {
        onConditionChangedCallBack = action
    }

    fun setOnDismissCallBack(action: () -> Unit) {
        onDismissCallBack = action
    }

    companion object
}
