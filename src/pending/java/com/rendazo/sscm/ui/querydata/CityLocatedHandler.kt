package com.rendazo.sscm.ui.querydata

import com.rendazo.library.map.model.MapCityLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Adapts the map's city-located callback to the fragment.
 */
internal class CityLocatedHandler(private val fragment: QueryDataV3Fragment) : (MapCityLocation, LatLng) -> Unit {

    // The position is not used; only the resolved city is passed on.
    override fun invoke(location: MapCityLocation, center: LatLng) {
        fragment.onLocationResolved(location)
    }

}
