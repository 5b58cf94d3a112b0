package com.rendazo.sscm.component.data

/**
 * 店铺数的筛选项数据对象
 */
data class SelectShopNumberFilterData(
    var maxShopCount: Int? = null,
    var minShopCount: Int? = null,
    var name: String? = null
)
