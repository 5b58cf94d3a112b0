/*
 * Turns a reverse-geocode address into a display title and picker POI items. resolveTitle and
 * stripFormatAddress feed toPoiItem, which toPoiItems and resolvePickerPoiItems build on when the
 * geocoder returned no POIs.
 */
package com.rendazo.library.map.utils

import com.rendazo.library.map.model.MapPoiItem

/**
 * 逆地理结果到地图选点、地图标题的统一转换规则。
 */
object RegeoLocationResolver {
    fun resolveTitle(address: MapGeocoder.RegeoAddress): String? {
        // The fallback order is the first POI's title, then recommend, then the formatted address
        // minus its region prefixes, then the whole formatted address. The last is reached when
        // stripping leaves nothing, as for an address made only of province, city and district.
        return address.pois.firstOrNull()?.title?.takeIf { it.isNotBlank() }
            ?: address.recommend?.takeIf { it.isNotBlank() }
            ?: stripFormatAddress(address)
            ?: address.formatAddress?.takeIf { it.isNotBlank() }
    }

    fun resolvePickerPoiItems(
        latitude: Double,
        longitude: Double,
        address: MapGeocoder.RegeoAddress,
    ): List<MapPoiItem> {
        // Geocoder POIs are returned as they are. Otherwise a single item is built at the given
        // coordinates, or an empty list is returned if no title resolves.
        return if (address.pois.isNotEmpty()) {
            address.pois
        } else {
            toPoiItems(latitude, longitude, address)
        }
    }

    fun toPoiItem(
        latitude: Double,
        longitude: Double,
        address: MapGeocoder.RegeoAddress,
    ): MapPoiItem? {
        val title = resolveTitle(address) ?: return null
        // The subtitle falls back to the title when stripping leaves nothing.
        val subtitle = stripFormatAddress(address) ?: title
        return MapPoiItem(
            title = title,
            snippet = subtitle,
            latitude = latitude,
            longitude = longitude,
            provinceName = address.province,
            cityName = address.city,
            adName = address.district,
            adCode = address.adCode,
        )
    }

    fun toPoiItems(
        latitude: Double,
        longitude: Double,
        address: MapGeocoder.RegeoAddress,
    ): List<MapPoiItem> {
        return toPoiItem(latitude, longitude, address)?.let { listOf(it) } ?: emptyList()
    }

    fun stripFormatAddress(address: MapGeocoder.RegeoAddress): String? {
        var value = address.formatAddress?.takeIf { it.isNotBlank() } ?: return null
        // Order matters. For example, "PCDX" with province P, city C and district D becomes "X"; the
        // street stays, as it heads the house number. A token found mid-string is left in place,
        // because only a leading prefix is removed.
        for (part in listOf(address.province, address.city, address.district)) {
            val token = part?.takeIf { it.isNotBlank() } ?: continue
            if (value.contains(token)) {
                value = value.removePrefix(token)
            }
        }
        // Trim drops spaces left between removed parts, and an empty leftover becomes null so
        // callers fall through.
        return value.trim().takeIf { it.isNotBlank() }
    }
}
