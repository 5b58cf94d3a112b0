/*
 * Collects device and app identity: oaid, a persisted uuid, channel and child channel, build
 * environment and user agents. The values oaid, uuid and web_agent are cached in the default MMKV
 * store, and clearCachedInfo removes all three. The oaid property only reads the cache, which
 * initializeOaid fills, fetching through fetchOaid and OaidGetter when nothing is stored. Until
 * that finishes, putDeviceIds sends an empty oaid. The identifier lookups report failures to
 * ErrorReporter and return null or an empty string rather than throwing.
 */
package com.rendazo.sscm.util

import android.content.Context
import android.util.Log
import android.webkit.WebSettings
import app.ext.ErrorReporter
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.ChannelEnum
import com.rendazo.android.common.utils.LogUtils
import com.melvarex.x.oaid.DeviceID
import com.melvarex.x.oaid.IGetter
import com.tencent.mmkv.MMKV
import childchannel.ChildChannelHelper
import org.json.JSONObject
import apkchannel.ChannelReader
import java.util.Locale
import java.util.UUID

object AppInfoUtils {
    /**
     * Read-only view of the cache: it returns an empty string until initializeOaid has stored a
     * value and never starts a fetch.
     */
    val oaid: String
        get() = MMKV.defaultMMKV().decodeString("oaid") ?: ""

    fun getChannel(context: Context): String {
        // A null channel and an empty one both fall back to normal.
        return ChannelReader.readChannel(context)?.takeIf { it.isNotEmpty() } ?: "normal"
    }

    /**
     * The checked URL is a fixed literal without test that contains the production prefix, so the
     * second branch always matches and the result is production.
     */
    val environment: String
        get() = when {
            "https://appv2.host.example/".contains("test") -> "test"
            "https://appv2.host.example/".contains("https://appv2.host.example") -> "production"
            else -> "dev"
        }

    fun isProduction() = environment == "production"

    val isNotProduction: Boolean
        get() = !isProduction()

    /**
     * The result arrives through callBack, possibly later from OaidGetter. If DeviceID throws
     * synchronously, callBack receives null at once.
     */
    fun fetchOaid(context: Context, callBack: (String?) -> Unit) {
        try {
            DeviceID.with(context)
                .doGet(OaidGetter(callBack))
        } catch (e: Throwable) {
            callBack.invoke(null)
            ErrorReporter.report(Throwable("getOaid error", e))
        }
    }

    fun initializeOaid(context: Context, callBack: (String?) -> Unit) {
        try {
            val oaid = MMKV.defaultMMKV().decodeString("oaid")
            // An empty cached string counts as missing and triggers a fresh fetch.
            if (!oaid.isNullOrEmpty()) {
                callBack.invoke(oaid)
            } else {
                fetchOaid(context) {
                    callBack.invoke(it)
                    // The caller is notified before the value is written, and the fetched value,
                    // null included, is passed to putString.
                    MMKV.defaultMMKV().putString("oaid", it)
                }
            }
        } catch (e: Throwable) {
            // An exception here gives the caller an empty string, whereas a failed fetch inside
            // fetchOaid gives null.
            callBack.invoke("")
            ErrorReporter.report(Throwable("initializeOaid error", e))
        }
    }

    fun getOrCreateUuid() = try {
        val old = MMKV.defaultMMKV().decodeString("uuid").takeIf { !it.isNullOrEmpty() }
        if (old != null) old else {
            // A new id is made only when none is stored; it is upper-cased and saved so later
            // calls return the same value.
            val new = UUID.randomUUID().toString().uppercase(Locale.getDefault())
            MMKV.defaultMMKV().putString("uuid", new)
            new
        }
    } catch (e: Throwable) {
        // On failure the caller gets an empty string and nothing is saved, so the next call tries
        // again.
        ErrorReporter.report(Throwable("getOrCreateUUID error", e))
        ""
    }

    fun putDeviceIds(jsonObject: JSONObject) {
        // uuid is created on the first call if missing, while oaid comes only from the cache.
        jsonObject.put("oaid", oaid)
        jsonObject.put("uuid", getOrCreateUuid())
    }

    /**
     * 抖音云锐广告渠道时写入子渠道信息
     * 没有子渠道信息不写入
     */
    fun putChildChannel(jsonObject: JSONObject) {
        val context = BaseApplication.getAppContext()
        val channel = getChannel(context)
        if (channel == ChannelEnum.DouYinYunRuiAd.getChannel()) {
            val childChannel = ChildChannelHelper.getChildChannel(BaseApplication.getAppContext())
            val childVersion = ChildChannelHelper.getChildVersion()
            Log.e("TAG", "composeChildChannel childChannel=$childChannel, childVersion=$childVersion")
            // Both values must be non-empty; if either is empty, neither is written, so the JSON
            // never holds just one of them.
            if (childChannel.isNullOrEmpty() || childVersion.isNullOrEmpty()) {
                return
            }
            jsonObject.put("childChannel", childChannel)
            jsonObject.put("childVersion", childVersion)
        }
    }

    /**
     * Adapts DeviceID's callbacks to callBack: success passes the id, and an error is reported and
     * passes null.
     */
    private class OaidGetter(private val callBack: (String?) -> Unit) : IGetter {
        override fun onDeviceIdGetComplete(deviceId: String) {
            LogUtils.log("onDeviceIdGetComplete=$deviceId")
            callBack.invoke(deviceId)
        }

        override fun onDeviceIdGetError(exception: Exception) {
            ErrorReporter.report(Throwable("getOaid error", exception))
            LogUtils.log("onDeviceIdGetError=${exception.localizedMessage}")
            callBack.invoke(null)
        }
    }

    /**
     * Uses the same fixed literal and prefix check as environment, so this yields PRODUCT, under a
     * different label.
     */
    val buildType: String
        get() = when {
            "https://appv2.host.example/".contains("https://appv2.host.example") -> "PRODUCT"
            else -> "DEV"
        }

    /**
     * 系统UA
     */
    val systemUserAgent: String?
        get() = try {
            // Reads the JVM http.agent property, which is null when unset.
            System.getProperty("http.agent")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getSUa error", e))
            null
        }

    /**
     * WebView 的UA
     */
    val webUserAgent: String?
        get() = try {
            val cachedWebAgent = MMKV.defaultMMKV().decodeString("web_agent")
            // The WebView agent is fetched from the system once, then served from the cache until
            // clearCachedInfo removes web_agent.
            if (cachedWebAgent.isNullOrEmpty()) {
                val userAgent = WebSettings.getDefaultUserAgent(BaseApplication.getAppContext())
                MMKV.defaultMMKV().encode("web_agent", userAgent)
                userAgent
            } else {
                cachedWebAgent
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getWUa error", e))
            null
        }

    /**
     * 清除缓存的oaid、uuid和WebView UA
     */
    fun clearCachedInfo() {
        // Afterwards the next getOrCreateUuid makes a new uuid, and oaid reads empty until
        // initializeOaid stores a value again.
        val defaultMMKV = MMKV.defaultMMKV()
        defaultMMKV.remove("oaid")
        defaultMMKV.remove("uuid")
        defaultMMKV.remove("web_agent")
    }
}
