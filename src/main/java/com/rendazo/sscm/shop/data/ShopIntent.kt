/*
 * Describes a wanted shop as nullable text fields plus optional coordinates, and derives a key
 * from the coordinates only.
 */
package com.rendazo.sscm.shop.data

data class ShopIntent(
    val poiName: String? = null,
    val radius: String? = null,
    val expectedRent: String? = null,
    val industry: String? = null,
    val investmentBudget: String? = null,
    val actualUsableArea: String? = null,

    val latitude: Double? = null,
    val longitude: Double? = null,
    val name: String? = null,
    val shopTypeName: String? = null,
) {
    val key: String get() {
        // Joins longitude then latitude with no separator, so 120.1 and 30.2 give "120.130.2", and
        // two null coordinates give "nullnull".
        return "${longitude}${latitude}"
    }
}
