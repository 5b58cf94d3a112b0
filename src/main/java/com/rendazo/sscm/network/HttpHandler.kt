/*
 * Shared network state and helpers used by the interceptors and RetrofitUtil. It holds the user
 * token and base URLs, turns encrypted response text back into plain text with AES, and renders
 * request bodies and headers as strings for logs and error reports. The text helpers report
 * failures through ErrorReporter and return null or their input instead of throwing.
 */
package com.rendazo.sscm.network

import android.util.Base64
import app.ext.ErrorReporter
import com.blankj.utilcode.util.EncryptUtils
import okhttp3.Headers
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import java.io.IOException

object HttpHandler {

    const val EXPIRED_BUS = "http-user-expired"
    /**
     * Name of the marker header that HeaderLogInterceptor checks before attaching the token.
     */
    const val AUTHORIZATION = "sscm-auth"
    /**
     * Volatile so a token written on one thread is seen by interceptors running on OkHttp threads.
     */
    @Volatile
    var userToken: String = ""

    /**
     * Stripped from URLs by getShortApi to shorten them in error messages.
     */
    var appUrl: String = ""

    var webUrl: String = ""

    val HE_KEY = "YEdNqyZ1taG7jLTZ"

    /**
     * Decoded once, when the object is first initialized, and used as the AES key in
     * decryptResponseBodyString; trim drops whitespace around the decoded text.
     */
    val DECRYPT_RESPONSE_BODY_KEY_BYTES =
        Base64.decode("czhYOW15MzRhcjAwbzNzRA==".toByteArray(), Base64.NO_WRAP)
            .toString(Charsets.UTF_8).trim().toByteArray()

    // 接口sign的key
    val SEND_SMS_SIGN_KEY_BYTES =
        Base64.decode("N2EwNGY3MTJkZTBjLWE0ZDgtMGY4NC00MTIyLTM2MWJiYzE1".toByteArray(), Base64.NO_WRAP)
            .toString(Charsets.UTF_8).trim().toByteArray()

    /**
     * string() reads the whole body and closes it, which is why HeaderLogInterceptor passes a
     * peeked copy.
     */
    @Throws(IOException::class)
    fun decryptResponseBodyStringLimit(responseBody: ResponseBody, url: String? = null, params: String? = null, limitLength: Boolean): String {
        return decryptResponseBodyString(responseBody.string(), url, params)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun decryptResponseBodyString(responseBody: ResponseBody, url: String? = null, params: String? = null): String {
        return decryptResponseBodyString(responseBody.string(), url, params)
    }

    /**
     * Null or "" gives "". Text starting with {" is taken as plain JSON and returned as is.
     * Anything else is Base64-decoded and AES/ECB/PKCS5 decrypted. If that throws, the failure is
     * reported with the short URL and params, and the source text is returned unchanged, so a
     * string always comes back.
     */
    fun decryptResponseBodyString(source: String?, url: String? = null, params: String? = null): String {
        if (source.isNullOrEmpty()) {
            return ""
        }

        if (source.startsWith("{\"")) {
            return source
        }

        return try {
            // String(bytes) uses the platform default charset, which is UTF-8 on Android.
            String(
                EncryptUtils.decryptAES(
                    Base64.decode(source, Base64.NO_WRAP),
                    DECRYPT_RESPONSE_BODY_KEY_BYTES,
                    "AES/ECB/PKCS5Padding",
                    null
                )
            )
        } catch (e: Throwable){
            ErrorReporter.report(Throwable("decryptResponseBodyString failed with url=${getShortApi(url)}, params=$params, source=$source", e))
            return source
        }
    }

    @JvmStatic
    fun getBody(requestBody: RequestBody?): String? {
        return try {
            if (requestBody == null) {
                return null
            }

            val buffer = Buffer()
            requestBody.writeTo(buffer)
            var charset = Charsets.UTF_8
            requestBody.contentType()?.let { charset = it.charset(charset) ?: charset }
            buffer.readString(charset)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("Parse requestBody failed with requestBody=$requestBody", e))
            null
        }
    }

    @JvmStatic
    fun getShortApi(url: String?): String? {
        // Example: with appUrl "base/", the URL "base/user/info" becomes "user/info".
        return url?.replace(appUrl, "")
    }

    /**
     * Renders headers as name=value pairs joined by ", ". For example, headers A: 1 and B: 2 give
     * "A=1, B=2", while null or no headers give null.
     */
    fun composeHeaders(headers: Headers?): String? {
        return try {
            if ((headers?.size ?: 0) > 0) {
                var result = ""
                headers?.forEach {
                    if (result.isNotEmpty()) {
                        result += ", "
                    }
                    result += "${it.first}=${it.second}"
                }
                result
            } else {
                null
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("composeHeaders", e))
            null
        }
    }

    fun encryptExString(string: String?): String? {
        return string
    }
}
