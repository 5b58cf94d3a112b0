/*
 * Adapts a lambda to OnItemChildClickListener, forwarding the adapter, the clicked child view and
 * the item position to it unchanged.
 */
package com.rendazo.sscm.shop.ui.views

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import listener.OnItemChildClickListener

internal class StaffItemChildClickListener(private val action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) : OnItemChildClickListener {
    override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        action.invoke(adapter, view, position)
    }
}
