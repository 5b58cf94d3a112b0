/*
 * Holds app-wide location state as a singleton. It drives the location SDK listener, converts
 * fixes to MapCityLocation and publishes them through LiveData: raw fixes, the resolved city, the
 * user-selected location, locate status and permission status. A fix flows from locationListener
 * to locationLiveData, then through applyLocationChange into cityLocationLive, and into
 * selectedLiveData only when it lies in the selected city. Fixes without a city name are
 * reverse-geocoded on a coroutine first. The manager is created lazily by ensureManager and
 * dropped by stopLocating, so each new start builds a fresh one.
 */
package com.rendazo.library.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PermissionUtils
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.SubPageInitialLocation
import com.rendazo.library.map.utils.MapGeocoder
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.library.map.utils.MapSdkInitializer
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.mmkv.MMKV
import app.ext.ErrorReporter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.common.ui.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.asLiveData
import com.rendazo.library.map.utils.toMapCityLocation

object LocationManager {
    /**
     * Created lazily by ensureManager and set to null by stopLocating; the safe calls on it do
     * nothing while it is null.
     */
    private var locationManager: TencentLocationManager? = null
    /**
     * Set after requestLocationUpdates in startLocating and cleared by stopLocationUpdates;
     * requestSingleFix never sets it.
     */
    private var locating = false

    /**
     * Session locations keyed by a caller-chosen page key; entries are added or overwritten here,
     * never removed.
     */
    private val pageLocations = ConcurrentHashMap<String, MapCityLocation>()
    /**
     * Placeholder used before any fix. Its description "city_default" is the marker that
     * applyLocationChange, publishSelectedLocation, pickFallbackLocation and isCityResolved test
     * to tell an unresolved city from a real one.
     */
    private val DEFAULT_LOCATION = MapCityLocation(
        latitude = 22.5377392578125,
        longitude = 113.95232720269097,
        adCode = "440300",
        city = "深圳市",
        cityCode = "440300",
        description = "city_default",
        errorCode = 0,
        poiName = "深圳市",
        province = "广东省"
    )
    /**
     * Resolved city from fixes; it starts at DEFAULT_LOCATION so observers always receive a value.
     */
    private val cityLocationLive = MutableLiveData<MapCityLocation>(DEFAULT_LOCATION)


    /**
     * Converted fix from every successful callback; its value is null until the first fix.
     */
    private val locationLiveData = MutableLiveData<MapCityLocation>()

    /**
     * Location the user works with; seeded with the default and changed by updateSelectedCity and
     * publishSelectedLocation.
     */
    private val selectedLiveData = MutableLiveData<MapCityLocation?>(DEFAULT_LOCATION)

    fun getLocationData(): LiveData<MapCityLocation> {
        return locationLiveData
    }


    val selectedLocation: LiveData<MapCityLocation?> get() = selectedLiveData

    /**
     * Last fix whose city was empty; reverseGeocodeNear returns it when reverse geocoding yields
     * nothing.
     */
    private var geoFallbackLocation: MapCityLocation? = null

    /**
     * 是否正在单次定位
     */
    private val singleLocatingFlag = AtomicBoolean()
    /**
     * 为 true 时，拿到城市后停止持续定位
     */
    private val forceRelocateFlag = AtomicBoolean()


    // 0 初始，1 无定位权限，2 定位服务关闭，3 正常，4 已拒绝
    private val permissionStatus = MutableLiveData(0)

    private val permissionStatusData = permissionStatus.asLiveData()

    fun getPermissionStatusData(): LiveData<Int> = permissionStatusData


    fun getCityLocationLive(): LiveData<MapCityLocation> {
        return cityLocationLive
    }


    // 0 初始，1 定位中，2 定位成功，3 定位失败
    private val locateStatus = MutableLiveData<Int>(0)
    private val locateStatusData = locateStatus.asLiveData()

    /**
     * 是否正在定位
     */
    val isLocating: Boolean
        get() = locating

