/*
 * Click handler that opens either the app's own settings page or the system location settings. The
 * choice is fixed when the listener is built.
 */
package com.rendazo.sscm.ui.sku

import android.view.View
import app.common.ui.PermissionHelper
import com.rendazo.android.common.utils.CommonUtils
import listeners.ViewClickListener

class AppSettingsClickListener(
    private val useAppSettings: Boolean,
) : ViewClickListener {

    override fun onViewClick(v: View) {
        // True opens the app settings page; false opens the location settings.
        if (useAppSettings) {
            PermissionHelper.openAppSettings()
        } else {
            CommonUtils.openLocationSettings()
        }
    }
}
