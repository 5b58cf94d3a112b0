/*
 * Click handler that opens a settings screen: app settings when permission was denied, otherwise
 * the system location settings.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.rendazo.android.common.utils.CommonUtils
import app.common.ui.PermissionHelper
import listeners.ViewClickListener

internal class LocateToggleClickListener(private val permissionDenied: Boolean) : ViewClickListener {

    override fun onViewClick(v: View) {
        // The flag is fixed at construction, so a listener made before a permission change keeps
        // its old route.
        if (permissionDenied) {
            PermissionHelper.openAppSettings()
        } else {
            CommonUtils.openLocationSettings()
        }
    }

}
