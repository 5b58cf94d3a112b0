/*
 * Holds a sort option with a name and value; pickers show the name, or empty text when null.
 */
package com.rendazo.sscm.component.data

import com.contrarywind.interfaces.IPickerViewData

data class FilterSortItemData(
    val name: String?,
    val value: String?,
    @Transient
    var selfIsChecked: Boolean = false,
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return name ?: ""
    }
}
