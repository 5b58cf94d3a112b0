/*
 * Describes one point with optional longitude, latitude, icon, type, fence, stroke and fill
 * colours and card data.
 */
package com.rendazo.sscm.data

data class PointData(
    val code: String? = null,
    val key: String? = null,
    val lng: Double? = null,
    val lat: Double? = null,
    val icon: String? = null,
    val type: String? = null,
    val fence: String? = null,
    val strokeColor: String? = null,
    val fillColor: String? = null,
    val cardData: CardData? = null,
) {
    val coordinate: String? get() {
        // Joins the text of lng and lat with no separator, so 1.5 and 2.0 give "1.52.0"; a null
        // side becomes "null", so the result is never null.
        return this.lng.toString() + this.lat.toString()
    }
}
