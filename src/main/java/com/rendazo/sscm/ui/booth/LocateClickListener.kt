/*
 * Click listener whose constructor flag picks the target: PermissionHelper.openAppSettings when
 * enabled is true, CommonUtils.openLocationSettings otherwise.
 */
package com.rendazo.sscm.ui.booth

import android.view.View
import app.common.ui.PermissionHelper
import com.rendazo.android.common.utils.CommonUtils
import listeners.ViewClickListener

class LocateClickListener(private val enabled: Boolean) : ViewClickListener {
    override fun onViewClick(v: View) {
        if (enabled) {
            PermissionHelper.openAppSettings()
        } else {
            CommonUtils.openLocationSettings()
        }
    }
}
