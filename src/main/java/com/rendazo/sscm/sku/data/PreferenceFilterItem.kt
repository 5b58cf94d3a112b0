/*
 * One filter row with preferred and avoided choices, for a multi-type list adapter that reads
 * itemType to choose the row's layout.
 */
package com.rendazo.sscm.sku.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Both selection flags default to true and can be changed after construction.
 */
data class PreferenceFilterItem(
    override val itemType: Int,
    val multipleType: Int? = -1,
    val avoidChooseName: String? = null,
    val preferenceChooseName: String? = null,
    val name: String? = null,
    var preferSelected: Boolean? = true,
    var avoidSelected: Boolean? = true,
    val selectList: MutableList<SelectOptionItem> = ArrayList()
): MultiItemEntity {

    companion object {
        const val BRAND_TYPE = 1
        const val INDUSTRY_TYPE = 2
    }
}
