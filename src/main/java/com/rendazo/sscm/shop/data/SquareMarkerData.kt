/*
 * Holds a marker's labels, counts and coordinates, and builds a key string from its position.
 */
package com.rendazo.sscm.shop.data

data class SquareMarkerData(
    val code: String? = null,
    val name: String? = null,
    val title: String? = null,
    val color: String? = null,
    val aoiName: String? = null,
    val tag: String? = null,
    val thirdPartyName: String? = null,
    val czCount: Int? = null,
    val zyCount: Int? = null,  //运营中
    val latitude: Double? = null,
    val longitude: Double? = null,
) {
    /**
     * Writes longitude, then latitude, with no separator. A null coordinate prints as "null", so
     * 120.1 and 30.2 give "120.130.2".
     */
    val key: String? get() {
        return "${longitude?.toString()}${latitude?.toString()}"
    }
}
