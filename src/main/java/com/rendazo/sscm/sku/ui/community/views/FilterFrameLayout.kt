/*
 * Hosts four filter panels over a shared dimming mask, keyed by type 1 to 4, and shows one panel
 * at a time. toggleFilter fades the mask in and tells the chosen panel it is shown, while hideMask
 * fades it out, collapses the current panel and reports through onHide. Each panel's own callback
 * can close the overlay and reports whether that panel now holds a condition. getFilterData and
 * setFilterData move values between the panels and the data objects, and the visible and
 * currentType fields track which panel is open.
 */
package com.rendazo.sscm.sku.ui.community.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import app.ext.dpToPx
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.sscm.sku.data.AreaFilterItem
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.PreferenceFilterData
import com.rendazo.sscm.sku.data.SectionFilterData
import com.rendazo.sscm.sku.data.SkuCommunityFilterData
import com.rendazo.sscm.sku.ui.community.CommunitySearchStateViewModel
import com.rendazo.sscm.sku.ui.community.filters.HouseholdSectionFilter
import com.rendazo.sscm.sku.ui.community.filters.HousePriceFilterLayout
import com.rendazo.sscm.sku.ui.community.filters.PreferenceFilterView
import com.rendazo.sscm.sku.ui.community.filters.SkuAreaFilter

class FilterFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Keys 1 to 4 are the filter types that toggleFilter, getFilterValue and both callbacks use.
     */
    private val filters = HashMap<Int, FilterItem>()
    private val mask: ImageView
    /**
     * Set to false as soon as a hide starts, not when the fade ends, so the fade's end listener
     * can tell whether the overlay was reopened in the meantime.
     */
    private var visible = false
    private var currentType = 1
    private var onHide: ((Int, Boolean) -> Unit)? = null
    private var onConditionChanged: ((Int, Boolean) -> Unit)? = null

    /**
     * Returns null when the context is not a BaseViewBindingActivity, so filters built with it
     * must cope with a missing view model.
     */
    private fun getViewModel(): CommunitySearchStateViewModel? {
        val activity = context
        return if (activity is BaseViewBindingActivity<*>) {
            activity.getActivityViewModel(CommunitySearchStateViewModel::class.java)
        } else {
            null
        }
    }

    init {
        filters[1] = SkuAreaFilter(getViewModel()) { filter, shouldHide ->
            hideMask(shouldHide)
            // Posts true only when the area value is an AreaFilterItem with a non-null regionCode;
            // a null value or another type posts false.
            filter.viewModel?.mSelectedRegion?.postValue((filter.getValue() as? AreaFilterItem)?.regionCode != null)
            notifyConditionChanged(1, filter.hasCondition())
        }
        // This is the only filter built without the view model.
        filters[2] = HouseholdSectionFilter { filter, shouldHide ->
            hideMask(shouldHide)
            notifyConditionChanged(2, filter.hasCondition())
        }
        filters[3] = HousePriceFilterLayout(getViewModel()) { filter, shouldHide ->
            hideMask(shouldHide)
            notifyConditionChanged(3, filter.hasCondition())
        }
        filters[4] = PreferenceFilterView(model = getViewModel()) { filter, shouldHide ->
            hideMask(shouldHide)
            notifyConditionChanged(4, filter.hasCondition())
        }
        // The mask is added before the panels, so the panels are drawn above it and the mask
        // catches only taps outside them.
        mask = ImageView(context)
        mask.setBackgroundColor(Color.parseColor("#80000000"))
        mask.alpha = 0f
        mask.visibility = View.GONE
        mask.layoutParams = LayoutParams(-1, -1)
        addView(mask)
        filters.values.forEach {
            val view = it.createView(LayoutInflater.from(context))
            // Consume clicks on the filter panel so they don't reach the mask below
            view?.setOnClickListener {
            }
            // Full width and wrap-content height, so each panel sits at the top and the mask shows
            // below it.
            addView(view, LayoutParams(-1, -2))
        }
        mask.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            hideMask()
        }
    }

    fun dismiss() {
        hideMask()
    }

    /**
     * A false isHide makes this a no-op, which lets a filter's callback report a change while
     * keeping its panel open.
     */
    private fun hideMask(isHide: Boolean = true) {
        if (!isHide) {
            return
        }
        if (visible) {
            ViewCompat.animate(mask).setDuration(200L).alpha(0f)
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View) {
                    }

                    override fun onAnimationEnd(view: View) {
                        // If toggleFilter opened the overlay again during the 200 ms fade, visible
                        // is true by now and the mask stays visible.
                        if (!visible) {
                            mask.visibility = View.GONE
                        }
                    }

                    override fun onAnimationCancel(view: View) {
                    }
                })
            filters[currentType]?.setExpanded(false)
            // The callback gets the type being closed and whether that filter still holds a
            // condition.
            onHide?.invoke(currentType, filters[currentType]?.hasCondition() ?: false)
            visible = false
        }
    }

    fun resetFilters() {
        // Only the area filter uses reset(); the base reset() does nothing, and the other three
        // are cleared instead.
        filters[1]?.reset()
        filters[2]?.clear()
        filters[3]?.clear()
        filters[4]?.clear()
    }

    fun toggleFilter(type: Int) {
        // With the overlay already showing, tapping the same type closes it, and tapping another
        // type hands over without fading the mask.
        if (visible && type == currentType) {
            dismiss()
        } else if (visible) {
            filters[currentType]?.setExpanded(true)
            onHide?.invoke(currentType, filters[currentType]?.hasCondition() ?: false)
            currentType = type
            // The argument is the visible flag, so here it passes true, while the first open below
            // passes false because visible is only set afterwards.
            filters[type]?.onShown(visible)
        } else {
            currentType = type
            mask.visibility = View.VISIBLE
            ViewCompat.animate(mask).setDuration(200L).alpha(1f)
            filters[type]?.onShown(visible)
            visible = true
        }

    }

    /**
     * The contract each panel meets: it builds its view, binds home data, and reports its value
     * and whether a condition is set.
     */
    abstract class FilterItem(val viewModel: CommunitySearchStateViewModel? = null) {
        private val code: String = "10234"

        abstract fun bind(data: CommunityHomeData)

        abstract fun createView(inflater: LayoutInflater): View?

        abstract fun onShown(init: Boolean)

        abstract fun setExpanded(expanded: Boolean)

        abstract fun hasCondition(): Boolean

        abstract fun getValue(): Any?

        abstract fun clear()

        open fun reset() {
        }

        fun createSelectedBackground(): Drawable {
            // The selected style is a 4 dp rounded fill with a 1 dp stroke, and the default style
            // below is the same shape with no stroke.
            val sbBuilder = DrawableCreator.Builder().setCornersRadius(4.dpToPx.toFloat())
                .setStrokeColor(Color.parseColor("#347FFF")).setStrokeWidth(1.dpToPx.toFloat())
                .setSolidColor(Color.parseColor("#DFEDFF")).build()
            return sbBuilder
        }

        fun createDefaultBackground(): Drawable {
            return DrawableCreator.Builder().setCornersRadius(4.dpToPx.toFloat())
                .setSolidColor(Color.parseColor("#F7F7F7")).build()
        }
    }

    fun getFilterData(): SkuCommunityFilterData {
        val data = SkuCommunityFilterData()
        // A value of another type throws ClassCastException here, while a null value leaves the
        // field at its default.
        filters[1]?.getValue()?.let { data.areaFilterItem = it as AreaFilterItem }
        // Type 2 maps to amountFilterData and type 3 to priceFilterData, and both must return
        // SectionFilterData.
        filters[2]?.getValue()?.let { data.amountFilterData = it as SectionFilterData }
        filters[4]?.getValue()?.let { data.preferenceFilterData = it as PreferenceFilterData }
        filters[3]?.getValue()?.let { data.priceFilterData = it as SectionFilterData }
        return data
    }

    fun getFilterValue(filterId: Int) = filters[filterId]?.getValue()

    fun setFilterData(data: CommunityHomeData?) {
        // A null input is ignored, and each panel keeps whatever it was last bound with.
        if (data != null) {
            filters.values.forEach {
                it.bind(data)
            }
        }
    }

    fun setOnConditionChangedCallBack(action: (Int, Boolean) -> Unit) {
        this.onConditionChanged = action
    }

    fun setOnHideCallBack(action: (Int, Boolean) -> Unit) {
        this.onHide = action
    }

    private fun notifyConditionChanged(type: Int, condition: Boolean) {
        onConditionChanged?.invoke(type, condition)
    }

    companion object
}
