/*
 * A callback returning whether PermissionHelper reports location permission for the activity.
 */
package com.rendazo.sscm.sku.ui.community

import app.common.ui.PermissionHelper

internal class LocationPermissionCheck(
    private val activity: CommunitySearchActivity,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return PermissionHelper.hasLocationPermission(activity)
    }
}
