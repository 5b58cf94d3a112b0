/*
 * Open base holding a marker's optional coordinates, household text, count and name.
 */
package com.rendazo.sscm.sku.data

open class MarkerItem(
    val lat: Double? = null,
    val lng: Double? = null,
    val households: String? = null,
    val count: Int? = 0,
    val name: String? = null
){
    /**
     * Joins lng then lat text, so lng 1.5 and lat 2.0 give "1.52.0"; nulls appear as "null".
     */
    val key : String get() = lng.toString() + lat.toString()
}
