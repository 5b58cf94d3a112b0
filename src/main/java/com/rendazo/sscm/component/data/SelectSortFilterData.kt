package com.rendazo.sscm.component.data

/**
 * 排序的筛选项数据对象
 */
data class SelectSortFilterData(
    var name: String? = null,
    var value: String? = null
)
