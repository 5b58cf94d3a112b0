/*
 * Decides the location for one map page and publishes the chosen point through onSuccess and
 * lastLatLng. The page can use either a page-specific initial location from LocationManager or a
 * live GPS fix from a LocateLifecycleEventObserver. With useGlobalCityPolicy true, each resume
 * applies the initial location once, and a GPS fix is attempted only while allowGpsAutoLocate is
 * set. The GPS result or failure is then reconciled with the current city before it is published.
 * With the policy off, the observer keeps locating until a first point exists. bindLifecycle must
 * be called before any resume-driven behaviour starts.
 */
package com.rendazo.library.map.locate

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.model.MapCityLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.concurrent.atomic.AtomicBoolean

class MapPageLocateController(
    private val activity: Activity?,
    private val pageKey: String,
    private val useGlobalCityPolicy: () -> Boolean = { true },
    private val canAutoLocate: () -> Boolean = { true },
    private val canApplyInitial: () -> Boolean = { true },
    private val onStart: () -> Unit,
    private val onSuccess: (MapCityLocation, LatLng) -> Unit,
    private val onFailure: (MapCityLocation?) -> Unit
) {
    // Mirrors the observer's request state: set in the start callback and cleared in both result
    // callbacks. moveToCurrentLocation reads it.
    val locating = AtomicBoolean(false)
    var lastLatLng: LatLng? = null
        private set

    // Granted by initialLocationForPage and cleared on the first GPS success or failure, so each
    // grant allows at most one automatic GPS attempt.
    private var allowGpsAutoLocate = false
    private var initialLocationApplied = false
    // Snapshot of the current location taken when the initial location is applied; it is the
    // failure fallback when the city data does not match.
    private var cachedLocation: MapCityLocation? = null

    private val lifecycleObserver = LocateLifecycleEventObserver(
        activity = activity,
        canLocateMethod = {
            if (useGlobalCityPolicy()) {
                // Under the global policy, GPS runs only while a grant from applyInitialLocation
                // is pending.
                allowGpsAutoLocate && canAutoLocate()
            } else {
                // Without the policy, GPS runs only until a first point has been published.
                lastLatLng == null && canAutoLocate()
            }
        },
        locationStartMethod = {
            locating.set(true)
            onStart()
        },
        locationSuccessMethod = { location ->
            locating.set(false)
            allowGpsAutoLocate = false
            var merged = location
            if (useGlobalCityPolicy()) {
                val current = LocationManager.getCurrentLocation()
                // A fix in the same city is merged with the current location; a fix in a different
                // city is discarded, and the current location is kept.
                merged = if (LocationManager.isSameCity(current, location)) {
                    LocationManager.mergeWithCurrent(location)
                } else {
                    current
                }
            }
            notifyLocation(merged)
        },
        locationFailureMethod = { location ->
            locating.set(false)
            if (allowGpsAutoLocate) {
                allowGpsAutoLocate = false
                val cityLocation = LocationManager.getLocationData().value
                    ?: LocationManager.getCityLocationLive().value
                var fallback = LocationManager.getCurrentLocation()
                if (cityLocation != null && LocationManager.isSameCity(fallback, cityLocation)) {
                    fallback = LocationManager.mergeWithCurrent(cityLocation)
                } else {
                    // If cachedLocation is null, the fallback remains the current location.
                    cachedLocation?.let { fallback = it }
                }
                notifyLocation(fallback)
            } else {
                onFailure(location)
            }
        }
    )

    private val resumeObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            applyInitialLocation(forceRelocate = false)
        }
    }

    private fun notifyLocation(location: MapCityLocation) {
        val latLng = LatLng(location.latitude, location.longitude)
        lastLatLng = latLng
        onSuccess(location, latLng)
    }

    private fun applyInitialLocation(forceRelocate: Boolean) {
        if (!useGlobalCityPolicy()) return
        // Applied once per controller unless relocate forces it again.
        if (initialLocationApplied && !forceRelocate) return
        if (!canApplyInitial()) return
        val result = LocationManager.initialLocationForPage(pageKey)
        cachedLocation = LocationManager.getCurrentLocation()
        allowGpsAutoLocate = result.allowGpsAutoLocate
        initialLocationApplied = true
        // When GPS is allowed, nothing is published here; the page waits for the GPS outcome, and
        // its failure path still publishes a fallback.
        if (result.allowGpsAutoLocate) {
            if (canAutoLocate()) {
                lifecycleObserver.requestLocation()
            }
            return
        }
        notifyLocation(result.location)
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        if (useGlobalCityPolicy()) {
            // Without the policy only the locate observer is registered, so the initial page
            // location is never applied.
            lifecycle.addObserver(resumeObserver)
        }
        lifecycle.addObserver(lifecycleObserver)
    }

    fun moveToCurrentLocation(
        map: TencentMap,
        markMapDragged: () -> Unit,
        onLocating: () -> Unit = {}
    ): Boolean {
        // Returns true only when the camera actually moved. It returns false while a request is
        // running, and also when no point exists yet, in which case relocate is started.
        if (locating.get()) {
            onLocating()
            return false
        }
        val latLng = lastLatLng
        if (latLng == null) {
            relocate()
            return false
        }
        markMapDragged()
        map.animateCamera(CameraUpdateFactory.newLatLng(latLng))
        return true
    }

    fun relocate() {
        // Under the policy, a pending GPS grant is used first; otherwise the initial location is
        // reapplied, which may grant GPS again.
        if (useGlobalCityPolicy()) {
            if (allowGpsAutoLocate && canAutoLocate()) {
                lifecycleObserver.requestLocation()
                return
            }
            applyInitialLocation(forceRelocate = true)
            return
        }
        lifecycleObserver.requestLocation()
    }
}
