/*
 * A ViewPager whose height follows the registered view of the current page. Callers register pages
 * with addPageView and call updateHeightForPosition when the page changes. onMeasure measures that
 * page at its natural height and forces the pager to exactly that height. setScrollable(false)
 * stops swipe paging through onTouchEvent.
 */
package com.rendazo.sscm.shop.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private val pageViews = mutableMapOf<Int, View>()
    private var measuredHeight = 0
    private var currentPosition = 0

    private var scrollable = true

    fun updateHeightForPosition(current: Int) {
        currentPosition = current
        // Comparing the map size with the position assumes keys run from 0 with no gaps; with 3
        // pages registered, position 3 returns early.
        if (pageViews.size <= current) {
            return
        }

        // Only LinearLayout.LayoutParams are kept; any other type is replaced with MATCH_PARENT
        // width. The height is the value from the last onMeasure.
        var params = layoutParams as? LinearLayout.LayoutParams
        if (params == null) {
            params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight)
        }
        params?.height = measuredHeight
        layoutParams = params
    }

    fun addPageView(view: View, position: Int) {
        pageViews[position] = view
    }

    fun getViewForPosition(): View? {
        return pageViews[currentPosition]
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (pageViews.size > currentPosition) {
            val view = pageViews[currentPosition]
            // UNSPECIFIED height lets the page report its full natural height.
            view?.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            if (view != null) {
                measuredHeight = view.measuredHeight
            }
        }
        // If no page is registered, measuredHeight keeps its previous value, which starts at 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY))
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollable) {
            // Consuming the event without passing it to ViewPager blocks swipe paging.
            return true
        }
        return super.onTouchEvent(ev)
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
