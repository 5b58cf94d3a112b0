/*
 * Adapts a ThreeArgFunction to OnItemClickListener2, and each item click sends its adapter,
 * clicked view and position unchanged to the callback.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import functions.ThreeArgFunction
import listeners.OnItemClickListener2

class TertiaryItemClickListener(private val callback: ThreeArgFunction) :
    OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback.invoke(adapter, view, position)
    }
}
