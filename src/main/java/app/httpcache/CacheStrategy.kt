/*
 * Reads caching instructions from custom request headers and answers the interceptor's questions:
 * which cache mode applies, which user token keys the entry, and whether a cached response is
 * still fresh. With none of these headers present, requests are network-only, unkeyed by user, and
 * use no expiry mode.
 */
package app.httpcache

import com.rendazo.android.common.utils.DateUtils
import com.rendazo.sscm.network.HttpHandler
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Request
import okhttp3.Response

class CacheStrategy(private val request: Request) {
    private var cacheMode: String? = "only_network"
    private var userCacheMode: String? = "user_none"
    private var expiredMode: String? = "expired_none"
    private var sscmToken: String? = null
    private var date: String? = null
    private var dateFormat = "EEE, dd MMM yyyy HH:mm:ss 'GMT'"

    init {
        // Headers are scanned in order, so a repeated name keeps its last value.
        for (i in 0 until request.headers.size) {
            val name = request.headers.name(i)
            val value = request.headers.value(i)
            when (name) {
                "Date" -> {
                    date = value
                }
                "cache_mode" -> {
                    cacheMode = value
                }
                "cache_user_mode" -> {
                    userCacheMode = value
                }
                "cache_expired_mode" -> {
                    expiredMode = value
                }
                "sscm-auth" -> {
                    // The header's own value is ignored; its presence only copies the token from
                    // HttpHandler.
                    sscmToken = HttpHandler.userToken
                }
            }
        }
    }

    fun getUserTokenIfAllowed(): String? {
        // The token is returned only when cache_user_mode is "user_token", even if sscm-auth was
        // sent.
        return if (userCacheMode == "user_token") {
            sscmToken
        } else {
            null
        }
    }

    /**
     * 判断是否过期
     */
    fun isFresh(networkResult: Response?): Boolean {
        //有效期处理;
        var date = networkResult?.header("Date")
        // In one-day mode, a response counts as fresh only if its Date header falls on today
        // according to DateUtils.isToday; a parse failure counts as stale.
        if (expiredMode == "expired_one_day" && date != null) {
            try {
                val strSdf: SimpleDateFormat = SimpleDateFormat(dateFormat, Locale.US)
                val formatedDate = strSdf.parse(date)
                if (expiredMode == "expired_one_day") {
                    return DateUtils.isToday(formatedDate)
                }
            } catch (e: Exception) {
                return false
            }
        } else {
            // Otherwise expiredMode is read as a maximum age in milliseconds: "60000" with a
            // response received 30000 ms ago gives 60000 > 30000, so fresh. A null response uses 0
            // as its receive time. A non-numeric mode such as "expired_none" throws and counts as
            // fresh.
            return try {
                expiredMode!!.toInt() > System.currentTimeMillis() - (networkResult?.receivedResponseAtMillis
                    ?: 0)
            } catch (e: Exception) {
                true
            }
        }
        return true
    }

    fun getCacheMode(): String? {
        return cacheMode
    }

    companion object {
    }
}
