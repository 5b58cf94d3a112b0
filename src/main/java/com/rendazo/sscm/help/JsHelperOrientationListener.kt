/*
 * Forwards each orientation sensor reading to the web page by calling its orientation-change
 * handler with the values joined by commas.
 */
package com.rendazo.sscm.help

import android.app.Activity
import com.rendazo.android.common.JSMethod
import com.rendazo.library.map.OrientationSensorManager
import com.rendazo.sscm.ui.webview.ProgressWebView

class JsHelperOrientationListener(
    private val activity: Activity?,
    private val webView: ProgressWebView
) : OrientationSensorManager.OrientationListener {
    override fun onChange(floatArray: FloatArray) {
        // Skips the push once the activity is finishing or destroyed. A null activity does not
        // block it.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        webView.callHandler(
            JSMethod.onOrientationChange.method,
            floatArray.joinToString(","),
            null
        )
    }
}
