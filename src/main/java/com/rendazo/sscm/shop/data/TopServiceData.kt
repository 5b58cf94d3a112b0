/*
 * Wraps a column list of SquareServiceData that may be null.
 */
package com.rendazo.sscm.shop.data

data class TopServiceData(
    val columnList: List<SquareServiceData>? = null
)
