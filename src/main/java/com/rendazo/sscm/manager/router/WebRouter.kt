/*
 * Opens a link in the in-app web screen, parsing the link's params JSON into WebData only to
 * decide whether a title bar shows and which title it gets.
 */
package com.rendazo.sscm.manager.router

import android.app.Activity
import android.text.TextUtils
import app.common.ui.JsonHelper
import app.launch.ActivityLauncher
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.data.WebData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.ui.web.WebActivity

object WebRouter {
    fun openWebPage(activity: Activity, link: LinkData) {
        var webData: WebData? = null
        var isTitleShow = "false"
        try {
            val json = link.params
            // Empty or null params leave webData null, and a parse failure is swallowed by the
            // empty catch with the same result, so the page still opens without a title.
            if (!TextUtils.isEmpty(json)) webData = JsonHelper.fromJson(
                json!!, WebData::class.java
            )
        } catch (_: Throwable) {

        }
        // The title bar is shown only when the params carry a non-empty title
        try {
            if (webData != null && !TextUtils.isEmpty(webData.title)) {
                isTitleShow = "true"
            }
        } catch (_: Throwable) {

        }
        // The url goes through HttpUtils.composeWebUrl, with a null url becoming an empty string
        // first; the user agent and title flags are passed as the strings "true" or "false", and
        // the raw params travel along as key_input.
        ActivityLauncher.startActivity(
            activity,
            WebActivity::class.java,
            null,
            null,
            *arrayOf(
                Pair(
                    "url", HttpUtils.composeWebUrl(
                        link.url ?: ""
                    )
                ),
                Pair("useUserAgent", "true"),
                Pair("showTitle", isTitleShow),
                Pair("key_input", link.params),
                Pair("title", webData?.title ?: ""),
                Pair("key_track_data", link.trackData)
            ),
            isRestart = link.isClear
        )
    }
}
