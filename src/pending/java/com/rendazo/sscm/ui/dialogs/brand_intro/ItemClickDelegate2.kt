/*
 * Adapts a three-argument callback to OnItemClickListener2. Every item click hands the adapter,
 * clicked view and position to it unchanged, with no filtering or position check.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import fc.ThreeArgFunction
import listeners.OnItemClickListener2

/** Forwards item clicks to [callback]. */
class ItemClickDelegate2(private val callback: ThreeArgFunction<BaseQuickAdapter<*, *>, View, Int>) :
    OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback.invoke(adapter, view, position)
    }
}
