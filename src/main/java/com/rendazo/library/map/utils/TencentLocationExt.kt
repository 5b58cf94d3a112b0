package com.rendazo.library.map.utils

import com.rendazo.library.map.model.MapCityLocation
import com.tencent.map.geolocation.TencentLocation

/**
 * The app's location model for a fix of the Tencent location SDK: coordinates and accuracy, the
 * address parts (nation, province, city and its code, district, street and number), the place
 * name, the indoor building and floor, and the provider.
 */
fun TencentLocation.toMapCityLocation(): MapCityLocation = MapCityLocation(
    latitude = latitude,
    longitude = longitude,
    accuracy = accuracy,
    address = address,
    altitude = altitude,
    bearing = bearing,
    buildingId = indoorBuildingId,
    city = city,
    cityCode = cityCode,
    country = nation,
    district = district,
    floor = indoorBuildingFloor,
    poiName = name,
    provider = provider,
    province = province,
    speed = speed,
    street = street,
    streetNum = streetNo,
)
