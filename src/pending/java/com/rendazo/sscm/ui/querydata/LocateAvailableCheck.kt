/*
 * Returns true only when the fragment's locateEnabled flag is set, the fragment has a context and
 * location permission is held.
 */
package com.rendazo.sscm.ui.querydata

import app.common.ui.PermissionHelper

internal class LocateAvailableCheck(private val fragment: QueryDataV3Fragment) : () -> Boolean {

    override fun invoke(): Boolean {
        // The null context check runs before requireContext, which would throw for a detached
        // fragment.
        return fragment.mapCache.locateEnabled.get() &&
                fragment.context != null &&
                PermissionHelper.hasLocationPermission(fragment.requireContext())
    }

}
