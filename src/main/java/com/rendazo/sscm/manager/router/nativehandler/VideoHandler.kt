/*
 * Launches the video player with the "url" value from the link's params JSON.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.ext.ErrorReporter
import com.rendazo.android.common.data.LinkData
import com.melvarex.android.vplayer.VideoPlayerActivity
import org.json.JSONObject

class VideoHandler : NativeHandler {
    /**
     * A missing "url" key and null or malformed params both give an empty string; only the latter
     * is reported.
     */
    private fun parseVideoUrl(data: LinkData): String {
        return try {
            JSONObject(data.params ?: "").optString("url")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("router parse video url error"))
            return ""
        }
    }

    override fun handle(activity: Activity, link: LinkData) {
        VideoPlayerActivity.launch(activity, parseVideoUrl(link))
    }
}
