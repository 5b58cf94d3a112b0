/*
 * Holds one point of interest as a Parcelable value; unset text fields are null and coordinates
 * are 0.0.
 */
package com.rendazo.library.map.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 地图库内统一 POI，可经 [Parcelable] 传递。
 */
@Parcelize
data class MapPoiItem(
    val poiId: String? = null,
    val title: String? = null,
    val snippet: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val provinceName: String? = null,
    val cityName: String? = null,
    val adName: String? = null,
    val adCode: String? = null,
    val typeCode: String? = null,
    /** 距离；未知时为 -1。 */
    val distance: Int = -1,
) : Parcelable {

    /**
     * Builds a new MapLatLng on each read, so it always matches latitude and longitude.
     */
    val latLng: MapLatLng
        get() = MapLatLng(latitude, longitude)
}
