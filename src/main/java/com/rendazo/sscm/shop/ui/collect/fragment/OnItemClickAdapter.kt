/*
 * Wraps a lambda as an OnItemClickListener2 so that BaseQuickAdapter click handlers can be written
 * inline. The adapter, the clicked view and the position are passed through unchanged.
 */
package com.rendazo.sscm.shop.ui.collect.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.OnItemClickListener2

class OnItemClickAdapter(private val action: (BaseQuickAdapter<*, *>, View, Int) -> Unit) :
    OnItemClickListener2 {
    override fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        action(adapter, view, position)
    }
}
