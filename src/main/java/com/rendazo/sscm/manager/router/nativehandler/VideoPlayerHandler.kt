/*
 * Launches the video player with the url field read from link.params as JSON.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import com.melvarex.android.vplayer.VideoPlayerActivity
import org.json.JSONObject
import app.ext.ErrorReporter

class VideoPlayerHandler : LinkHandler {

    private fun parseVideoUrl(link: LinkData): String {
        return try {
            // Null or malformed params end in the catch, which returns an empty url, and a missing
            // url key gives an empty string through optString; the player is launched in every
            // case.
            JSONObject(link.params ?: "").optString("url")
        } catch (t: Throwable) {
            ErrorReporter.handleError(Throwable("router parse video url error"))
            ""
        }
    }

    override fun handle(activity: Activity, link: LinkData) {
        VideoPlayerActivity.launch(activity, parseVideoUrl(link))
    }
}
