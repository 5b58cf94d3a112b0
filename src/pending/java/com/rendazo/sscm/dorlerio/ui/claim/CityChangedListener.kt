/*
 * Responds to every city change, null included, by having the activity recheck location
 * permission; the city value itself is ignored.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import com.rendazo.library.map.model.MapCityLocation

class CityChangedListener(private val activity: DorleRioClaimActivity) : (MapCityLocation?) -> Unit {
    override fun invoke(mapCityLocation: MapCityLocation?) {
        onCityChanged(mapCityLocation)
    }

    private fun onCityChanged(mapCityLocation: MapCityLocation?) {
        activity.checkLocationPermission()
    }
}
