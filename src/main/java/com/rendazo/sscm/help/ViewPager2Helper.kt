/*
 * Declares an abstract holder for an inner LinearLayoutManager whose smooth scroll uses a custom
 * LinearSmoothScroller subclass.
 */
package com.rendazo.sscm.help

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ViewPager2Helper {

    inner class ProxyLayoutManger protected constructor() : LinearLayoutManager(null) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            // Each call builds a fresh scroller aimed at the requested adapter position and hands
            // it to startSmoothScroll; no helper is passed in.
            val linearSmoothScroller =
                ProxyScroller(null, recyclerView.context).apply {
                    targetPosition = position
                }
            startSmoothScroll(linearSmoothScroller)
        }

        inner class ProxyScroller(
            helper: ViewPager2Helper?,
            context: Context?
        ) : LinearSmoothScroller(context) {

            override fun calculateTimeForDeceleration(dx: Int): Int {

                throw NullPointerException()
            }

        }
    }
}
