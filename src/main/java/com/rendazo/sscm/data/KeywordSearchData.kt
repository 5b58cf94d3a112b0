/*
 * Converts keyword search results into map POI items. Entries missing an id or name are dropped,
 * and the "lng,lat" location string is parsed into coordinates.
 */
package com.rendazo.sscm.data

import com.rendazo.library.map.model.MapPoiItem

/**
 * 将搜索结果转换为MapPoiItem
 */
fun KeywordSearchItem.toPoiItem(): MapPoiItem? {
    if (!id.isNullOrEmpty() && !name.isNullOrEmpty()) {
        var lat = 0.0
        var lng = 0.0
        if (!location.isNullOrEmpty()) {
            val locationArray = location.split(",")
            // Only an exact two-part string is parsed, for example "116.4, 39.9" gives lng 116.4
            // and lat 39.9. A missing or malformed value leaves 0.0.
            if (locationArray.size == 2) {
                lng = locationArray[0].trim().toDoubleOrNull() ?: 0.0
                lat = locationArray[1].trim().toDoubleOrNull() ?: 0.0
            }
        }
        // The address joins the district and the street address, with nulls treated as empty.
        return MapPoiItem(
            id,
            name,
            "${adname ?: ""}${address ?: ""}",
            lat,
            lng,
            pname,
            cityname,
            adname
        )
    }
    return null
}

/**
 * A null list gives an empty list, and items that fail conversion are skipped.
 */
fun List<KeywordSearchItem>?.toPoiItems(): List<MapPoiItem> {
    if (this != null) {
        val items = ArrayList<MapPoiItem>()
        this.forEach {
            it.toPoiItem()?.let { it1 -> items.add(it1) }
        }
        return items
    }
    return emptyList()
}
