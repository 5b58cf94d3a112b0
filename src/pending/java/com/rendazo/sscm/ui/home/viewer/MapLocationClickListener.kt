/*
 * Handles taps on the home map's location area by reading the location status label and logging a
 * click event that names which case applied. When the label shows the prompt text, permission is
 * checked before GPS, so each tap offers at most one fix. Any other label text is logged as a
 * normal click.
 */
package com.rendazo.sscm.ui.home.viewer

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.utils.GpsUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.data.UIModuleContentData
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.util.AnalyticsUtils
import listener.OnViewClickListener
import permission.PermissionHelper

class MapLocationClickListener (private val layout: ConstraintLayout, private val data: UIModuleContentData): OnViewClickListener {
    override fun onViewClick(v: View) {
        val locationStatus = layout.findViewById<TextView>(R.id.tv_location_status)
        // Compares the label's current text with the prompt string; a missing label gives null,
        // which never equals the string and falls to the normal branch.
        if (locationStatus?.text == Utils.getApp().getString(R.string.user_location_prompt_user)) {
            val helper = PermissionHelper
            val context = Utils.getApp()
            val hasPermission = helper.hasPermission(context)
            // Missing permission or disabled GPS is reported and the user is prompted to fix it
            if (!hasPermission) {
                AnalyticsUtils.trackEvent(MainActivity.pageName(), AnalyticsUtils.Event.HomeMapLocationClick.eventId(), data.link, "v6", "no_permission", false)
                helper.requestPermission()
            } else if (!GpsUtils.isGpsEnabled()) {
                AnalyticsUtils.trackEvent(MainActivity.pageName(), AnalyticsUtils.Event.HomeMapLocationClick.eventId(), data.link, "v6", "no_gps", false)
                GpsUtils.openGpsSettings()
            } else {
                // Permission is granted and GPS is on, yet the prompt still shows, so this case is
                // logged as "error" and nothing else is done.
                AnalyticsUtils.trackEvent(MainActivity.pageName(), AnalyticsUtils.Event.HomeMapLocationClick.eventId(), data.link, "v6", "error", true)
            }
        } else {
            AnalyticsUtils.trackEvent(MainActivity.pageName(), AnalyticsUtils.Event.HomeMapLocationClick.eventId(), data.link, "v6", "normal", true)
        }
    }

}
