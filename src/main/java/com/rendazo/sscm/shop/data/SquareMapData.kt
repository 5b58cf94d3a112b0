/*
 * Immutable holder bundling several marker lists and one around-card payload; every part is
 * optional.
 */
package com.rendazo.sscm.shop.data

/**
 * Every field defaults to null, so an instance can be built with any subset of named arguments.
 */
data class SquareMapData(
    val aroundCardData: SquareAroundCardData? = null,// 周边卡片的数据
    val city: List<SquareMarkerData>? = null,// 当前行政区域下所有城市
    val mapPoi: List<SquareMarkerData>? = null,// 当前区域下所有地图点位置
    val region: List<SquareMarkerData>? = null,// 当前省份下所有行政板块
    val poiRes: List<SquareMarkerData>? = null,
)
