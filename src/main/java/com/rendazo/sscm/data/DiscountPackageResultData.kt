/*
 * Holds one page of discount packages; counters default to zero and the list to null.
 */
package com.rendazo.sscm.data

data class DiscountPackageResultData(
    var current: Int = 0,
    var data: MutableList<DiscountPackageData>? = null,
    var size: Int = 0,
    var total: Int = 0
)
