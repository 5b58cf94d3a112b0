/*
 * Turns a view click into opening one of two settings screens.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.rendazo.android.common.utils.GpsUtils
import listener.ViewClickListener
import app.permission.PermissionHelper

class FlagClickListener(private val enabled: Boolean): ViewClickListener {
    override fun onViewClick(view: View) {
        // A true enabled flag opens the app settings screen; false opens the GPS settings instead.
        if (enabled) {
            PermissionHelper.openAppSettings()
        } else {
            GpsUtils.openGpsSettings()
        }
    }
}
