package com.rendazo.sscm.manager.web

import android.app.Activity
import android.content.Context
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import com.blankj.utilcode.util.AppUtils
import com.rendazo.sscm.ui.webview.ProgressWebView

/**
 * Common set-up of the app's web views. ProgressWebView itself sets the chrome client, zoom, file
 * access and downloads; this adds the settings the H5 pages need and, for the app's own pages, the
 * app's user-agent mark ("SSCM/<version> (Android)", as the HTTP client sends it).
 */
object WebViewConfigurator {

    fun configure(
        webView: ProgressWebView,
        activity: Context,
        useAuthUserAgent: Boolean,
        onRenderProcessGone: ((ProgressWebView?, RenderProcessGoneDetail?) -> Boolean)? = null,
    ) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            textZoom = 100
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            if (useAuthUserAgent && !userAgentString.contains("SSCM/")) {
                userAgentString = "$userAgentString SSCM/${AppUtils.getAppVersionName()} (Android)"
            }
        }
        onRenderProcessGone?.let { callback ->
            webView.setOnRenderProcessGoneCallback { view, detail -> callback(view as? ProgressWebView, detail) }
        }
    }

    /**
     * The page handlers are all registered by JsHelper (registerFunctionJsMethod and
     * registerCommonJsMethod) and PayManager; none is left for the activity to add here.
     */
    fun registerJsHandlers(webView: ProgressWebView, activity: Activity) {
    }
}
