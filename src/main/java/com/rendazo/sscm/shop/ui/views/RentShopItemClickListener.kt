/*
 * Adapts a lambda to the OnItemClickListener2 interface, forwarding each item click's adapter,
 * view and position to it unchanged.
 */
package com.rendazo.sscm.shop.ui.views

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import listener.OnItemClickListener2

internal class RentShopItemClickListener(private val action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) : OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        action.invoke(adapter, view, position)
    }
}
