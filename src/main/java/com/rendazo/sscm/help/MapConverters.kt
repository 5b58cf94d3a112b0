/*
 * Converts between the app's map config values, the library's map types and the Tencent map
 * LatLng.
 */
package com.rendazo.sscm.help

import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.library.map.model.MapLatLng
import com.rendazo.library.map.model.MapPoiItem
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Returns null if either coordinate is missing. With address null and search "Mall", both snippet
 * and title become "Mall".
 */
fun MapConfigValue.toPoiItem(): MapPoiItem? {
    val lat = this.lat ?: return null
    val lng = this.lng ?: return null
    return MapPoiItem(
        snippet = this.address ?: this.search.orEmpty(),
        title = this.search.orEmpty(),
        latitude = lat,
        longitude = lng,
        cityName = this.cityName,
    )
}

fun MapLatLng.toLatLng(): LatLng = LatLng(this.latitude, this.longitude)
