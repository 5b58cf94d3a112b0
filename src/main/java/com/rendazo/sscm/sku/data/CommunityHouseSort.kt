package com.rendazo.sscm.sku.data

/**
 * 排序
 */
data class CommunityHouseSort(
    val title:String? = null,
    val selectOptionList:MutableList<SelectOptionValueItem> = mutableListOf())
