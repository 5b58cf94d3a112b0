package com.rendazo.sscm.sku.data

/**
 * 户型
 */
data class CommunityHouseHolds(
    val title: String? = null,
    val selectOptionList: MutableList<SelectOptionValueItem> = mutableListOf())
