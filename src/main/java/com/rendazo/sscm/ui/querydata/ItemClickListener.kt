/*
 * Wraps a lambda as an OnItemClickListener2, so each onItemClicked call hands its adapter, view
 * and position straight to that lambda.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.OnItemClickListener2

class ItemClickListener(private val handler: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemClickListener2 {

    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handler(adapter, view, position)
    }
}
