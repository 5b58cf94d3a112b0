/*
 * Runs on a received location. It clears the locating flag before calling onLocationReceived, so
 * that handler sees locating finished.
 */
package com.rendazo.sscm.ui.querydata

import com.amap.api.location.AMapLocation

internal class LocationReceivedHandler(private val fragment: QueryDataFragment):(AMapLocation)->Unit {
    override fun invoke(location: AMapLocation) {
        fragment.isLocating.set(false)
        fragment.onLocationReceived(location)
    }
}
