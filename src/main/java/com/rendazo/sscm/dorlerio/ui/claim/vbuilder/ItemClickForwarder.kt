/*
 * Adapts a Kotlin lambda to the OnItemClickListener2 interface, so a click handler can be given as
 * a function.
 */
package com.rendazo.sscm.dorlerio.ui.claim.vbuilder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.OnItemClickListener2

internal class ItemClickForwarder(
    private val listener: (
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) -> Unit
) : OnItemClickListener2 {
    override fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Passes all three arguments through unchanged and in order.
        listener.invoke(adapter, view, position)
    }
}
