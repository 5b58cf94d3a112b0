/*
 * Emits one captured location into the view model's locationEvents when run() is awaited.
 */
package com.rendazo.sscm.ui.home.v6

import com.amap.api.location.AMapLocation

class LocationEventEmitter(
    private val fragment: Home6Fragment,
    private val location: AMapLocation
) {
    suspend fun run() {
        fragment.mHomeViewModel.locationEvents.emit(location)
    }
}
