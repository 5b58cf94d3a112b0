/*
 * Wraps one AMap location client in a process-wide singleton, and adds coroutine helpers for POI
 * and reverse-geocode searches plus coordinate utilities. initLocationClient must run first; until
 * then locationClient is null and every start or stop is a no-op. Callers register one-shot
 * listeners or queue a type key, and either path restarts the client. The SDK callback keeps the
 * fix if it succeeded and stops the client. It may fill an empty city on the IO dispatcher, then
 * on the main thread sends lastLocation to every one-shot listener and to the keyed callback of
 * each queued type.
 */
package com.rendazo.library.map.utils

import android.annotation.SuppressLint
import android.app.Application
import android.util.SparseArray
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.rendazo.android.common.BaseApplication
import com.rendazo.library.map.data.Location
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

object AmapLocationUtil {

    /**
     * Only replaced by a successful fix, so after a failed fix listeners receive the previous
     * success, or null if none has arrived yet.
     */
    var lastLocation: AMapLocation? = null
        private set

    /**
     * Null until initLocationClient; every use goes through ?. so requests made earlier are
     * silently dropped.
     */
    @SuppressLint("StaticFieldLeak")
    private var locationClient: AMapLocationClient? = null

    /**
     * Receives lastLocation, not necessarily the fix that triggered delivery, and may receive
     * null.
     */
    interface LocationCallback {
        fun onLocationSuc(location: AMapLocation?)
    }

    /**
     * Persistent callbacks keyed by type; a callback fires only when its key has been queued
     * through requestLocationByType.
     */
    private val locationListenerArray by lazy { SparseArray<LocationCallback>() }

    /**
     * Listeners that hear exactly one delivery and are then discarded.
     */
    private val disposableLocationListeners by lazy { CopyOnWriteArrayList<LocationCallback>() }

    /**
     * Pending type keys, drained on each delivery; a key offered twice fires its callback twice.
     */
    private val requestTypeQueue by lazy { ConcurrentLinkedQueue<Int>() }

    private val locationListener = AMapLocationListener { location ->
        onLocationChanged(location)
    }

