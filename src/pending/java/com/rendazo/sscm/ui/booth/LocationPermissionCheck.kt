/*
 * Function object that asks PermissionHelper whether the activity holds location permission.
 */
package com.rendazo.sscm.ui.booth

import app.common.ui.PermissionHelper

internal class LocationPermissionCheck(private val activity: StallActivity) : () -> Boolean {
    override fun invoke(): Boolean = PermissionHelper.hasLocationPermission(activity)
}
