/*
 * Acts once when an anchor view leaves the window. It unregisters itself and destroys the location
 * manager if the web view's requesting tag is true.
 */
package com.rendazo.sscm.help

import android.view.View
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.data.LocationRequest
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.webview.ProgressWebView
import app.permission.GsonUtils

class JsHelperLocationDetachListener(
    private val anchorView: View,
    private val webView: ProgressWebView,
    private val request: LocationRequest,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {

    }

    override fun onViewDetachedFromWindow(view: View) {
        // Removing itself first makes this a one-shot listener, so a later reattach and detach
        // will not repeat it.
        anchorView.removeOnAttachStateChangeListener(this)
        val isRequesting = webView.getTag(R.id.tagLocationRequesting)
        if (isRequesting != null && isRequesting == true) {
            LogUtils.i("LocationManager-onLocation stop:${GsonUtils.toJsonString(request)}")
            LocationManager.destroy()
        }
    }
}
