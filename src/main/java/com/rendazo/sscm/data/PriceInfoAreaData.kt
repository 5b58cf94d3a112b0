/*
 * Holds nullable strings for a price area: text before and after the price, coupon and event
 * descriptions, title, buyNumberFormatter and imageTag.
 */
package com.rendazo.sscm.data

data class PriceInfoAreaData(
    val pricePre: String?,
    val showPrice: String?,
    val priceSuffix: String?,
    val couponDes: String?,
    val eventDes: String?,
    val title: String?,
    val buyNumberFormatter: String?,
    val imageTag: String?
)
