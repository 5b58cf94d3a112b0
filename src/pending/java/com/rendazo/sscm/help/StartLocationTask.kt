/*
 * Streams location updates into a web view. run observes LocationManager's location data with the
 * activity. pushLocationToView forwards each update's latitude, longitude, bearing and speed as
 * JSON to the page's OnLocationChange handler, but only while the view's location tag is true.
 */
package com.rendazo.sscm.help

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.common.ui.JsonHelper
import com.rendazo.android.common.JSMethod
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.data.Location
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.webview.ProgressWebView

internal object StartLocationTask {

    private fun pushLocationToView(view: ProgressWebView, location: MapCityLocation) {
        val isWatchedLocation = view.getTag(R.id.webViewLocationDataKey)
        // Only a Boolean true tag lets the update through; a null, non-Boolean or false tag drops
        // it silently.
        if (isWatchedLocation == null || isWatchedLocation !is Boolean || !isWatchedLocation) {
            return
        }
        val locationData = Location()
        locationData.latitude = location.latitude
        locationData.longitude = location.longitude
        locationData.bearing = location.bearing
        locationData.speed = location.speed
        view.callHandler(
            JSMethod.OnLocationChange.getMethod(),
            JsonHelper.toJsonSafely(locationData),
            null
        )
    }

    /**
     * 开始定位
     * @param activity 依赖于activity监听数据并在生命周期中，因此需要传入activity
     * @param webView 通知完定位后，返回给webview
     */
    fun run(activity: Activity, webView: ProgressWebView) {
        // The cast throws ClassCastException if activity is not a FragmentActivity.
        LocationManager.getLocationData()
            .observe(activity as FragmentActivity) { location ->
                pushLocationToView(webView, location)
            }
    }
}
