/*
 * Callback for a picked map location that forwards the chosen city to the activity as its located
 * city.
 */
package com.rendazo.sscm.ui.sku

import com.rendazo.library.map.model.MapCityLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class LocationPickedHandler(private val activity: SKUFillInfoActivity) : (MapCityLocation, LatLng) -> Unit {
    /**
     * Implements the two-argument function type, so it can be registered where a callback taking a
     * city and a point is expected.
     */
    override fun invoke(p1: MapCityLocation, p2: LatLng) {
        onLocationPicked(p1, p2)
    }

    private fun onLocationPicked(mapCity: MapCityLocation, randomCenterPoint: LatLng) {
        activity.onCityLocated(mapCity)
    }
}
