package com.rendazo.sscm.ui.booth

import android.view.View
import com.rendazo.android.common.utils.GpsUtils
import app.permission.PermissionHelper
import listener.ViewClickListener

class BooleanActionClickListener(
    private val flag: Boolean
) : ViewClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onViewClick(v: View) {
        // true opens the app's settings screen; false opens the location settings screen.
        if (flag) {
            PermissionHelper.openAppSettings()
        } else {
            GpsUtils.openLocationSettings()
        }
    }
}
