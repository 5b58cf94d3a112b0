package com.rendazo.sscm.ui.webview

import android.app.Activity
import android.view.LayoutInflater
import app.binding.WebPageBinding2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rendazo.sscm.manager.web.WebViewConfigurator

/**
 * A web page shown in a bottom sheet over the activity (the booth map's detail page); the close
 * icon dismisses it.
 */
class WebDialog(activity: Activity, private val url: String) : BottomSheetDialog(activity) {

    private val binding = WebPageBinding2.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        WebViewConfigurator.configure(binding.webView, activity, true)
        binding.webView.addJavascriptInterface(WebTokenBridge(), "sscm")
        binding.webView.setProgressBar(binding.progressBar)
        binding.iconClose.setOnClickListener { dismiss() }
    }

    /** Loads the page and shows the sheet; cancelable also lets a touch outside or back close it. */
    fun showWithOptions(cancelable: Boolean) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        binding.webView.loadUrl(url)
        binding.progressBar.start()
        show()
    }
}
