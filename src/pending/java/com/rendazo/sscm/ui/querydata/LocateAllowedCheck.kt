/*
 * Allows locating only when no position is known, the menu has loaded, and system location is on.
 */
package com.rendazo.sscm.ui.querydata

import location.LocationHelper

class LocateAllowedCheck(private val fragment: QueryDataFragment):()->Boolean{
    override fun invoke(): Boolean {
        // The context null check runs before requireContext, which throws once the fragment is
        // detached.
        return fragment.locationLatLng == null && fragment.isMenuLoaded.get() && fragment.context != null && LocationHelper.isLocationEnabled(fragment.requireContext())
    }
}
