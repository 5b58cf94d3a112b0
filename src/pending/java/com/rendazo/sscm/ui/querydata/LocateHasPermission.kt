/*
 * Returns true only while the fragment's fetching flag is set and its context has location
 * permission.
 */
package com.rendazo.sscm.ui.querydata

import app.common.ui.PermissionHelper

class LocateHasPermission(private val fragment: QueryDataV2Fragment) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val fetching = fragment.fetchingFlag.get()
        return if (fetching) {
            // With no context, as when the fragment is detached, the result is false.
            fragment.context?.let {
                PermissionHelper.hasLocationPermission(it)
            } ?: false
        } else false
    }
}
