/*
 * Passes a received map location unchanged to the activity's onLocationReceived handler.
 */
package com.rendazo.sscm.ui.sku

import com.amap.api.location.AMapLocation

internal fun SKUFillInfoActivity.handleLocation(location: AMapLocation) {
    onLocationReceived(location)
}
