/*
 * Location callback that answers any city change by calling the fragment's onCityChanged, and
 * ignores the location argument, even when it is null.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.library.map.model.MapCityLocation

class LocateHandleCityChange(private val fragment: QueryDataV2Fragment) : (MapCityLocation?) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    fun handleCityChange(location: MapCityLocation?) {
        fragment.onCityChanged()
    }

    override fun invoke(location: MapCityLocation?) {
        handleCityChange(location)
    }
}
