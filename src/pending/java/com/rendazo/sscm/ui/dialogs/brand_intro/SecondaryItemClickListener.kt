/*
 * Adapts a ThreeArgFunction to OnItemClickListener2 by handing the adapter, clicked view and
 * position of each item click straight to the callback.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import functions.ThreeArgFunction
import listeners.OnItemClickListener2

class SecondaryItemClickListener(private val callback: ThreeArgFunction) :
    OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback.invoke(adapter, view, position)
    }
}
