/*
 * Carries a titled price and its prefix, each a nullable string.
 */
package com.rendazo.sscm.data

data class PaySettlementPriceData(
    val title: String?,
    val pricePre: String?,
    val price: String?,
)
