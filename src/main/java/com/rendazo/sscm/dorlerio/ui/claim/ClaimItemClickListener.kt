/*
 * Adapts a lambda to OnItemClickListener2, passing each click's adapter, view and position to it
 * unchanged.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.OnItemClickListener2

class ClaimItemClickListener(private val handler: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handler(adapter, view, position)
    }
}
