/*
 * Obtains a single fresh device location through the Tencent location SDK, caches it, and hands
 * the result to waiting callbacks. requestLocation registers a one-shot callback and starts a
 * request through a lazily created manager. The shared listener stores the fix in lastLocation and
 * unregisters itself. It then reverse-geocodes on the IO dispatcher to fill in a missing city, and
 * finally, on the main thread, notifies and clears the one-shot callbacks and drains queued
 * request types against the sparse array. Reverse-geocode lookups, a bounding-box center helper
 * and conversion to the Location type are also offered.
 */
package com.rendazo.library.map.utils

import android.app.Application
import android.os.Looper
import android.util.SparseArray
import app.ext.ErrorReporter
import com.rendazo.android.common.BaseApplication
import com.rendazo.library.map.data.Location
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapLatLng
import com.rendazo.library.map.model.MapPoiItem
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MapLocationUtil {

    interface LocationCallback {
        fun onLocationSuccess(location: MapCityLocation?)
        fun onLocationFailure(message: String)
    }

    data class RegeoLocationResult(
        val cityName: String?,
        val poiItems: List<MapPoiItem>
    )

    /**
     * Holds the most recent successful fix; a failed request leaves the previous value in place
     * rather than clearing it.
     */
    var lastLocation: MapCityLocation? = null
    private var locationManager: TencentLocationManager? = null
    private val locationListenerSparseArray by lazy {
        SparseArray<LocationCallback>()
    }
    /**
     * One-shot callbacks: each is notified by exactly one result and then removed, so a caller
     * must call requestLocation again for another fix.
     */
    private val disposableLocationListeners by lazy {
        CopyOnWriteArrayList<LocationCallback>()
    }
    /**
     * Integer keys into locationListenerSparseArray; each key is polled once per result, so a
     * keyed callback fires once for each time its key was queued.
     */
    private val requestTypeQueue by lazy {
        ConcurrentLinkedQueue<Int>()
    }

    private val tencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(
            location: TencentLocation?,
            error: Int,
            reason: String?
        ) {
            // Success needs both the OK code and a non-null location; anything else is reported
            // and treated as failure.
            val locationSucceed = error == TencentLocation.ERROR_OK && location != null
            if (locationSucceed) {
                lastLocation = location!!.toMapCityLocation()
            } else {
                ErrorReporter.report(
                    Throwable("TencentLocation failed error=$error, reason=$reason")
                )
            }
            // Unregisters after the first delivery so that one request produces one round of
            // notifications.
            locationManager?.removeUpdates(this)
            // Captured before the coroutine starts; on failure this is the older cached fix, and
            // enrichment is skipped because it only runs on success.
            val fix = lastLocation
            CoroutineScope(Dispatchers.IO).launch {
                if (locationSucceed) {
                    // Fill in city details by reverse geocoding when the fix has no city
                    fix?.takeIf { it.city.isNullOrEmpty() }?.let { location ->
                        reverseGeocode(location.longitude, location.latitude)?.let { resolved ->
                            val enriched = location.copy(
                                city = resolved.city,
                                cityCode = resolved.cityCode,
                                province = resolved.province,
                                address = RegeoLocationResolver
                                    .stripFormatAddress(resolved)
                                    ?: resolved.formatAddress,
                            )
                            withContext(Dispatchers.Main) {
                                // Identity check: if another fix replaced lastLocation while
                                // geocoding ran, the stale enriched copy is dropped instead of
                                // overwriting the newer one.
                                if (lastLocation === location) lastLocation = enriched
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    // Snapshot, then clear, so callbacks registered by a listener during
                    // notification wait for the next result instead of receiving this one.
                    val listeners = disposableLocationListeners.toList()
                    disposableLocationListeners.clear()
                    if (locationSucceed) {
                        listeners.forEach {
                            // Runs after enrichment, so listeners see the city-filled copy when
                            // geocoding succeeded.
                            it.onLocationSuccess(lastLocation)
                        }
                        while (requestTypeQueue.isNotEmpty()) {
                            requestTypeQueue.poll()?.let { type ->
                                locationListenerSparseArray[type]?.onLocationSuccess(lastLocation)
                            }
                        }
                    } else {
                        // Example: a blank reason with error 4 gives the message "location failed:
                        // 4".
                        val message = reason?.takeIf { it.isNotBlank() } ?: "location failed: $error"
                        listeners.forEach {
                            it.onLocationFailure(message)
                        }
                        while (requestTypeQueue.isNotEmpty()) {
                            requestTypeQueue.poll()?.let { type ->
                                locationListenerSparseArray[type]?.onLocationFailure(message)
                            }
                        }
                    }
                }
            }
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        }
    }

    fun init(context: Application) {
        initLocationManager(context)
    }

    /**
     * Idempotent: once a manager exists it returns at once. Without an argument it falls back to
     * the base application context, and if that is not an Application the manager stays null.
     */
    private fun initLocationManager(application: Application? = null) {
        if (locationManager != null) {
            return
        }
        val app = application ?: BaseApplication.getAppContext().applicationContext as? Application
        if (app == null) {
            return
        }
        locationManager = MapSdkInitializer.createLocationManager(app)
    }

    fun requestLocation(callback: LocationCallback?) {
        initLocationManager()
        // A null callback still starts a request, which only refreshes lastLocation.
        callback?.let(disposableLocationListeners::add)
        startLocationRequest()
    }

    /**
     * Returns null when either coordinate is null or geocoding yields nothing; otherwise pairs the
     * resolved city with POIs built from the same result.
     */
    suspend fun resolveRegeoLocation(longitude: Double?, latitude: Double?): RegeoLocationResult? {
        if (longitude == null || latitude == null) return null
        val resolved = reverseGeocode(longitude, latitude) ?: return null
        return RegeoLocationResult(
            cityName = resolved.city,
            poiItems = RegeoLocationResolver.toPoiItems(latitude, longitude, resolved)
        )
    }

    suspend fun resolveLocationPoiItems(longitude: Double?, latitude: Double?): List<MapPoiItem> {
        return resolveRegeoLocation(longitude, latitude)?.poiItems.orEmpty()
    }

    /**
     * Returns the middle of the bounding box, not the mean: for points (10,20), (30,40) and
     * (20,50) it gives latitude (10+30)/2=20 and longitude (20+50)/2=35. An empty list gives
     * (0,0), because MAX_VALUE and -MAX_VALUE cancel out.
     */
    fun calculateCenter(points: List<MapLatLng>): MapLatLng {
        var minLat = Double.MAX_VALUE
        var maxLat = -Double.MAX_VALUE
        var minLng = Double.MAX_VALUE
        var maxLng = -Double.MAX_VALUE

        points.forEach { point ->
            minLat = minOf(minLat, point.latitude)
            maxLat = maxOf(maxLat, point.latitude)
            minLng = minOf(minLng, point.longitude)
            maxLng = maxOf(maxLng, point.longitude)
        }

        return MapLatLng(
            latitude = (minLat + maxLat) / 2,
            longitude = (minLng + maxLng) / 2
        )
    }

    /**
     * Arguments are positional, so their order must match Location's constructor parameter order
     * exactly.
     */
    fun toLocation(location: MapCityLocation?): Location? {
        if (location == null) {
            return null
        }
        return Location(
            location.accuracy,
            location.adCode,
            location.address,
            location.altitude,
            location.aoiName,
            location.bearing,
            location.buildingId,
            location.city,
            location.cityCode,
            location.conScenario,
            location.coordType,
            location.country,
            location.description,
            location.district,
            location.errorCode,
            location.errorInfo,
            location.floor,
            location.gpsAccuracyStatus,
            location.latitude,
            location.longitude,
            location.locationDetail,
            location.locationType,
            location.poiName,
            location.provider,
            location.province,
            location.satellites,
            location.speed,
            location.street,
            location.streetNum,
            location.trustedLevel
        )
    }

    fun startLocationRequest() {
        initLocationManager()
        val manager = locationManager
        // The manager is still null when no Application could be found; the request is reported
        // and dropped, and registered callbacks stay pending.
        if (manager == null) {
            ErrorReporter.report(
                Throwable("MapLocationUtil.start failed: location manager is null")
            )
            return
        }
        val request = TencentLocationRequest.create().apply {
            setInterval(0L)
            setRequestLevel(3)
            setAllowGPS(true)
        }
        // Results are delivered on the main looper, which is the thread that writes lastLocation.
        manager.requestSingleFreshLocation(
            request,
            tencentLocationListener,
            Looper.getMainLooper()
        )
    }

    /**
     * Delegates to MapRegeoUtil; the listener's enrichment step and resolveRegeoLocation both go
     * through here.
     */
    suspend fun reverseGeocode(longitude: Double?, latitude: Double?) =
        MapRegeoUtil.reverseGeocode(longitude, latitude)
}
