package com.rendazo.sscm.component.data

import picker.CategoryItem

data class FilterShopNumItemData(
    val name: String?,
    val maxShopCount: Int?,
    val minShopCount: Int?,
    @Transient
    var selfIsChecked: Boolean = false,
) : CategoryItem{
    /**
     * A null name shows as "-" in the picker, so the row is never blank.
     */
    override fun getPickerViewText(): String {
        return name ?: "-"
    }
}
