/*
 * Key-value pair for a picker, which shows only the key as the option text.
 */
package com.rendazo.sscm.dorlerio.data

import com.contrarywind.interfaces.IPickerViewData

data class CMKeyValueData(
    val key: String?,
    val value: String?
) : IPickerViewData {
    override fun getPickerViewText(): String? {
        return key
    }
}
