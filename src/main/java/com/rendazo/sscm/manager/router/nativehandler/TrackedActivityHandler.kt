/*
 * Starts the target activity with only the link's track data as an extra, passing isClear as
 * isRestart.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.launch.ActivityLauncher
import com.rendazo.android.common.data.LinkData

class TrackedActivityHandler(private val targetClass: Class<*>) : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        ActivityLauncher.startActivity(
            activity, targetClass, null, null, *arrayOf("key_track_data" to link.trackData),
            isRestart = link.isClear
        )
    }
}
