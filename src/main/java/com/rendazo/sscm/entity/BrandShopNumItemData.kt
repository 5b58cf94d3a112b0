/*
 * Holds a named shop-count range option; both picker interfaces display the name, falling back to
 * a dash when null.
 */
package com.rendazo.sscm.entity

import com.rendazo.sscm.ui.view.SWPickerView
import com.contrarywind.interfaces.IPickerViewData

data class BrandShopNumItemData(val name: String?, val maxShopCount: Int?, val minShopCount: Int?) :
    IPickerViewData, SWPickerView.PickerItem {
    override fun getText(): String {
        return name ?: "-"
    }

    override fun getPickerViewText(): String {
        return name ?: "-"
    }
}
