/*
 * Holds the shared crypto state and the string helpers used by the network layer. That state is a
 * volatile user token that the interceptor reads, plus an AES key and a sign key built once from
 * Base64 text. Response text goes from decryptBody or readDecryptedBody into decryptResponse.
 * JSON-looking text is returned as is; other text is Base64-decoded and AES-decrypted, and on
 * failure it is reported and returned raw. The other helpers turn request bodies, headers and URLs
 * into loggable strings.
 */
package com.rendazo.sscm.network

import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Headers
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import app.ext.ErrorReporter

/**
 * 接口加解密工具
 */
object ApiCrypto {

    var webUrl: String = ""

    /**
     * Text that stripBaseUrl removes from URLs; while it is empty, URLs come back unchanged.
     */
    var appUrl: String = ""

    private val keyText = "YOUR_KEY_TEXT"

    /**
     * Volatile, so a token set on one thread is seen by the OkHttp threads that read it through
     * getUserToken.
     */
    @Volatile
    private var userToken = ""

    /**
     * Built once, when the object is first used: the text is Base64-decoded, read as UTF-8,
     * trimmed of surrounding whitespace, and turned back into bytes.
     */
    private val aesKey = run {
        val originKey = "czhYOW15MzRhcjAwbzNzRA=="
        String(Base64.decode(originKey.toByteArray(), Base64.NO_WRAP)).trim().toByteArray()
    }

    /**
     * Built the same way as aesKey and exposed only through getSignKey.
     */
    private val signKey = run {
        val originKey = "N2EwNGY3MTJkZTBjLWE0ZDgtMGY4NC00MTIyLTM2MWJiYzE1"
        String(Base64.decode(originKey.toByteArray(), Base64.NO_WRAP)).trim().toByteArray()
    }

    fun getUserToken(): String = userToken

    fun setUserToken(userToken: String) {
        this.userToken = userToken
    }

    fun getSignKey(): ByteArray = signKey

    @JvmStatic
    fun decryptBody(
        responseBody: ResponseBody,
        url: String? = null,
        bodyParams: String? = null,
    ): String {
        // string() reads the body to its end, so each ResponseBody can go through this only once.
        return decryptResponse(responseBody.string(), url, bodyParams)
    }

    @JvmStatic
    fun bodyToString(body: RequestBody?): String? {
        if (body == null) return null
        try {
            val buffer = Buffer()
            body.writeTo(buffer)
            // UTF-8 is used unless the content type names a charset; for example, "text/plain;
            // charset=ISO-8859-1" is read as Latin-1.
            var charset: Charset = StandardCharsets.UTF_8
            body.contentType()?.charset(charset)?.let {
                charset = it
            }
            return buffer.readString(charset)
        } catch (e: Throwable) {
            // Any failure while writing the body is reported, and the method returns null.
            ErrorReporter.report(Throwable("Parse requestBody failed with requestBody=$body", e))
        }
        return null
    }

    @JvmStatic
    fun stripBaseUrl(url: String?): String? {
        // Removes every occurrence of appUrl, not only a leading one, so a full URL under appUrl
        // becomes its path.
        return url?.replace(appUrl, "")
    }

    fun composeHeaders(headers: Headers?): String? {
        try {
            // A null or empty header set returns null.
            if ((headers?.size ?: 0) > 0) {
                // Pairs are joined as "name=value, name=value"; headers A: 1 and B: 2 give "A=1,
                // B=2".
                var str = ""
                headers?.forEach {
                    if (str.isNotEmpty()) {
                        str += ", "
                    }
                    // 不输出用户令牌
                    val value = if (it.first.equals("Authorization", ignoreCase = true)) "***" else it.second
                    str += "${it.first}=$value"
                }
                return str
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("composeHeaders", e))
        }
        return null
    }

    fun passThrough(string: String?): String? {
        return string
    }

    fun decryptResponse(
        str: String?,
        url: String? = null,
        bodyParams: String? = null,
    ): String {
        return when {
            // Null or empty input gives "", so callers never get null.
            str.isNullOrEmpty() -> ""
            // Text starting with {" is taken as plain JSON; {"code":0} comes back unchanged, while
            // arrays or JSON with leading whitespace go to decryption.
            str.startsWith("{\"") -> str
            else -> {
                try {
                    // Decodes the Base64, then decrypts with aesKey using AES/ECB/PKCS5Padding and
                    // no IV, and reads the result as UTF-8.
                    String(
                        EncryptUtils.decryptAES(
                            Base64.decode(str, Base64.NO_WRAP),
                            aesKey,
                            "AES/ECB/PKCS5Padding",
                            null
                        )
                    )
                } catch (e: Throwable) {
                    ErrorReporter.report(
                        Throwable(
                            "decryptResponseBodyString failed with url=${
                                stripBaseUrl(url)
                            }, params=${
                                bodyParams
                            }, source=${
                                str
                            }", e
                        )
                    )
                    // On failure the undecrypted source text is returned, so the caller still gets
                    // a string.
                    str
                }
            }
        }
    }

    fun readDecryptedBody(
        responseBody: ResponseBody,
        url: String?,
        bodyParams: String?,
        limitLength: Boolean,
    ): String {
        return decryptResponse(responseBody.string(), url, bodyParams)
    }
}
