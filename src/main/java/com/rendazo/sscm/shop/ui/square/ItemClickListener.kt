/*
 * Wraps a lambda as an OnItemClickListener2, so that each item click from a BaseQuickAdapter
 * reaches the lambda.
 */
package com.rendazo.sscm.shop.ui.square

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.OnItemClickListener2

class ItemClickListener(private val onClick: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) : OnItemClickListener2 {

    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes the adapter, view and position on unchanged, with no checks.
        onClick.invoke(adapter, view, position)
    }
}
