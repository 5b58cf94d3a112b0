/*
 * Flexbox layout manager for RecyclerView that builds its own layout params from whatever params
 * it is handed.
 */
package com.rendazo.sscm.shop.ui.collect.decoration

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager : FlexboxLayoutManager {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Only the base size fields come from lp; flex-specific values such as grow or order start at
     * their defaults, even when lp already held them.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        // Always wraps lp in new params instead of casting it
        return FlexboxLayoutManager.LayoutParams(lp)
    }

}
