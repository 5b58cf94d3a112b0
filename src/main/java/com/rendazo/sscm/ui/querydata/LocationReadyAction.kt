/*
 * A callback for a ready location that ignores the location it receives, even when non-null, and
 * only calls relayLocatePermission with the fragment.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.library.map.model.MapCityLocation

class LocationReadyAction(
    private val fragment: QueryDataV4Fragment
) : (MapCityLocation?) -> Unit {
    override fun invoke(location: MapCityLocation?) {
        onLocationReady(location)
    }

    fun onLocationReady(city: MapCityLocation?) {
        relayLocatePermission(fragment)
    }
}
