/*
 * Adapts a three-argument function to OnItemClickListener2, handing each item click's adapter,
 * clicked view and position unchanged to the wrapped block through invoke2.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.func.ThreeArgFunction
import listener.OnItemClickListener2

class PayChannelItemClickListener(private val block: ThreeArgFunction<BaseQuickAdapter<*, *>, View, Int>) :
    OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        block.invoke2(adapter, view, position)
    }
}
