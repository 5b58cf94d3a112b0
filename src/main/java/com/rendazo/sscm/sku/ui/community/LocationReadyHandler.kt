/*
 * Receives a location but ignores it, only triggering the activity's location and permission
 * check.
 */
package com.rendazo.sscm.sku.ui.community

import com.rendazo.library.map.model.MapCityLocation

internal class LocationReadyHandler(
    private val activity: CommunitySearchActivity,
) : Function1<MapCityLocation, Unit> {
    override fun invoke(location: MapCityLocation) {
        activity.checkLocationAndPermission()
    }
}
