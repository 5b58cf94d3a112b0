package com.rendazo.sscm.data

/**
 * POI type to the number of POIs of that type in a zone, as in QDV3MapZoneData.poiNum.
 */
typealias PoiNum = Map<Int, Int>
