/*
 * Function object that ignores the MapCityLocation it receives and calls checkLocationState on the
 * activity.
 */
package com.rendazo.sscm.ui.booth

import com.rendazo.library.map.model.MapCityLocation

internal class LocationChangeHandler(private val activity: StallActivity) : (MapCityLocation) -> Unit {
    override fun invoke(p1: MapCityLocation) {
        activity.checkLocationState()
    }
}
