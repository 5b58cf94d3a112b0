/*
 * Holds optional coordinates and derives a text key from them.
 */
package com.rendazo.sscm.sku.data

data class CommunitySearchData(val latitude: Double? = null, val longitude: Double? = null) {
    /**
     * The key puts longitude first, then latitude, with no separator; a null coordinate appears as
     * the text "null".
     */
    val key : String get() = "$longitude$latitude"
}
