/*
 * Wraps a lambda as an ItemClickListener and passes the adapter, view and position of each item
 * click to it unchanged.
 */
package com.rendazo.sscm.ui.view.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.ItemClickListener

class BrandItemClickListener(
    private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : ItemClickListener {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback(adapter, view, position)
    }
}
