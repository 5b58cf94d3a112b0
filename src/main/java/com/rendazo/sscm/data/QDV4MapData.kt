/*
 * Mutable map settings in which every field is nullable and defaults to null.
 */
package com.rendazo.sscm.data

data class QDV4MapData(
    var circleRadius: Double? = null,
    var menuList: List<QDV4Menu>? = null,
    var poiTypeMap: PoiTypeMap? = null,
    var zoneList: List<QDV4Zone>? = null,
    var zoneType: Int? = null
)
