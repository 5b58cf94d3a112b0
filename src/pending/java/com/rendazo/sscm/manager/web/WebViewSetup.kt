package com.rendazo.sscm.manager.web

import android.content.Context
import android.webkit.WebView

/**
 * The web page screen's web view set-up (see [WebViewConfigurator.configure]).
 */
class WebViewSetup private constructor() {

    fun configure(webView: WebView, activity: Context, useAuthUserAgent: Boolean) =
        WebViewConfigurator.configure(webView, activity, useAuthUserAgent)

    companion object {
        val instance: WebViewSetup by lazy { WebViewSetup() }
    }
}
