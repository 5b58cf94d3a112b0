/*
 * Wraps a lambda as an OnItemClickListener2, letting a plain function receive item clicks from a
 * BaseQuickAdapter.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.OnItemClickListener2

class ItemClickForwarderThree(private val onClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every click is forwarded as-is; position is not range-checked here.
        onClick.invoke(adapter, view, position)
    }
}
