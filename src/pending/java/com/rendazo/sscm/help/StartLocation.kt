/*
 * Requests one location fix and passes each location the LiveData emits, while the activity's
 * lifecycle is active, to the web view as a JSON payload.
 */
package com.rendazo.sscm.help

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.rendazo.android.common.JSMethod
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.data.Location
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.webview.ProgressWebView
import app.permission.GsonUtils

fun startLocation(activity: Activity, webView: ProgressWebView) {
    LocationManager.requestSingleFix()
    LocationManager.getLocationData()
        .observe(activity as FragmentActivity) {
            pushLocationToWebView(webView, it)
        }
}

private fun pushLocationToWebView(view: ProgressWebView, location: AMapLocation) {
    // Pushes only when this tag is exactly true, so a null or any other tag value drops the
    // update.
    if (view.getTag(R.id.common_data_binding_tag) == true) {
        val loc = Location()
        loc.latitude = location.latitude
        loc.longitude = location.longitude
        loc.bearing = location.bearing
        loc.speed = location.speed
        // Passing null means no response from the page is handled.
        view.callHandler(JSMethod.OnLocationChange.getMethod(), GsonUtils.toJsonSafely(loc), null)
    }
}
