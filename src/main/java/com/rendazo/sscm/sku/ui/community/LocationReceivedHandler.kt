/*
 * Forwards a city location and its LatLng coordinate unchanged to the activity's
 * onLocationReceived as a two-argument callback.
 */
package com.rendazo.sscm.sku.ui.community

import com.rendazo.library.map.model.MapCityLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

internal class LocationReceivedHandler(
    private val activity: CommunitySearchActivity,
) : Function2<MapCityLocation, LatLng, Unit> {
    override fun invoke(location: MapCityLocation, latLng: LatLng) {
        activity.onLocationReceived(location, latLng)
    }
}
