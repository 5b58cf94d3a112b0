/*
 * Holds one filter option whose selected and expanded flags are mutable and start false.
 */
package com.rendazo.sscm.shop.data

data class SquareFilterData(
    var selected: Boolean = false,
    var name: String? = null,
    var traceId: String? = null,
    val type: Int? = null,
    var expanded: Boolean = false,
    var value: String? = null,
) {
}
