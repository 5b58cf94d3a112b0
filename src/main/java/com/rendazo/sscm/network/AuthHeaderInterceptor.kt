/*
 * Rewrites each outgoing request before it goes down the chain. It adds the stored user token as
 * Authorization when the request carries sscm-auth set to true, and it replaces User-Agent with an
 * app-version string. It then proceeds and returns the response untouched, peeking at the body
 * only for a debug log line with the decrypted content. Any failure closes the response and is
 * rethrown as an IOException whose message holds the trimmed URL, masked headers and body text.
 */
package com.rendazo.sscm.network

import android.os.SystemClock
import com.blankj.utilcode.util.AppUtils
import com.rendazo.android.common.utils.LogUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

internal class AuthHeaderInterceptor : Interceptor {

    // 请求头 sscm-auth 为 true 时添加用户令牌
    private fun withAuthorization(original: Request): Request {
        // Only the first sscm-auth value is checked, and the match is case-sensitive, so "TRUE"
        // adds no token; the sscm-auth header itself stays on the request.
        val values = original.headers("sscm-auth")
        if (values.isNotEmpty() && values[0].equals("true")) {
            val builder = original.newBuilder()
            // addHeader appends, so an Authorization header already present is kept next to the
            // new one.
            builder.addHeader("Authorization", ApiCrypto.getUserToken())
            return builder.build()
        }
        return original
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()

        // The header is removed and then added, so exactly one User-Agent is sent.
        val request = withAuthorization(originRequest).newBuilder()
            .removeHeader("User-Agent")
            .addHeader("User-Agent", userAgent())
            .build()

        val url = request.url.toUrl().toString()
        // The body is copied into a buffer before proceed; the request still carries its own body.
        val requestBodyStr = ApiCrypto.bodyToString(request.body)

        var response: Response? = null
        try {
            val start = SystemClock.uptimeMillis()
            response = chain.proceed(request)
            // peekBody copies the whole body into memory, so logging does not use up the body that
            // the caller reads.
            val contentBody = response.peekBody(Long.MAX_VALUE)

            if (isDebug()) {
                logLong(
                    "Http request url=$url, time=${SystemClock.uptimeMillis() - start}, headers=${
                        ApiCrypto.composeHeaders(request.headers)
                    }, params=${requestBodyStr}, response=${
                        this.decryptResponseBody(contentBody, url, requestBodyStr)
                    }"
                )
            }
            return response
        } catch (e: Throwable) {
            // response is still null if proceed itself threw; otherwise it is closed before the
            // rethrow.
            response?.close()
            if (isDebug()) {
                e.printStackTrace()
            }
            // Uses the headers from before the token was added, with any Authorization value
            // masked by composeHeaders.
            throw IOException(
                "HttpReFailed u=${ApiCrypto.stripBaseUrl(url)}, h=${
                    ApiCrypto.passThrough(
                        ApiCrypto.composeHeaders(originRequest.headers)
                    )
                }, b=${
                    ApiCrypto.passThrough(
                        requestBodyStr
                    )
                }", e
            )
        }
    }

    private fun decryptResponseBody(
        bodySource: ResponseBody,
        url: String?,
        bodyParams: String?
    ): String {
        return ApiCrypto.readDecryptedBody(bodySource, url, bodyParams, limitLength = true)
    }

    private fun userAgent(): String {
        // App version 1.2.0 gives "SSCM/1.2.0 (Android)".
        return "SSCM/${AppUtils.getAppVersionName()} (Android)"
    }

    private fun isDebug(): Boolean {
        return false
    }

    private fun logLong(msg: String) {
        val maxLogLength = 3072
        if (msg.length > maxLogLength) {
            var outMsg = msg
            // Logs pieces of 3072 characters and then the rest; a 7000-character message normally
            // comes out as 3072, 3072 and 856.
            while (outMsg.length > maxLogLength) {
                val partOne: String = outMsg.substring(0, maxLogLength)
                outMsg = outMsg.replace(partOne, "")
                LogUtils.log(partOne)
            }
            LogUtils.log(outMsg)
        } else {
            LogUtils.log(msg)
        }
    }
}
