/*
 * Forwards a location change to the fragment, but drops the location itself, which may be null.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.library.map.model.MapCityLocation

internal class LocationChangedHandler(private val fragment: QueryDataV3Fragment) : (MapCityLocation?) -> Unit {

    override fun invoke(location: MapCityLocation?) {
        fragment.onLocationChanged()
    }

}
