/*
 * Adapts a map callback that receives a city and a coordinate. It passes only the city, with the
 * fragment, to relayLocationSuccess.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.library.map.model.MapCityLocation

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class CityLocatedAction(private val fragment: QueryDataV4Fragment) : (MapCityLocation, LatLng) -> Unit {
    override fun invoke(location: MapCityLocation, latLng: LatLng) {
        onCityLocated(location, latLng)
    }

    /**
     * The LatLng argument is not used.
     */
    fun onCityLocated(city: MapCityLocation, latLng: LatLng) {
        relayLocationSuccess(fragment, city)
    }
}
