/*
 * Starts the target activity with the link's id, raw params string and track data as extras. The
 * link's isClear is passed as isRestart.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.launch.ActivityLauncher
import com.rendazo.android.common.data.LinkData

class RefInputActivityHandler(private val targetClass: Class<*>) : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        ActivityLauncher.startActivity(
            activity, targetClass, null, null,
            *arrayOf(
                "key_ref_id" to link.id,
                "key_input" to link.params,
                "key_track_data" to link.trackData
            ),
            isRestart = link.isClear
        )
    }
}
