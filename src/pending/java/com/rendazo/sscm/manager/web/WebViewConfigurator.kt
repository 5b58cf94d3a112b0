package com.rendazo.sscm.manager.web

import android.content.Context
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils
import com.rendazo.sscm.ui.webview.ProgressWebView

/**
 * Settings of the app's web views (web pages, course pages).
 */
object WebViewConfigurator {

    /**
     * Turns on what the app's pages need (JavaScript, DOM storage, wide viewport, media without a gesture, mixed
     * content), keeps the text at 100%, and with [useAuthUserAgent] adds the app's mark "SSCM/<version> (Android)"
     * (the one the API requests carry) to the user agent, by which the pages know they run in the app.
     * [onRenderProcessGone] (ProgressWebView only) decides what happens when the renderer dies.
     */
    @JvmStatic
    fun configure(
        webView: WebView,
        activity: Context,
        useAuthUserAgent: Boolean,
        onRenderProcessGone: ((ProgressWebView, RenderProcessGoneDetail) -> Boolean)? = null,
    ) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            textZoom = 100
            if (useAuthUserAgent) {
                val mark = "SSCM/${AppUtils.getAppVersionName()} (Android)"
                if (!userAgentString.orEmpty().contains(mark)) userAgentString = "${userAgentString.orEmpty()} $mark"
            }
        }
        if (onRenderProcessGone != null && webView is ProgressWebView) {
            webView.setOnRenderProcessGoneCallback { _, detail -> onRenderProcessGone(webView, detail) }
        }
    }
}
