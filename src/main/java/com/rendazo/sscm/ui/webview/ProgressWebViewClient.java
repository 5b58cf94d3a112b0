/*
 * Extends the JS-bridge client so that page-finished, title and load-error events go to listeners
 * that ProgressWebView sets. It records error codes and filters navigations. Each URL that passes
 * the user-gesture check is posted to interceptUrlData. http, https and ftp URLs then keep loading
 * in the WebView, and other schemes are handed to the system with ACTION_VIEW. SSL errors cancel
 * the load.
 */
package com.rendazo.sscm.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.rendazo.android.common.BaseApplication;

public abstract class ProgressWebViewClient extends BridgeWebViewClient {
    private ProgressWebView.ReceivedTitleListener titleListener;
    private ProgressWebView.PageFinishListener pageFinishListener;
    private ProgressWebView.WebErrorListener errorListener;
    /**
     * Receives each URL that passes the check in shouldOverrideUrlLoading; ProgressWebView exposes
     * it through an identity map.
     */
    private MutableLiveData<String> interceptUrlData = new MutableLiveData<>();
    /**
     * Holds the latest load or SSL error code. postValue lets it be set from any thread, and only
     * the last value is kept if several arrive before the main thread runs.
     */
    private MutableLiveData<Integer> errorCodeData = new MutableLiveData<>();
    public MutableLiveData<String> getInterceptUrlData() {
        return interceptUrlData;
    }

    public ProgressWebViewClient(BridgeWebView webView) {
        super(webView);
    }

    public void setErrorListener(ProgressWebView.WebErrorListener listener){
        errorListener = listener;
    }

    public void setPageFinishListener(ProgressWebView.PageFinishListener listener) {
        pageFinishListener = listener;
    }

    public void setTitleListener(ProgressWebView.ReceivedTitleListener listener){
        titleListener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The page-finished listener runs before the title is read, and the title goes to
        // titleListener only when it is non-empty.
        super.onPageFinished(view, url);
        if (pageFinishListener != null) {
            pageFinishListener.onPageFinished(url);
        }
        String title = view.getTitle(); //获取当前页面的title
        if(!TextUtils.isEmpty(title)){
            if(titleListener != null){
                titleListener.onTitleReceived(url, title);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (errorListener != null) {
            errorListener.onReceivedError(view, errorCode, description, failingUrl);
        }
        errorCodeData.postValue(errorCode);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // The primary SSL error code is recorded, then the load is cancelled, not continued.
        errorCodeData.postValue(error.getPrimaryError());
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // super runs first for the JS bridge's own URL handling; the decision below does not
        // depend on its result.
        super.shouldOverrideUrlLoading(view, url);
        WebView.HitTestResult hit = view.getHitTestResult();
        // A non-empty URL with a null hit-test result is blocked with true and nothing posted. For
        // example, "tel:1" with a hit result is posted, opened by the system, and true is
        // returned.
        if (!TextUtils.isEmpty(url) && hit == null) {
            return true; //没有操作而加载，不处理
        }
        interceptUrlData.postValue(url);
        // Web schemes stay in the WebView by returning false. Others, such as tel: or mailto:, go
        // to the system, and true is returned even when no app opens them.
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getAppContext().startActivity(intent);
        } catch (Exception e) {
        }
        return true;
    }

}
