package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import app.launch.ActivityLauncher as ActivityRouter

/**
 * Like ActivityRefLinkHandler, but also passes link.params under key_input for the target screen to
 * parse.
 */
class ActivityParamsLinkHandler(private val activityClass: Class<out Activity>) : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        ActivityRouter.startActivity(
            activity,
            activityClass,
            null,
            null,
            "key_ref_id" to link.id,
            "key_input" to link.params,
            "key_track_data" to link.trackData,
            isRestart = link.isClear
        )
    }
}
