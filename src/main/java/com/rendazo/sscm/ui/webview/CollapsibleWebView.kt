package com.rendazo.sscm.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.WebViewBinding
import com.rendazo.sscm.manager.web.WebViewConfigurator

/**
 * A titled web page laid over a screen's container (the query-data report). The title's back
 * button closes it: the view removes itself from its parent, then the out callback runs so the
 * host can restore what it hid.
 */
class CollapsibleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = WebViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var outCallback: (() -> Unit)? = null

    init {
        WebViewConfigurator.configure(binding.webView, context, true)
        binding.webView.addJavascriptInterface(WebTokenBridge(), "sscm")
        binding.webView.setProgressBar(binding.progressBar)
        binding.tlTitle.setBackClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                (parent as? ViewGroup)?.removeView(this)
                outCallback?.invoke()
            }
        }
    }

    fun setOutCallback(callback: () -> Unit) {
        outCallback = callback
    }

    fun load(url: String, title: String?) {
        binding.tlTitle.setTitle(title)
        binding.webView.loadUrl(url)
        binding.progressBar.start()
    }
}
