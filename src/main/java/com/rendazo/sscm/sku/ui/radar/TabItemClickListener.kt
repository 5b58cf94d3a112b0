/*
 * Adapts a lambda to OnItemClickListener2, so a tab item click passes the adapter, the clicked
 * view and the position straight to it.
 */
package com.rendazo.sscm.sku.ui.radar

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.OnItemClickListener2

internal class TabItemClickListener(
    private val listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        listener.invoke(adapter, view, position)
    }
}
