/*
 * Computes the great-circle distance in meters between two coordinates with the haversine formula
 * on a spherical Earth; the LatLng overload just unpacks both points into the Double version.
 */
package com.rendazo.library.map.utils

import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地图两点距离计算工具。
 */
object DistanceCalculator {
    /**
     * Haversine 公式计算地球表面两点间的距离
     * @param lat1 第一点的纬度
     * @param lon1 第一点的经度
     * @param lat2 第二点的纬度
     * @param lon2 第二点的经度
     * @return 距离（米）
     */
    @JvmStatic
    fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        val earthRadius = 6371000.0

        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)

        // a is the squared half-chord; for a 1° latitude step at equal longitude, a ≈ 7.62e-5 and
        // c ≈ 0.017453 rad, giving about 111195 m.
        val a = sin(dLat / 2).pow(2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2).pow(2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return (earthRadius * c).toFloat()
    }

    /**
     * LatLng 版本的 Haversine 公式
     */
    @JvmStatic
    fun distanceBetween(start: LatLng, end: LatLng): Float {
        return haversineDistance(
            start.latitude, start.longitude,
            end.latitude, end.longitude
        )
    }
}
