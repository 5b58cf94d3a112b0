package com.rendazo.sscm.data

/**
 * POI type code to its name, as in QDV3MapData.poiTypeMap.
 */
typealias PoiTypeMap = Map<String, String>
