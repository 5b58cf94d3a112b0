/*
 * Opens a link as a web page. It parses the link's params as JSON into WebData when they are
 * non-empty, then starts WebActivity with string extras: the composed url, a user-agent flag, the
 * title and a title-visibility flag, the raw params and the tracking data.
 */
package com.rendazo.sscm.manager.router

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.data.WebData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.web.WebActivity
import app.permission.GsonUtils
import app.launch.ActivityLauncher as ActivityRouter

object WebPageRouter {
    fun route(activity: Activity, link: LinkData) {
        var showTitle = "false"
        var webData: WebData? = null
        // A parse failure is swallowed by runCatching and leaves webData null, so malformed params
        // give an empty title and showTitle stays "false".
        runCatching {
            val params = link.params
            webData =
                if (params.isNullOrEmpty()) null else GsonUtils.parseClass(
                    params,
                    WebData::class.java
                )
        }
        runCatching {
            // showTitle becomes "true" only when the parsed title has at least one character; a
            // null or "" title keeps it "false".
            if (webData != null && !webData?.title.isNullOrEmpty()) {
                showTitle = "true"
            }
        }
        ActivityRouter.startActivity(
            activity,
            WebActivity::class.java,
            null,
            null,
            *arrayOf(
                "url" to HttpUtils.composeWebUrl(link.url ?: ""),
                "useUserAgent" to "true",
                "showTitle" to showTitle,
                "key_input" to link.params,
                "title" to (webData?.title ?: ""),
                "key_track_data" to link.trackData,
            ),
            isRestart = link.isClear,
        )
    }
}
