/*
 * Wraps a nullable list of ShopData together with nullable current, size and total counts.
 */
package com.rendazo.sscm.shop.data

data class ShopDataResult(
    val current: Long?,
    val data: List<ShopData>?,
    val size: Long?,
    val total: Long?
)