    /**
     * Runs for every SDK result, success or failure; the failure case still notifies everyone, but
     * with the older lastLocation.
     */
    private fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation?.errorCode == AMapLocation.LOCATION_SUCCESS) {
            lastLocation = aMapLocation
        }
        // The client is configured for continuous location, so stopping here means each
        // restartLocation yields one delivery.
        locationClient?.stopLocation()
        // Fill in a missing city by reverse geocoding, then notify listeners on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // Reads lastLocation rather than the argument, so a failed fix re-processes the last
            // good location.
            val location = lastLocation
            val city = location?.city

            // Only an empty city triggers reverse geocoding; a null city is passed on as is. The
            // fields are overwritten on the shared location object itself.
            if (location != null && city != null && city.isEmpty()) {
                // geoSearch returns null on any failure, in which case the four fields below are
                // overwritten with null.
                val geoResult = geoSearch(location.longitude, location.latitude)
                val regeocodeAddress = geoResult?.regeocodeAddress
                location.city = regeocodeAddress?.city
                location.cityCode = regeocodeAddress?.cityCode
                location.province = regeocodeAddress?.province
                location.address = regeocodeAddress?.formatAddress
            }
            withContext(Dispatchers.Main) {
                // Snapshot then clear keeps every listener to one call; a listener that registers
                // again inside its callback waits for the next fix.
                val listeners = disposableLocationListeners.toList()
                disposableLocationListeners.clear()
                listeners.forEach {
                    it.onLocationSuc(lastLocation)
                }

                // Each queued key is looked up at delivery time, so a key with no registered
                // callback is dropped without effect.
                while (requestTypeQueue.isNotEmpty()) {
                    val pop = requestTypeQueue.poll()
                    pop?.let {
                        locationListenerArray[it]?.onLocationSuc(lastLocation)
                    }
                }
            }
        }
    }

    fun putLocationCallback(key: Int, locationListener: LocationCallback) {
        locationListenerArray.put(key, locationListener)
    }

    fun removeLocationCallback(key: Int) {
        locationListenerArray.remove(key)
    }

    /**
     * Returns the midpoint of the bounding box, not the mean of the points. For (30,120) and
     * (32,124), latitude is (32-30)/2+30 = 31 and longitude is (124-120)/2+120 = 122. For (0,0),
     * (0,0) and (10,10), the result is (5,5) rather than the average (3.33,3.33).
     */
    fun computeCenter(points: List<LatLng>): LatLng {

        val builder = LatLngBounds.builder()

        points.forEach {
            builder.include(it)
        }

        val build = builder.build()

        val latitude = (build.northeast.latitude - build.southwest.latitude) / 2 + build.southwest.latitude
        val longitude = (build.northeast.longitude - build.southwest.longitude) / 2 + build.southwest.longitude

        return LatLng(
            latitude, longitude
        )
    }

    /**
     * Copies the SDK object field by field into the app's own Location type; null in gives null
     * out.
     */
    fun toLocation(aMapLocation: AMapLocation?): Location? {
        if (aMapLocation == null) return null
        return Location(
            accuracy = aMapLocation.accuracy,
            adCode = aMapLocation.adCode,
            address = aMapLocation.address,
            altitude = aMapLocation.altitude,
            aoiName = aMapLocation.aoiName,
            bearing = aMapLocation.bearing,
            buildingId = aMapLocation.buildingId,
            city = aMapLocation.city,
            cityCode = aMapLocation.cityCode,
            conScenario = aMapLocation.conScenario,
            coordType = aMapLocation.coordType,
            country = aMapLocation.country,
            description = aMapLocation.description,
            district = aMapLocation.district,
            errorCode = aMapLocation.errorCode,
            errorInfo = aMapLocation.errorInfo,
            floor = aMapLocation.floor,
            gpsAccuracyStatus = aMapLocation.gpsAccuracyStatus,
            latitude = aMapLocation.latitude,
            longitude = aMapLocation.longitude,
            locationDetail = aMapLocation.locationDetail,
            locationType = aMapLocation.locationType,
            poiName = aMapLocation.poiName,
            provider = aMapLocation.provider,
            province = aMapLocation.province,
            satellites = aMapLocation.satellites,
            speed = aMapLocation.speed,
            street = aMapLocation.street,
            streetNum = aMapLocation.streetNum,
            trustedLevel = aMapLocation.trustedLevel,
        )
    }

    fun initLocationClient(context: Application) {
        // The privacy flags for the location and search SDKs are set before the client below is
        // constructed (the served 3D map SDK, 8.0.0, has no privacy flags of its own).
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
        // Must run after the privacy calls above; the listener is attached before any
        // startLocation can deliver.
        locationClient = AMapLocationClient(context)
        locationClient?.setLocationListener(locationListener)
        //初始化定位参数
        val locationOption = AMapLocationClientOption()
        //设置定位模式为Hight_Accuracy高精度模式。
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置是否只定位一次,默认为false
        locationOption.isOnceLocation = false
        //设置定位请求超时时间，默认为30秒
        locationOption.httpTimeOut = 30000

        locationOption.isOnceLocationLatest = true

        locationOption.isLocationCacheEnable = true
        locationClient?.setLocationOption(locationOption)
    }

    /**
     * Returns up to ten POIs near the point, the first page of the query below. Null coordinates,
     * a null result, an empty result or any non-cancellation error all yield an empty list, and
     * rCode is not consulted.
     */
    suspend fun nearGeoSearch(lon: Double?, lat: Double?): List<PoiItem> {
        if (lon == null || lat == null) return ArrayList<PoiItem>()
        return try {
            suspendCancellableCoroutine { continuation ->
                val latLng = LatLng(lat, lon)
                val poiSearch =
                    PoiSearch(
                        BaseApplication.getAppContext(),
                        null
                    )
                poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                        result?.let {
                            if (it.pois.isNullOrEmpty()) {
                                continuation.resume(ArrayList<PoiItem>())
                            } else {
                                continuation.resume(result.pois)
                            }
                        } ?: continuation.resume(ArrayList<PoiItem>()) // a failed search (no result) too
                    }

                    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {

                    }
                })
                // Centres a circular search bound on the given point with a radius of 10000.
                val bound = PoiSearch.SearchBound(
                    LatLonPoint(
                        latLng.latitude,
                        latLng.longitude
                    ), 10000
                )
                poiSearch.bound = bound
                poiSearch.query = buildPoiQuery("", 1, 10)
                poiSearch.searchPOIAsyn()
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled caller actually stops; other exceptions
            // become the empty-list fallback.
            if (e is CancellationException) throw e
            ArrayList<PoiItem>()
        }
    }

    /**
     * Reverse-geocodes the point with a 1000 radius and "autonavi" as the coordinate type,
     * returning null for null coordinates or any non-cancellation failure.
     */
    suspend fun geoSearch(lon: Double?, lat: Double?): RegeocodeResult? {
        if (lon == null || lat == null) return null
        return try {
            suspendCancellableCoroutine { continuation ->
                val latLng = LatLng(lat, lon)
                val geocodeSearch = GeocodeSearch(BaseApplication.getAppContext())
                geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                        // Resumed regardless of rCode, so an error code may still yield a null
                        // result.
                        continuation.resume(result)
                    }

                    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                        // Forward geocoding is never requested here; this branch only guarantees
                        // the continuation is resumed.
                        continuation.resume(null)
                    }
                })
                geocodeSearch.getFromLocationAsyn(
                    RegeocodeQuery(
                        LatLonPoint(latLng.latitude, latLng.longitude),
                        1000f,
                        "autonavi"
                    )
                )
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }
    }

    /**
     * Type and city filters are left blank; only the keyword, page number and page size vary.
     */
    private fun buildPoiQuery(keyWord: String, page: Int, pageSize: Int): PoiSearch.Query {
        return PoiSearch.Query(keyWord, "", "").apply {
            this.pageSize = pageSize
            pageNum = page
        }
    }


    /**
     * The callback is looked up when the fix arrives, so putLocationCallback for this key may
     * happen after this call but before delivery.
     */
    fun requestLocationByType(type: Int) {
        requestTypeQueue.offer(type)
        restartLocation()
    }

    /**
     * A null listener still restarts the client; only queued types or other listeners hear that
     * result.
     */
    fun addDisposableLocationListener(locListener: LocationCallback?) {
        locListener?.let { disposableLocationListeners.add(it) }
        restartLocation()
    }

    /** Asks for a fresh location; [locListener] hears the next result once. */
    fun requestLocation(locListener: LocationCallback?) = addDisposableLocationListener(locListener)

    /** Asks for a fresh location; [locListener] hears the next result once. */
    fun startLocation(locListener: LocationCallback?) = addDisposableLocationListener(locListener)

    /**
     * Stopping first makes a client that is already running begin a fresh request instead of
     * ignoring the start.
     */
    fun restartLocation() {
        locationClient?.stopLocation()
        locationClient?.startLocation()
    }

}
