package com.rendazo.sscm.sku.data

/**
 * Lists default to empty but stay nullable, so readers must handle both null and empty.
 */
data class PreferenceFilterData(
    val preferIndustryList: List<Item>? = ArrayList(),
    val avoidIndustryList: List<Item>? = ArrayList(),
    val preferBrandsList: List<Item>? = ArrayList(),
    val avoidBrandsList: List<Item>? = ArrayList()
)
