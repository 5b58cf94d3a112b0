package com.rendazo.library.map.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 仅包含经纬度的点。
 */
@Parcelize
data class MapLatLng(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
