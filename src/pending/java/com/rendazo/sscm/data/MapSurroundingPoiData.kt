package com.rendazo.sscm.data

import cluster.PoiItem

data class MapSurroundingPoiData(
    val distance: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?
) : PoiItem {

    /**
     * Null coordinates read as 0.0 and a null name as empty.
     */
    override val poiLatitude: Double
        get() = latitude ?: 0.0
    override val poiLongitude: Double
        get() = longitude ?: 0.0
    override val poiName: String
        get() = name ?: ""
}
