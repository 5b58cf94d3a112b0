/*
 * Opens ShopLocationAnalysisActivity only for links whose id is "10001", passing id, params and
 * track data as extras and isClear as isRestart.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.ui.shoplocation.ShopLocationAnalysisActivity
import app.launch.ActivityLauncher as ActivityRouter

class ShopLocationAnalysisHandler : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        // Any other id, including null, matches no branch and does nothing.
        when (link.id) {
            "10001" -> {
                ActivityRouter.startActivity(
                    activity,
                    ShopLocationAnalysisActivity::class.java,
                    null,
                    null,
                    "key_ref_id" to link.id,
                    "key_input" to link.params,
                    "key_track_data" to link.trackData,
                    isRestart = link.isClear
                )
            }
        }
    }
}
