/*
 * Wraps reverse-geocoding and location POI lookups, with "Latest" variants that drop stale
 * replies. Each Latest call takes a ticket from one shared counter before awaiting, then returns
 * its result only if no newer ticket was issued in the meantime. The POI and regeo Latest variants
 * share that counter, so a call of either kind supersedes the other; the plain variants neither
 * bump nor check it.
 */
package com.rendazo.library.map.utils

import com.rendazo.library.map.model.MapLatLng
import com.rendazo.library.map.model.MapPoiItem
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.concurrent.atomic.AtomicInteger

/**
 * 地图逆地理请求串行化工具，避免旧请求返回覆盖新地图中心结果。
 */
object MapRegeoUtil {
    private val requestSeq = AtomicInteger(0)

    fun bumpRequestSeq(): Int = requestSeq.incrementAndGet()

    fun isLatestRequest(seq: Int): Boolean = seq == requestSeq.get()

    suspend fun resolveCity(longitude: Double?, latitude: Double?): String? {
        return reverseGeocode(longitude, latitude)?.city
    }

    suspend fun resolveLocationPoiItems(
        longitude: Double?,
        latitude: Double?,
    ): List<MapPoiItem>? {
        return MapLocationUtil.resolveLocationPoiItems(longitude, latitude)
    }

    suspend fun resolveLocationPoiItemsLatest(
        longitude: Double?,
        latitude: Double?,
    ): List<MapPoiItem>? {
        val requestId = bumpRequestSeq()
        val result = resolveLocationPoiItems(longitude, latitude)
        // For example, call A gets ticket 1 and call B gets ticket 2. If A finishes after B
        // started, isLatestRequest(1) is false and A yields null, so null means either superseded
        // or no result.
        return if (isLatestRequest(requestId)) result else null
    }

    suspend fun resolveRegeoLocation(
        longitude: Double?,
        latitude: Double?,
    ): MapLocationUtil.RegeoLocationResult? {
        return MapLocationUtil.resolveRegeoLocation(longitude, latitude)
    }

    suspend fun resolveRegeoLocationLatest(
        longitude: Double?,
        latitude: Double?,
    ): MapLocationUtil.RegeoLocationResult? {
        val requestId = bumpRequestSeq()
        val result = resolveRegeoLocation(longitude, latitude)
        return if (isLatestRequest(requestId)) result else null
    }

    suspend fun resolveLocationPoiItemsLatest(latLng: MapLatLng?): List<MapPoiItem>? {
        return resolveLocationPoiItemsLatest(latLng?.longitude, latLng?.latitude)
    }

    suspend fun resolveLocationPoiItemsLatest(latLng: LatLng?): List<MapPoiItem>? {
        return resolveLocationPoiItemsLatest(latLng?.longitude, latLng?.latitude)
    }

    suspend fun reverseGeocode(
        longitude: Double?,
        latitude: Double?,
        radiusMeters: Int = 1000,
    ): MapGeocoder.RegeoAddress? {
        // A null in either coordinate returns null without any request. Note that the geocoder
        // takes latitude first.
        val lon = longitude ?: return null
        val lat = latitude ?: return null
        return MapGeocoder.reverseGeocode(lat, lon, radiusMeters)
    }
}
