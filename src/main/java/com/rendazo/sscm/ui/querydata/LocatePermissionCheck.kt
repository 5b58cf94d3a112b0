/*
 * Decides whether locating may proceed: true only when the map state has locating enabled and
 * location permission is held.
 */
package com.rendazo.sscm.ui.querydata

import app.common.ui.PermissionHelper

class LocatePermissionCheck(
    private val fragment: QueryDataV4Fragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        val isEnable: Boolean = fragment.mapState.locateEnabled().get()
        val context = fragment.context
        // A null context means the fragment is detached, and requireContext would then throw, so
        // false is returned instead.
        if (isEnable && context != null) {
            return PermissionHelper.hasLocationPermission(fragment.requireContext())
        } else return false
    }
}
