/*
 * Reacts to a change of map city location by having the activity recheck location permission.
 */
package com.rendazo.sscm.ui.sku

import com.rendazo.library.map.model.MapCityLocation

class LocationChangedHandler(private val activity: SKUFillInfoActivity) : (MapCityLocation) -> Unit {

    /**
     * Delegates to the private handler, so this object can be passed wherever a (MapCityLocation)
     * -> Unit callback is expected.
     */
    override fun invoke(p1: MapCityLocation) {
        onLocationChanged(p1)
    }

    private fun onLocationChanged(mapCity: MapCityLocation) {
        activity.checkLocationPermission()
    }
}
