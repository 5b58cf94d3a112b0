/*
 * Same adapter from lambda to OnItemClickListener2, passing all three arguments through unchanged.
 * MallOptionsView uses it for the sorting grid.
 */
package com.rendazo.sscm.ui.view.surrounding

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.OnItemClickListener2

class MallOptionsViewItemClickListener(private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemClickListener2 {
    override fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        callback.invoke(adapter, view, position)
    }
}
