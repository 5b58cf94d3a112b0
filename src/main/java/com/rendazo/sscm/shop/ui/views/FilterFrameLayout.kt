/*
 * Stacks several filter panels, keyed by the TYPE_ constants, over a full-size dimming mask and
 * shows one panel at a time. showPanel and hidePanel drive the shared expanded and currentType
 * state, toggling the mask and telling each FilterItem to expand or collapse. When a panel's
 * callback fires, it closes the panel if asked, then reports through onConditionChanged whether
 * that panel now holds a condition, followed by onDismiss. getFilterData gathers the current panel
 * values into one FilterData2.
 */
package com.rendazo.sscm.shop.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.sscm.shop.ui.square.filters.AreaFilter
import com.rendazo.sscm.shop.ui.square.filters.FilterData2
import com.rendazo.sscm.shop.ui.square.filters.RentFilter
import com.rendazo.sscm.shop.ui.square.filters.SectionFilterData2
import com.rendazo.sscm.shop.ui.square.filters.SelectCityFilter
import com.rendazo.sscm.shop.ui.square.filters.SelectCityFilterData2
import com.rendazo.sscm.shop.ui.square.filters.TextFilterPanel as TextFilterView
import com.rendazo.sscm.sku.data.MultiLevelData
import app.ext.dpToPx
import ext.getColor
import com.rendazo.sscm.R.color as ColorRes

class FilterFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Each callback gets a hide flag and checks the condition against the firing filter's own
     * value or list.
     */
    private val filters = HashMap<Int, FilterItem>().apply {
        put(TYPE_SELECT_CITY, SelectCityFilter { hide ->
            hidePanel(hide = hide)
            // The city filter counts as set when either a region or a sub-region code is chosen.
            dispatchCondition(TYPE_SELECT_CITY, value.subRegionCode != null || value.region != null)
        })
        put(TYPE_AREA, AreaFilter(true) { hide ->
            hidePanel(hide = hide)
            dispatchCondition(TYPE_AREA, value != null)
        })
        put(TYPE_SHOP_AREA, AreaFilter(false) { hide ->
            hidePanel(hide = hide)
            dispatchCondition(TYPE_SHOP_AREA, value != null)
        })
        put(TYPE_SIGNING_RENT, RentFilter(true) { hide ->
            hidePanel(hide = hide)
            dispatchCondition(TYPE_SIGNING_RENT, value != null)
        })
        put(TYPE_SHOP_RENT, RentFilter(false) { hide ->
            hidePanel(hide = hide)
            dispatchCondition(TYPE_SHOP_RENT, value != null)
        })
        put(TYPE_STATUS, TextFilterView(false) { hide ->
            hidePanel(hide = hide)
            // The status filter counts as set only when its selection list is non-empty.
            dispatchCondition(TYPE_STATUS, list.isNotEmpty())
        })
    }

    /**
     * Which panel is open. It is read only while expanded is true.
     */
    private var currentType = TYPE_AREA
    private var expanded = false
    private var onConditionChanged: ((type: Int, hasCondition: Boolean) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var maskView: ImageView

    init {
        // The mask is added before the panels, so FrameLayout draws every panel above it.
        maskView = ImageView(context).apply {
            setBackgroundColor(ColorRes.shop_50_blank.getColor())
            alpha = 0f
            visibility = View.GONE
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(this)
        }
        filters.forEach { (_, item) ->
            val view = item.createView(LayoutInflater.from(context))
            // consume clicks on the panel so they don't fall through to the mask
            view?.setOnClickListener { }
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // A tap outside the open panel lands on the mask, which hides the keyboard, closes the
        // panel and notifies the dismiss callback.
        maskView.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            hidePanel()
            onDismiss?.invoke()
        }
    }

    /**
     * Does nothing when hide is false or no panel is open. Panel callbacks pass their own flag
     * through here, so a filter can report a change while staying open.
     */
    fun hidePanel(hide: Boolean = true) {
        if (hide) {
            if (expanded) {
                // Undoes the true set in showPanel when switching panels, so parents may intercept
                // touches again.
                requestDisallowInterceptTouchEvent(false)
                maskView.run {
                    alpha = 0f
                    visibility = View.GONE
                }
                filters[currentType]?.collapse()
                expanded = false
            }
        }
    }

    /**
     * Area and shop area both write areaFilterData, and signing rent and shop rent both write
     * rentFilterData. When both in a pair hold values, the later assignment wins.
     */
    fun getFilterData(): FilterData2 {
        val filterData = FilterData2()
        filters[TYPE_SELECT_CITY]?.value?.let {
            filterData.selectCityFilterData = it as SelectCityFilterData2
        }
        filters[TYPE_AREA]?.value?.let {
            filterData.areaFilterData = it as SectionFilterData2
        }
        filters[TYPE_SHOP_AREA]?.value?.let {
            filterData.areaFilterData = it as SectionFilterData2
        }
        filters[TYPE_SIGNING_RENT]?.value?.let {
            filterData.rentFilterData = it as SectionFilterData2
        }
        filters[TYPE_SHOP_RENT]?.value?.let {
            filterData.rentFilterData = it as SectionFilterData2
        }
        filters[TYPE_STATUS]?.list?.let {
            filterData.statusFilterData = it as MutableList<Any?>
        }
        return filterData
    }

    /**
     * Opening from closed calls setExpanded(false), because expanded is still false at that point.
     * Switching calls it with true. Example: showPanel(1) shows the mask and the area panel. A
     * following showPanel(2) collapses the area panel and opens the signing-rent panel without
     * touching the mask. Repeating the open type does nothing.
     */
    fun showPanel(type: Int) {
        if (!expanded) {
            currentType = type
            maskView.visibility = View.VISIBLE
            maskView.alpha = 1f
            filters[type]?.setExpanded(expanded)
            expanded = true
        } else if (type != currentType) {
            filters[currentType]?.collapse()
            currentType = type
            filters[type]?.setExpanded(expanded)
            requestDisallowInterceptTouchEvent(true)
        }
    }

    fun setCityDefaultValue(city: MultiLevelData?) {
        val filter = filters[TYPE_SELECT_CITY]
        // The type check makes this a no-op if the city entry is not a SelectCityFilter.
        if (filter is SelectCityFilter) {
            filter.selectData(city)
        }
    }

    fun setOnConditionChangedCallBack(action: (type: Int, hasCondition: Boolean) -> Unit) {
        this.onConditionChanged = action
    }

    fun setOnDismissCallBack(action: () -> Unit) {
        this.onDismiss = action
    }

    private fun dispatchCondition(type: Int, hasCondition: Boolean) {
        onConditionChanged?.invoke(type, hasCondition)
        // Every condition report is also treated as a dismissal.
        onDismiss?.invoke()
    }

    companion object {
        // keys of the filter panels
        const val TYPE_AREA = 1
        const val TYPE_SIGNING_RENT = 2
        const val TYPE_STATUS = 3
        const val TYPE_SELECT_CITY = 4
        const val TYPE_SHOP_AREA = 5
        const val TYPE_SHOP_RENT = 6
    }

    /**
     * Base for a filter panel. It builds two rounded backgrounds lazily and caches them per
     * instance.
     */
    abstract class FilterItem {
        protected val tag = "10234"
        private var normalDrawable: Drawable? = null
        private var selectedDrawable: Drawable? = null

        val normalBackground: Drawable?
            get() {
                if (normalDrawable == null) {
                    normalDrawable = DrawableCreator.Builder()
                        .setCornersRadius(dpToPx(4).toFloat())
                        .setSolidColor(Color.parseColor("#F7F7F7"))
                        .build()
                }
                return normalDrawable
            }

        val selectedBackground: Drawable?
            get() {
                if (selectedDrawable == null) {
                    selectedDrawable = DrawableCreator.Builder()
                        .setCornersRadius(dpToPx(4).toFloat())
                        .setStrokeColor(Color.parseColor("#347FFF"))
                        .setStrokeWidth(dpToPx(1).toFloat())
                        .setSolidColor(Color.parseColor("#DFEDFF"))
                        .build()
                }
                return selectedDrawable
            }

        /**
         * getFilterData casts this per key to SelectCityFilterData2 or SectionFilterData2, so a
         * subclass returning another type throws ClassCastException.
         */
        abstract val value: Any?

        abstract val list: List<*>?

        abstract fun createView(inflater: LayoutInflater): View?

        abstract fun setExpanded(expanded: Boolean)

        /**
         * Called by hidePanel and when showPanel switches away from this panel.
         */
        abstract fun collapse()
    }
}
