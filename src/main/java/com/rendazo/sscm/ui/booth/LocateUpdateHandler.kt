package com.rendazo.sscm.ui.booth

import com.rendazo.library.map.model.MapCityLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

internal class LocateUpdateHandler(private val activity: StallActivity) :
    (MapCityLocation, LatLng) -> Unit {
    override fun invoke(p1: MapCityLocation, p2: LatLng) {
        // selectedLatLng updates on every location, even when the camera stays put.
        activity.selectedLatLng = p2
        // Move the camera to the located position only once, and only if no POI position is set
        if (!activity.cameraFlag && activity.poiLatLng == null) {
            // Set before moving, so later updates skip this block.
            activity.cameraFlag = true
            activity.moveToLocation = true
            activity.tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(p2, StallActivity.DEFAULT_ZOOM))
        }
    }
}
