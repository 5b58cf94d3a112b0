/*
 * Click listener that opens a settings screen, chosen once when it is built:
 * PermissionHelper.openAppSettings when usePermissionHelper is true, otherwise
 * CommonUtils.openSettings.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import com.rendazo.android.common.utils.CommonUtils
import listeners.ViewClickListener
import app.common.ui.PermissionHelper

class ViewClickHandler(private val usePermissionHelper: Boolean) : ViewClickListener {

    override fun onViewClick(v: View) {
        if (usePermissionHelper) {
            PermissionHelper.openAppSettings()
        } else {
            CommonUtils.openSettings()
        }
    }
}
