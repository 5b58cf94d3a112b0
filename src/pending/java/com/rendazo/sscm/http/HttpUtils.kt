package com.rendazo.sscm.http

import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.util.AppInfoUtils
import com.tencent.mmkv.MMKV
import app.ext.ErrorReporter

object HttpUtils {
    val appService: API by lazy {
        val url = System.getProperty("sscm.appUrl", "https://appv2.service.example/").trim()
        RetrofitUtil.createService(API::class.java, url, RetrofitUtil.createClient(url))
    }

    @JvmStatic
    fun getWebUrl() = if (AppInfoUtils.isNotProduction()) {
        MMKV.j().f("web_url") ?: "https://webclient.service.example/"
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
        ErrorReporter.report(Throwable("Compose web url failed with urlSuffix=$urlSuffix", throwable))
        ""
    }.ifEmpty {
        getWebUrl() + urlSuffix
    }
}
