/*
 * Feeds continuous position updates from the Tencent location SDK into a Tencent map's location
 * layer. activate stores the map's listener, handles privacy consent, creates a location manager
 * and requests updates every two seconds with GPS allowed. Each successful update is converted to
 * android.location.Location and forwarded to the map. deactivate unregisters the listener and
 * drops both the manager and the listener, so any update arriving afterwards is ignored.
 */
package com.rendazo.library.map.locate

import android.content.Context
import android.location.Location
import com.rendazo.library.map.utils.MapSdkInitializer
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.LocationSource

class TencentLocationSource(context: Context) : LocationSource {
    /**
     * The application context is kept so that this source does not hold an activity.
     */
    private val appContext = context.applicationContext
    private var listener: LocationSource.OnLocationChangedListener? = null
    private var locationManager: TencentLocationManager? = null
    private val locationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            // The listener is null after deactivate, so late callbacks stop here.
            val current = listener ?: return
            // Updates with an error are dropped, and the map receives nothing for them.
            if (error == TencentLocation.ERROR_OK && location != null) {
                current.onLocationChanged(location.toAndroidLocation())
            }
        }

        override fun onStatusUpdate(provider: String?, status: Int, desc: String?) = Unit
    }

    private fun TencentLocation.toAndroidLocation(): Location {
        // When the SDK gives no provider name, DEFAULT_PROVIDER is used instead.
        return Location(provider ?: DEFAULT_PROVIDER).apply {
            latitude = this@toAndroidLocation.latitude
            longitude = this@toAndroidLocation.longitude
            accuracy = this@toAndroidLocation.accuracy
            bearing = this@toAndroidLocation.bearing
            altitude = this@toAndroidLocation.altitude
            speed = this@toAndroidLocation.speed
            time = this@toAndroidLocation.time
        }
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        this.listener = listener
        // Called before the manager is created, so consent handling always comes first.
        MapSdkInitializer.ensurePrivacyAgreed(appContext)
        locationManager = MapSdkInitializer.createLocationManager(appContext)
        val request = TencentLocationRequest.create().apply {
            setInterval(LOCATION_INTERVAL_MS)
            setAllowGPS(true)
        }
        locationManager?.requestLocationUpdates(request, locationListener)
    }

    override fun deactivate() {
        locationManager?.removeUpdates(locationListener)
        locationManager = null
        listener = null
    }

    companion object {
        /**
         * Update interval in milliseconds: 2000 ms, or one update every two seconds.
         */
        private const val LOCATION_INTERVAL_MS = 2000L
        private const val DEFAULT_PROVIDER = "tencent"
    }
}
