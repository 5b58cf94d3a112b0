/*
 * Adapts a lambda to OnItemClickListener2, passing the adapter, view and position of each item
 * click to it unchanged.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.OnItemClickListener2

class ItemClickForwarder(private val handler: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemClickListener2 {

    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handler(adapter, view, position)
    }
}
