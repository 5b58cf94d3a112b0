/*
 * Puts a picked name into one row's data and refreshes that row.
 */
package com.rendazo.sscm.ui.view.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.sscm.data.Home5QuickSubmitIntentItemData

class ItemNameSelectOne(
    private val data: Home5QuickSubmitIntentItemData,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : Home5QuickSubmitIntentLayout.OnValueSelectedListener {
    override fun onSelected(name: String) {
        data.value = name
        // Rebinding the row at position makes the new value visible.
        adapter.notifyItemChanged(position)
    }
}
