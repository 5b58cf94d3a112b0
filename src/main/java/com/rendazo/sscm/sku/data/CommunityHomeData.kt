/*
 * Bundles the household, price and sort option groups, the preference filter items and three
 * ColumnData blocks. Every field has a default, so the class can be built with any subset of them.
 */
package com.rendazo.sscm.sku.data

import com.rendazo.android.common.data.ColumnData

/**
 * preferenceItems defaults to an empty list rather than null, unlike the other fields.
 */
data class CommunityHomeData(
    val houseHolds: CommunityHouseHolds? = null,
    val housePrice: List<CommunityHousePrice>? = null,
    val sort:CommunityHouseSort? = null,
    val preferenceItems:List<PreferenceFilterItem> = arrayListOf(),
    val listSearch: ColumnData? = null,
    val searchBox: ColumnData? = null,
    val collection: ColumnData? = null
)
