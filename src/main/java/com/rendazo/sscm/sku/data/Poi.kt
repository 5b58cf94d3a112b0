package com.rendazo.sscm.sku.data

import com.rendazo.android.common.data.LinkData

/**
 * poi数据
 * @param price 价格
 */
data class Poi(
    val code: String? = null,
    var collected: Boolean? = null,
    val buildingAge: Int? = 0,
    val buildingYear: String? = null,
    val cityName: String? = null,
    val link: LinkData? = null,
    val region: String? = null,
    val price: String? = null
) : MarkerItem()
