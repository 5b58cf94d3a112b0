package com.rendazo.sscm.shop.data

import com.contrarywind.interfaces.IPickerViewData

/**
 * A name and value pair for a picker, which shows the name or empty text.
 */
data class Model(
    val name: String? = null,
    val value: String? = null,
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return name.orEmpty()
    }
}