    /**
     * Starts continuous updates. A running session is stopped first, which also drops the manager,
     * so ensureManager builds a new one. With force set, the listener stops once a fix yields a
     * city. Null arguments act as false or a 3000 interval. The single-fix flag is cleared so a
     * stale requestSingleFix does not end these updates after the first fix.
     */
    fun startLocating(force: Boolean? = false, interval: Long? = 3000L, isSingle: Boolean? = false) {
        if (locating) {
            stopLocating()
        }
        forceRelocateFlag.set(force == true)
        singleLocatingFlag.set(false)
        ensureManager()
        // postValue lets this run off the main thread; observers see status 1 (locating).
        locateStatus.postValue(1)
        val request = TencentLocationRequest.create().apply {
            setInterval(interval ?: 3000L)
            setRequestLevel(3)
            setAllowGPS(true)
            setAllowDirection(isSingle == true)
        }
        locationManager?.requestLocationUpdates(request, locationListener)
        locating = true
    }


    /**
     * 单次精确定位
     */
    fun requestSingleFix() {
        // Returns early without permission or with location services off; hasLocationPermission
        // also posts the matching permission status.
        if (!hasLocationPermission()) return
        ensureManager()
        // Set before the request so the listener ends updates and drops the manager after the
        // first successful fix.
        singleLocatingFlag.set(true)

        locateStatus.postValue(1)
        val request = TencentLocationRequest.create().apply {
            setInterval(0L)
            setRequestLevel(3)
            setAllowGPS(true)
        }
        // Callbacks arrive on the main looper. The locating flag stays false for this request.
        locationManager?.requestSingleFreshLocation(
            request,
            locationListener,
            Looper.getMainLooper()
        )

    }


