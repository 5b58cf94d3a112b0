/*
 * Handles a received location in order: it updates the view model, starts save-and-search with the
 * location's coordinates, then emits the location.
 */
package com.rendazo.sscm.ui.home.v6

import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import kotlinx.coroutines.launch

class LocationReceiver(private val fragment: Home6Fragment) {
    fun onLocationReceived(location: AMapLocation) = with(fragment) {
        val latLng = LatLng(location.latitude, location.longitude)
        mHomeViewModel.onLocation(location)
        mHomeViewModel.saveLocationAndSearch(latLng)
        // The emit suspends, so it runs in a coroutine that is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.launch {
            LocationEventEmitter(fragment, location).run()
        }
    }
}
