package com.rendazo.sscm.shop.utils

import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.library.map.utils.MapRegeoUtil

/**
 * Location helpers of the shop screens: the last fix the location SDK delivered, and the city of a
 * point by reverse geocoding.
 */

/** The last fix MapLocationUtil received, or null before the first one. */
fun currentLocation(): MapCityLocation? = MapLocationUtil.lastLocation

/** The same cached fix as [currentLocation]. */
fun getLastLocation(): MapCityLocation? = MapLocationUtil.lastLocation

/** The city name at the point, or null when the geocoder finds none. */
suspend fun queryCity(longitude: Double, latitude: Double): String? =
    MapRegeoUtil.resolveCity(longitude, latitude)

/** The city name at the point, or null when the geocoder finds none. */
suspend fun getCityName(longitude: Double, latitude: Double): String? =
    MapRegeoUtil.resolveCity(longitude, latitude)
