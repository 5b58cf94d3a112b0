/*
 * Holds the single Retrofit API service and builds web page URLs. The service is created on first
 * access, from a base URL read from a system property with a default. Every accessor returns that
 * same instance. The web base URL can be overridden from MMKV outside production.
 */
package com.rendazo.sscm.http

import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.util.AppInfoUtils
import com.tencent.mmkv.MMKV
import app.ext.ErrorReporter

object HttpUtils {
    /**
     * Built lazily on first use of any accessor; trim strips whitespace around the property value.
     */
    private val service: API by lazy {
        val url = System.getProperty("sscm.appUrl", "https://appv2.service.example/").trim()
        RetrofitUtil.createService(API::class.java, url, RetrofitUtil.buildClient(url))
    }

    // The one service, under the names its callers use.
    @get:JvmName("appService")
    val appService: API
        get() = service

    @JvmStatic
    fun getAppService(): API = service

    @JvmStatic
    fun getApi(): API = service

    val instance: HttpUtils
        get() = this

    @get:JvmName("webUrl")
    val webUrl: String
        get() = getWebUrl()

    @JvmStatic
    fun getWebUrl() = if (AppInfoUtils.isNotProduction) {
        // Outside production, a stored "web_url" value replaces the fixed base; a missing key
        // falls back to it.
        MMKV.defaultMMKV().decodeString("web_url") ?: "https://webclient.service.example/"
    } else {
        "https://webclient.service.example/"
    }

    @JvmStatic
    fun composeWebUrl(urlSuffix: String): String = if (urlSuffix.isNotEmpty() && urlSuffix.startsWith("http")) {
        urlSuffix
    } else try {
        if (urlSuffix.startsWith("/")) {
            getWebUrl() + urlSuffix.subSequence(1, urlSuffix.length)
        } else {
            getWebUrl() + urlSuffix
        }
    } catch (throwable: Throwable) {
        // On failure the error is reported, and ifEmpty then turns the empty result into the base
        // plus the suffix unchanged.
        ErrorReporter.report(Throwable("Compose web url failed with urlSuffix=$urlSuffix", throwable))
        ""
    }.ifEmpty {
        getWebUrl() + urlSuffix
    }
}
