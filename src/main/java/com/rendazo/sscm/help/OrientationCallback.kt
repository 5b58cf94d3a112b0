/*
 * Forwards each orientation sensor reading to the web page through a bridge call. Readings are
 * skipped while the activity is finishing or destroyed; a null activity never blocks them.
 */
package com.rendazo.sscm.help

import android.app.Activity
import com.rendazo.android.common.JSMethod
import com.rendazo.library.map.OrientationSensorManager
import com.rendazo.sscm.ui.webview.ProgressWebView

class OrientationCallback(val activity: Activity?, val webView: ProgressWebView): OrientationSensorManager.OrientationListener {
    override fun onChange(floatArray: FloatArray) {
        if(activity != null && activity.isFinishing){
            return
        }
        if (activity != null && activity.isDestroyed) {
            return
        }
        // The values are joined with commas, so [1.0, 2.5] is sent as "1.0,2.5", and no reply
        // callback is registered.
        webView.callHandler(
            JSMethod.onOrientationChange.getMethod(),
            floatArray.joinToString(","),
            null
        )
    }
}
