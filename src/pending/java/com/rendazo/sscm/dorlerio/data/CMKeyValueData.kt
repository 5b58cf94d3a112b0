package com.rendazo.sscm.dorlerio.data

import picker.CategoryItem

data class CMKeyValueData(
    val key: String?,
    val value: String?
) : CategoryItem {
    /**
     * The picker shows the key as the option text; value is not displayed.
     */
    override fun getPickerViewText(): String? {
        return key
    }
}
