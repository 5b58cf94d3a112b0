/*
 * Reverse-geocodes a coordinate through the function installed in MapGeocodeBridge and turns the
 * resulting RegeoAddress into a MapCityLocation. reverseGeocode reads the provider once. If none
 * is installed, it reports an error and returns null; otherwise it awaits the provider's result.
 * toMapCityLocation then copies the address fields and picks one title that fills both poiName and
 * address.
 */
package com.rendazo.library.map.utils

import app.ext.ErrorReporter
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapPoiItem

/**
 * 地理逆编码工具。
 */
object MapGeocoder {

    /**
     * Every field is nullable or has a default, so a provider can fill in only what its service
     * returns; poiCount defaults to 0 and pois to an empty list.
     */
    data class RegeoAddress(
        val nation: String? = null,
        val province: String? = null,
        val city: String? = null,
        val district: String? = null,
        val street: String? = null,
        val streetNumber: String? = null,
        val adCode: String? = null,
        val cityCode: String? = null,
        val formatAddress: String? = null,
        val recommend: String? = null,
        val rough: String? = null,
        val standardAddress: String? = null,
        val locationLat: Double? = null,
        val locationLng: Double? = null,
        val poiCount: Int = 0,
        val landmark: String? = null,
        val businessArea: String? = null,
        val streetReference: String? = null,
        val crossroad: String? = null,
        val pois: List<MapPoiItem> = emptyList()
    )

    suspend fun reverseGeocode(
        lat: Double,
        lon: Double,
        radiusMeters: Int = 1000
    ): RegeoAddress? {
        val provider = MapGeocodeBridge.reverseGeocodeProvider
        /**
         * Unlike MapGeocodeBridge.reverseGeocode, a missing provider is reported here before
         * returning null, so callers get the same null as for an empty lookup.
         */
        if (provider == null) {
            ErrorReporter.report(
                Throwable("MapGeocodeBridge.reverseGeocodeProvider is null, map geocoder not initialized")
            )
            return null
        }

        return provider(lat, lon, radiusMeters)
    }

    fun toMapCityLocation(
        lat: Double,
        lon: Double,
        address: RegeoAddress
    ): MapCityLocation {
        // 标题优先取解析结果，其次取去除前缀的格式化地址，最后取原始格式化地址
        val title = RegeoLocationResolver.resolveTitle(address)
            ?: RegeoLocationResolver.stripFormatAddress(address)
            ?: address.formatAddress

        // errorCode is always 0, and the coordinates are the caller's lat and lon rather than the
        // address's locationLat and locationLng.
        return MapCityLocation(
            latitude = lat,
            longitude = lon,
            adCode = address.adCode,
            city = address.city,
            cityCode = address.cityCode,
            district = address.district,
            errorCode = 0,
            poiName = title,
            address = title,
            province = address.province,
            country = address.nation
            ,
            street = address.street,
            streetNum = address.streetNumber
        )
    }
}
