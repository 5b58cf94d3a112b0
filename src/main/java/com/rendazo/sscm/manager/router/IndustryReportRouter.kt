/*
 * Starts IndustryReportActivity for a link, passing the link's id and track data as extras and
 * letting the link's isClear flag decide whether the launch restarts the screen.
 */
package com.rendazo.sscm.manager.router

import android.app.Activity
import app.launch.ActivityLauncher
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.ui.report.IndustryReportActivity

object IndustryReportRouter {
    fun openIndustryReport(activity: Activity, link: LinkData) {
        LogUtils.log("Router go AppRouterPDFViewer")
        ActivityLauncher.startActivity(
            activity,
            IndustryReportActivity::class.java,
            null,
            null,
            *arrayOf(
                Pair("key_ref_id", link.id),
                Pair("key_track_data", link.trackData)
            ),
            isRestart = link.isClear
        )
    }
}
