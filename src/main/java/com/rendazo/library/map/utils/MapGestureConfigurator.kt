/*
 * Sets one fixed gesture profile on a map's UiSettings: scrolling, zooming and rotating on,
 * tilting off, with gesture scaling by map center.
 */
package com.rendazo.library.map.utils

import com.tencent.tencentmap.mapsdk.maps.UiSettings

/**
 * 地图手势偏好配置工具，统一项目内的手势体验。
 */
object MapGestureConfigurator {
    fun applyGestureSettings(uiSettings: UiSettings) {
        uiSettings.isScrollGesturesEnabled = true
        uiSettings.isZoomGesturesEnabled = true
        uiSettings.isTiltGesturesEnabled = false
        uiSettings.isRotateGesturesEnabled = true
        uiSettings.setGestureScaleByMapCenter(true)
    }
}
