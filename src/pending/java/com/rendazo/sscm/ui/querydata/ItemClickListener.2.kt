/*
 * Adapts a Kotlin lambda to OnItemClickListener2, passing the adapter, clicked view and position
 * through unchanged on each click.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import listeners.OnItemClickListener2

class ItemClickListener(
    private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : OnItemClickListener2 {
    override fun onClickItem(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback(adapter, view, position)
    }
}
