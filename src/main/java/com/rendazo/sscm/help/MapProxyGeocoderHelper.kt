/*
 * Reverse-geocodes a latitude/longitude through the app's map proxy service and turns the reply
 * into the map library's RegeoAddress, including nearby POIs. The public entry first installs this
 * object as the library bridge's reverse-geocode provider, then runs the request on the IO
 * dispatcher. A non-zero status, a null result or any thrown error is reported and gives null
 * instead of propagating. Mapping fills each field from the address component first, then from
 * administrative info or the address reference, and gives POIs the result's coordinates and region
 * where they lack their own.
 */
package com.rendazo.sscm.help

import app.ext.ErrorReporter
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.utils.MapGeocodeBridge
import com.rendazo.library.map.utils.MapGeocoder
import com.rendazo.sscm.data.MapGeocoderResult
import com.rendazo.sscm.data.MapGeocoderPoi
import com.rendazo.sscm.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MapProxyGeocoderHelper {

    suspend fun reverseGeocode(
        lat: Double,
        lon: Double,
        radiusMeters: Int = 1000
    ): MapGeocoder.RegeoAddress? {
        // Registering here lets later lookups made through the bridge reach reverseGeocodeInternal
        // without passing through this entry point.
        registerBridgeIfNeeded()
        return reverseGeocodeInternal(lat, lon, radiusMeters)
    }

    internal suspend fun reverseGeocodeInternal(
        lat: Double,
        lon: Double,
        radiusMeters: Int = 1000
    ): MapGeocoder.RegeoAddress? = withContext(Dispatchers.IO) {
        try {
            // Clamped to 1..5000 metres, so 0 becomes 1 and 8000 becomes 5000; the same value
            // feeds both the radius argument and the options string, e.g. "radius=5000;policy=1".
            val safeRadius = radiusMeters.coerceIn(1, 5000)
            val extJson = "radius=$safeRadius;policy=1"
            val response = HttpUtils.getAppService().mapProxyGeocoder(
                location = "$lat,$lon",
                radius = safeRadius,
                getPoi = 1,
                poiOptions = extJson
            )
            // Only status 0 with a non-null result goes on to mapping.
            if (response.status != 0 || response.result == null) {
                ErrorReporter.report(
                    Throwable(
                        "mapProxyGeocoder failed status=${response.status}, " +
                            "message=${response.message}, lat=$lat, lon=$lon"
                    )
                )
                return@withContext null
            }
            // The non-null assertion holds because a null result has already returned above.
            mapToRegeoAddress(lat, lon, response.result!!)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("mapProxyGeocoder error lat=$lat, lon=$lon", t))
            null
        }
    }

    internal fun mapToRegeoAddress(
        lat: Double,
        lon: Double,
        result: MapGeocoderResult
    ): MapGeocoder.RegeoAddress {
        val ac = result.addressComponent
        val adInfo = result.adInfo
        val formattedAddresses = result.formattedAddresses
        val reference = result.addressReference
        // POIs that mapPoi rejects are dropped, and a null list becomes empty.
        val pois = result.pois?.mapNotNull {
            mapPoi(it, lat, lon, ac?.province, ac?.city, ac?.district, adInfo?.adcode)
        } ?: emptyList()

        // poiCount keeps the server count only when it is positive, so a count of 0 with three
        // mapped POIs reports 3; a blank streetNumber falls through to the reference's street
        // number title.
        return MapGeocoder.RegeoAddress(
            nation = ac?.nation ?: adInfo?.nation,
            province = ac?.province ?: adInfo?.province,
            city = ac?.city ?: adInfo?.city,
            district = ac?.district ?: adInfo?.district,
            street = ac?.street ?: reference?.street?.title,
            streetNumber = ac?.streetNumber?.takeIf { it.isNotBlank() }
                ?: reference?.streetNumber?.title?.takeIf { it.isNotBlank() },
            adCode = adInfo?.adcode,
            cityCode = adInfo?.cityCode,
            formatAddress = result.address,
            recommend = formattedAddresses?.recommend,
            rough = formattedAddresses?.rough,
            standardAddress = formattedAddresses?.standardAddress,
            locationLat = result.location?.lat,
            locationLng = result.location?.lng,
            poiCount = result.poiCount.takeIf { it > 0 } ?: pois.size,
            landmark = reference?.landmarkL2?.title ?: reference?.landmarkL1?.title,
            businessArea = reference?.businessArea?.title ?: reference?.famousArea?.title,
            streetReference = reference?.street?.title,
            crossroad = reference?.crossroad?.title,
            pois = pois
        )
    }

    private fun mapPoi(
        poi: MapGeocoderPoi,
        fallbackLat: Double,
        fallbackLon: Double,
        fallbackProvince: String?,
        fallbackCity: String?,
        fallbackCounty: String?,
        fallbackAdCode: String?
    ): MapPoiItem? {
        // A null or blank title makes this POI null, so the caller skips it.
        val name = poi.title?.takeIf { it.isNotBlank() } ?: return null
        // Each location and region field falls back separately to the values passed in, and a
        // missing distance is reported as -1.
        return MapPoiItem(
            poiId = poi.id,
            title = name,
            snippet = poi.address?.takeIf { it.isNotBlank() },
            latitude = poi.location?.lat ?: fallbackLat,
            longitude = poi.location?.lng ?: fallbackLon,
            provinceName = poi.adInfo?.province ?: fallbackProvince,
            cityName = poi.adInfo?.city ?: fallbackCity,
            adName = poi.adInfo?.district ?: fallbackCounty,
            adCode = poi.adInfo?.adcode?.toLong()?.toString() ?: fallbackAdCode,
            typeCode = poi.category,
            distance = poi.distance?.toInt() ?: -1
        )
    }

    fun registerBridgeIfNeeded() {
        val currentProvider = MapGeocodeBridge.reverseGeocodeProvider
        // An existing provider is kept as it is, so this object only installs itself when the slot
        // is empty.
        if (currentProvider != null) return
        MapGeocodeBridge.reverseGeocodeProvider = { lat, lon, radiusMeters ->
            reverseGeocodeInternal(lat, lon, radiusMeters)
        }
    }
}
