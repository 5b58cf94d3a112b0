package com.rendazo.sscm.shop.data

/**
 * One page of the rent square list.
 */
data class RentSquareData(
    val data: List<RentShopData>? = null,
)
