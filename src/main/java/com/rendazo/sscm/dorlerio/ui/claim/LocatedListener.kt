/*
 * Serves as the activity's location callback: it stores each fix's LatLng on the activity and
 * always ends by calling onLocationSuccess.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import com.rendazo.library.map.model.MapCityLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class LocatedListener(private val activity: DorleRioClaimActivity) : (MapCityLocation, LatLng) -> Unit {
    override fun invoke(mapCityLocation: MapCityLocation, latLng: LatLng) {
        onLocated(mapCityLocation, latLng)
    }

    private fun onLocated(mapCityLocation: MapCityLocation, latLng: LatLng) {
        activity.latLng = latLng
        // The camera recentres only when needsRefresh is false and the mode isn't Edit. Setting
        // needsRefresh to true makes later fixes skip the move until it is cleared again.
        if (!activity.needsRefresh && activity.mode != DorleRioClaimActivity.ClaimMode.Edit.type) {
            activity.needsRefresh = true
            activity.mapMoved = true
            val cameraUpdate = CameraUpdateFactory.newLatLng(latLng)
            activity.tencentMap.moveCamera(cameraUpdate)
        }
        activity.onLocationSuccess()
    }
}
