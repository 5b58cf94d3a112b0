/*
 * One goods entry; no field has a default, so each must be passed, possibly as null.
 */
package com.rendazo.sscm.data

data class HeatMapCustomizationDataIndexData(
    val goodsId: Long?,
    val goodsName: String?,
    val price: String?,
    val salePrice: String?,
    val pricePre: String?,
    val priceSuffix: String?,
    val buyNumber: String?,
    val couponDesc: String?,
)
