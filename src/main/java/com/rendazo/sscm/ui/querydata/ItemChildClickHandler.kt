/*
 * Adapts a lambda to OnItemChildClickListener, passing the adapter, view and position of each
 * child click to it unchanged.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.OnItemChildClickListener

class ItemChildClickHandler(private val handler: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemChildClickListener {

    override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handler(adapter, view, position)
    }
}
