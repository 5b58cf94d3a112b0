/*
 * Opens the shop-location analysis screen for links whose id matches one fixed value, passing id,
 * params and track data as extras.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.launch.ActivityLauncher
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.ui.shoplocation.ShopLocationAnalysisActivity

class ShopLocationHandler : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        // Only id "10001" is handled; any other id, including null, leaves the call without
        // effect.
        when (link.id) {
            "10001" -> {
                ActivityLauncher.startActivity(
                    activity, ShopLocationAnalysisActivity::class.java, null, null,
                    *arrayOf(
                        "key_ref_id" to link.id,
                        "key_input" to link.params,
                        "key_track_data" to link.trackData
                    ),
                    isRestart = link.isClear
                )
            }
        }
    }
}
