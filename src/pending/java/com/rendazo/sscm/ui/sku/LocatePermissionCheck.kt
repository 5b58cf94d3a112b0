/*
 * Boolean check that is true only when the activity's page has loaded and location permission is
 * granted.
 */
package com.rendazo.sscm.ui.sku

import app.common.ui.PermissionHelper

class LocatePermissionCheck(private val activity: SKUFillInfoActivity) : () -> Boolean {

    override fun invoke(): Boolean {
        // Because of short-circuiting, permission is not queried until pageLoaded is true.
        return activity.pageLoaded.get() && PermissionHelper.hasLocationPermission(activity)
    }
}
