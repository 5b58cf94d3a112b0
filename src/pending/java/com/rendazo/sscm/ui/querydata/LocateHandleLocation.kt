/*
 * Callback for a located position that passes only the MapCityLocation on to the fragment's
 * onLocationResult.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.library.map.model.MapCityLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class LocateHandleLocation(private val fragment: QueryDataV2Fragment) : (MapCityLocation, LatLng) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    fun handleLocation(location: MapCityLocation, latLng: LatLng) {
        // The LatLng is dropped here, so onLocationResult gets only the city location.
        fragment.onLocationResult(location)
    }

    override fun invoke(location: MapCityLocation, latLng: LatLng) {
        handleLocation(location, latLng)
    }
}
