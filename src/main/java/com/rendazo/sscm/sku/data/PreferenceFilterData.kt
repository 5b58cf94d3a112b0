/*
 * Holds preferred and avoided industry and brand Item lists, each defaulting to its own new empty
 * list yet nullable.
 */
package com.rendazo.sscm.sku.data

data class PreferenceFilterData(
    val preferIndustryList: MutableList<Item>? = ArrayList(),
    val avoidIndustryList: MutableList<Item>? = ArrayList(),
    val preferBrandsList: MutableList<Item>? = ArrayList(),
    val avoidBrandsList: MutableList<Item>? = ArrayList()
)
