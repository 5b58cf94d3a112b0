/*
 * A click listener that opens a settings screen, picking one of two helpers by the flag given at
 * construction.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View

import com.rendazo.android.common.utils.CommonUtils

import listeners.ViewClickListener

import app.common.ui.PermissionHelper

class SettingsClickListener(
    private val useAppPermission: Boolean
) : ViewClickListener {
    override fun onViewClick(v: View) {
        // The flag cannot change, so each target needs its own listener instance.
        if (useAppPermission) {
            PermissionHelper.openAppSettings()
        } else {
            CommonUtils.openSettings()
        }
    }
}
