/*
 * Converts points both ways between Tencent's LatLng and MapLatLng, copying latitude and longitude
 * unchanged.
 */
@file:JvmName("MapLatLngKt")

package com.rendazo.library.map.model

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

fun LatLng.toMapLatLng(): MapLatLng =
    MapLatLng(latitude = latitude, longitude = longitude)

fun MapLatLng.toTencent(): LatLng = LatLng(latitude, longitude)
