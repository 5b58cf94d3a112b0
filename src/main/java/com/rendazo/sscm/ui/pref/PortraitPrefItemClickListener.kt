/*
 * Adapts a Kotlin lambda to OnItemClickListener2, so each item click from a BaseQuickAdapter is
 * handed straight to that lambda.
 */
package com.rendazo.sscm.ui.pref

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.OnItemClickListener2

class PortraitPrefItemClickListener(private val listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) :
    OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes the adapter, view and position through unchanged, with no checks first.
        listener.invoke(adapter, view, position)
    }
}
