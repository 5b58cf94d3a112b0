/*
 * Immutable description of one zone, all nullable: a code, circle data, a fence string, a POI list
 * and an Int-to-Int poiNum map.
 */
package com.rendazo.sscm.data

data class QDV3MapZoneData(val code: String?,
                           val circle: QDV3MapCircleData?,
                           val fence: String?,
                           val poiList: List<QDV3MapPoiData>?,
                           val poiNum: Map<Int, Int>?
) {
    /**
     * Each constant carries a fixed Int (0, 1, 2) in type, and no lookup from Int back to a
     * constant is defined here.
     */
    enum class ZoneType(val type: Int) {
        CIRCLE(0), FENCE(1), ISOCHRONE(2)
    }
}
