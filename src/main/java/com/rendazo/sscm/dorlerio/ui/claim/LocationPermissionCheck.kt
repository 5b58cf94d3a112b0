/*
 * A Boolean function that reports whether the activity currently holds location permission, using
 * PermissionHelper.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import app.common.ui.PermissionHelper

internal class LocationPermissionCheck(private val activity: DorleRioClaimActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return PermissionHelper.hasLocationPermission(this.activity)
    }
}
