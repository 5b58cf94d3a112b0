/*
 * Turns a plain lambda into an ItemClickListener, passing the adapter, the clicked view and the
 * position to it unchanged on every click.
 */
package com.rendazo.sscm.ui.home.v6.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.ItemClickListener

class ColumnClickListener(
    private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
) : ItemClickListener {

    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback.invoke(adapter, view, position)
    }

}
