/*
 * Adapts a Kotlin lambda to the OnItemClickListener2 interface, passing the adapter, the clicked
 * view and the position through unchanged.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.OnItemClickListener2

class AreaClickListener(
    private val onClick: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit,
) : OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onClick.invoke(adapter, view, position)
    }
}
