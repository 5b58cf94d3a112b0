/*
 * Wraps a nearby point as a PoiItem, reading null coordinates as 0.0 and a null name as an empty
 * string.
 */
package com.rendazo.sscm.data

import cluster.PoiItem

data class MapSurroundingPoiData(
    val distance: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?
) : PoiItem {

    override fun getPoiLatitude(): Double = latitude ?: 0.0
    override fun getPoiLongitude(): Double = longitude ?: 0.0
    override fun getPoiName(): String = name ?: ""
}
