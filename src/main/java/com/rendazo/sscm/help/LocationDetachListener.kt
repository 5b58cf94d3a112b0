/*
 * Stops the shared location updates once the watched view leaves the window. The stop only happens
 * if the web view carries a tag marking that it needs one.
 */
package com.rendazo.sscm.help

import android.view.View
import app.common.ui.JsonHelper
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.data.LocationRequest
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.webview.ProgressWebView

class LocationDetachListener(
    private val attachedView: View,
    private val webView: ProgressWebView,
    private val locationRequest: LocationRequest?
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        // The listener unregisters itself first, so one registration triggers this check at most
        // once.
        attachedView.removeOnAttachStateChangeListener(this)
        // A tag that is missing or not a Boolean counts as false, and location keeps running.
        val needStop = webView.getTag(R.id.location_webview_tag) as? Boolean
        if (needStop == true) {
            LogUtils.info("LocationManager-onLocation stop:${JsonHelper.instance.toJsonSafely(locationRequest)}")
            LocationManager.stopLocating()
        }
    }
}
