package com.rendazo.sscm.shop.data

import i2.a_2

data class Model(
    val name: String? = null,
    val value: String? = null,
) : a_2 {
    /**
     * A null name shows as empty picker text.
     */
    override fun getPickerViewText(): String {
        return name.orEmpty()
    }
}
