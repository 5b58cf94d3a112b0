/*
 * Immutable holder of map settings, all nullable: a zone type code and circle radius, plus zone
 * and menu lists and a String-to-String POI type map.
 */
package com.rendazo.sscm.data

data class QDV3MapData(val zoneType: Int?,
                       val circleRadius: Double?,
                       val zoneList: List<QDV3MapZoneData>?,
                       val menuList: List<QDV3MenuData>?,
                       val poiTypeMap: Map<String, String>?
)
