/*
 * Forwards item-child clicks to the constructor lambda, passing adapter, child view and position
 * straight through.
 */
package com.rendazo.sscm.shop.ui.views

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.ItemChildClickListener

class StaffItemClickListener(
    private val onStaffItemClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : ItemChildClickListener {
    /**
     * Position is not checked against the adapter's data here.
     */
    override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onStaffItemClick(adapter, view, position)
    }
}
