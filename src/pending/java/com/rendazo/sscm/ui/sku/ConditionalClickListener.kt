/*
 * Click listener that opens a settings screen so locating can proceed, with the target fixed at
 * construction.
 */
package com.rendazo.sscm.ui.sku

import android.view.View
import app.permission.PermissionHelper
import com.rendazo.android.common.utils.GpsUtils
import listener.ViewClickListener

class ConditionalClickListener(private val isPermission: Boolean) : ViewClickListener {
    override fun onViewClick(v: View) {
        // True opens this app's settings page; false opens the device location settings.
        if (isPermission) {
            PermissionHelper.openAppSettings()
        } else {
            GpsUtils.openLocationSettings()
        }
    }
}
