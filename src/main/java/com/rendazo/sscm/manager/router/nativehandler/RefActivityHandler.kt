/*
 * Starts the target activity with the link's id and track data as extras, and passes the link's
 * isClear as isRestart.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.launch.ActivityLauncher
import com.rendazo.android.common.data.LinkData

class RefActivityHandler(private val targetClass: Class<*>) : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        ActivityLauncher.startActivity(
            activity, targetClass, null, null,
            *arrayOf("key_ref_id" to link.id, "key_track_data" to link.trackData),
            isRestart = link.isClear
        )
    }
}
