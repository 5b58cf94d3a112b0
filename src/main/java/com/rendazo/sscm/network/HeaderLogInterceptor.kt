/*
 * Rewrites each outgoing request and wraps failures from the rest of the chain. intercept first
 * lets applyAuthHeader add the token, then swaps in an app-version User-Agent, captures the URL
 * and body text through HttpHandler, and proceeds. If anything below throws, the response is
 * closed and the failure is rethrown as an IOException carrying the short API path, headers and
 * body.
 */
package com.rendazo.sscm.network

import android.os.SystemClock
import com.blankj.utilcode.util.AppUtils
import com.rendazo.android.common.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class HeaderLogInterceptor : Interceptor {

    /**
     * Adds Authorization with the current HttpHandler.userToken only when the first value of the
     * HttpHandler.AUTHORIZATION header is exactly "true". Any other value, or no such header,
     * returns the request unchanged, and the marker header stays on the request.
     */
    private fun applyAuthHeader(request: Request): Request {
        var r = request
        val applyHeaders = r.headers(HttpHandler.AUTHORIZATION)
        if (applyHeaders.isNotEmpty() && applyHeaders[0] == "true") {
            val authorizationRequestBuilder = r.newBuilder()
            authorizationRequestBuilder.addHeader("Authorization", HttpHandler.userToken)
            r = authorizationRequestBuilder.build()
        }

        return r
    }

    /**
     * The body passed in is a peeked copy, so reading it here does not consume the response handed
     * back to the caller.
     */
    private fun decryptBody(body: ResponseBody, url: String?, params: String?): String {
        return HttpHandler.decryptResponseBodyStringLimit(body, url, params, true)
    }

    private fun userAgent(): String {
        return "SSCM/" + AppUtils.getAppVersionName() + " (Android)"
    }

    private fun isDebug(): Boolean {
        return false
    }

    /**
     * Prints the message in consecutive chunks of at most 3072 (3 * 1024) characters, then prints
     * whatever remains.
     */
    private fun logLong(msg: String) {
        val maxSubLogLength = 3 * 1024

        var msgRemain = msg
        while (msgRemain.length > maxSubLogLength) {
            val subLog = msgRemain.substring(0, maxSubLogLength)
            msgRemain = msgRemain.replace(subLog, "")
            LogUtils.print(subLog)
        }
        LogUtils.print(msgRemain)
    }

    /**
     * Responses from these two endpoints are logged as "<omitted>" instead of being decrypted.
     */
    private fun shouldSkipLog(url: String): Boolean {
        return url.contains("joinBrand/config") || url.contains("business/listBrand")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The User-Agent is removed before it is added so the request carries this one value
        // rather than two.
        val request2 = applyAuthHeader(request).newBuilder()
            .removeHeader("User-Agent")
            .addHeader("User-Agent", userAgent())
            .build()

        val url = request2.url.toUrl().toString()
        // Read before proceeding so the body text is available for the failure message even when
        // the call throws.
        val params = HttpHandler.getBody(request2.body)

        var response: Response? = null
        return try {
            val startTime = SystemClock.uptimeMillis()
            response = chain.proceed(request2)
            // peekBody copies the whole body (limit Long.MAX_VALUE) without consuming it, so
            // Retrofit can still read the returned response; isDebug always returns false, so the
            // logging below is skipped.
            val contentResponse = response.peekBody(Long.MAX_VALUE)
            if (isDebug()) {
                val responseMessage = if (shouldSkipLog(url)) "<omitted>" else decryptBody(contentResponse, url, params)
                logLong("Http request url=$url, time=${SystemClock.uptimeMillis() - startTime}, headers=${HttpHandler.composeHeaders(request2.headers)}, params=$params, response=$responseMessage")
            }

            response
        } catch (e: Throwable) {
            // response is non-null only when proceed returned and a later step threw; closing it
            // releases the connection.
            response?.close()
            if (isDebug()) e.printStackTrace()
            // Headers come from the original request, so the added Authorization and User-Agent
            // values are not in the message. The original Throwable is kept as the cause, which
            // RetrofitUtil.requestForBaseResponse inspects for SocketTimeoutException.
            throw IOException("HttpReFailed u=${HttpHandler.getShortApi(url)}, h=${HttpHandler.encryptExString(HttpHandler.composeHeaders(request.headers))}, b=${HttpHandler.encryptExString(params)}", e)
        }
    }
}
