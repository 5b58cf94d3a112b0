package com.rendazo.sscm.sku.data

/**
 * 均价
 */
 data class CommunityHousePrice(
    val title:String? = null,
    val selectOptionList:MutableList<SelectOptionValueItem> = mutableListOf())
