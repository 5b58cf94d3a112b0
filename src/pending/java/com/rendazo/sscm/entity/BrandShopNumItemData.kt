package com.rendazo.sscm.entity

import com.rendazo.sscm.ui.view.SWPickerView
import i2.a_2

data class BrandShopNumItemData(val name: String?, val maxShopCount: Int?, val minShopCount: Int?) :
    a_2, SWPickerView.PickerItem {
    /**
     * Both text getters show "-" when name is null, so pickers never receive null.
     */
    override fun getText(): String {
        return name ?: "-"
    }

    override fun getPickerViewText(): String {
        return name ?: "-"
    }
}
