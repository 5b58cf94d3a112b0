package com.rendazo.library.map.model

/**
 * 子页初始定位结果。
 * [fromSession] 为 true 表示来自会话恢复。
 */
data class SubPageInitialLocation(
    val location: MapCityLocation,
    val allowGpsAutoLocate: Boolean,
    val fromSession: Boolean,
)
