/*
 * Starts the activity class given at construction with the link's id and track data as extras and
 * isClear as isRestart; link.params is not passed.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import app.launch.ActivityLauncher as ActivityRouter

class ActivityRefLinkHandler(private val activityClass: Class<out Activity>) : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        ActivityRouter.startActivity(activity, activityClass, null, null,
            "key_ref_id" to link.id,
            "key_track_data" to link.trackData,
            isRestart = link.isClear)
    }
}
