/*
 * Adapts a Kotlin lambda to the OnItemClickListener2 interface, so BaseQuickAdapter item clicks
 * pass their adapter, view and position straight to it.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.OnItemClickListener2

class BrandIntroV6PayDialogE(
    private val listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : OnItemClickListener2 {
    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        listener.invoke(adapter, view, position)
    }
}
