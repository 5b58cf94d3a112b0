/*
 * Adapts a lambda to ItemClickListener: every item click is forwarded, with its adapter, view and
 * position, to the stored callback.
 */
package com.rendazo.sscm.ui.home.v6

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.ItemClickListener

class AdapterItemClickListener( val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : ItemClickListener {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback.invoke(adapter, view, position)
    }
}
