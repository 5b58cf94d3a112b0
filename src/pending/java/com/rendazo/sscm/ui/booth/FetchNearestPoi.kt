/*
 * Searches nearby POIs, longitude first, and hands the first result to onPoiSelected with false; a
 * null or empty result does nothing.
 */
package com.rendazo.sscm.ui.booth

import com.amap.api.maps.model.LatLng
import com.rendazo.library.map.utils.AmapLocationUtil

private suspend fun StallActivity.fetchNearestPoi(location: LatLng) {
    AmapLocationUtil.searchNearbyPois(location.longitude, location.latitude)?.let {
        if (it.isNotEmpty()) {
            val nearestPoi = it[0]
            onPoiSelected(nearestPoi, false)
        }
    }
}
