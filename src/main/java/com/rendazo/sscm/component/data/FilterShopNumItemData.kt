/*
 * Holds a shop-count filter option with optional bounds; pickers show its name, or "-" when null.
 */
package com.rendazo.sscm.component.data

import com.contrarywind.interfaces.IPickerViewData

data class FilterShopNumItemData(
    val name: String?,
    val maxShopCount: Int?,
    val minShopCount: Int?,
    @Transient
    var selfIsChecked: Boolean = false,
) : IPickerViewData{
    override fun getPickerViewText(): String {
        return name ?: "-"
    }
}
