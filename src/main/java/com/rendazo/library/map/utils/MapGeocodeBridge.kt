/*
 * Holds a replaceable suspend reverse-geocoding function; reverseGeocode passes latitude,
 * longitude and radius to it and returns null while none is set.
 */
package com.rendazo.library.map.utils

/**
 * 逆地理服务桥接对象。
 */
object MapGeocodeBridge {
    // 参数依次为纬度、经度、搜索半径（米）
    var reverseGeocodeProvider: (suspend (Double, Double, Int) -> MapGeocoder.RegeoAddress?)? = null

    suspend fun reverseGeocode(
        lat: Double,
        lon: Double,
        radiusMeters: Int
    ): MapGeocoder.RegeoAddress? {
        return reverseGeocodeProvider?.invoke(lat, lon, radiusMeters)
    }
}