    /**
     * Rechecks permission and location services whenever the system reports a location mode or
     * provider change, so permissionStatus follows the settings.
     */
    private var gpsStatusReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            hasLocationPermission()
        }
    }

    /**
     * Registers on the application context; any throwable is reported rather than rethrown.
     */
    fun registerGpsReceiver() {
        try {
            val filter = IntentFilter(android.location.LocationManager.MODE_CHANGED_ACTION).apply {
                addAction(android.location.LocationManager.PROVIDERS_CHANGED_ACTION)
            }
            gpsStatusReceiver?.let { receiver ->
                BaseApplication.getAppContext().registerReceiver(receiver, filter)
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("registerGpsStatusReceiver error", throwable))
        }
    }

    fun unregisterGpsReceiver() {
        try {
            gpsStatusReceiver?.let { receiver ->
                BaseApplication.getAppContext().unregisterReceiver(receiver)
            }
            // After this, a later registerGpsReceiver call has no receiver to register.
            gpsStatusReceiver = null
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("unregisterGpsStatusReceiver error", throwable))
        }
    }

    /**
     * Asks for coarse and fine location. Status 4 and the MMKV flag are set when any permission is
     * denied forever, or when not all are granted on Android O and below. The callback receives
     * whether all were granted and whether any was denied forever.
     */
    fun requestPermission(callback: (success: Boolean, denied: Boolean) -> Unit) {
        PermissionUtils
            .permission(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            .callback { isAllGranted, _, deniedForever, _ ->
                if (deniedForever.isNotEmpty() || (!isAllGranted && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O)) {
                    permissionStatus.postValue(4)
                    MMKV.defaultMMKV().putBoolean("key_permission_denied", true)
                }
                callback.invoke(isAllGranted, deniedForever.isNotEmpty())
            }.request()
    }

    /**
     * Picks where a sub-page starts and whether it may auto-locate. A stored session location
     * wins. Without permission or location services, the selection is used. If a fallback fix or
     * city lies outside the selected city, the selection is kept. A valid fix in the same city is
     * merged with the selection. Otherwise the selection is returned with auto-locate allowed.
     * Example: default selection, no fix yet and permission granted return the default with
     * allowGpsAutoLocate true.
     */
    fun initialLocationForPage(pageKey: String): SubPageInitialLocation {
        getPageLocation(pageKey)?.let { pageLocation ->
            return SubPageInitialLocation(pageLocation, allowGpsAutoLocate = false, fromSession = true)
        }
        val initial = getCurrentLocation()
        val permissionGranted = hasLocationPermission()
        if (!permissionGranted) {
            return SubPageInitialLocation(initial, allowGpsAutoLocate = false, fromSession = false)
        }
        val fallback = pickFallbackLocation()
        if (fallback != null && !isSameCity(initial, fallback)) {
            return SubPageInitialLocation(initial, allowGpsAutoLocate = false, fromSession = false)
        }
        // A 0 or NaN coordinate rules the fix out; the same-city check applies only when a
        // fallback exists.
        val current = getLocationData().value
            ?.takeIf { isValidCoordinate(it.latitude, it.longitude) }
            ?.takeIf { fallback == null || isSameCity(initial, it) }
        return if (current != null) {
            // 位置正常直接返回
            SubPageInitialLocation(mergeWithCurrent(current), allowGpsAutoLocate = false, fromSession = false)
        } else {
            SubPageInitialLocation(initial, allowGpsAutoLocate = true, fromSession = false)
        }
    }

    fun putPageLocation(pageKey: String, location: MapCityLocation) {
        // Stored copies are tagged "sub_page_session" in their description.
        pageLocations[pageKey] = location.copy(description = "sub_page_session")
    }

    fun putPageCoords(pageKey: String, city: String?, cityCode: String?, latitude: Double, longitude: Double) {
        // An empty city or a zero or NaN coordinate is dropped without storing anything.
        if (city.isNullOrEmpty() || !isValidCoordinate(latitude, longitude)) return
        putPageLocation(
            pageKey,
            MapCityLocation(
                latitude = latitude,
                longitude = longitude,
                city = city,
                cityCode = cityCode,
                errorCode = 0,
                poiName = city
            )
        )
    }

    fun getPageLocation(pageKey: String): MapCityLocation? {
        return pageLocations[pageKey]
    }

    /**
     * 维护地址等本地信息，mmkv缓存 存一份
     */
    fun saveUserAddress(cityCode: String?, location: MapCityLocation) {
        // A null city code saves nothing; the JSON goes under a key suffixed with the city code.
        val cacheKey = cityCode ?: return
        MMKV.defaultMMKV().putString(
            "key_user_address_$cacheKey",
            JsonHelper.toJsonSafely(location)
        )
    }

    /**
     * 维护地址等本地信息，mmkv缓存 取出来
     */
    fun restoreUserAddress(cityCode: String?) {
        val cacheKey = cityCode ?: return
        // Reads the entry written by saveUserAddress; only a non-null parse result reaches
        // updateSelectedCity.
        val location = JsonHelper.parseObjectSafely(
            MMKV.defaultMMKV().getString("key_user_address_$cacheKey", ""),
            MapCityLocation::class.java
        )
        location?.let { updateSelectedCity(it) }
    }
    /**
     * Posts only when city code, province, city, coordinates or poiName differ from the current
     * selection; address and description do not count. A location without poiName is
     * reverse-geocoded on the IO dispatcher with radius 1000, and the geocoded result replaces it
     * when one comes back.
     */
    fun updateSelectedCity(location: MapCityLocation?) {
        if (location == null) return
        val current = selectedLiveData.value
        val changed = location.cityCode != current?.cityCode ||
                location.province != current?.province ||
                location.city != current?.city ||
                location.longitude != current?.longitude ||
                location.latitude != current?.latitude ||
                location.poiName != current?.poiName
        if (changed) {
            if (location.poiName.isNullOrEmpty()) {
                // 兜底方案
                CoroutineScopes.getMainScope().launch {
                    val regeo = withContext(Dispatchers.IO) {
                        MapRegeoUtil.reverseGeocode(location.longitude, location.latitude, 1000)
                            ?.let { MapGeocoder.toMapCityLocation(location.latitude, location.longitude, it) }
                    }
                    if (regeo == null) {
                        selectedLiveData.postValue(location)
                    } else {
                        selectedLiveData.postValue(regeo)
                    }
                }
            } else {
                selectedLiveData.postValue(location)
            }
        }
    }

    /**
     * Removes listener updates and drops the manager, so the next request creates a new one.
     */
    fun stopLocating() {
        stopLocationUpdates()
        locationManager = null
    }

    fun release() {
        stopLocating()
    }


    /**
     * Shared by continuous and single requests. On success it posts status 2 and the raw fix, and
     * a single fix then ends updates. A fix with a city is applied at once and ends a forced
     * session. A fix without a city is kept as geoFallbackLocation and reverse-geocoded first. An
     * error or null location only posts status 3.
     */
    private val locationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            if (error == TencentLocation.ERROR_OK && location != null) {
                val mapCityLocation =
                    location.toMapCityLocation()

                locateStatus.postValue(2)
                locationLiveData.postValue(mapCityLocation)
                if (singleLocatingFlag.get()) {
                    stopLocationUpdates()
                    stopLocating()
                }
                val city = mapCityLocation.city

                if (!city.isNullOrEmpty()) {
                    if (forceRelocateFlag.get()) {
                        stopLocationUpdates()
                        stopLocating()
                    }
                    applyLocationChange(mapCityLocation)
                } else {
                    geoFallbackLocation = mapCityLocation
                    // Runs on the main scope and geocodes on IO. Results for several fixes may
                    // land in any order, and geoFallbackLocation holds only the latest cityless
                    // fix.
                    CoroutineScopes.getMainScope().launch {
                        val regeo = withContext(Dispatchers.IO) {
                            reverseGeocodeNear(mapCityLocation.latitude, mapCityLocation.longitude, 1000)
                        }
                        if (regeo != null) {
                            applyLocationChange(regeo)
                            // A forced session ends only after a geocoded city has been applied.
                            if (forceRelocateFlag.get()) {
                                stopLocationUpdates()
                                stopLocating()
                            }
                        }
                    }
                }
            } else {
                locateStatus.postValue(3)
            }
        }

        // SDK status changes are ignored.
        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        }
    }


    /**
     * Keeps the manager instance, unlike stopLocating.
     */
    private fun stopLocationUpdates() {
        locationManager?.removeUpdates(locationListener)
        locating = false
    }


    /**
     * cityLocationLive is replaced when it still holds the default. Otherwise it is replaced when
     * the fix has a non-empty city code, poiName or address that differs from the previous value,
     * checked in that order. Example: same city code, previous poiName A and new poiName B, so the
     * fix is posted. publishSelectedLocation runs in every case.
     */
    private fun applyLocationChange(location: MapCityLocation) {
        LogUtils.d("convert: location cityChange $location")

        val pre = cityLocationLive.value
        if (pre == null || pre.description == "city_default") {
            cityLocationLive.postValue(location)
        } else {
            if (pre.cityCode != location.cityCode && !location.cityCode.isNullOrEmpty()) {
                cityLocationLive.postValue(location)
            } else if (pre.poiName != location.poiName && !location.poiName.isNullOrEmpty()) {
                cityLocationLive.postValue(location)
            } else if (pre.address != location.address&&!location.address.isNullOrEmpty()) {
                cityLocationLive.postValue(location)
            }
        }


        publishSelectedLocation(location)


    }


    /**
     * Moves the selected point only within its own city. Failed fixes, invalid coordinates and
     * fixes from another city are ignored, so a fix never switches the selected city. City, code
     * and province come from the selection through mergeWithCurrent. Coordinates and address come
     * from the fix. poiName comes from the fix, else from its non-empty address, else stays the
     * old one. A default description becomes null.
     */
    private fun publishSelectedLocation(location: MapCityLocation) {
        if (!location.isSuccess || !isValidCoordinate(location.latitude, location.longitude)) return
        val current = selectedLiveData.value
        if (current == null || !isSameCity(current, location)) {
            return
        }
        val merged = mergeWithCurrent(location).run {
            copy(
                latitude = location.latitude,
                longitude = location.longitude,
                address = location.address ?: current.address,
                description = if(current.description != "city_default"){
                     current.description
                }else{
                     null
                },
                poiName = if (location.poiName.isNullOrEmpty()) {
                    location.address?.takeIf { it.isNotEmpty() } ?: current.poiName
                } else {
                    location.poiName
                }
            )
        }
        // Posts only when a field that matters changed, which avoids repeat emissions for an
        // unchanged fix.
        if (merged.latitude != current.latitude ||
            merged.longitude != current.longitude ||
            merged.poiName != current.poiName ||
            merged.address != current.address
        ) {
            selectedLiveData.postValue(merged)
        }
    }

    /**
     * Checks both permissions, then whether location services are on. Every call posts status 1, 2
     * or 3 as a side effect.
     */
    fun hasLocationPermission(): Boolean {
        if (!PermissionUtils.isGranted(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            permissionStatus.postValue(1)
            return false
        }

        val enabled = CommonUtils.isLocationEnabled()
        permissionStatus.postValue(if (enabled) 3 else 2)
        return enabled
    }

    /**
     * Falls back to DEFAULT_LOCATION when the selection is null.
     */
    fun getCurrentLocation(): MapCityLocation {
        return selectedLocation.value ?: DEFAULT_LOCATION
    }

    /**
     * The selection's city, code and province win; the fix's values fill in only where those are
     * null. The fix's poiName wins unless it is null. Coordinates and all other fields come from
     * the fix.
     */
    fun mergeWithCurrent(gps: MapCityLocation): MapCityLocation {
        val current = getCurrentLocation()
        return gps.copy(
            city = current.city ?: gps.city,
            cityCode = current.cityCode ?: gps.cityCode,
            province = current.province ?: gps.province,
            poiName = gps.poiName ?: current.poiName
        )
    }

    private fun ensureManager() {
        if (locationManager == null) {
            locationManager =
                MapSdkInitializer.createLocationManager(BaseApplication.getAppContext())
        }
    }

    /**
     * Two locations match when their city names agree after trimming and dropping a trailing 市.
     * Failing that, they match when their city keys are equal or share the first four digits.
     * Example: "440300" and "440304" share 4403, so they match. A null or empty key on either side
     * never matches.
     */
    fun isSameCity(base: MapCityLocation?, other: MapCityLocation?): Boolean {
        if (base == null || other == null) {
            return false
        }
        val baseCity = stripCitySuffix(base.city)
        val otherCity = stripCitySuffix(other.city)
        if (!baseCity.isNullOrEmpty() && !otherCity.isNullOrEmpty() && baseCity == otherCity) {
            return true
        }
        val baseKey = cityKeyOf(base)
        val otherKey = cityKeyOf(other)
        if (baseKey.isNullOrEmpty() || otherKey.isNullOrEmpty()) {
            return false
        }
        if (baseKey == otherKey) {
            return true
        }
        val basePrefix = digitPrefix(baseKey)
        val otherPrefix = digitPrefix(otherKey)
        return basePrefix != null && basePrefix == otherPrefix
    }

    /**
     * Prefers cityCode and uses adCode only when cityCode is null or empty.
     */
    private fun cityKeyOf(location: MapCityLocation): String? {
        return location.cityCode?.takeIf { it.isNotEmpty() }
            ?: location.adCode?.takeIf { it.isNotEmpty() }
    }

    private fun stripCitySuffix(name: String?): String? {
        return name?.trim()?.removeSuffix("市")
    }

    /**
     * Non-digits are dropped first. Fewer than four digits gives null, which isSameCity treats as
     * no match.
     */
    private fun digitPrefix(value: String): String? {
        val digits = value.filter { it.isDigit() }
        return if (digits.length >= 4) digits.take(4) else null
    }

    /**
     * Prefers a successful raw fix with a city, then a resolved city that is not the default;
     * returns null when neither exists.
     */
    private fun pickFallbackLocation(): MapCityLocation? {
        val gps = getLocationData().value
            ?.takeIf { it.isSuccess && !it.city.isNullOrEmpty() }
        if (gps != null) return gps
        val city = getCityLocationLive().value
            ?.takeIf { it.description != "city_default" && !it.city.isNullOrEmpty() }
        if (city != null) return city
        return null
    }


    /**
     * Longitude is passed before latitude to MapRegeoUtil. When that yields nothing, the last
     * cityless fix is returned, so applyLocationChange may still get a location without a city.
     */
    private suspend fun reverseGeocodeNear(latitude: Double, longitude: Double, radius: Int): MapCityLocation? {
        val regeo = MapRegeoUtil.reverseGeocode(longitude, latitude, radius)
        return if (regeo == null) {
            geoFallbackLocation
        } else {
            MapGeocoder.toMapCityLocation(latitude, longitude, regeo)
        }
    }

    /**
     * Exactly 0.0 on either axis counts as no fix; ranges are not checked.
     */
    private fun isValidCoordinate(latitude: Double, longitude: Double): Boolean {
        if (latitude == 0.0 || longitude == 0.0) return false
        return !latitude.isNaN() && !longitude.isNaN()
    }

    /**
     * True once any fix has replaced the default city, and also when the value is null.
     */
    fun isCityResolved(): Boolean {
        return getCityLocationLive().value?.description != "city_default"
    }



}
