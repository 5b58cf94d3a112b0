package com.rendazo.android.common.data

/**
 * Feature switches for the map picker. All are on by default except radius.
 */
class MapComponent(
    var poi: Boolean = true, // default true // 地图位置选点
    var now: Boolean = true,//default true // 当前位置
    var radius: Boolean = false, // default false  // 范围选择 ->radius
    var search: Boolean = true, // default true // 搜索
    var buttonText: String = "",
    var goInputPage: Boolean = true // default true // 输入页
)
