package web

import java.net.URLEncoder

object UrlUtils {
    /**
     * Appends each pair as an encoded query parameter at the end of the url ('?' first, '&' once
     * the url holds a '?'), so a hash route such as "#/search" gets its own query. A null url
     * stays null.
     */
    @JvmStatic
    fun appendParams(url: String?, vararg params: android.util.Pair<String, String>): String? {
        if (url == null) return null
        val sb = StringBuilder(url)
        for (p in params) {
            sb.append(if (sb.contains('?')) '&' else '?')
            sb.append(URLEncoder.encode(p.first, "UTF-8")).append('=').append(URLEncoder.encode(p.second ?: "", "UTF-8"))
        }
        return sb.toString()
    }
}
