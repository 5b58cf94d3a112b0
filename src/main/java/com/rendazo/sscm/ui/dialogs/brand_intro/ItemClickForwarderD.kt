/*
 * Wraps a three-argument lambda as an OnItemClickListener2, handing each item click straight to
 * it.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.OnItemClickListener2

internal class ItemClickForwarderD(
    private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
) : OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // No filtering happens here, so the callback sees every click.
        callback(adapter, view, position)
    }
}
