/*
 * Holds one location fix as a mutable record of coordinates, accuracy, motion, address parts and
 * an error code and message; every property has a default, so an empty instance can be built and
 * filled in later.
 */
package com.rendazo.library.map.data

/**
 * Equality, hashCode and copy cover all thirty properties; latitude and longitude default to 0.0,
 * which reads the same as a real zero coordinate.
 */
data class Location(
    var accuracy: Float = 0F,
    var adCode: String? = null,
    var address: String? = null,
    var altitude: Double? = 0.0,
    var aoiName: String? = null,
    var bearing: Float = 0F,
    var buildingId: String? = null,
    var city: String? = null,
    var cityCode: String? = null,
    var conScenario: Int = 0,
    var coordType: String? = null,
    var country: String? = null,
    var description: String? = null,
    var district: String? = null,
    var errorCode: Int = 0,
    var errorInfo: String? = null,
    var floor: String? = null,
    var gpsAccuracyStatus: Int? = null,
    var latitude: Double = 0.toDouble(),
    var longitude: Double = 0.toDouble(),
    var locationDetail: String? = null,
    var locationType: Int? = null,
    var poiName: String? = null,
    var provider: String? = null,
    var province: String? = null,
    var satellites: Int? = null,
    var speed: Float = 0F,
    var street: String? = null,
    var streetNum: String? = null,
    var trustedLevel: Int? = null,
)
