/*
 * Ignores the delivered location and only re-checks the activity's location state.
 */
package com.rendazo.sscm.ui.sku

import com.amap.api.location.AMapLocation

/**
 * 处理定位结果
 */
internal fun SKUFillInfoActivity.onLocationResult(location: AMapLocation?) {
    checkLocationState()
}
