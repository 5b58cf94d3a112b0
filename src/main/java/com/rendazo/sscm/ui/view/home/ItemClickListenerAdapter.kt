/*
 * Adapts a three-argument lambda to ItemClickListener, so callers can pass a function where the
 * listener interface is expected.
 */
package com.rendazo.sscm.ui.view.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.ItemClickListener

/**
 * 项目点击监听器适配器
 */
class ItemClickListenerAdapter(
    private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
) : ItemClickListener {
    override fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Arguments pass through unchanged.
        callback(adapter, view, position)
    }
}
