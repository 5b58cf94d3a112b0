/*
 * A linear layout manager that reports no vertical scrolling, so its list cannot scroll
 * vertically.
 */
package com.rendazo.sscm.ui.view.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MenuLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
