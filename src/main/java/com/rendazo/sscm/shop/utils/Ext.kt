/*
 * Turns a longitude and latitude into an address by wrapping AMap's callback-based reverse
 * geocoder in a suspending call, and posts link data onto an event bus. geoSearch delegates to
 * geoSearchResult and keeps only the city. geoSearchResult registers a listener on a fresh
 * GeocodeSearch that resumes the waiting coroutine with the address, or with null.
 */
package com.rendazo.sscm.shop.utils

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.data.LinkData
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Yields null when either coordinate is null, the lookup fails, or the address has no city.
 */
suspend fun geoSearch(lon: Double?, lat: Double?): String? {
    return geoSearchResult(lon, lat)?.city
}

/**
 * Returns null if either coordinate is null, or if the search throws anything other than a cancellation.
 */
suspend fun geoSearchResult(lon: Double?, lat: Double?): RegeocodeAddress? {
    if (lon == null || lat == null) {
        return null
    }
    // The rethrow below keeps the caller's cancellation propagating instead of turning it into a
    // null result.
    return runCatching {
        suspendCancellableCoroutine<RegeocodeAddress?> {
            // LatLng takes latitude first, the reverse of this function's parameter order.
            val lng = LatLng(lat, lon)
            val geocodeSearch = GeocodeSearch(BaseApplication.getAppContext())
            geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    // Only the reverse-geocode callback carries an address; the forward-geocode
                    // callback just resumes with null.
                    it.resume(result?.regeocodeAddress)
                }

                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                    it.resume(null)
                }
            })
            geocodeSearch.getFromLocationAsyn(
                RegeocodeQuery(
                    LatLonPoint(lng.latitude, lng.longitude),
                    1000f,
                    "autonavi"
                )
            )
        }
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}

/**
 * Any observer of the "link" key typed as LinkData receives this instance.
 */
fun LinkData.postLink() {
    LiveEventBus.get<LinkData>("link").post(this)
}
