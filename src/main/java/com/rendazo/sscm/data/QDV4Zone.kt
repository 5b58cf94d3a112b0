/*
 * Holds one zone's location data: its code, circle, polygon fence and point list. Every field is
 * mutable, nullable and defaults to null.
 */
package com.rendazo.sscm.data

data class QDV4Zone(
    /**片区圆定位数据*/
    var circle: QDV4MapCircleData? = null,

    /**区域编码*/
    var code: String? = null,

    /**多边形围栏*/
    var fence: String? = null,

    /**片区列表*/
    var poiList: MutableList<QDV4MapPoiData>? = null,

    var poiNum: PoiNum? = null
)
